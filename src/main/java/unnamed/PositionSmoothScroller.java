/*
 * Replaces the default fit rule with a centring one, and lets the layout manager set the scroll
 * speed.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.appcompat.recycler.CenterLinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls the target item to the centre of the list.
 */
public final class PositionSmoothScroller extends LinearSmoothScroller {

    private final CenterLinearLayoutManager layoutManager;

    public PositionSmoothScroller(CenterLinearLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Gives the distance from the view's centre to the box's centre and ignores
        // snapPreference. For a box from 0 to 1000 (centre 500) and a view from 100 to 300 (centre
        // 200), it returns 300.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // A positive millisecondPerInch sets the speed: 100 at 400 dpi gives 0.25 ms per pixel.
        // Zero or less falls back to the default speed.
        if (layoutManager.millisecondPerInch > 0) {
            return layoutManager.millisecondPerInch / displayMetrics.densityDpi;
        }
        return super.calculateSpeedPerPixel(displayMetrics);
    }
}
