/*
 * Clips a FrameLayout and everything it draws to a rounded rectangle. Corner radii are read once
 * from XML attributes in init, which every constructor reaches. Whenever the bounds change,
 * onLayout rebuilds the clip path from the new size, and draw clips the canvas to that path before
 * drawing. Both init and onLayout call initVariableIfNull, so the fields exist whichever of them
 * runs first.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.mad.R;
import androidx.core.view.ViewCompat;

import java.util.Arrays;

@Deprecated
public class ShapeBarLayout extends FrameLayout {

    protected Path mPath;
    /**
     * Eight values in Path.addRoundRect order: x and y radius pairs for the top-left, top-right,
     * bottom-right and bottom-left corners.
     */
    protected float[] mRadius;
    protected RectF mRect;

    public ShapeBarLayout(Context context) {
        this(context, null);
    }

    public ShapeBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void initVariableIfNull() {
        if (mPath == null) {
            mPath = new Path();
        }
        if (mRadius == null) {
            mRadius = new float[8];
        }
        if (mRect == null) {
            mRect = new RectF();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        boolean enable = false;
        try {
            canvas.save();
            // Set right after save so restore still runs if clipPath throws, which keeps save and
            // restore balanced.
            enable = true;
            canvas.clipPath(mPath);
        } catch (Throwable e) {
        }
        super.draw(canvas);
        if (enable) {
            try {
                canvas.restore();
            } catch (Throwable e) {
            }
        }
    }

    public void init(Context context, AttributeSet attrs) {
        initVariableIfNull();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeBarLayout);
        float radius = typedArray.getDimension(R.styleable.ShapeBarLayout_sb_radius, 0);
        float topLeft = typedArray.getDimension(R.styleable.ShapeBarLayout_sb_top_left_radius, 0);
        float topRight = typedArray.getDimension(R.styleable.ShapeBarLayout_sb_top_right_radius, 0);
        float bottomLeft = typedArray.getDimension(R.styleable.ShapeBarLayout_sb_bottom_left_radius, 0);
        float bottomRight = typedArray.getDimension(R.styleable.ShapeBarLayout_sb_bottom_right_radius, 0);
        // A positive uniform radius overrides every per-corner value. Otherwise each positive
        // corner value fills its two slots. In right-to-left layout, left and right swap, so a
        // topLeft of 8 lands in slots 2 and 3, the top-right corner.
        if (radius > 0) {
            Arrays.fill(mRadius, radius);
        } else {
            boolean rtl = (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL);
            if (topLeft > 0) {
                mRadius[rtl ? 2 : 0] = topLeft;
                mRadius[rtl ? 3 : 1] = topLeft;
            }
            if (topRight > 0) {
                mRadius[rtl ? 0 : 2] = topRight;
                mRadius[rtl ? 1 : 3] = topRight;
            }
            if (bottomRight > 0) {
                mRadius[rtl ? 6 : 4] = bottomRight;
                mRadius[rtl ? 7 : 5] = bottomRight;
            }
            if (bottomLeft > 0) {
                mRadius[rtl ? 4 : 6] = bottomLeft;
                mRadius[rtl ? 5 : 7] = bottomLeft;
            }
        }
        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            initVariableIfNull();
            onShapeBarLayout(left, top, right, bottom);
        }
    }

    /**
     * The rect is in local coordinates, from 0,0 to the view's width and height, because the
     * canvas passed to draw is already positioned at the view's origin.
     */
    public void onShapeBarLayout(int left, int top, int right, int bottom) {
        mRect.set(0, 0, right - left, bottom - top);
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, Path.Direction.CW);
    }
}
