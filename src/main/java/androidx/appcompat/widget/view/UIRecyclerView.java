/*
 * Adds a shape layer from UICornersHelper to a RecyclerView. Radii, fill colour, stroke and dash
 * are read from the styled attributes in init and handed to the helper, while an XML willNotDraw
 * value replaces the inherited flag. On each draw the helper starts, fills, lets the RecyclerView
 * draw its items, strokes and ends, in that order. Layout bounds are passed on after every layout,
 * and the public setters update the helper and invalidate.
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
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;
import androidx.recyclerview.widget.RecyclerView;

public class UIRecyclerView extends RecyclerView {

    /**
     * Owns all fill, stroke, dash and radius state and performs the extra painting around
     * super.draw.
     */
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Stores the four corner radii; init and setCorners write it, and getCorner exposes it
     * directly.
     */
    private final CornersF mCorner = new CornersF();

    public UIRecyclerView(Context context) {
        this(context, null);
    }

    public UIRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // init runs only after the RecyclerView superclass is fully built, so setWillNotDraw and
        // the helper binding act on a constructed view.
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UIRecyclerView);
        // The uniform radius stays a local and goes only to the helper; absent attributes give 0
        // for it and for each corner.
        float corner = ta.getDimension(R.styleable.UIRecyclerView_android_radius, 0);
        mCorner.topLeft = ta.getDimension(R.styleable.UIRecyclerView_android_topLeftRadius, 0);
        mCorner.topRight = ta.getDimension(R.styleable.UIRecyclerView_android_topRightRadius, 0);
        mCorner.bottomLeft = ta.getDimension(R.styleable.UIRecyclerView_android_bottomLeftRadius, 0);
        mCorner.bottomRight = ta.getDimension(R.styleable.UIRecyclerView_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(corner, mCorner);
        // Stroke width defaults to 0 and colour to 0x00000000, which has zero alpha.
        mCornersHelper.setStrokeWidth(
                ta.getDimension(R.styleable.UIRecyclerView_uiStrokeWidth, 0f),
                ta.getColor(R.styleable.UIRecyclerView_uiStrokeColor, 0x00000000)
        );
        mCornersHelper.setDashPathEffect(
                ta.getDimension(R.styleable.UIRecyclerView_uiDashWidth, 0f),
                ta.getDimension(R.styleable.UIRecyclerView_uiDashGap, 0f)
        );
        mCornersHelper.setFillColor(ta.getColor(R.styleable.UIRecyclerView_uiFillColor, 0));

        // The flag is set only when the XML names it; otherwise the RecyclerView keeps whatever it
        // already had.
        if (ta.hasValue(R.styleable.UIRecyclerView_willNotDraw)) {
            setWillNotDraw(ta.getBoolean(R.styleable.UIRecyclerView_willNotDraw, false));
        }

        // Releases the TypedArray, which must happen after the last read.
        ta.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill goes down before super.draw so items cover it, and the stroke comes after so it
        // covers the items.
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }

    /**
     * The returned object is the stored one; changing it does not reach the helper or trigger a
     * redraw.
     */
    public CornersF getCorner() {
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Forwards the same bounds after the RecyclerView lays out its children, so the helper
        // always sees the latest size.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF corners) {
        mCorner.set(corners);
        // Sends only the CornersF to the helper, with no uniform radius as in init.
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

    /**
     * Changes both stroke width and colour at once, then invalidates so the next frame shows them.
     */
    public void setStrokeWidth(float strokeWidth, @ColorInt int color) {
        mCornersHelper.setStrokeWidth(strokeWidth, color);
        invalidate();
    }
}
