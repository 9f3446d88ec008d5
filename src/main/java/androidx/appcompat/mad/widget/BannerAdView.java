/*
 * Native ad view that only overrides the ad-choices styling hooks inherited from NativeAdView: the
 * badge sits at the bottom start with a translucent black background, a cyan tint and one corner
 * flag.
 */
package androidx.appcompat.mad.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.GravityCompat;

public class BannerAdView extends NativeAdView {

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getAdChoicesBackgroundColor() {
        // ARGB with alpha 0xA0, about 63% opaque, over black.
        return 0xA0000000;
    }

    @Override
    public int getAdChoicesGravity() {
        // START rather than LEFT, so the badge follows the layout direction.
        return Gravity.BOTTOM | GravityCompat.START;
    }

    @Override
    public int getAdChoicesTintColor() {
        return 0xff00ffff;
    }

    @Override
    public boolean[] getAdChoicesCorners() {
        // Only the second of four flags is set, which is top right in BaseAdView's order.
        return new boolean[]{false, true, false, false};
    }
}
