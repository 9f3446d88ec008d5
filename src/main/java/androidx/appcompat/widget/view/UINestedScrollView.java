/*
 * Gives a nested scroll view a shape layer painted by a UICornersHelper. Corner radii, fill
 * colour, stroke, dash and willNotDraw are read from XML once during construction, and public
 * setters change them later. Every draw runs the scroll view's own drawing between the helper's
 * start and end calls, with the fill underneath and the stroke on top. Bounds go to the helper
 * after each layout pass, and each setter invalidates so the change shows on the next frame.
 */
package androidx.appcompat.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.WrapNestedScrollView;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

public class UINestedScrollView extends WrapNestedScrollView {

    /**
     * Holds the fill, stroke, dash and radius settings and does the extra painting; it is bound to
     * this view in init.
     */
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Per-corner radii read from XML or last passed to setCorners; getCorner hands out this same
     * object.
     */
    private final CornersF mCorner = new CornersF();


    public UINestedScrollView(Context context) {
        this(context, null);
    }

    public UINestedScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with defStyleAttr 0, so the superclass gets no theme
     * default style attribute.
     */
    public UINestedScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UINestedScrollView);
        // android:radius is kept apart from the four corner values and sent to the helper next to
        // them; each value falls back to 0 when its attribute is absent.
        float corner = ta.getDimension(R.styleable.UINestedScrollView_android_radius, 0);
        mCorner.topLeft = ta.getDimension(R.styleable.UINestedScrollView_android_topLeftRadius, 0);
        mCorner.topRight = ta.getDimension(R.styleable.UINestedScrollView_android_topRightRadius, 0);
        mCorner.bottomLeft = ta.getDimension(R.styleable.UINestedScrollView_android_bottomLeftRadius, 0);
        mCorner.bottomRight = ta.getDimension(R.styleable.UINestedScrollView_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(corner, mCorner);
        // The stroke colour falls back to 0x00000000, whose alpha is zero.
        mCornersHelper.setStrokeWidth(
                ta.getDimension(R.styleable.UINestedScrollView_uiStrokeWidth, 0f),
                ta.getColor(R.styleable.UINestedScrollView_uiStrokeColor, 0x00000000)
        );
        mCornersHelper.setDashPathEffect(
                ta.getDimension(R.styleable.UINestedScrollView_uiDashWidth, 0f),
                ta.getDimension(R.styleable.UINestedScrollView_uiDashGap, 0f)
        );
        mCornersHelper.setFillColor(ta.getColor(R.styleable.UINestedScrollView_uiFillColor, 0));

        // willNotDraw changes only when the attribute is present, so otherwise the superclass
        // keeps its own setting.
        if (ta.hasValue(R.styleable.UINestedScrollView_willNotDraw)) {
            setWillNotDraw(ta.getBoolean(R.styleable.UINestedScrollView_willNotDraw, false));
        }

        // The TypedArray must be recycled once every value is read, and must not be used
        // afterwards.
        ta.recycle();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Order matters: the fill, drawn before super.draw, lies under the scrolled content, and
        // the stroke, drawn after it, lies over that content.
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }

    /**
     * Returns the live field rather than a copy, so edits through it neither call the helper nor
     * invalidate the view.
     */
    public CornersF getCorner() {
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the superclass has placed its children, with the same bounds, so the helper
        // sees the current size on each pass.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF corners) {
        mCorner.set(corners);
        // Uses the one-argument helper overload, so unlike init no separate uniform radius is
        // sent.
        mCornersHelper.setCorners(corners);
        invalidate();
    }

    /**
     * Each setter forwards to the helper and then invalidates; without the invalidate the new
     * style would wait for some unrelated redraw.
     */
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
