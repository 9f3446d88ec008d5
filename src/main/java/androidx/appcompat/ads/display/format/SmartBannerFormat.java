/*
 * Picks the next ad network from the priority list kept by the base format and loads a banner from
 * it into the container. Each call moves the stored index on by one before it hands off, so the
 * next call starts from the following network. Networks that are skipped or ignored load nothing
 * and are reported as errors through mAdListener instead. AdMob requests also go through a failure
 * check keyed by the smart banner unit ID.
 */
package androidx.appcompat.ads.display.format;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.native_banner.pangle.PangleUtil;
import androidx.appcompat.ads.format.native_banner.unity.UnityUtil;
import androidx.appcompat.ads.format.util.GAdChecker;

public class SmartBannerFormat extends BaseAdFormat {
    public SmartBannerFormat(Context context, Handler handler, ViewGroup adContainer) {
        super(context,handler,adContainer);
    }

    @Override
    public void displayAdNetwork() {
        super.displayAdNetwork();
        int adIndex = getAdIndex();
        AdEnum adPro = getAdPriority().getEnum(adIndex);
        // The whitelist check runs before the ignore list, and both paths still move the index on,
        // so the next attempt goes past this network.
        if (GAdChecker.INSTANCE.skipAdWhitelist()) {
            adIndex++;
            setAdIndex(adIndex);
            NAListenerHelper.setNAdErrorListener(adPro, adContainer, adPro.name()+": PegaX-GAD app installed on device, uninstall it to show ad and get $$", mAdListener);
            return;
        } else if (adIgnore(adPro)) {
            adIndex++;
            setAdIndex(adIndex);
            NAListenerHelper.setNAdErrorListener(adPro, adContainer, adPro.name()+": ad ignored", mAdListener);
            return;
        }
        // A null entry falls back to AdMob, but only after the two checks above have already
        // received adPro as it was.
        if (adPro == null) {
            adPro = AdEnum.ADM;
        }
        adIndex++;
        log("Banner|Native small", adPro, adIndex);
        setAdIndex(adIndex);
        switch (adPro) {
            case MAD:
                MAdUtil.addMAdBanner(getContext(), adContainer, getAttributes(), mAdListener);
                break;
            case ADM:
                // checkPoint decides whether this unit ID may load now. When it refuses, no
                // request is made and callbackLoadedTooMuch reports it instead.
                if (checkPoint(adPro, AdUnitID.ADMOB_SMARTBANNER_ID)) {
                    AdMobUtil.addSmartBanner(getContext(), adContainer, getAttributes(), mAdListener);
                } else {
                    callbackLoadedTooMuch(adPro, AdUnitID.ADMOB_SMARTBANNER_ID);
                }
                break;
            case PANGLE:
                PangleUtil.addBanner(getContext(), adContainer, getAttributes(), mAdListener);
                break;
            case UNITY:
                UnityUtil.addBanner(getContext(), adContainer, getAttributes(), mAdListener);
                break;
            // Any network without a case here is reported through the error listener rather than
            // loaded.
            default:
                NAListenerHelper.setNAdErrorListener(adPro, adContainer, adPro.getName()+" has not been ", mAdListener);
                break;
        }
    }
}
