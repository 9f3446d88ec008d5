/*
 * An EditText that draws a fill, a stroke and rounded corners through a UICornersHelper.
 * Attributes are read once in init and handed to the helper. onLayout keeps the helper's bounds in
 * step with the view, and draw puts the field's normal drawing between the helper's fill and
 * stroke passes. Setters change the helper's values and call invalidate.
 */
package androidx.appcompat.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

public class UIEditText extends EditText {
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Corner radii for this field, kept in sync with setCorners and exposed by getCorner.
     */
    private final CornersF mCorner = new CornersF();

    public UIEditText(Context context) {
        this(context, null);
    }

    public UIEditText(Context context, @Nullable AttributeSet attrs) {
        // Passing editTextStyle keeps the theme's edit-text look when a layout inflates this view
        // with only attributes.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public UIEditText(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIEditText);
        float radius = typedArray.getDimension(R.styleable.UIEditText_android_radius, 0);
        // Each corner defaults to 0 pixels; for example 6dp at density 2.0 reads as 12f.
        mCorner.topLeft = typedArray.getDimension(R.styleable.UIEditText_android_topLeftRadius, 0);
        mCorner.topRight = typedArray.getDimension(R.styleable.UIEditText_android_topRightRadius, 0);
        mCorner.bottomLeft = typedArray.getDimension(R.styleable.UIEditText_android_bottomLeftRadius, 0);
        mCorner.bottomRight = typedArray.getDimension(R.styleable.UIEditText_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(radius, mCorner);
        mCornersHelper.setStrokeWidth(typedArray.getDimension(R.styleable.UIEditText_uiStrokeWidth, 0),
                typedArray.getColor(R.styleable.UIEditText_uiStrokeColor, Color.TRANSPARENT));
        mCornersHelper.setDashPathEffect(typedArray.getDimension(R.styleable.UIEditText_uiDashWidth, 0),
                typedArray.getDimension(R.styleable.UIEditText_uiDashGap, 0));
        mCornersHelper.setFillColor(typedArray.getColor(R.styleable.UIEditText_uiFillColor, Color.TRANSPARENT));
        if (typedArray.hasValue(R.styleable.UIEditText_willNotDraw)) {
            // Left alone unless the attribute is given, which keeps the superclass default.
            setWillNotDraw(typedArray.getBoolean(R.styleable.UIEditText_willNotDraw, false));
        }
        typedArray.recycle();
    }


    @Override
    public void draw(Canvas canvas) {
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        // The fill goes under the text and cursor and the stroke over them, because the Canvas
        // draws in call order.
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }


    public CornersF getCorner() {
        // Returns the stored object itself rather than a copy.
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The helper is updated after the superclass layout on every pass, so its bounds track any
        // size change.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF mCorner) {
        this.mCorner.set(mCorner);
        mCornersHelper.setCorners(mCorner);
        // invalidate makes the next frame use the corners just given to the helper.
        invalidate();
    }

    public void setDashPathEffect(float mDashWidth, float mDashGap) {
        mCornersHelper.setDashPathEffect(mDashWidth, mDashGap);
        invalidate();
    }

    public void setFillColor(@ColorInt int mFillColor) {
        mCornersHelper.setFillColor(mFillColor);
        // The fill color is only read during draw, so a redraw is requested here.
        invalidate();
    }

    public void setStrokeWidth(float width, @ColorInt int color) {
        mCornersHelper.setStrokeWidth(width, color);
        invalidate();
    }
}
