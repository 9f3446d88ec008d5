/*
 * Draws a shaped background and border around a TextView using a UICornersHelper. Radius, corner
 * radii, fill, stroke, dash and willNotDraw come from the styled attributes in init, and setters
 * can change them later. During draw the helper's fill goes down first, the TextView draws its own
 * content, then the stroke goes on top, all between the helper's start and end. Layout bounds are
 * forwarded after each layout, and every setter invalidates.
 */
package androidx.appcompat.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

public class UITextView extends TextView {

    /**
     * Keeps the fill, stroke, dash and radius state and paints around the text.
     */
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Corner radii as last set from XML or setCorners; this is the object getCorner returns.
     */
    private final CornersF mCorner = new CornersF();

    public UITextView(Context context) {
        this(context, null);
    }

    public UITextView(Context context, @Nullable AttributeSet attrs) {
        // Uses android.R.attr.textViewStyle so the theme's text view defaults still apply when
        // inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UITextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UITextView);
        // The uniform radius goes only to the helper, beside the four corner values; missing
        // attributes give 0.
        float corner = ta.getDimension(R.styleable.UITextView_android_radius, 0);
        mCorner.topLeft = ta.getDimension(R.styleable.UITextView_android_topLeftRadius, 0);
        mCorner.topRight = ta.getDimension(R.styleable.UITextView_android_topRightRadius, 0);
        mCorner.bottomLeft = ta.getDimension(R.styleable.UITextView_android_bottomLeftRadius, 0);
        mCorner.bottomRight = ta.getDimension(R.styleable.UITextView_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(corner, mCorner);
        // Stroke colour defaults to 0x00000000, whose alpha is zero.
        mCornersHelper.setStrokeWidth(
                ta.getDimension(R.styleable.UITextView_uiStrokeWidth, 0f),
                ta.getColor(R.styleable.UITextView_uiStrokeColor, 0x00000000)
        );
        mCornersHelper.setDashPathEffect(
                ta.getDimension(R.styleable.UITextView_uiDashWidth, 0f),
                ta.getDimension(R.styleable.UITextView_uiDashGap, 0f)
        );
        mCornersHelper.setFillColor(ta.getColor(R.styleable.UITextView_uiFillColor, 0));

        // Applied only if the attribute exists, so an inflated TextView keeps its own willNotDraw
        // setting otherwise.
        if (ta.hasValue(R.styleable.UITextView_willNotDraw)) {
            setWillNotDraw(ta.getBoolean(R.styleable.UITextView_willNotDraw, false));
        }

        // Must be recycled after the last read and not used afterwards.
        ta.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // The text is drawn by super.draw, so it lies above the fill and below the stroke.
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }

    /**
     * This is the live field; edits through it change no drawing until setCorners is called.
     */
    public CornersF getCorner() {
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Forwards the same bounds after the TextView's own layout, so the helper sees the current
        // size.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF corners) {
        mCorner.set(corners);
        // Only the CornersF goes to the helper here; the uniform radius from init is not sent
        // again.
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
