/*
 * Draws a fill colour under a LinearLayout's children and a solid or dashed border over them, with
 * corner radii that can differ per corner. A UICornersHelper does the painting, and a CornersF
 * keeps the radii that getCorner exposes. init fills both from XML during construction. draw
 * surrounds the framework drawing with helper calls, onLayout gives the helper the final bounds,
 * and every setter invalidates after changing the helper.
 */
package androidx.appcompat.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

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
 *      <androidx.appcompat.widget.layout.UILinearLayout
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
 *      </androidx.appcompat.widget.layout.UILinearLayout>
 * <p>
 * Public interface:
 *  {@link #getCorner}
 *  {@link #setCorners}
 *  {@link #setStrokeWidth}
 *  {@link #setDashPathEffect}
 *  {@link #setFillColor}
 * </pre>
 */
public class UILinearLayout
        extends
        LinearLayout
{

    /**
     * Bound to this view via setView in init; all drawing goes through it.
     */
    private final UICornersHelper mCornersHelper;

    /**
     * Returned directly by getCorner, so its fields reflect the most recent setCorners or XML
     * values.
     */
    private final CornersF mCorner;

    public UILinearLayout(Context context)
    {
        this(context, null);
    }

    @RequiresApi(21)
    public UILinearLayout(Context context, AttributeSet set, int defStyleAttr, int defStyleRes)
    {
        // The helper and corners do not exist until super returns, so draw and onLayout must not
        // be reached from the superclass constructor.
        super(context, set, defStyleAttr, defStyleRes);
        mCornersHelper = new UICornersHelper();
        mCorner = new CornersF();
        init(context, set, defStyleAttr);
    }

    public UILinearLayout(Context context, @Nullable AttributeSet set)
    {
        // Uses 0 for defStyleAttr, so no theme default style applies to LinearLayout.
        this(context, set, 0);
    }

    public UILinearLayout(Context context, @Nullable AttributeSet set, int defStyleAttr)
    {
        super(context, set, defStyleAttr);
        mCornersHelper = new UICornersHelper();
        mCorner = new CornersF();
        init(context, set, defStyleAttr);
    }

    private void init(Context context, AttributeSet set, int defStyleAttr)
    {

        // Reads the custom attributes from the XML set and theme; no default style is consulted.
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.UILinearLayout);

        // A missing attribute reads as 0; present ones are converted to pixels, so 10dp at density
        // 1.5 gives 15f.
        float radius = a.getDimension(R.styleable.UILinearLayout_android_radius, 0);
        mCorner.topLeft = a.getDimension(R.styleable.UILinearLayout_android_topLeftRadius, 0);
        mCorner.topRight = a.getDimension(R.styleable.UILinearLayout_android_topRightRadius, 0);
        mCorner.bottomLeft = a.getDimension(R.styleable.UILinearLayout_android_bottomLeftRadius, 0);
        mCorner.bottomRight = a.getDimension(R.styleable.UILinearLayout_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(radius, mCorner);

        // Without uiStrokeWidth and uiStrokeColor, the helper receives 0 width and the transparent
        // colour 0.
        mCornersHelper.setStrokeWidth(
                a.getDimension(R.styleable.UILinearLayout_uiStrokeWidth, 0),
                a.getColor(R.styleable.UILinearLayout_uiStrokeColor, 0));

        mCornersHelper.setDashPathEffect(
                a.getDimension(R.styleable.UILinearLayout_uiDashWidth, 0),
                a.getDimension(R.styleable.UILinearLayout_uiDashGap, 0));

        mCornersHelper.setFillColor(a.getColor(R.styleable.UILinearLayout_uiFillColor, 0));

        // Absent attribute leaves the framework's willNotDraw value as it was.
        if (a.hasValue(R.styleable.UILinearLayout_willNotDraw))
            setWillNotDraw(a.getBoolean(R.styleable.UILinearLayout_willNotDraw, false));

        // No reads may follow recycle, so it runs last.
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The fill is drawn before super.draw so dividers and children sit on top of it, and the
        // stroke is drawn after so it outlines everything; start and end enclose the three steps.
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
        // Weights and gravity are resolved and children placed by LinearLayout first; the helper
        // then receives the same bounds.
        super.onLayout(changed, left, top, right, bottom);
        mCornersHelper.onLayout(changed, left, top, right, bottom);
    }

    public void setCorners(@NonNull CornersF corners)
    {
        // The field is updated for getCorner, and the helper is given the caller's object.
        mCorner.set(corners);
        mCornersHelper.setCorners(corners);

        // Changing a corner only alters appearance, so invalidate suffices.
        invalidate();
    }

    public void setDashPathEffect(
            float dashWidth,
            float dashGap)
    {
        // Both values are in pixels, as init reads them with getDimension.
        mCornersHelper.setDashPathEffect(dashWidth, dashGap);

        invalidate();
    }

    public void setFillColor(@ColorInt int color)
    {
        // 0 is fully transparent, matching the XML default.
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
