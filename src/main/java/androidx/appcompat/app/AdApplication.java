/*
 * Application base that prepares shared ad state at startup. onCreate runs initializeApp, which
 * calls the framework onCreate, records the first-open time when it is missing or older than the
 * install time, loads ad unit ids from resources and then from preferences, and stores the app
 * icon id. onCreate then starts the MAd SDK and Adjust. initAdSdk is a separate static entry point
 * that initializes the network SDKs in a fixed order and then updates Adjust's on/off state.
 */
package androidx.appcompat.app;

import android.content.Context;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.event_tracking.AdjustTracking;
import androidx.appcompat.remoteconfig.ConfigPref;
import androidx.appcompat.utils.PackageUtil;
import androidx.multidex.MultiDexApplication;

/**
 * 项目中的 Application 基于当前类扩展，子类的 onCreate() 中应先执行父类的 onCreate()
 */
public class AdApplication extends MultiDexApplication {

    /**
     * 初始化广告sdk
     */
    public static void initAdSdk(Context context) {
        //设置MBridge的用户同意状态
        AppSupportSdk.setConsentMBridge(context);

        //初始化AdMob
        AppSupportSdk.initAdMobSdk(context);

        //通知MBridge不跟踪状态
        AppSupportSdk.setDoNotTrackStatusMBridge(context);

        //初始化Pangle(穿山甲)
        AppSupportSdk.initPangleSdk(context);

        //初始化Unity
        AppSupportSdk.initUnitySdk(context);

        //更新Adjust SDK的开关状态
        AdjustTracking.setAutoOnOffAdjustSdk();
    }

    /**
     * 资源等提前初始化
     */
    public final void initializeApp() {
        // The framework onCreate is reached through this call, because the onCreate override below
        // does not call super itself.
        super.onCreate();
        Context context = getApplicationContext();
        final long firstOpenTime = ConfigPref.getFirstOpenTime(context);
        final long firstInstallTime = PackageUtil.getFirstInstallTime(context, getPackageName());
        //未保存首次打开时间或保存的时间早于安装时间时，重新保存首次打开时间
        if (firstOpenTime <= 0 || firstOpenTime < firstInstallTime) {
            ConfigPref.applyFirstOpenTime(context);
        }
        //加载广告id
        AdUnitIDHelper.loadUnitIDFromResources(context);
        // Runs after the resource load, so anything this step sets is applied after the resource
        // values.
        AdUnitIDHelper.loadUnitIDFromPreferences(context);

        //app图标id
        AdUnitID.APP_ICON_ID = getAppIconId();
    }

    @Override
    public void onCreate() {
        //基础数据初始化
        initializeApp();

        //初始化MAd SDK
        AppSupportSdk.initMAdSdk(this);

        //初始化Adjust统计
        AdjustTracking.onCreateAdjustSdk(this);
    }

    /**
     * app图标id
     *
     * @return 图标id
     */
    public int getAppIconId() {
        // Default of 0; subclasses override this to supply their icon id, which initializeApp
        // stores in AdUnitID.APP_ICON_ID.
        return 0;
    }

}
