/*
 * An ImageButton that gets a fill, a stroke and rounded corners from a UICornersHelper. Its
 * constructors chain to one that calls init, which reads the styled attributes into the helper and
 * then recycles them. onLayout passes bounds on to the helper, and draw wraps the image button's
 * own drawing with the helper's fill before it and stroke after it. The setters adjust the helper
 * at runtime and call invalidate.
 */
package androidx.appcompat.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

public class UIImageButton extends ImageButton {
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Per-corner radii for this button; the field is final, so only its values ever change.
     */
    private final CornersF mCorner = new CornersF();

    public UIImageButton(Context context) {
        this(context, null);
    }

    public UIImageButton(Context context, @Nullable AttributeSet attrs) {
        // imageButtonStyle gives the theme's default image-button style whenever no explicit style
        // is requested.
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public UIImageButton(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIImageButton);
        float radius = typedArray.getDimension(R.styleable.UIImageButton_android_radius, 0);
        mCorner.topLeft = typedArray.getDimension(R.styleable.UIImageButton_android_topLeftRadius, 0);
        // Dimensions come back in pixels, for example 10dp at density 1.5 gives 15f; an unset
        // corner reads as 0.
        mCorner.topRight = typedArray.getDimension(R.styleable.UIImageButton_android_topRightRadius, 0);
        mCorner.bottomLeft = typedArray.getDimension(R.styleable.UIImageButton_android_bottomLeftRadius, 0);
        mCorner.bottomRight = typedArray.getDimension(R.styleable.UIImageButton_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(radius, mCorner);
        mCornersHelper.setStrokeWidth(typedArray.getDimension(R.styleable.UIImageButton_uiStrokeWidth, 0),
                typedArray.getColor(R.styleable.UIImageButton_uiStrokeColor, Color.TRANSPARENT));
        mCornersHelper.setDashPathEffect(typedArray.getDimension(R.styleable.UIImageButton_uiDashWidth, 0),
                typedArray.getDimension(R.styleable.UIImageButton_uiDashGap, 0));
        // A missing uiFillColor leaves the fill transparent, so only the drawable and background
        // show.
        mCornersHelper.setFillColor(typedArray.getColor(R.styleable.UIImageButton_uiFillColor, Color.TRANSPARENT));
        if (typedArray.hasValue(R.styleable.UIImageButton_willNotDraw)) {
            // Only an explicit attribute changes the flag; otherwise the superclass default stays
            // in place.
            setWillNotDraw(typedArray.getBoolean(R.styleable.UIImageButton_willNotDraw, false));
        }
        // Must come after the last attribute read, since a recycled TypedArray cannot be read.
        typedArray.recycle();
    }


    @Override
    public void draw(Canvas canvas) {
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        // The image and background are drawn between the fill and the stroke, so the stroke covers
        // the image's edge.
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }


    public CornersF getCorner() {
        // Returns this view's own instance, so changing it edits the stored radii.
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The helper is updated after the superclass, once per layout pass, with the new bounds.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF mCorner) {
        this.mCorner.set(mCorner);
        mCornersHelper.setCorners(mCorner);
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
        // invalidate makes the new stroke width and color show on the next frame rather than
        // waiting for an unrelated redraw.
        invalidate();
    }
}
