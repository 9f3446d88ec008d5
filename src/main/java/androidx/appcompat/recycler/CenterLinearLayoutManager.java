/*
 * Linear layout manager whose smoothScrollToPosition reuses one PositionSmoothScroller, created in
 * each constructor with this manager and the context, and retargets it before starting it.
 * millisecondPerInch is a public value that starts at 0 and that setMillisecondPerInch stores
 * without checks; the FloatRange annotation only guides lint. newCenterHorizontalLayoutManager
 * builds a horizontal, non-reversed instance.
 */
package androidx.appcompat.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.FloatRange;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PositionSmoothScroller;

public class CenterLinearLayoutManager extends WrapLinearLayoutManager {

    private final PositionSmoothScroller smoothScroller;
    public float millisecondPerInch = 0;

    public CenterLinearLayoutManager(Context context) {
        super(context);
        smoothScroller = new PositionSmoothScroller(this, context);
    }

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        smoothScroller = new PositionSmoothScroller(this, context);
    }

    public CenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        smoothScroller = new PositionSmoothScroller(this, context);
    }

    public static CenterLinearLayoutManager newCenterHorizontalLayoutManager(Context context) {

        return new CenterLinearLayoutManager(context, HORIZONTAL, false);
    }

    public void setMillisecondPerInch(@FloatRange(from = 0F, to = Float.MAX_VALUE) float millisecondPerInch) {

        this.millisecondPerInch = millisecondPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        // The same scroller instance is retargeted on each call, so a new request replaces the
        // previous target.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
