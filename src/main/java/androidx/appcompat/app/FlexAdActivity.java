/*
 * Resolves the ad format for a named ad space from remote unit-id values and shows the resulting
 * request in a view. For each network, the key is the space name, an underscore and the AdEnum
 * name. That key is looked up through UnitIdUtil and parsed as an enum constant. A missing or
 * unparsable value falls back to the builder's value, and then to a fixed default. The
 * FrameAdLayout overload first fills the template view with a cached in-house ad, then makes the
 * network request into the monetize view.
 */
package androidx.appcompat.app;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.helper.NAListenerHelper;
import androidx.appcompat.ads.listener.NAdListener;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.appcompat.utils.StringUtil;

public class FlexAdActivity extends AdActivity {
  public static final String AD_SPACE_BOTTOM2 = "AD_SPACE_BOTTOM2";
  public static final String AD_SPACE_BOTTOM = "AD_SPACE_BOTTOM";
  public static final String AD_SPACE_BANNER2 = "AD_SPACE_BANNER2";
  public static final String AD_SPACE_BANNER = "AD_SPACE_BANNER";
  public static final String AD_SPACE_TOP2 = "AD_SPACE_TOP2";
  public static final String AD_SPACE_TOP = "AD_SPACE_TOP";
  public static final String AD_SPACE_FOOTER = "AD_SPACE_FOOTER";
  public static final String AD_SPACE_ITEM = "AD_SPACE_ITEM";
  public static final String AD_SPACE_NATIVE2 = "AD_SPACE_NATIVE2";
  public static final String AD_SPACE_NATIVE = "AD_SPACE_NATIVE";
  public static final String AD_SPACE_MAIN2 = "AD_SPACE_MAIN2";
  public static final String AD_SPACE_MAIN = "AD_SPACE_MAIN";
  public static final String AD_SPACE_SCREEN4 = "AD_SPACE_SCREEN4";
  public static final String AD_SPACE_SCREEN3 = "AD_SPACE_SCREEN3";
  public static final String AD_SPACE_SCREEN2 = "AD_SPACE_SCREEN2";
  public static final String AD_SPACE_SCREEN = "AD_SPACE_SCREEN";
  public static final String FIRST_AD_SHOWED = "FIRST_AD_SHOWED";
  public static final String FIRST_OPEN_APP = "FIRST_OPEN_APP";
  public static final String SPLASH_AD = "SPLASH_AD";
  public static final String SHOW_POPUP_RATING = "SHOW_POPUP_RATING";
  public static final String AD_DIALOG_MAX_SHOW = "AD_DIALOG_MAX_SHOW";
  public static final String AD_SPACE_MIDDLE = "AD_SPACE_MIDDLE";
  public static final String AD_SPACE_HEADER = "AD_SPACE_HEADER";
  public static final String AD_SPACE_HEADER2 = "AD_SPACE_HEADER2";
  public static final String AD_SPACE_FOOTER2 = "AD_SPACE_FOOTER2";
  public static final String AD_SPACE_ITEM2 = "AD_SPACE_ITEM2";

  /**
   * Casts the result of findViewById to ViewGroup. An id that names a view of another type throws
   * ClassCastException, and an id that finds nothing passes null on.
   */
  public void displayFlexAdToView(int rootResId, String adSpaceId, NetDisplayRequest.NetBuilder builder) {
    displayFlexAdToView((ViewGroup) findViewById(rootResId), adSpaceId, builder);
  }

  /**
   * Example: keyName AD_SPACE_MAIN with AdEnum.ADM gives AD_SPACE_MAIN_ADM.
   */
  public String genKey(@NonNull String keyName, @NonNull AdEnum type) {
    return new StringBuilder(keyName).append("_").append(type.name()).toString();
  }

  /**
   * The trimmed value must exactly match a constant name, because valueOf is case-sensitive. An
   * unknown name throws IllegalArgumentException, which is caught, so the fallback is used. When
   * the lookup is empty and defaultType is null, the result is NATIVE_MEDIUM.
   */
  public NetDisplayRequest.AdMob getAdMobAdEnum(@NonNull String keyName, NetDisplayRequest.AdMob defaultType) {
    try {
      String adAdMobKey = genKey(keyName, AdEnum.ADM);
      String key = UnitIdUtil.getUnitId(this, adAdMobKey, null);
      if (!TextUtils.isEmpty(key)) {
        return NetDisplayRequest.AdMob.valueOf(key.trim());
      }
    } catch (Throwable ignored) {
    }
    return defaultType != null ? defaultType : NetDisplayRequest.AdMob.NATIVE_MEDIUM;
  }

  /**
   * Same lookup with the MAD suffix; the fixed fallback is BANNER.
   */
  public NetDisplayRequest.HouseAd getHouseAd(@NonNull String keyName, NetDisplayRequest.HouseAd defaultType) {
    try {
      String adMadHouseKey = genKey(keyName, AdEnum.MAD);
      String key = UnitIdUtil.getUnitId(this, adMadHouseKey, null);
      if (!TextUtils.isEmpty(key)) {
        return NetDisplayRequest.HouseAd.valueOf(key.trim());
      }
    } catch (Throwable ignored) {
    }
    return defaultType != null ? defaultType : NetDisplayRequest.HouseAd.BANNER;
  }

  /**
   * Same lookup with the PANGLE suffix; the fixed fallback is NATIVE_MEDIUM.
   */
  public NetDisplayRequest.Pangle getPangleAdEnum(@NonNull String keyName, NetDisplayRequest.Pangle defaultType) {
    try {
      String adPangleKey = genKey(keyName, AdEnum.PANGLE);
      String key = UnitIdUtil.getUnitId(this, adPangleKey, null);
      if (!TextUtils.isEmpty(key)) {
        return NetDisplayRequest.Pangle.valueOf(key.trim());
      }
    } catch (Throwable ignored) {
    }
    return defaultType != null ? defaultType : NetDisplayRequest.Pangle.NATIVE_MEDIUM;
  }


  public void displayFlexAdToView(ViewGroup adLayout, String adSpaceId, NetDisplayRequest.NetBuilder builder) {
    // With no builder there is no listener to reach, so the error is reported on the layout with a
    // null listener.
    if (builder == null) {
      NAListenerHelper.setNAdErrorListener(AdEnum.NONE, adLayout, "NetBuilder must not be null", null);
      return;
    }
    // The request is built here only to recover its listener, so the error reaches the caller's
    // callback.
    if (StringUtil.isDeepEmpty(adSpaceId)) {
      AdDisplayRequest displayRequest = builder.build();
      NAdListener NAdListener = displayRequest != null ? displayRequest.getAdListener() : null;
      NAListenerHelper.setNAdErrorListener(AdEnum.NONE, adLayout, "AdSpaceId or NetBuilder must not be null", NAdListener);
      return;
    }

    // Each call passes the builder's current value as the fallback, so remote values override it
    // only when they are present and valid.
    NetDisplayRequest.NetBuilder builder2 = builder
        .setAdMob(getAdMobAdEnum(adSpaceId, builder.getAdMob()))
        .setPangle(getPangleAdEnum(adSpaceId, builder.getPangle()))
        .setInHouseAd(getHouseAd(adSpaceId, builder.getInHouse()));
    NetDisplayRequest request = builder2.build();
    displayNetRequestToView(adLayout, request);

  }

  /**
   * For premium users only the shimmer is removed and no ad is requested. Otherwise the in-house
   * ad type comes from the same getHouseAd lookup that displayFlexAdToView repeats for the network
   * request.
   */
  public void displayFlexAdToView(FrameAdLayout frameAdLayout, String adSpaceId, NetDisplayRequest.NetBuilder builder) {
    if (isPremiumEnable()) {
      frameAdLayout.removeShimmer();
    } else {
      if (isRemoveShimmer()) {
        frameAdLayout.removeShimmer();
      } else {
        frameAdLayout.setDefaultShimmerTimeout();
      }
      loadInHouseAdFromCache(getHouseAd(adSpaceId, builder.getInHouse()), frameAdLayout.getTemplateView(), null);
      displayFlexAdToView(frameAdLayout.getMonetizeView(), adSpaceId, builder);
    }
  }
}
