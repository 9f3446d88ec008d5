/*
 * Shows a native ad inside an exit prompt, either as a centered alert dialog or as a material
 * bottom sheet. The choice comes from the caller or from an A/B value. Both paths inflate a layout
 * and wire the exit and dismiss buttons to one handler. The handler closes the prompt and, for the
 * exit button only, resets analytics, calls exitInterstitialAd and finishes the activity.
 * loadAndShowAd requests a network ad on the first prompt; later prompts try the native ads
 * manager and fall back to a cached in-house ad.
 */
package androidx.appcompat.app;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.R;
import androidx.appcompat.ads.display.request.AdDisplayRequest;
import androidx.appcompat.ads.display.request.NetDisplayRequest;
import androidx.appcompat.ads.format.native_banner.attribute.AdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.AdNativeSize;
import androidx.appcompat.ads.format.native_banner.attribute.NativeAdAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.SkipAdViewAttributes;
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes;
import androidx.appcompat.ads.listener.SimpleNAdListener;
import androidx.appcompat.mad.widget.FrameAdLayout;
import androidx.appcompat.utils.StringUtil;
import androidx.appcompat.utils.ThemeUtil;
import androidx.appcompat.widget.ViewUtil;

import unnamed.ExitBottomSheetAdListener;
import unnamed.ExitNativeAdListener;

public class ExitAdActivity extends NativeAdRecyclerActivity {
  /**
   * Set on the first loadAndShowAd call and not cleared in this class, so only that first prompt
   * requests a network ad.
   */
  public boolean isAdLoading = false;
  /**
   * Read only by the centered dialog, and only below API R, to apply the immersive sticky flags.
   */
  private boolean isHideNavigationBar = false;
  private static final String BOTTOM = "bottom";
  private static final String CENTER = "center";
  private static final String SIZE_MEDIUM = "medium";
  private static final String SIZE_LARGE = "large";

  private static final String NATIVE_EXIT_AD_TYPE_DIALOG = "NATIVE_EXIT_AD_TYPE_DIALOG";
  private static final String NATIVE_EXIT_POSITION = "NATIVE_EXIT_POSITION";
  private static final String NATIVE_EXIT_AD_SIZE = "NATIVE_EXIT_AD_SIZE";

  private static final String EVENT_NATIVE_ADS_EXIT_APP = "native_ads_exit_app";

  /**
   * Runs via post, after the sheet view has been measured. The peek height equals the full sheet
   * height and collapsing is skipped, so the sheet shows at its full height.
   */
  private static void applyPeekHeight(@NonNull com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior, @NonNull FrameLayout frameLayout) {
    try {
      bottomSheetBehavior.setSkipCollapsed(true);
      bottomSheetBehavior.setPeekHeight(frameLayout.getHeight());
    } catch (Throwable ignored) {
    }
  }

  /**
   * Any click dismisses the dialog first. Only the exit button also ends the activity, so the
   * dismiss button just closes the prompt.
   */
  private static void handleDialogExitClick(@NonNull ExitAdActivity exitAdActivity, WeakAlertDialog alertDialog, @NonNull View view) {
    WeakAlertDialog.dismiss(alertDialog);
    if (view.getId() == R.id.ap_ad_exit) {
      exitAdActivity.resetAnalyticsData(true);
      exitAdActivity.exitInterstitialAd();
      exitAdActivity.finish();
    }
  }

  /**
   * isMedium picks the medium or large layout for each ad source and hides the media view for
   * medium. Example: a first call with isMedium true requests ADMOB_NATIVE_ID into the monetize
   * view. A later call where getNativeAdSize() is 0 goes straight to the in-house cache. For
   * premium users no ad is requested and only the shimmer is removed.
   */
  private void loadAndShowAd(@NonNull FrameAdLayout frameAdLayout, boolean isMedium, SimpleNAdListener simpleNAdListener) {
    if (isPremiumEnable()) {
      frameAdLayout.removeShimmer();
      return;
    }

    NativeAdAttributes attributes = new StyleAdAttributes()
        .setMadLayoutId(isMedium ? R.layout.ap_exit_ad_mad_native_medium : R.layout.ap_exit_ad_mad_native_large)
        .setAdMobUnifiedLayoutId(isMedium ? R.layout.ap_exit_ad_unified_medium : R.layout.ap_exit_ad_unified_large)
        .setPangleLayoutId(isMedium ? R.layout.ap_exit_ad_pangle_native_medium : R.layout.ap_exit_ad_pangle_native_large)
        .hideMediaView(isMedium);

    // On the network path the style attributes go to ExitNativeAdListener, while the request's
    // SkipAdViewAttributes carry only the unit id.
    if (!isAdLoading) {
      isAdLoading = true;
      AdAttributes adAttributes = new SkipAdViewAttributes()
          .setAdUnitId(isMedium ? AdUnitID.ADMOB_NATIVE_ID : AdUnitID.ADMOB_NATIVE_EXIT_ID);
      displayCustomNativeAdToView(frameAdLayout.getMonetizeView(), adAttributes, new ExitNativeAdListener(this, simpleNAdListener, attributes));
    } else {
      if (getNativeAdSize() > 0) {
        // Populates with NATIVE_LARGE in every case and falls back to the in-house cache when this
        // returns false.
        if (!populateNativeAdsManager(frameAdLayout.getMonetizeView(), AdNativeSize.NATIVE_LARGE, attributes)) {
          loadInHouseAdFromCache(frameAdLayout, attributes);
        }
      } else {
        loadInHouseAdFromCache(frameAdLayout, attributes);
      }
    }
  }

  /**
   * Removes the shimmer at once when isRemoveShimmer says so, otherwise starts its default
   * timeout. It then fills the template view with a NATIVE_LARGE in-house ad using the given
   * attributes.
   */
  private void loadInHouseAdFromCache(@NonNull FrameAdLayout frameAdLayout, AdAttributes attributes) {
    if (isRemoveShimmer()) {
      frameAdLayout.removeShimmer();
    } else {
      frameAdLayout.setDefaultShimmerTimeout();
    }
    loadInHouseAdFromCache(NetDisplayRequest.HouseAd.NATIVE_LARGE, frameAdLayout.getTemplateView(),
        new AdDisplayRequest.Builder()
            .setAttributes(attributes)
            .build());
  }

  /**
   * Installed as the bottom sheet's show listener; other dialog types are ignored. The peek height
   * is set inside a post because the sheet view has no measured height until it is laid out.
   */
  public final void setAutoPeekHeight(DialogInterface dialogInterface) {
    if (dialogInterface instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
      try {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = ((com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface);
        com.google.android.material.bottomsheet.BottomSheetBehavior<FrameLayout> bottomSheetBehavior = bottomSheetDialog.getBehavior();
        FrameLayout bottomSheetView = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetView != null) {
          bottomSheetView.post(() -> applyPeekHeight(bottomSheetBehavior, bottomSheetView));
        }
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * When the A/B values are absent, the defaults are large and center. Example: medium and center
   * give the first layout, with the media shimmer hidden and medium ads. Large and bottom give the
   * second layout, and the ads are still medium because bottom forces isMedium true into
   * loadAndShowAd.
   */
  private void showNativeAdBottomSheetDialog() {
    String adSize = getAbTesting(NATIVE_EXIT_AD_SIZE, SIZE_LARGE);
    String adPos = getAbTesting(NATIVE_EXIT_POSITION, CENTER);
    boolean isMedium = StringUtil.equals(adSize, SIZE_MEDIUM);
    boolean isBottom = StringUtil.equals(adPos, BOTTOM);
    int layoutId = isBottom ? R.layout.ap_exit_ad_bottom_sheet_dialog2 : R.layout.ap_exit_ad_bottom_sheet_dialog;
    @SuppressLint("InflateParams") View view = View.inflate(this, layoutId, null);
    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.AppAdBottomSheetDialog);
    bottomSheetDialog.setContentView(view);
    bottomSheetDialog.setOnShowListener(this::setAutoPeekHeight);
    View.OnClickListener exitAdFunction = v -> handleBottomSheetExitClick(this, bottomSheetDialog, v);
    View shimmerMediaView = view.findViewById(R.id.shimmer_media_view);
    setVisibility(shimmerMediaView, (isMedium || isBottom) ? View.GONE : View.VISIBLE);
    ViewUtil.setOnClickListener(view.findViewById(R.id.ap_ad_exit), exitAdFunction);
    ViewUtil.setOnClickListener(view.findViewById(R.id.ap_ad_dismiss), exitAdFunction);
    FrameAdLayout frameAdLayout = view.findViewById(R.id.ap_ad_layout);
    // The listener gets the sheet and the position. loadAndShowAd uses it only on its network
    // path.
    ExitBottomSheetAdListener listener = new ExitBottomSheetAdListener(this, isBottom, bottomSheetDialog);
    loadAndShowAd(frameAdLayout, (isMedium || isBottom), listener);
    bottomSheetDialog.show();
  }

  /**
   * Centered variant: it reads only the size A/B value and passes no listener into loadAndShowAd.
   */
  private void showNativeAdDialog() {
    String adSize = getAbTesting(NATIVE_EXIT_AD_SIZE, SIZE_LARGE);
    boolean isMedium = StringUtil.equals(adSize, SIZE_MEDIUM);
    @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.ap_exit_ad_dialog, null);
    WeakAlertDialog alertDialog = new WeakAlertDialog.Builder(this, R.style.AppAdDialog)
        .setView(view)
        .create();
    // The legacy system UI flags are applied only below API R. IMMERSIVE is cleared before
    // IMMERSIVE_STICKY and HIDE_NAVIGATION are set.
    if (isHideNavigationBar && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      Window window = alertDialog.getWindow();
      if (window != null) {
        ThemeUtil.unsetSystemUiFlag(window, View.SYSTEM_UI_FLAG_IMMERSIVE);
        ThemeUtil.setSystemUiFlag(window, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        ThemeUtil.setSystemUiVisibilityFlagHideNavigation(window, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      }
    }
    View.OnClickListener exitAdFunction = v -> handleDialogExitClick(this, alertDialog, v);
    View shimmerMediaView = view.findViewById(R.id.shimmer_media_view);
    setVisibility(shimmerMediaView, isMedium ? View.GONE : View.VISIBLE);
    ViewUtil.setOnClickListener(view.findViewById(R.id.ap_ad_exit), exitAdFunction);
    ViewUtil.setOnClickListener(view.findViewById(R.id.ap_ad_dismiss), exitAdFunction);
    FrameAdLayout frameAdLayout = view.findViewById(R.id.ap_ad_layout);
    loadAndShowAd(frameAdLayout, isMedium, null);
    alertDialog.show();
  }

  /**
   * Same behavior as handleDialogExitClick, applied to the bottom sheet through
   * WeakAlertDialog.dismiss.
   */
  private static void handleBottomSheetExitClick(@NonNull ExitAdActivity exitAdActivity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, @NonNull View view) {
    WeakAlertDialog.dismiss(bottomSheetDialog);
    if (view.getId() == R.id.ap_ad_exit) {
      exitAdActivity.resetAnalyticsData(true);
      exitAdActivity.exitInterstitialAd();
      exitAdActivity.finish();
    }
  }

  public void setHideNavigationBar(boolean isHideNavigationBar) {
    this.isHideNavigationBar = isHideNavigationBar;
  }

  /**
   * The caller picks the prompt type directly. The exit event is logged before either prompt is
   * built.
   */
  public void showExitAdDialog(boolean atBottom) {
    logEvent(EVENT_NATIVE_ADS_EXIT_APP);
    if (atBottom) {
      showNativeAdBottomSheetDialog();
    } else {
      showNativeAdDialog();
    }
  }

  public void showExitAdDialogAtBottom() {
    showExitAdDialog(true);
  }

  /**
   * The A/B value decides. True, which is also the default, shows the centered dialog; false shows
   * the bottom sheet.
   */
  public void showExitAdDialog() {
    logEvent(EVENT_NATIVE_ADS_EXIT_APP);
    if (getAbTesting(NATIVE_EXIT_AD_TYPE_DIALOG, true)) {
      showNativeAdDialog();
    } else {
      showNativeAdBottomSheetDialog();
    }
  }
}
