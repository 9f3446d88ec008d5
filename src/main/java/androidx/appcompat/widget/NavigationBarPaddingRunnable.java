/*
 * When run, adds the navigation bar height from getNavigationBarHeight to the layout's current
 * bottom padding and keeps start, top and end padding. Each run adds the height again on top of
 * the padding already there.
 */
package androidx.appcompat.widget;

import androidx.core.view.ViewCompat;

class NavigationBarPaddingRunnable implements Runnable {
    final NavigationBarLayout layout;

    public NavigationBarPaddingRunnable(NavigationBarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            ViewUtil.RelativePadding padding = new ViewUtil.RelativePadding(ViewCompat.getPaddingStart(layout), layout.getPaddingTop(), ViewCompat.getPaddingEnd(layout), layout.getPaddingBottom());
            padding.bottom = padding.bottom + layout.getNavigationBarHeight();
            padding.applyToView(layout);
        } catch (Throwable ignore) {
        }
    }
}
