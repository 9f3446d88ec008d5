/*
 * A ViewPager that uses a UICornersHelper to paint a fill under its pages, a stroke over them and
 * rounded corners. init copies the styled attributes into the helper. onLayout keeps the helper's
 * bounds current, and draw wraps the pager's normal drawing between the helper's start and end
 * calls. Each setter updates the helper and then calls invalidate.
 */
package androidx.appcompat.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;
import androidx.viewpager.widget.ViewPager;

public class UIViewpager extends ViewPager {
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Per-corner radii read in init or replaced through setCorners; getCorner hands out this same
     * object.
     */
    private final CornersF mCorner = new CornersF();

    public UIViewpager(@NonNull Context context) {
        this(context, null);
    }

    public UIViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        // ViewPager offers no constructor with a default style, so init gets 0 for defStyle.
        super(context, attrs);
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIViewpager);
        // getDimension gives pixels, for example 4dp at density 3.0 becomes 12f, and 0 when the
        // attribute is missing.
        float radius = typedArray.getDimension(R.styleable.UIViewpager_android_radius, 0);
        mCorner.topLeft = typedArray.getDimension(R.styleable.UIViewpager_android_topLeftRadius, 0);
        mCorner.topRight = typedArray.getDimension(R.styleable.UIViewpager_android_topRightRadius, 0);
        mCorner.bottomLeft = typedArray.getDimension(R.styleable.UIViewpager_android_bottomLeftRadius, 0);
        mCorner.bottomRight = typedArray.getDimension(R.styleable.UIViewpager_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(radius, mCorner);
        mCornersHelper.setStrokeWidth(typedArray.getDimension(R.styleable.UIViewpager_uiStrokeWidth, 0),
                typedArray.getColor(R.styleable.UIViewpager_uiStrokeColor, Color.TRANSPARENT));
        mCornersHelper.setDashPathEffect(typedArray.getDimension(R.styleable.UIViewpager_uiDashWidth, 0),
                typedArray.getDimension(R.styleable.UIViewpager_uiDashGap, 0));
        mCornersHelper.setFillColor(typedArray.getColor(R.styleable.UIViewpager_uiFillColor, Color.TRANSPARENT));
        if (typedArray.hasValue(R.styleable.UIViewpager_willNotDraw)) {
            // Applied only when the attribute is present, so the superclass default is not
            // overwritten with false.
            setWillNotDraw(typedArray.getBoolean(R.styleable.UIViewpager_willNotDraw, false));
        }
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        // Ordering matters: the fill is painted before the pages and the stroke after them, so the
        // stroke stays visible above page content.
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }


    public CornersF getCorner() {
        // Returns the live instance, not a copy, so editing it changes this view's stored corners
        // directly.
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after ViewPager has positioned its pages, so the helper sees the final bounds.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF mCorner) {
        this.mCorner.set(mCorner);
        mCornersHelper.setCorners(mCorner);
        invalidate();
    }

    public void setDashPathEffect(float mDashWidth, float mDashGap) {
        mCornersHelper.setDashPathEffect(mDashWidth, mDashGap);
        // invalidate schedules a redraw so the new dash pattern is used by the next draw pass.
        invalidate();
    }

    public void setFillColor(@ColorInt int mFillColor) {
        mCornersHelper.setFillColor(mFillColor);
        invalidate();
    }

    public void setStrokeWidth(float width, @ColorInt int color) {
        mCornersHelper.setStrokeWidth(width, color);
        invalidate();
    }


}
