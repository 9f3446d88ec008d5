/*
 * A RelativeLayout that paints a fill color behind its own content and a stroke over it, with
 * rounded corners, by delegating all of that drawing to one UICornersHelper. init reads the style
 * attributes once and pushes them into the helper. After that, onLayout passes each new set of
 * bounds to the helper, and draw brackets the normal drawing between the helper's start and end
 * calls. The public setters forward new values to the helper and call invalidate so the change
 * appears on the next frame. The four corner radii are also kept in mCorner, which getCorner
 * returns.
 */
package androidx.appcompat.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

public class UIRelativeLayout extends RelativeLayout {
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Holds the per-corner radii from XML or from setCorners; being final, the same instance is
     * kept for the view's whole life.
     */
    private final CornersF mCorner = new CornersF();

    public UIRelativeLayout(Context context) {
        this(context, null);
    }

    public UIRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    /**
     * The superclass constructor that takes defStyleRes exists only from API 21, hence the
     * annotation; init still receives only defStyleAttr.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UIRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIRelativeLayout);
        // getDimension returns pixels, so 8dp on a density-2.0 screen gives 16f, and an attribute
        // that is absent gives 0.
        float radius = typedArray.getDimension(R.styleable.UIRelativeLayout_android_radius, 0);
        mCorner.topLeft = typedArray.getDimension(R.styleable.UIRelativeLayout_android_topLeftRadius, 0);
        mCorner.topRight = typedArray.getDimension(R.styleable.UIRelativeLayout_android_topRightRadius, 0);
        mCorner.bottomLeft = typedArray.getDimension(R.styleable.UIRelativeLayout_android_bottomLeftRadius, 0);
        mCorner.bottomRight = typedArray.getDimension(R.styleable.UIRelativeLayout_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(radius, mCorner);
        mCornersHelper.setStrokeWidth(typedArray.getDimension(R.styleable.UIRelativeLayout_uiStrokeWidth, 0),
                typedArray.getColor(R.styleable.UIRelativeLayout_uiStrokeColor, Color.TRANSPARENT));
        mCornersHelper.setDashPathEffect(typedArray.getDimension(R.styleable.UIRelativeLayout_uiDashWidth, 0),
                typedArray.getDimension(R.styleable.UIRelativeLayout_uiDashGap, 0));
        mCornersHelper.setFillColor(typedArray.getColor(R.styleable.UIRelativeLayout_uiFillColor, Color.TRANSPARENT));
        // The flag changes only when the attribute is written explicitly; otherwise whatever the
        // superclass constructor set stays in force.
        if (typedArray.hasValue(R.styleable.UIRelativeLayout_willNotDraw)) {
            setWillNotDraw(typedArray.getBoolean(R.styleable.UIRelativeLayout_willNotDraw, false));
        }
        // Recycle only after the last read, because the TypedArray must not be touched once it is
        // recycled.
        typedArray.recycle();
    }


    @Override
    public void draw(Canvas canvas) {
        // Canvas paints in call order, so the fill ends up under the layout's own drawing and the
        // stroke over it; start and end enclose every other helper call.
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }


    public CornersF getCorner() {
        return mCorner;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The superclass lays out its children first; the helper then gets this view's bounds on
        // every layout pass, changed or not.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }

    public void setCorners(@NonNull CornersF mCorner) {
        this.mCorner.set(mCorner);
        // Only the four corners reach the helper here; unlike init, no uniform radius is passed.
        mCornersHelper.setCorners(mCorner);
        invalidate();
    }

    public void setDashPathEffect(float mDashWidth, float mDashGap) {
        mCornersHelper.setDashPathEffect(mDashWidth, mDashGap);
        // Without invalidate the new dash values would stay unseen until something else triggers a
        // redraw.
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
