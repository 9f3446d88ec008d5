/*
 * Binds the design_bottom_navigation_item views after they are inflated directly into a
 * caller-supplied parent, exposing the active indicator, icon container, icon, labels group and
 * both label views as typed fields. inflate adds the layout's views to the parent and then binds
 * the parent itself, so getRoot returns that parent rather than a separate inflated root. The six
 * view IDs come from the R class imported from androidx.appcompat.app.langsupport, while the
 * layout ID comes from the app's own R. The layout must therefore carry views with those IDs for
 * the lookups to succeed.
 */
package com.live.wallpaper.fluidwallpaper.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.langsupport.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;

public final class DesignBottomNavigationItemBinding implements ViewBinding
{
    /**
     * Holds whichever view was passed to bind; after inflate this is the parent ViewGroup.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final View navigationBarItemActiveIndicatorView;
    @NonNull
    public final FrameLayout navigationBarItemIconContainer;
    @NonNull
    public final ImageView navigationBarItemIconView;
    @NonNull
    public final BaselineLayout navigationBarItemLabelsGroup;
    @NonNull
    public final TextView navigationBarItemLargeLabelView;
    @NonNull
    public final TextView navigationBarItemSmallLabelView;
    
    private DesignBottomNavigationItemBinding(@NonNull final View rootView, @NonNull final View navigationBarItemActiveIndicatorView, @NonNull final FrameLayout navigationBarItemIconContainer, @NonNull final ImageView navigationBarItemIconView, @NonNull final BaselineLayout navigationBarItemLabelsGroup, @NonNull final TextView navigationBarItemLargeLabelView, @NonNull final TextView navigationBarItemSmallLabelView) {
        this.rootView = rootView;
        this.navigationBarItemActiveIndicatorView = navigationBarItemActiveIndicatorView;
        this.navigationBarItemIconContainer = navigationBarItemIconContainer;
        this.navigationBarItemIconView = navigationBarItemIconView;
        this.navigationBarItemLabelsGroup = navigationBarItemLabelsGroup;
        this.navigationBarItemLargeLabelView = navigationBarItemLargeLabelView;
        this.navigationBarItemSmallLabelView = navigationBarItemSmallLabelView;
    }
    
    /**
     * Six lookups run in the order active indicator, icon container, icon, labels group, large
     * label, small label. The first null stops the chain, so a missing icon view makes the message
     * end with id/navigation_bar_item_icon_view.
     */
    @NonNull
    public static DesignBottomNavigationItemBinding bind(@NonNull final View view) {
        // id holds the last looked-up view so the error names the missing one
        int id = R.id.navigation_bar_item_active_indicator_view;
        // The active indicator is kept as a plain View, so it alone needs no cast.
        final View child = ViewBindings.findChildViewById(view, id);
        if (child != null) {
            id = R.id.navigation_bar_item_icon_container;
            final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.navigation_bar_item_icon_view;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.navigation_bar_item_labels_group;
                    final BaselineLayout baselineLayout = (BaselineLayout)ViewBindings.findChildViewById(view, id);
                    if (baselineLayout != null) {
                        id = R.id.navigation_bar_item_large_label_view;
                        final TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.navigation_bar_item_small_label_view;
                            final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                // No root cast is made, because the bound view is stored as a
                                // plain View, so any parent type is accepted.
                                return new DesignBottomNavigationItemBinding(view, child, frameLayout, imageView, baselineLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static DesignBottomNavigationItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @NonNull final ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches to the non-null parent. bind then searches the
            // parent, which also still holds any children it had before.
            layoutInflater.inflate(com.live.wallpaper.fluidwallpaper.magic.R.layout.design_bottom_navigation_item, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected before inflation with a NullPointerException whose message is
        // parent.
        throw new NullPointerException("parent");
    }
    
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
