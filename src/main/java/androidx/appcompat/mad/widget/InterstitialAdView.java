/*
 * BaseAdView variant that moves the info badge to the bottom end and sets only its top-left corner
 * flag, keeping the base background color and no tint.
 */
package androidx.appcompat.mad.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.GravityCompat;

public class InterstitialAdView extends BaseAdView {

    public InterstitialAdView(Context context) {
        this(context, null);
    }

    public InterstitialAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterstitialAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean[] getAdChoicesCorners() {
        // Index 0 is top-left in BaseAdView's order, the corner facing into the view when the
        // badge sits at the bottom right in left-to-right layouts.
        return new boolean[]{true,false,false,false};
    }

    @Override
    public int getAdChoicesGravity() {
        return Gravity.BOTTOM | GravityCompat.END;
    }
}
