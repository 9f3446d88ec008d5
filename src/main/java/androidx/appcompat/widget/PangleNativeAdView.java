/*
 * FrameLayout that overlays a logo view on ad content. The instance methods pass through to the
 * static addAdLogoView, which also accepts any ViewGroup as parent. The one-argument form places
 * the logo in the top-end corner.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class PangleNativeAdView extends FrameLayout {

    public PangleNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public PangleNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PangleNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PangleNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void addAdLogoView(View logoView) {
        addAdLogoView(logoView, Gravity.TOP | Gravity.END);
    }

    public void addAdLogoView(View logoView, int gravity) {
        addAdLogoView(this, logoView, gravity);
    }

    /**
     * A null logo is ignored, and the logo keeps its own wrap-content size at the given gravity.
     * Any failure is swallowed and the parent is left as it was, for example adding a view that
     * already has a parent.
     */
    public static void addAdLogoView(ViewGroup parent, View logoView, int gravity) {
        try {
            if (null != logoView) {
                parent.addView(logoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            }
        } catch (Throwable ignore) {
        }
    }
}
