/*
 * FrameLayout base for ad views that, once inflated from XML, adds an AdChoiceImageView info badge
 * on top of its children. The badge's gravity, background color, icon tint and corner flags come
 * from overridable getters, so subclasses such as InterstitialAdView change only those values.
 * Construction records whether the layout is right-to-left. Any failure while building the badge
 * is swallowed, and the view is left without it.
 */
package androidx.appcompat.mad.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.mad.R;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import java.util.Locale;

import unnamed.AdChoiceClickListener;
import unnamed.AdChoiceImageView;

/**
 * This is wrapper ads view base class
 * {@link InterstitialAdView}
 */
public class BaseAdView extends FrameLayout {

    public boolean mIsRtl;
    /**
     * Created once per view and used as the badge's click handler.
     */
    private final View.OnClickListener adChoiceListener = new AdChoiceClickListener(this);

    public BaseAdView(Context context) {
        this(context, null);
    }

    public BaseAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Get gravity of the ad choices view
     */
    public int getAdChoicesGravity() {
        return Gravity.TOP | GravityCompat.END;
    }

    public int getAdChoicesBackgroundColor() {
        return 0xA0E3E3E3;
    }

    public int getAdChoicesTintColor() {
        return Color.TRANSPARENT;
    }

    public boolean[] getAdChoicesCorners() {
        // Flags in the order top-left, top-right, bottom-right, bottom-left, as copied in
        // addAdChoicesView; by default only bottom-left is set.
        return new boolean[]{false, false, false, true};
    }

    private void addAdChoicesView() {
        try {
            AdChoiceImageView adChoicesView = new AdChoiceImageView(this, getContext());
            adChoicesView.setBackgroundColor(getAdChoicesBackgroundColor());
            boolean[] corners = getAdChoicesCorners();
            // A null or shorter array leaves the badge's own corner values, and extra entries are
            // ignored.
            if (corners != null && corners.length >= 4) {
                adChoicesView.topLeftCorner = corners[0];
                adChoicesView.topRightCorner = corners[1];
                adChoicesView.bottomRightCorner = corners[2];
                adChoicesView.bottomLeftCorner = corners[3];
            }
            // TRANSPARENT means no tint here, so a subclass cannot ask for a fully transparent
            // tint; the default skips tinting.
            if (getAdChoicesTintColor() != Color.TRANSPARENT) {
                ImageViewCompat.setImageTintList(adChoicesView,
                        ColorStateList.valueOf(getAdChoicesTintColor()));
            }
            adChoicesView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            adChoicesView.setImageResource(R.drawable.mad_ic_info_outline_black_24dp);
            adChoicesView.setOnClickListener(adChoiceListener);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // END and START are resolved against the layout direction by FrameLayout.
            layoutParams.gravity = getAdChoicesGravity();
            addView(adChoicesView, layoutParams);
        } catch (final Throwable ignore) {
        }
    }

    private void init(Context context) {
        // Also checks the default locale, because the view's own direction may not be resolved yet
        // at construction.
        this.mIsRtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL
                || TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // This runs only after XML inflation, so the badge is added after the inflated children
        // and draws above them. A view built only in code never reaches this and gets no badge.
        addAdChoicesView();
    }
}
