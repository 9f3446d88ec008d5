/*
 * A Button whose background fill, outline stroke and corner radii are drawn by a UICornersHelper
 * instead of only the usual background. The constructors funnel into init, which reads the styled
 * attributes and configures the helper. onLayout forwards the bounds to the helper, and draw
 * places the button's own rendering between the helper's fill and stroke. Runtime setters
 * reconfigure the helper and request a redraw.
 */
package androidx.appcompat.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

public class UIButton extends Button {
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Stores the four corner radii; init fills it from XML, and setCorners overwrites it.
     */
    private final CornersF mCorner = new CornersF();

    public UIButton(Context context) {
        this(context, null);
    }

    public UIButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    /**
     * Chained constructors pass the theme's buttonStyle when none is given, and each one runs init exactly
     * once.
     */
    public UIButton(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIButton);
        // The uniform radius is passed to the helper together with the per-corner values; missing
        // attributes read as 0 pixels.
        float radius = typedArray.getDimension(R.styleable.UIButton_android_radius, 0);
        mCorner.topLeft = typedArray.getDimension(R.styleable.UIButton_android_topLeftRadius, 0);
        mCorner.topRight = typedArray.getDimension(R.styleable.UIButton_android_topRightRadius, 0);
        mCorner.bottomLeft = typedArray.getDimension(R.styleable.UIButton_android_bottomLeftRadius, 0);
        mCorner.bottomRight = typedArray.getDimension(R.styleable.UIButton_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(radius, mCorner);
        // With no stroke attributes the helper gets width 0 and a transparent color.
        mCornersHelper.setStrokeWidth(typedArray.getDimension(R.styleable.UIButton_uiStrokeWidth, 0),
                typedArray.getColor(R.styleable.UIButton_uiStrokeColor, Color.TRANSPARENT));
        mCornersHelper.setDashPathEffect(typedArray.getDimension(R.styleable.UIButton_uiDashWidth, 0),
                typedArray.getDimension(R.styleable.UIButton_uiDashGap, 0));
        mCornersHelper.setFillColor(typedArray.getColor(R.styleable.UIButton_uiFillColor, Color.TRANSPARENT));
        if (typedArray.hasValue(R.styleable.UIButton_willNotDraw)) {
            // The hasValue check means the flag is touched only when the XML sets it.
            setWillNotDraw(typedArray.getBoolean(R.styleable.UIButton_willNotDraw, false));
        }
        // All reads are done by this point, so the TypedArray can be recycled.
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        // The button's text and background are drawn between the fill and the stroke, so the
        // stroke lands on top of the label.
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }


    public CornersF getCorner() {
        // Gives out the stored instance itself; callers that change its fields change this
        // button's corner data.
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The superclass handles layout first, then the helper receives the button's position from
        // that pass.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF mCorner) {
        this.mCorner.set(mCorner);
        mCornersHelper.setCorners(mCorner);
        // A redraw is needed because draw is the only place the helper's new corners are used
        // here.
        invalidate();
    }

    public void setDashPathEffect(float mDashWidth, float mDashGap) {
        mCornersHelper.setDashPathEffect(mDashWidth, mDashGap);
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
