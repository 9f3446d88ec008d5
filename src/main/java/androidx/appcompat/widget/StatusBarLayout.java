/*
 * Offsets a FrameLayout from the status bar, the navigation bar or both by setting the top and
 * bottom margins in its layout params. Each constructor first reads the sb_enable_margin and
 * sb_window_insets attributes, then applyMargin takes one of two routes. One route is a ViewUtil
 * window-insets listener that sets the margins on each inset dispatch. The other is a posted
 * one-time task that uses the platform bar heights from resources. The getters report the
 * resulting margins.
 */
package androidx.appcompat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.mad.R;
import androidx.core.view.WindowInsetsCompat;

@SuppressLint({"InternalInsetResource", "DiscouragedApi"})
public class StatusBarLayout extends FrameLayout {

    // Values for sb_enable_margin. BOTH equals TOP | BOTTOM (16 | 32 = 48).
    private static final int TOP = 16;

    private static final int BOTTOM = 32;

    private static final int BOTH = 48;

    private boolean enableTopMargin;
    private boolean enableBottomMargin;
    private boolean useWindowInsets;

    public StatusBarLayout(Context context) {
        this(context, null);
    }

    private void applyMargin() {
        if (useWindowInsets) {
            try {
                ViewUtil.doOnApplyWindowInsets(StatusBarLayout.this, new ViewUtil.OnApplyWindowInsetsListener() {
                    @NonNull
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v,
                                                                  @NonNull WindowInsetsCompat insets,
                                                                  @NonNull ViewUtil.RelativePadding padding) {
                        try {
                            // The parent's params must be MarginLayoutParams; a failed cast is
                            // swallowed and null params are skipped, so the margins stay
                            // unchanged. Both margins are set every time, and a disabled side gets
                            // only the padding value.
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                            if (params != null) {
                                params.topMargin = padding.top + (enableTopMargin ? insets.getSystemWindowInsetTop() : 0);
                                params.bottomMargin = padding.bottom + (enableBottomMargin ? insets.getSystemWindowInsetBottom() : 0);
                                v.requestLayout();
                            }
                        } catch (Throwable ignore) {
                        }
                        return insets;
                    }
                });
            } catch (Throwable ignore) {
            }
        } else {
            // Posted because a view has no layout params while its constructor runs; the task runs
            // later, after the view is attached and its params are set. Only the enabled sides are
            // overwritten.
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                        if (params != null) {
                            if (enableTopMargin) params.topMargin = getStatusBarHeight();
                            if (enableBottomMargin) params.bottomMargin = getNavigationBarHeight();
                            StatusBarLayout.this.requestLayout();
                        }
                    } catch (Throwable ignore) {
                    }
                }
            });
        }
    }

    private int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        // Fallback when the resource is missing: 24dp on API 23 and later, 25dp before that,
        // converted to pixels and rounded up. For example, 25 at density 1.5 gives 37.5, which
        // becomes 38.
        int defaultHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 24 : 25;
        return (int) Math.ceil(defaultHeight * resources.getDisplayMetrics().density);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusBarLayout);
        // A missing attribute defaults to 16, so only the top margin is enabled. Any value other
        // than 16, 32 or 48, such as 0, disables both margins. sb_window_insets defaults to true,
        // so the insets route is used unless the attribute turns it off.
        int enableMargin = typedArray.getInt(R.styleable.StatusBarLayout_sb_enable_margin, 16);
        enableTopMargin = enableMargin == TOP || enableMargin == BOTH;
        enableBottomMargin = enableMargin == BOTTOM || enableMargin == BOTH;
        useWindowInsets = typedArray.getBoolean(R.styleable.StatusBarLayout_sb_window_insets, true);
        typedArray.recycle();
    }

    public int getBottomMargin() {
        return getMargins().bottom;
    }

    public int getEndMargin() {
        return getMargins().right;
    }

    @NonNull
    public Rect getMargins() {
        // Returns a new Rect on each call, or an empty one when the view has no layout params. The
        // params must be MarginLayoutParams. Start and end are taken from the left and right
        // margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        return null != params
                ? new Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
                : new Rect();
    }

    public int getStartMargin() {
        return getMargins().left;
    }

    public int getTopMargin() {
        return getMargins().top;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public StatusBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before applyMargin, because the route it chooses and both margin
        // tasks depend on the flags set here.
        initAttributes(context, attrs);
        applyMargin();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StatusBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
        applyMargin();
    }
}
