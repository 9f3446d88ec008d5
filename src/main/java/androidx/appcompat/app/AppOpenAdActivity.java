/*
 * Activity base that decides on each resume whether to load or show a full-screen open ad.
 * Lifecycle and navigation overrides feed that decision. Finish, activity-result and permission
 * callbacks set a shared comeback flag that makes the next resume skip the ad. Start-activity
 * calls mark the coming pause as navigation, and onPause stamps the time. On resume,
 * loadOrShowAppOpenAds consumes the comeback flag, or starts a load when neither the
 * AppOpenAdManager nor the shared PdleAppOpenAd holds an ad, or shows one once the app stayed
 * paused long enough, and finally resets the per-pause state.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.interstitial.AppOpenAdManager;
import androidx.appcompat.ads.format.pdle.PdleAppOpenAd;
import androidx.appcompat.ads.listener.IAdListener;
import androidx.appcompat.ads.listener.ILoadAdListener;
import androidx.appcompat.event_tracking.FirebaseTrackingUtil;
import androidx.appcompat.utils.AndroidUtil;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ConsentFinishedTask;
import unnamed.OpenAdListener;
import unnamed.OpenAdLoadListener;
import unnamed.ShowAppOpenAdRunnable;

/**
 * 在onResume中加载或显示App Open广告的Activity
 */
public abstract class AppOpenAdActivity extends CleverAdActivity {

    /**
     * 共享的{@link PdleAppOpenAd}实例
     */
    @Nullable
    public static final PdleAppOpenAd mPdleOpenAd;

    static {
        // Created once when the class loads and shared by every instance; loadOrShowAppOpenAds
        // treats null as not loaded.
        mPdleOpenAd = PdleAppOpenAd.newInstance();
    }

    private final static AppOpenAdManager mOpenAdManager;

    /**
     * Static, so the comeback flag is shared by all AppOpenAdActivity instances. A finish in one
     * activity suppresses the ad on the next resume of whichever activity resumes next and checks
     * the flag.
     */
    private final static AtomicBoolean mAtomicBack;

    /**
     * 是否正在显示中
     */
    public boolean mIsShowing;

    /**
     * activity的Pause时间
     */
    private long mPauseTime;

    /**
     * activity进入后台
     */
    private boolean mActivityPaused;

    /**
     * 是否打开了其它{@link Activity}
     */
    private boolean mStartedActivity;

    /**
     * 为true时下一次{@link #setStartedActivity}不记录跳转，使用后重置为false
     */
    private boolean showOpenAdAfterResumed;

    /**
     * App Open广告加载回调
     */
    private final ILoadAdListener adLoadListener = new OpenAdLoadListener(this, 2);

    /**
     * App Open广告显示回调
     */
    private final IAdListener adListener = new OpenAdListener(this, 2);

    static {
        mOpenAdManager = AppOpenAdManager.getInstances();
        mAtomicBack = new AtomicBoolean();
    }

    /**
     * 是否应该从onResume开始展示广告
     *
     * @return 默认onResume都进行展示Open广告，子类可复写此方法设置不进行Open广告展示
     */
    public boolean isShowOpenAdIfResume() {
        // Returning false skips both the comeback reset and any load or show. The flag then stays
        // set for another activity, but the pause fields are still cleared.
        return true;
    }

    /**
     * 显示App Open广告或pdle广告
     *
     * @param activity activity
     * @param showOpen true显示App Open广告，false显示pdle广告
     */
    public static void showOpenAdOrPdle(AppOpenAdActivity activity, boolean showOpen) {
        // Static entry point that lets helper runnables route to the private showAd.
        activity.showAd(showOpen);
    }

    /**
     * @return 是否为返回场景（finish、权限请求结果、activity结果等）
     */
    private boolean isAppOpenAdComeback() {
        return mAtomicBack.get();
    }

    /**
     * 显示App Open广告或pdle广告
     *
     * @param showOpen true显示App Open广告，false显示pdle广告
     */
    private void showAd(boolean showOpen) {
        try {
            if (showOpen) {
                // true uses the manager's ad and false the shared pdle ad; both report through the
                // same display listener.
                mOpenAdManager.show(this, adListener);
            } else {
                mPdleOpenAd.show(this, adListener);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 加载App Open广告
     */
    private void loadAd() {
        mOpenAdManager.loadAppOpenAd(this, adLoadListener);
    }

    /**
     * onResume时加载或显示App Open广告
     */
    private void loadOrShowAppOpenAds() {
        if (isShowOpenAdIfResume()) {
            // A comeback consumes the flag and skips the ad for this resume only.
            if (isAppOpenAdComeback()) {//返回等场景
                setAppOpenAdComeback(false);//还原状态
            } else {
                boolean adLoaded = mOpenAdManager.isAdLoaded();
                boolean pdleLoaded = null != mPdleOpenAd && mPdleOpenAd.isLoaded();
                // A load is started only when neither source holds an ad; otherwise the branch
                // below decides whether to show.
                if (!adLoaded && !pdleLoaded) {
                    mIsShowing = false;
                    //没有可用的广告时加载App Open广告
                    if (AdUnitID.ADMOB_OPEN_AD_UNLIMITED) {
                        // Loading is gated on AdUnitID.ADMOB_OPEN_AD_UNLIMITED. The task runs
                        // inline on the main thread, and from any other thread it is handed to
                        // postSync.
                        ConsentFinishedTask consentFinishedTask = new ConsentFinishedTask(this, 0);
                        if (!AndroidUtil.isMainThread()) {
                            postSync(consentFinishedTask);
                        } else {
                            consentFinishedTask.run();
                        }
                    }
                } else {
                    long timeout = AdUnitID.ADMOB_OPEN_AD_TIMEOUT;
                    //在后台停留超过设定时间，且未在显示、不是因跳转页面而进入后台时才显示广告
                    boolean pausedLongEnough = mPauseTime > 0 && System.currentTimeMillis() - mPauseTime >= timeout;
                    if (pausedLongEnough && !mIsShowing && mActivityPaused && !mStartedActivity) {
                        // Set before the show so that a resume during display does not start a
                        // second show.
                        mIsShowing = true;
                        // adLoaded tells the runnable whether the manager's ad was ready; false
                        // means only the pdle ad was.
                        ShowAppOpenAdRunnable showOpenAdRunnable = new ShowAppOpenAdRunnable(0, this, adLoaded);
                        if (!AndroidUtil.isMainThread()) {
                            postSync(showOpenAdRunnable);
                        } else {
                            showOpenAdRunnable.run();
                        }
                    }
                }
            }
        }
        // Cleared on every resume, whichever branch ran, so each pause is judged on its own.
        mActivityPaused = false;//清除Pause状态
        mStartedActivity = false;//清除是否startActivity()
        mPauseTime = 0;
    }

    /**
     * 设置是否为返回场景
     *
     * @param back 是否为返回场景，onResume里使用完重置为false
     */
    private void setAppOpenAdComeback(boolean back) {
        mAtomicBack.set(back);
    }

    /**
     * 加载App Open广告
     *
     * @param activity the activity
     */
    public static void loadOpenAd(AppOpenAdActivity activity) {
        activity.loadAd();
    }

    /**
     * finish时通知不需要显示广告
     */
    @Override
    public void finish() {
        // Every finish variant sets the flag before delegating, so the activity that returns to
        // the front skips the open ad on its next resume.
        setAppOpenAdComeback(true);
        super.finish();
    }

    /**
     * finishActivity时通知不需要显示广告
     */
    @Override
    public void finishActivity(int requestCode) {
        setAppOpenAdComeback(true);
        super.finishActivity(requestCode);
    }

    /**
     * finishActivityFromChild时通知不需要显示广告
     */
    @Override
    @Deprecated
    public void finishActivityFromChild(@NonNull Activity child, int requestCode) {
        setAppOpenAdComeback(true);
        super.finishActivityFromChild(child, requestCode);
    }

    /**
     * finishAffinity时通知不需要显示广告
     */
    @Override
    public void finishAffinity() {
        setAppOpenAdComeback(true);
        super.finishAffinity();
    }

    /**
     * finishAfterTransition时通知不需要显示广告
     */
    @Override
    public void finishAfterTransition() {
        setAppOpenAdComeback(true);
        super.finishAfterTransition();
    }

    /**
     * finishAndRemoveTask时通知不需要显示广告
     */
    @Override
    public void finishAndRemoveTask() {
        setAppOpenAdComeback(true);
        super.finishAndRemoveTask();
    }

    /**
     * finishFromChild时通知不需要显示广告
     */
    @Override
    @Deprecated
    public void finishFromChild(Activity child) {
        setAppOpenAdComeback(true);
        super.finishFromChild(child);
    }

    /**
     * 下一次跳转其它页面时不记录跳转，使返回后仍可显示Open广告
     */
    public void forceShowOpenAdAfterResume() {
        // Consumed by the next setStartedActivity call, whether or not a start follows.
        this.showOpenAdAfterResumed = true;
    }

    /**
     * Activity.onActivityResult添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result arrives before onResume, so the flag is already set for the following resume.
        setAppOpenAdComeback(true);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当App Open广告播放失败后进行的回调
     */
    public void onAppOpenAdFailedToShow(@NonNull AdEnum adEnum, @NonNull String adError) {
        // Logging is skipped entirely when enableFirebaseTracking returns false.
        if (this.enableFirebaseTracking()) {
            FirebaseTrackingUtil.logEventOpenAdFailedToShow(this, getClass(), adError);
        }
    }

    /**
     * 当App Open广告播放成功时进行的回调
     */
    public void onAppOpenAdShowed(@NonNull AdEnum adEnum) {
        if (this.enableFirebaseTracking()) {
            FirebaseTrackingUtil.logEventOpenAdShowed(this, getClass());
        }
    }

    /**
     * 重置状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresh instances start with no pause, navigation or display in progress.
        mActivityPaused = false;
        mStartedActivity = false;
        mIsShowing = false;
    }

    /**
     * 记录进入后台的状态，非跳转场景时记录Pause时间
     */
    @Override
    public void onPause() {
        super.onPause();
        mActivityPaused = true;
        // A pause caused by a start call leaves mPauseTime at 0, which later makes
        // pausedLongEnough false.
        if (!mStartedActivity) {
            mPauseTime = System.currentTimeMillis();
        }
    }

    /**
     * onRequestPermissionsResult中通知不需要显示广告
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission result also arrives before onResume, so closing a permission dialog does
        // not trigger an ad.
        setAppOpenAdComeback(true);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * onResume中检测广告是否需要显示
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so the decision happens once the activity is fully resumed.
        loadOrShowAppOpenAds();//是否需要显示广告
    }

    /**
     * registerForActivityResult前置拦截
     *
     * @param contract registerForActivityResult需要该参数
     * @param callback registerForActivityResult需要该参数
     * @return 返回registerForActivityResult值
     */
    @NonNull
    public <I, O> ActivityResultLauncher<I> registerForAppActivityResult(@NonNull ActivityResultContract<I, O> contract, @Nullable ActivityResultCallback<O> callback) {
        // Wraps the callback so the comeback flag is set before the caller's callback runs. A null
        // callback still sets the flag.
        return registerForActivityResult(contract, this.getActivityResultRegistry(), result -> {
            skipAppOpenAdComeback();//返回时不需要显示广告
            if (null != callback) {
                callback.onActivityResult(result);
            }
        });
    }

    /**
     * 设置是否处于跳转别的{@link Activity}的场景
     *
     * @param started 是否跳转了其它页面
     */
    public void setStartedActivity(boolean started) {
        // Example: after forceShowOpenAdAfterResume, startActivity passes true, but
        // mStartedActivity stays false and the force flag resets. The pause is therefore timed,
        // and returning from that screen can show an ad.
        if (showOpenAdAfterResumed) {
            mStartedActivity = false;
        } else {
            mStartedActivity = started;
        }
        showOpenAdAfterResumed = false;
    }

    /**
     * 跳出当前Activity操作但是不想进行广告显示
     */
    public void skipAppOpenAdComeback() {
        setAppOpenAdComeback(true);
    }

    /**
     * startActivities添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    public void startActivities(Intent[] intents) {
        // Each start override marks navigation before delegating, so the following onPause does
        // not record a pause time.
        setStartedActivity(true);
        super.startActivities(intents);
    }

    /**
     * startActivity添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    public void startActivity(Intent intent) {
        setStartedActivity(true);
        super.startActivity(intent);
    }

    /**
     * startActivityForResult添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        setStartedActivity(true);
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * startActivityFromChild添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    @Deprecated
    public void startActivityFromChild(@NonNull Activity child, Intent intent, int requestCode, @Nullable Bundle options) {
        setStartedActivity(true);
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    /**
     * startActivityFromFragment添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    public void startActivityFromFragment(@NonNull Fragment fragment, Intent intent, int requestCode, @Nullable Bundle options) {
        setStartedActivity(true);
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * startActivityIfNeeded添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    public boolean startActivityIfNeeded(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        setStartedActivity(true);
        // Marks navigation even when no activity is actually started and this returns false.
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    /**
     * startNextMatchingActivity添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    public boolean startNextMatchingActivity(@NonNull Intent intent, @Nullable Bundle options) {
        setStartedActivity(true);
        // Same as the other start overrides: the next pause is treated as navigation.
        return super.startNextMatchingActivity(intent, options);
    }

    /**
     * startActivities添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    public void startActivities(Intent[] intents, @Nullable Bundle options) {
        setStartedActivity(true);
        super.startActivities(intents, options);
    }

    /**
     * startActivity添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        setStartedActivity(true);
        super.startActivity(intent, options);
    }

    /**
     * startActivityForResult添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        setStartedActivity(true);
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * 自带startActivityFromFragment添加事件通知Activity不需要进行App Open广告的显示
     */
    @Override
    public void startActivityFromFragment(@NonNull android.app.Fragment fragment, Intent intent, int requestCode, @Nullable Bundle options) {
        setStartedActivity(true);
        // Covers the platform Fragment variant as well as the androidx one above.
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }
}
