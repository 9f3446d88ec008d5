/*
 * ScrollView variant of the same guard: touch interception, touch handling and layout catch any
 * Throwable from ScrollView instead of letting it propagate.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A {@link ScrollView} that ignores errors thrown while handling touches or laying out.
 */
public class WrapScrollView extends ScrollView {

    public WrapScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument form needs API 21 or newer, as ScrollView's own constructor does.
     */
    public WrapScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable throwable) {
            // On failure the scroll view does not intercept, so children still receive the event.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (Throwable throwable) {
            // Returns false so the event is treated as unhandled by this view.
            return false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            // A failed layout is ignored and not retried.
            super.onLayout(changed, l, t, r, b);
        } catch (Throwable throwable) {

        }
    }
}
