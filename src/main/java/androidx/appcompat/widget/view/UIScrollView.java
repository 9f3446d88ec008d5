/*
 * Paints a shape layer around a scroll view through a UICornersHelper. XML gives a uniform radius,
 * four corner radii, fill and stroke colours, stroke width, a dash pattern and an optional
 * willNotDraw, all read once in init and passed to the helper. The drawing order is helper start,
 * fill, the scroll view's own drawing, stroke, then helper end. Each layout hands the helper the
 * new bounds, and the setters change the helper's state and invalidate.
 */
package androidx.appcompat.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.WrapScrollView;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

public class UIScrollView extends WrapScrollView {

    /**
     * Keeps the drawing settings and paints fill and stroke; setView in init ties it to this view.
     */
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * The four per-corner radii, stored here as well as in the helper so getCorner can return
     * them.
     */
    private final CornersF mCorner = new CornersF();


    public UIScrollView(Context context) {
        this(context, null);
    }

    public UIScrollView(Context context, @Nullable AttributeSet attrs) {
        // Passes android.R.attr.scrollViewStyle so the theme's scroll view style applies when the
        // view is built from XML.
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public UIScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists from API 21 on, so this overload is limited to
     * that level.
     */
    @RequiresApi(api = 21)
    public UIScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Both constructors that reach the superclass call init, so the shape settings are read
        // whichever path is taken.
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIScrollView);
        // The overall radius is read separately from the four corners and given to the helper with
        // them; a missing attribute yields 0.
        float corner = ta.getDimension(R.styleable.UIScrollView_android_radius, 0);
        mCorner.topLeft = ta.getDimension(R.styleable.UIScrollView_android_topLeftRadius, 0);
        mCorner.topRight = ta.getDimension(R.styleable.UIScrollView_android_topRightRadius, 0);
        mCorner.bottomLeft = ta.getDimension(R.styleable.UIScrollView_android_bottomLeftRadius, 0);
        mCorner.bottomRight = ta.getDimension(R.styleable.UIScrollView_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(corner, mCorner);
        // Width and colour arrive together; a missing colour becomes 0x00000000, which has zero
        // alpha.
        mCornersHelper.setStrokeWidth(
                ta.getDimension(R.styleable.UIScrollView_uiStrokeWidth, 0f),
                ta.getColor(R.styleable.UIScrollView_uiStrokeColor, 0x00000000)
        );
        mCornersHelper.setDashPathEffect(
                ta.getDimension(R.styleable.UIScrollView_uiDashWidth, 0f),
                ta.getDimension(R.styleable.UIScrollView_uiDashGap, 0f)
        );
        mCornersHelper.setFillColor(ta.getColor(R.styleable.UIScrollView_uiFillColor, 0));

        // hasValue guards the call so a layout without willNotDraw leaves the inherited flag as it
        // is.
        if (ta.hasValue(R.styleable.UIScrollView_willNotDraw)) {
            setWillNotDraw(ta.getBoolean(R.styleable.UIScrollView_willNotDraw, false));
        }

        // Recycle after the final read; the array cannot be used again.
        ta.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill sits under the scrolled content because it is drawn before super.draw, and the
        // stroke sits over it because it is drawn after.
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }

    /**
     * Gives out the stored object itself, so callers editing it must call setCorners to make the
     * helper and screen follow.
     */
    public CornersF getCorner() {
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Called after super.onLayout with identical bounds, so the helper tracks the size on
        // every pass.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF corners) {
        // Copies the new radii into the field and gives the helper the argument, without the
        // uniform radius init sent.
        mCorner.set(corners);
        mCornersHelper.setCorners(corners);
        invalidate();
    }

    public void setDashPathEffect(float dashWidth, float dashGap) {
        mCornersHelper.setDashPathEffect(dashWidth, dashGap);
        invalidate();
    }

    public void setFillColor(@ColorInt int color) {
        mCornersHelper.setFillColor(color);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth, @ColorInt int color) {
        mCornersHelper.setStrokeWidth(strokeWidth, color);
        invalidate();
    }
}
