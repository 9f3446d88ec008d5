/*
 * Wraps HorizontalScrollView so that a UICornersHelper paints a fill under its content and a
 * stroke, which can be dashed, over it, following corner radii held in a CornersF. The
 * constructors build the helper and corners and call init, which copies XML attributes into them.
 * draw brackets the scroll view's own drawing with helper calls, and onLayout reports the laid-out
 * bounds to the helper. The setters adjust the helper and invalidate the view.
 */
package androidx.appcompat.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

/**
 * <pre>
 *  使用示例:
 *      <androidx.appcompat.widget.layout.UIHorizontalScrollView
 *          android:layout_width="match_parent"
 *          android:layout_height="wrap_content"
 *          android:minHeight="50dp"
 *          android:padding="15dp"
 *          android:radius="50dp"
 *          app:uiFillColor="#afff"
 *          app:uiStrokeWidth="5dp"
 *          app:uiStrokeColor="#F00"
 *          app:uiDashWidth="5dp"
 *          app:uiDashGap="5dp">
 *      </androidx.appcompat.widget.layout.UIHorizontalScrollView>
 *
 *
 *  公共接口（Public interface）:
 *      {@link #getCorner()} 获取圆角
 *      {@link #setCorners(CornersF)} 设置圆角
 *      {@link #setStrokeWidth(float, int)} 设置边框宽度和颜色
 *      {@link #setDashPathEffect(float, float)}  设置虚线边框
 *      {@link #setFillColor(int)} 填充颜色
 * </pre>
 */
public class UIHorizontalScrollView
        extends
        HorizontalScrollView
{
    /**
     * Owns the fill, stroke, dash and corner state that draw uses.
     */
    private final UICornersHelper mCornersHelper;

    /**
     * Same instance that getCorner returns; setCorners overwrites its values in place.
     */
    private final CornersF mCorner;

    public UIHorizontalScrollView(Context context)
    {
        this(context, null);
    }

    public UIHorizontalScrollView(Context context, @Nullable AttributeSet set)
    {
        // Unlike the other layouts, this passes android.R.attr.horizontalScrollViewStyle, so the
        // theme's standard scroll-view style still reaches the superclass.
        this(context, set, android.R.attr.horizontalScrollViewStyle);
    }

    public UIHorizontalScrollView(Context context, @Nullable AttributeSet set, int defStyleAttr)
    {
        // Fields are assigned after super returns, so any overridden method that the superclass
        // constructor reached would see null.
        super(context, set, defStyleAttr);
        mCornersHelper = new UICornersHelper();
        mCorner = new CornersF();
        init(context, set, defStyleAttr);
    }

    private void init(Context context, AttributeSet set, int defStyleAttr)
    {

        // defStyleAttr only affects the superclass here; these custom attributes come from the XML
        // set and the theme.
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.UIHorizontalScrollView);

        // getDimension returns pixels; radius="50dp" at density 2 gives 100f, and an omitted
        // attribute gives 0.
        float radius = a.getDimension(R.styleable.UIHorizontalScrollView_android_radius, 0);
        mCorner.topLeft = a.getDimension(R.styleable.UIHorizontalScrollView_android_topLeftRadius, 0);
        mCorner.topRight = a.getDimension(R.styleable.UIHorizontalScrollView_android_topRightRadius, 0);
        mCorner.bottomLeft = a.getDimension(R.styleable.UIHorizontalScrollView_android_bottomLeftRadius, 0);
        mCorner.bottomRight = a.getDimension(R.styleable.UIHorizontalScrollView_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        // The per-corner values are stored in mCorner first and then passed with the overall
        // radius.
        mCornersHelper.setCorners(radius, mCorner);

        // Stroke width and colour default to 0, a zero-width, fully transparent stroke.
        mCornersHelper.setStrokeWidth(
                a.getDimension(R.styleable.UIHorizontalScrollView_uiStrokeWidth, 0),
                a.getColor(R.styleable.UIHorizontalScrollView_uiStrokeColor, 0));

        mCornersHelper.setDashPathEffect(
                a.getDimension(R.styleable.UIHorizontalScrollView_uiDashWidth, 0),
                a.getDimension(R.styleable.UIHorizontalScrollView_uiDashGap, 0));

        mCornersHelper.setFillColor(a.getColor(R.styleable.UIHorizontalScrollView_uiFillColor, 0));

        // Only an explicit attribute overrides the willNotDraw flag.
        if (a.hasValue(R.styleable.UIHorizontalScrollView_willNotDraw))
            setWillNotDraw(a.getBoolean(R.styleable.UIHorizontalScrollView_willNotDraw, false));

        // Must follow every read from the TypedArray.
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The fill goes first so scrolling content, background and edge effects paint over it, and
        // the stroke goes last so it stays on top; start and end bracket the whole sequence.
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }

    @NonNull
    public CornersF getCorner()
    {
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // HorizontalScrollView lays out its child first; the helper then receives the view's own
        // bounds in parent coordinates.
        super.onLayout(changed, left, top, right, bottom);
        mCornersHelper.onLayout(changed, left, top, right, bottom);
    }

    public void setCorners(@NonNull CornersF corners)
    {
        // Keeps mCorner consistent with the helper, so getCorner reports the radii now in use.
        mCorner.set(corners);
        mCornersHelper.setCorners(corners);

        // invalidate triggers a redraw without a new measure or layout pass.
        invalidate();
    }

    public void setDashPathEffect(
            float dashWidth,
            float dashGap)
    {
        // Dash width and gap are pixel lengths; init passes 0 for both when they are not declared.
        mCornersHelper.setDashPathEffect(dashWidth, dashGap);

        invalidate();
    }

    public void setFillColor(@ColorInt int color)
    {
        mCornersHelper.setFillColor(color);

        invalidate();
    }

    public void setStrokeWidth(
            float strokeWidth,
            @ColorInt int color)
    {
        // strokeWidth is in pixels and color is a packed ARGB int.
        mCornersHelper.setStrokeWidth(strokeWidth, color);

        invalidate();
    }
}
