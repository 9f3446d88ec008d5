/*
 * Small view helpers: a click setter that ignores a null view, a click setter that adds press-down
 * scaling, and an insets hook that hands each dispatch the padding the view had when the hook was
 * registered. The padding is captured once as a RelativePadding and copied for every call, so a
 * listener can adjust its copy and apply it without the base drifting.
 */
package androidx.appcompat.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * View 工具类
 */
public class ViewUtil {

    /**
     * The returned insets become the result of the dispatch, and initialPadding is a fresh copy on
     * every call.
     */
    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
    }

    /**
     * 视图的相对内边距（start/end 跟随布局方向）
     */
    public static class RelativePadding {
        public int start;
        public int top;
        public int end;
        public int bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        /**
         * Gives each insets callback its own copy, so changing it never alters the captured
         * original.
         */
        public RelativePadding(@NonNull RelativePadding other) {
            this(other.start, other.top, other.end, other.bottom);
        }

        /**
         * Start and end map to left or right by the view's layout direction.
         */
        public void applyToView(View view) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 设置点击监听，按下时把视图缩放到 pressScale
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setOnClickListener(View view, View.OnClickListener listener, final float pressScale) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                // CANCEL also restores the scale, so a gesture taken over by a parent does not
                // leave the view shrunk.
                if (action == MotionEvent.ACTION_DOWN) {
                    v.setScaleX(pressScale);
                    v.setScaleY(pressScale);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                }
                // Returning false lets the view's own touch handling run, and that handling is
                // what fires the click listener.
                return false;
            }
        });
    }

    /**
     * 每次分发 WindowInsets 时回调 listener，并带上视图最初的内边距
     */
    public static void doOnApplyWindowInsets(@NonNull View view, @NonNull final OnApplyWindowInsetsListener listener) {
        // Read before any insets are applied, so repeated dispatches start from the layout padding
        // instead of adding insets on top of earlier ones.
        final RelativePadding initialPadding = new RelativePadding(ViewCompat.getPaddingStart(view),
                view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                return listener.onApplyWindowInsets(v, insets, new RelativePadding(initialPadding));
            }
        });
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    // Removing itself first means only the first attach requests insets.
                    v.removeOnAttachStateChangeListener(this);
                    ViewCompat.requestApplyInsets(v);
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                }
            });
        }
    }
}
