/*
 * Gives a FrameLayout a fill colour drawn under its children, a solid or dashed stroke drawn over
 * them, and rounded corners. All of this is delegated to a single UICornersHelper, paired with a
 * CornersF that records the radii. Construction reads XML attributes into the pair through init.
 * After that, draw wraps the framework's drawing with helper calls, onLayout forwards the bounds
 * once children are placed, and each setter updates the helper and schedules a redraw.
 */
package androidx.appcompat.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

/**
 * <pre>
 *  使用示例:
 *      <androidx.appcompat.widget.layout.UIFrameLayout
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
 *      </androidx.appcompat.widget.layout.UIFrameLayout>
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
public class UIFrameLayout
        extends
        FrameLayout
{
    /**
     * Created in each constructor after super returns; draw, onLayout and the setters all rely on
     * it being non-null.
     */
    private final UICornersHelper mCornersHelper;

    /**
     * Shared through getCorner as the live instance; editing it directly does not call invalidate.
     */
    private final CornersF mCorner;

    public UIFrameLayout(Context context)
    {
        // Delegates through the two-argument constructor to the three-argument one, so init runs
        // exactly once per instance.
        this(context, null);
    }

    @RequiresApi(21)
    public UIFrameLayout(Context context, AttributeSet set, int defStyleAttr, int defStyleRes)
    {
        super(context, set, defStyleAttr, defStyleRes);
        mCornersHelper = new UICornersHelper();
        mCorner = new CornersF();
        init(context, set, defStyleAttr);
    }

    public UIFrameLayout(Context context, @Nullable AttributeSet set)
    {
        // A defStyleAttr of 0 means no theme attribute provides a default style to FrameLayout.
        this(context, set, 0);
    }

    public UIFrameLayout(Context context, @Nullable AttributeSet set, int defStyleAttr)
    {
        super(context, set, defStyleAttr);
        mCornersHelper = new UICornersHelper();
        mCorner = new CornersF();
        init(context, set, defStyleAttr);
    }

    private void init(Context context, AttributeSet set, int defStyleAttr)
    {

        TypedArray a = context.obtainStyledAttributes(set, R.styleable.UIFrameLayout);

        // Each dimension defaults to 0 when missing; values are converted to pixels, so 8dp at
        // density 3 reads as 24f.
        float radius = a.getDimension(R.styleable.UIFrameLayout_android_radius, 0);
        mCorner.topLeft = a.getDimension(R.styleable.UIFrameLayout_android_topLeftRadius, 0);
        mCorner.topRight = a.getDimension(R.styleable.UIFrameLayout_android_topRightRadius, 0);
        mCorner.bottomLeft = a.getDimension(R.styleable.UIFrameLayout_android_bottomLeftRadius, 0);
        mCorner.bottomRight = a.getDimension(R.styleable.UIFrameLayout_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        // setView comes first, then corners, stroke, dash and fill are loaded in that sequence.
        mCornersHelper.setCorners(radius, mCorner);

        mCornersHelper.setStrokeWidth(
                a.getDimension(R.styleable.UIFrameLayout_uiStrokeWidth, 0),
                a.getColor(R.styleable.UIFrameLayout_uiStrokeColor, 0));

        mCornersHelper.setDashPathEffect(
                a.getDimension(R.styleable.UIFrameLayout_uiDashWidth, 0),
                a.getDimension(R.styleable.UIFrameLayout_uiDashGap, 0));

        mCornersHelper.setFillColor(a.getColor(R.styleable.UIFrameLayout_uiFillColor, 0));

        // If the attribute is omitted, willNotDraw keeps whatever the framework set.
        if (a.hasValue(R.styleable.UIFrameLayout_willNotDraw))
            setWillNotDraw(a.getBoolean(R.styleable.UIFrameLayout_willNotDraw, false));

        // Recycling returns the TypedArray for reuse; it must come after the last read.
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Calls run in this sequence: start, fill, the framework drawing of background, children
        // and foreground, stroke, end. Moving drawStrokeWidth before super.draw would let the
        // children hide the border.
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
        // The helper gets the bounds only after FrameLayout has positioned its children.
        super.onLayout(changed, left, top, right, bottom);
        mCornersHelper.onLayout(changed, left, top, right, bottom);
    }

    public void setCorners(@NonNull CornersF corners)
    {
        // Keeps getCorner in step with what the helper was given.
        mCorner.set(corners);
        mCornersHelper.setCorners(corners);

        // Drawing-only change, so no requestLayout is needed.
        invalidate();
    }

    public void setDashPathEffect(
            float dashWidth,
            float dashGap)
    {
        // Values are in pixels, matching the getDimension values init reads from uiDashWidth and
        // uiDashGap.
        mCornersHelper.setDashPathEffect(dashWidth, dashGap);

        invalidate();
    }

    public void setFillColor(@ColorInt int color)
    {
        // color is a packed ARGB int; 0 is fully transparent, the value init uses when uiFillColor
        // is absent.
        mCornersHelper.setFillColor(color);

        invalidate();
    }

    public void setStrokeWidth(
            float strokeWidth,
            @ColorInt int color)
    {
        mCornersHelper.setStrokeWidth(strokeWidth, color);

        invalidate();
    }
}
