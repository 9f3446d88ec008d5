/*
 * Binds the fragment_home layout, exposing an ImageView, a RecyclerView, a material TabLayout and
 * a TextView as final fields. inflate produces the view tree and defers to bind, which resolves
 * the four views in declaration order and throws on the first one absent, so a returned binding
 * always holds non-null references.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.live.wallpaper.fluidwallpaper.magic.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final RecyclerView rvWallpaper;

  /**
   * Typed as the material TabLayout, so the layout must declare that class or a subclass under
   * this ID, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayoutWallpaperType;

  @NonNull
  public final TextView tvAppName;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPremium,
      @NonNull RecyclerView rvWallpaper, @NonNull TabLayout tabLayoutWallpaperType,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.rvWallpaper = rvWallpaper;
    this.tabLayoutWallpaperType = tabLayoutWallpaperType;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same root that was passed to bind; every field is a view that bind found beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here; attaching happens in the next step
    // and only on request.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.rvWallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      id = R.id.tabLayoutWallpaperType;
      TabLayout tabLayoutWallpaperType = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWallpaperType == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The label's normal exit is this return, so the throw below runs only after a break.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivPremium, rvWallpaper,
          tabLayoutWallpaperType, tvAppName);
    }
    // getResourceName yields the package-qualified name of the missing ID, so the message points
    // to the view ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
