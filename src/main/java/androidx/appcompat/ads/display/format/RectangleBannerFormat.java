/*
 * Fills the container with a medium rectangle banner from the network at the cursor. It first
 * rejects a skipped or ignored entry with an error to mAdListener. Otherwise it defaults a null
 * entry to ADM, moves the cursor forward and dispatches. Unlike the two native formats, UNITY has
 * a branch here. MAD gets its large native ad, because it has no rectangle loader.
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

public class RectangleBannerFormat extends BaseAdFormat {
    public RectangleBannerFormat(Context context, Handler handler, ViewGroup adContainer) {
        super(context, handler, adContainer);
    }

    @Override
    public void displayAdNetwork() {
        super.displayAdNetwork();
        int index = this.getAdIndex();
        AdEnum adEnum = this.getAdPriority().getEnum(index);
        // A skipped entry still advances the cursor, so the next call tries the following network.
        if (GAdChecker.INSTANCE.skipAdWhitelist()) {
            this.setAdIndex(index + 1);
            NAListenerHelper.setNAdErrorListener(adEnum, adContainer,
                    adEnum.name() + ": PegaX-GAD app installed on device, uninstall it to show ad and get $$", this.mAdListener);
        } else if (this.adIgnore(adEnum)) {
            this.setAdIndex(index + 1);
            NAListenerHelper.setNAdErrorListener(adEnum, adContainer,
                    adEnum.name() + ": ad ignored", this.mAdListener);
        } else {
            adEnum = null == adEnum ? AdEnum.ADM : adEnum;
            // Pre-increment: entry 0 logs as 1 and the cursor becomes 1 before dispatch.
            this.log("Rectangle banner|Native large", adEnum, ++index);
            this.setAdIndex(index);
            switch (adEnum) {
                case ADM: {
                    // Rectangle banners share ADMOB_SMARTBANNER_ID with the other banner sizes, so
                    // their limits and failures are counted together.
                    if (this.checkPoint(AdEnum.ADM, AdUnitID.ADMOB_SMARTBANNER_ID)) {
                        AdMobUtil.addRectangleBanner(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    } else {
                        this.callbackLoadedTooMuch(AdEnum.ADM, AdUnitID.ADMOB_SMARTBANNER_ID);
                    }
                    break;
                }
                case UNITY: {
                    UnityUtil.addRectangleBanner(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    break;
                }
                case PANGLE: {
                    PangleUtil.addRectangleBanner(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    break;
                }
                case MAD: {
                    // MAD has no rectangle loader here, so its large native ad fills the slot
                    // instead.
                    MAdUtil.addMAdNative(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    break;
                }
                // Any network without a case is reported as undefined, and nothing is loaded.
                default: {
                    String errorMessage = adEnum.getName() + " is undefined";
                    NAListenerHelper.setNAdErrorListener(adEnum, this.adContainer, errorMessage, this.mAdListener);
                    break;
                }
            }
        }
    }
}
