/*
 * Fills the container with a medium native or native banner ad from the network at the cursor. It
 * first rejects a skipped or ignored entry with an error to mAdListener. Otherwise it defaults a
 * null entry to ADM, moves the cursor forward and dispatches. Only the ADM branch is gated by
 * checkPoint.
 */
package androidx.appcompat.ads.display.format;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.native_banner.adm.AdMobNativeUnifiedUtil;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.native_banner.pangle.PangleUtil;
import androidx.appcompat.ads.format.util.GAdChecker;

public class NativeBannerFormat extends BaseAdFormat {
    public NativeBannerFormat(Context context, Handler handler, ViewGroup adContainer) {
        super(context, handler, adContainer);
    }

    @Override
    public void displayAdNetwork() {
        super.displayAdNetwork();
        int index = this.getAdIndex();
        AdEnum adEnum = this.getAdPriority().getEnum(index);
        // The cursor moves even when the entry is skipped, so a later call reaches the next
        // network.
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
            // Pre-increment: entry 0 is logged as 1 and the cursor is stored as 1 before the
            // loader runs.
            this.log("Native (Medium|Banner)|Banner", adEnum, ++index);
            this.setAdIndex(index);
            switch (adEnum) {
                case ADM: {
                    // Gated on ADMOB_NATIVE_BANNER_ID, the unit the medium native loader uses. A
                    // refusal is reported through callbackLoadedTooMuch.
                    if (checkPoint(AdEnum.ADM, AdUnitID.ADMOB_NATIVE_BANNER_ID)) {
                        AdMobNativeUnifiedUtil.addNativeAdUnifiedMedium(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    } else {
                        this.callbackLoadedTooMuch(AdEnum.ADM, AdUnitID.ADMOB_NATIVE_BANNER_ID);
                    }
                    break;
                }
                case PANGLE: {
                    PangleUtil.addNativeBanner(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    break;
                }
                case MAD: {
                    MAdUtil.addMAdNativeBanner(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    break;
                }
                // UNITY and any other network without a case are reported as undefined.
                default: {
                    String errorMessage = adEnum.getName() + " is undefined";
                    NAListenerHelper.setNAdErrorListener(adEnum, this.adContainer, errorMessage, this.mAdListener);
                    break;
                }
            }
        }
    }
}
