/*
 * Gives a plain View a shape drawn by a UICornersHelper. Styled attributes supply a uniform
 * radius, corner radii, fill and stroke colours, stroke width, dash pattern and an optional
 * willNotDraw, read once in init. Each draw paints the helper's fill, then the View's own drawing,
 * then the stroke, between the helper's start and end calls. Bounds go to the helper after every
 * layout, and the setters update it and invalidate.
 */
package androidx.appcompat.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

public class UIView extends View {

    /**
     * Stores every drawing setting and paints the fill and stroke around super.draw.
     */
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Per-corner radii kept for getCorner and refreshed by setCorners.
     */
    private final CornersF mCorner = new CornersF();

    public UIView(Context context) {
        this(context, null);
    }

    public UIView(Context context, @Nullable AttributeSet attrs) {
        // defStyleAttr 0 means the superclass looks up no theme default style for this view.
        this(context, attrs, 0);
    }

    public UIView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIView);
        // Each radius falls back to 0, and the uniform radius is handed to the helper next to the
        // corner object.
        float corner = ta.getDimension(R.styleable.UIView_android_radius, 0);
        mCorner.topLeft = ta.getDimension(R.styleable.UIView_android_topLeftRadius, 0);
        mCorner.topRight = ta.getDimension(R.styleable.UIView_android_topRightRadius, 0);
        mCorner.bottomLeft = ta.getDimension(R.styleable.UIView_android_bottomLeftRadius, 0);
        mCorner.bottomRight = ta.getDimension(R.styleable.UIView_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(corner, mCorner);
        mCornersHelper.setStrokeWidth(
                ta.getDimension(R.styleable.UIView_uiStrokeWidth, 0f),
                ta.getColor(R.styleable.UIView_uiStrokeColor, 0x00000000)
        );
        mCornersHelper.setDashPathEffect(
                ta.getDimension(R.styleable.UIView_uiDashWidth, 0f),
                ta.getDimension(R.styleable.UIView_uiDashGap, 0f)
        );
        mCornersHelper.setFillColor(ta.getColor(R.styleable.UIView_uiFillColor, 0));

        // The flag changes only when the XML sets it, so otherwise the View's own setting stays.
        if (ta.hasValue(R.styleable.UIView_willNotDraw)) {
            setWillNotDraw(ta.getBoolean(R.styleable.UIView_willNotDraw, false));
        }

        // The TypedArray must be recycled once reading is done.
        ta.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw paints the View's background and content, so both cover the fill and are
        // covered by the stroke.
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }

    /**
     * Returns the stored object rather than a copy, and editing it triggers no redraw.
     */
    public CornersF getCorner() {
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Gets the same bounds after super.onLayout, so the helper follows every size change.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF corners) {
        mCorner.set(corners);
        // Sends only the corner object, without the uniform radius that init passed.
        mCornersHelper.setCorners(corners);
        invalidate();
    }

    public void setDashPathEffect(float dashWidth, float dashGap) {
        mCornersHelper.setDashPathEffect(dashWidth, dashGap);
        invalidate();
    }

    /**
     * Like the other setters, forwards to the helper and invalidates so the new colour appears on
     * the next frame.
     */
    public void setFillColor(@ColorInt int color) {
        mCornersHelper.setFillColor(color);
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth, @ColorInt int color) {
        mCornersHelper.setStrokeWidth(strokeWidth, color);
        invalidate();
    }
}
