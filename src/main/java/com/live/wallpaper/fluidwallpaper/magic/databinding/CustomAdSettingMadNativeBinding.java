/*
 * Gives typed access to the views of the native ad layout used on the settings screen: body,
 * call-to-action, icon, title and media view. inflate creates the layout and forwards it to bind.
 * bind finds the five children by id in order and builds the binding only if all are present.
 * Otherwise it throws, naming the first missing id.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.widget.MediaView;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.appcompat.widget.AdIconView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.fluidwallpaper.magic.R;

public final class CustomAdSettingMadNativeBinding implements ViewBinding {
  /**
   * The layout root must be a NativeAdView, because bind casts the given view to that type.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView madAdBody;

  @NonNull
  public final TextView madAdCta;

  @NonNull
  public final AdIconView madAdIcon;

  @NonNull
  public final TextView madAdTitle;

  @NonNull
  public final MediaView madMediaView;

  private CustomAdSettingMadNativeBinding(@NonNull NativeAdView rootView,
      @NonNull TextView madAdBody, @NonNull TextView madAdCta, @NonNull AdIconView madAdIcon,
      @NonNull TextView madAdTitle, @NonNull MediaView madMediaView) {
    this.rootView = rootView;
    this.madAdBody = madAdBody;
    this.madAdCta = madAdCta;
    this.madAdIcon = madAdIcon;
    this.madAdTitle = madAdTitle;
    this.madMediaView = madMediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdSettingMadNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAdSettingMadNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_ad_setting_mad_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdSettingMadNativeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Unlike the other bindings, the root is not exposed as a second field, so the first step is
    // already a child lookup.
    missingId: {
      id = R.id.mad_ad_body;
      TextView madAdBody = ViewBindings.findChildViewById(rootView, id);
      if (madAdBody == null) {
        break missingId;
      }

      id = R.id.mad_ad_cta;
      TextView madAdCta = ViewBindings.findChildViewById(rootView, id);
      if (madAdCta == null) {
        break missingId;
      }

      id = R.id.mad_ad_icon;
      AdIconView madAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (madAdIcon == null) {
        break missingId;
      }

      id = R.id.mad_ad_title;
      TextView madAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (madAdTitle == null) {
        break missingId;
      }

      id = R.id.mad_media_view;
      MediaView madMediaView = ViewBindings.findChildViewById(rootView, id);
      if (madMediaView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a NativeAdView.
      return new CustomAdSettingMadNativeBinding((NativeAdView) rootView, madAdBody, madAdCta,
          madAdIcon, madAdTitle, madMediaView);
    }
    // Example: if mad_ad_icon is absent, body and cta are found, the third lookup breaks, and the
    // message names R.id.mad_ad_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
