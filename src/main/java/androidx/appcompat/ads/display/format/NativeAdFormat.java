/*
 * Fills the container with a large native ad, or the closest equivalent, from the network at the
 * cursor. It first rejects a skipped or ignored entry with an error to mAdListener. Otherwise it
 * defaults a null entry to ADM, moves the cursor forward and calls that network's native loader.
 * Only ADM goes through checkPoint.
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

public class NativeAdFormat extends BaseAdFormat {
    public NativeAdFormat(Context context, Handler handler, ViewGroup adContainer) {
        super(context, handler, adContainer);
    }

    @Override
    public void displayAdNetwork() {
        super.displayAdNetwork();
        int index = this.getAdIndex();
        AdEnum adEnum = this.getAdPriority().getEnum(index);
        // The cursor advances on a skip too, so the next call tries the following network.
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
            // Pre-increment: the first entry logs as 1 and the cursor becomes 1 before dispatch.
            this.log("Native large|Rectangle banner", adEnum, ++index);
            this.setAdIndex(index);
            switch (adEnum) {
                case ADM: {
                    // Gated on ADMOB_NATIVE_ID, the same unit the large native loader uses. A
                    // refusal reports through callbackLoadedTooMuch instead of loading.
                    if (checkPoint(AdEnum.ADM, AdUnitID.ADMOB_NATIVE_ID)) {
                        AdMobNativeUnifiedUtil.addNativeAdUnifiedLarge(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    } else {
                        this.callbackLoadedTooMuch(AdEnum.ADM, AdUnitID.ADMOB_NATIVE_ID);
                    }
                    break;
                }
                case PANGLE: {
                    PangleUtil.addNative(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    break;
                }
                case MAD: {
                    MAdUtil.addMAdNative(this.getContext(), this.adContainer, this.getAttributes(), this.mAdListener);
                    break;
                }
                // UNITY has no case here, so a UNITY entry ends up reported as undefined.
                default: {
                    String errorMessage = adEnum.getName() + " is undefined";
                    NAListenerHelper.setNAdErrorListener(adEnum, this.adContainer, errorMessage, this.mAdListener);
                    break;
                }
            }
        }
    }
}
