/*
 * Shows whichever network is next in the priority list, in the ad type chosen by the request's
 * builder. Each call of displayAdNetwork takes the entry at the cursor and moves the cursor one
 * step forward. It reports an error through mAdListener when the entry is skipped or ignored.
 * Otherwise it routes to one per-network helper. Each helper reads its sub-type from the builder,
 * falls back to a default when none is set, logs, and calls the matching loader with the
 * container, the attributes and mAdListener. Only the ADM path checks limits, through checkPoint.
 */
package androidx.appcompat.ads.display.format;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.adm.AdMobNativeUnifiedUtil;
import androidx.appcompat.ads.format.native_banner.adm.AdMobUtil;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.format.native_banner.mad.MAdUtil;
import androidx.appcompat.ads.format.native_banner.pangle.PangleUtil;
import androidx.appcompat.ads.format.native_banner.unity.UnityUtil;
import androidx.appcompat.ads.format.util.GAdChecker;

public class FreeAdFormat extends BaseAdFormat {
    /**
     * Default settings for one ad type per network. Used when the stored request is missing or is
     * not a NetDisplayRequest.
     */
    private final NetDisplayRequest.NetBuilder EMPTY_AD_REQUEST = new NetDisplayRequest.NetBuilder()
            .setAdMob(NetDisplayRequest.AdMob.NATIVE_MEDIUM)
            .setInHouseAd(NetDisplayRequest.HouseAd.NATIVE_BANNER)
            .setPangle(NetDisplayRequest.Pangle.NATIVE_MEDIUM)
            .setUnity(NetDisplayRequest.Unity.BANNER);

    public FreeAdFormat(Context context, Handler handler, ViewGroup adContainer) {
        super(context, handler, adContainer);
    }

    /**
     * A house-ad type that is null or not listed falls through to the native banner loader.
     */
    private void displayMAdRequest(@NonNull NetDisplayRequest adRequest, @Nullable AdAttributes attribute, int index) {
        NetDisplayRequest.HouseAd houseAd = adRequest.getBuilder().getInHouse();
        houseAd = houseAd == null ? NetDisplayRequest.HouseAd.NATIVE_BANNER : houseAd;
        this.log(houseAd.name(), AdEnum.MAD, index);
        switch (houseAd) {
            case BANNER: {
                MAdUtil.addMAdBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                break;
            }
            case NATIVE_LARGE: {
                MAdUtil.addMAdNative(this.getContext(), this.adContainer, attribute, this.mAdListener);
                break;
            }
            case NATIVE_BANNER:
            default: {
                MAdUtil.addMAdNativeBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
            }
        }
    }

    /**
     * With no Pangle type set, NATIVE_MEDIUM is used. That value has no case of its own, so it
     * reaches the native banner loader in the default branch.
     */
    private void displayPangleNetwork(@NonNull NetDisplayRequest adRequest, @Nullable AdAttributes attribute, int index) {
        NetDisplayRequest.Pangle _pangle = adRequest.getBuilder().getPangle();
        _pangle = _pangle == null ? NetDisplayRequest.Pangle.NATIVE_MEDIUM : _pangle;
        this.log(_pangle.name(), AdEnum.PANGLE, index);
        switch (_pangle) {
            case BANNER: {
                PangleUtil.addBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                break;
            }
            case LARGE_BANNER: {
                PangleUtil.addLargeBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                break;
            }
            case MEDIUM_RECTANGLE: {
                PangleUtil.addRectangleBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                break;
            }
            case NATIVE_LARGE: {
                PangleUtil.addNative(this.getContext(), this.adContainer, attribute, this.mAdListener);
                break;
            }
            default: {
                PangleUtil.addNativeBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
            }
        }
    }

    /**
     * A null or unlisted Unity type falls through to the standard banner.
     */
    private void displayUnityNetwork(@NonNull NetDisplayRequest adRequest, @Nullable AdAttributes attribute, int index) {
        NetDisplayRequest.Unity _unity = adRequest.getBuilder().getUnity();
        _unity = _unity == null ? NetDisplayRequest.Unity.BANNER : _unity;
        this.log(_unity.name(), AdEnum.UNITY, index);
        switch (_unity) {
            case LARGE_BANNER: {
                UnityUtil.addLargeBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                break;
            }
            case MEDIUM_RECTANGLE: {
                UnityUtil.addRectangleBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                break;
            }
            case BANNER:
            default: {
                UnityUtil.addBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
            }
        }
    }

    /**
     * Each case runs checkPoint on the unit that its loader uses. SMART_BANNER, LARGE_BANNER,
     * MEDIUM_RECTANGLE and FLUID share ADMOB_SMARTBANNER_ID. NATIVE_SMALL and NATIVE_MEDIUM share
     * ADMOB_NATIVE_BANNER_ID. NATIVE_LARGE uses ADMOB_NATIVE_ID.
     */
    private void googleAdMobNetwork(@NonNull NetDisplayRequest adRequest, @Nullable AdAttributes attribute, int index) {
        NetDisplayRequest.AdMob _adMob = adRequest.getBuilder().getAdMob();
        // Starts true and is cleared only when a load actually starts. In every other case, unitId
        // is set to the blocked unit.
        boolean failedLimited = true;
        String unitId = "";
        _adMob = _adMob == null ? NetDisplayRequest.AdMob.NATIVE_MEDIUM : _adMob;
        this.log(_adMob.name(), AdEnum.ADM, index);
        switch (_adMob) {
            case LARGE_BANNER: {
                if (this.checkPoint(AdEnum.ADM, AdUnitID.ADMOB_SMARTBANNER_ID)) {
                    failedLimited = false;
                    AdMobUtil.addLargeBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                } else {
                    unitId = AdUnitID.ADMOB_SMARTBANNER_ID;
                }
                break;
            }
            case MEDIUM_RECTANGLE: {
                if (this.checkPoint(AdEnum.ADM, AdUnitID.ADMOB_SMARTBANNER_ID)) {
                    failedLimited = false;
                    AdMobUtil.addRectangleBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                } else {
                    unitId = AdUnitID.ADMOB_SMARTBANNER_ID;
                }
                break;
            }
            case FLUID: {
                if (this.checkPoint(AdEnum.ADM, AdUnitID.ADMOB_SMARTBANNER_ID)) {
                    failedLimited = false;
                    AdMobUtil.addFluidBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                } else {
                    unitId = AdUnitID.ADMOB_SMARTBANNER_ID;
                }
                break;
            }
            case NATIVE_LARGE: {
                if (this.checkPoint(AdEnum.ADM, AdUnitID.ADMOB_NATIVE_ID)) {
                    failedLimited = false;
                    AdMobNativeUnifiedUtil.addNativeAdUnifiedLarge(this.getContext(), this.adContainer, attribute, this.mAdListener);
                } else {
                    unitId = AdUnitID.ADMOB_NATIVE_ID;
                }
                break;
            }
            case NATIVE_SMALL: {
                if (this.checkPoint(AdEnum.ADM, AdUnitID.ADMOB_NATIVE_BANNER_ID)) {
                    failedLimited = false;
                    AdMobNativeUnifiedUtil.addNativeAdUnifiedSmall(this.getContext(), this.adContainer, attribute, this.mAdListener);
                } else {
                    unitId = AdUnitID.ADMOB_NATIVE_BANNER_ID;
                }
                break;
            }
            case SMART_BANNER: {
                if (this.checkPoint(AdEnum.ADM, AdUnitID.ADMOB_SMARTBANNER_ID)) {
                    failedLimited = false;
                    AdMobUtil.addSmartBanner(this.getContext(), this.adContainer, attribute, this.mAdListener);
                } else {
                    unitId = AdUnitID.ADMOB_SMARTBANNER_ID;
                }
                break;
            }
            case NATIVE_MEDIUM:
            default: {
                if (this.checkPoint(AdEnum.ADM, AdUnitID.ADMOB_NATIVE_BANNER_ID)) {
                    failedLimited = false;
                    AdMobNativeUnifiedUtil.addNativeAdUnifiedMedium(this.getContext(), this.adContainer, attribute, this.mAdListener);
                } else {
                    unitId = AdUnitID.ADMOB_NATIVE_BANNER_ID;
                }
            }
        }
        // Reached only after a blocked case has filled unitId, so the error names the unit that
        // hit its limit.
        if (failedLimited) {
            this.callbackLoadedTooMuch(AdEnum.ADM, unitId);
        }
    }

    @Override
    public void displayAdNetwork() {
        super.displayAdNetwork();
        int index = this.getAdIndex();
        // The entry at the current cursor. It may be null, in which case ADM is used further down.
        AdEnum adEnum = this.getAdPriority().getEnum(index);
        if (GAdChecker.INSTANCE.skipAdWhitelist()) {
            // The cursor is advanced even when the entry is skipped, so the next call tries the
            // following network.
            this.setAdIndex(index + 1);
            NAListenerHelper.setNAdErrorListener(adEnum, adContainer,
                    adEnum.name() + ": PegaX-GAD app installed on device, uninstall it to show ad and get $$", this.mAdListener);
        } else if (this.adIgnore(adEnum)) {
            this.setAdIndex(index + 1);
            NAListenerHelper.setNAdErrorListener(adEnum, adContainer,
                    adEnum.name() + ": ad ignored", this.mAdListener);
        } else {
            // A null entry defaults to ADM.
            adEnum = null == adEnum ? AdEnum.ADM : adEnum;

            AdAttributes attribute = this.getAttributes();
            NetDisplayRequest adRequest = this.getAdNetRequest();
            // When there is no network request, the default builder is used with the request's
            // listener attached.
            adRequest = null != adRequest ? adRequest : this.EMPTY_AD_REQUEST.withAdListener(this.getListener()).build();
            // Advanced before dispatch, so the next call moves on to the following network. Unlike
            // the other formats, the log here receives the pre-increment index, so the first entry
            // logs as 0.
            this.setAdIndex(index + 1);

            switch (adEnum) {
                case ADM: {
                    this.googleAdMobNetwork(adRequest, attribute, index);
                    break;
                }
                case UNITY: {
                    this.displayUnityNetwork(adRequest, attribute, index);
                    break;
                }
                case PANGLE: {
                    this.displayPangleNetwork(adRequest, attribute, index);
                    break;
                }
                case MAD: {
                    this.displayMAdRequest(adRequest, attribute, index);
                    break;
                }
                // A network with no helper here is reported as undefined through mAdListener. No
                // load is attempted.
                default: {
                    String errorMessage = adEnum.getName() + " is undefined";
                    NAListenerHelper.setNAdErrorListener(adEnum, this.adContainer, errorMessage, this.mAdListener);
                    break;
                }
            }
        }
    }
}
