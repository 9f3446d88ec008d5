/*
 * Pads a FrameLayout at the bottom so its content clears the system navigation area. Every
 * constructor reaches init, which registers a window-insets listener through ViewUtil. On each
 * inset dispatch, that listener adds the bottom system-window inset to the padding object it is
 * handed and applies that padding to the view. getNavigationBarHeight gives a resource-based
 * height instead, which NavigationBarPaddingRunnable uses.
 */
package androidx.appcompat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.view.WindowInsetsCompat;

@SuppressLint({"InternalInsetResource", "DiscouragedApi"})
public class NavigationBarLayout extends FrameLayout {

    public NavigationBarLayout(Context context) {
        this(context, null);
    }

    // Looks the platform dimension up by name. getIdentifier returns 0 when the name is absent,
    // and the method then returns 0 rather than reading a missing resource.
    final int getNavigationBarHeight() {
        Resources res = getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    private void init() {
        try {
            ViewUtil.doOnApplyWindowInsets(this, new ViewUtil.OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsetsCompat onApplyWindowInsets(@NonNull View v,
                                                              @NonNull WindowInsetsCompat insets,
                                                              @NonNull ViewUtil.RelativePadding padding) {
                    try {
                        // Errors here, and errors during registration, are swallowed, and the
                        // padding stays as it was.
                        padding.bottom = padding.bottom + insets.getSystemWindowInsetBottom();
                        padding.applyToView(v);
                    } catch (Throwable ignore) {
                    }
                    return insets;
                }
            });
        } catch (Throwable ignore) {
        }
    }

    public NavigationBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NavigationBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
