/*
 * Builds an image view whose corner radii, stroke, dash and fill colour come from XML attributes
 * and are handed to a UICornersHelper bound to this view. Each draw runs between the helper's
 * start and end calls, with the fill painted before the image and the stroke after it, and each
 * layout passes the new bounds to the helper.
 */
package androidx.appcompat.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.mad.R;
import androidx.appcompat.widget.core.CornersF;
import androidx.appcompat.widget.core.UICornersHelper;

/**
 * ImageView with helper-drawn corners, stroke, dash and fill layered around the image.
 */
public class UIImageView extends AppCompatImageView {
    private final UICornersHelper mCornersHelper = new UICornersHelper();
    /**
     * Per-corner radii are read from XML and passed to the helper together with the uniform
     * radius.
     */
    private final CornersF mCorner = new CornersF();

    public UIImageView(Context context) {
        this(context, null);
    }

    public UIImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Any attribute left out of XML reads as 0 or transparent, so an undecorated view gets
        // zero radii, no stroke, no dash and no fill.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UIImageView);
        float radius = typedArray.getDimension(R.styleable.UIImageView_android_radius, 0);
        mCorner.topLeft = typedArray.getDimension(R.styleable.UIImageView_android_topLeftRadius, 0);
        mCorner.topRight = typedArray.getDimension(R.styleable.UIImageView_android_topRightRadius, 0);
        mCorner.bottomLeft = typedArray.getDimension(R.styleable.UIImageView_android_bottomLeftRadius, 0);
        mCorner.bottomRight = typedArray.getDimension(R.styleable.UIImageView_android_bottomRightRadius, 0);

        mCornersHelper.setView(this);
        mCornersHelper.setCorners(radius, mCorner);
        mCornersHelper.setStrokeWidth(typedArray.getDimension(R.styleable.UIImageView_uiStrokeWidth, 0),
                typedArray.getColor(R.styleable.UIImageView_uiStrokeColor, Color.TRANSPARENT));
        mCornersHelper.setDashPathEffect(typedArray.getDimension(R.styleable.UIImageView_uiDashWidth, 0),
                typedArray.getDimension(R.styleable.UIImageView_uiDashGap, 0));
        mCornersHelper.setFillColor(typedArray.getColor(R.styleable.UIImageView_uiFillColor, Color.TRANSPARENT));
        // willNotDraw is changed only when given in XML, keeping the ImageView default
        // otherwise.
        if (typedArray.hasValue(R.styleable.UIImageView_willNotDraw)) {
            setWillNotDraw(typedArray.getBoolean(R.styleable.UIImageView_willNotDraw, false));
        }
        // Recycling has to come after the last read, because a recycled TypedArray throws on any
        // further access.
        typedArray.recycle();
    }


    @Override
    public void draw(Canvas canvas) {
        // The fill is drawn before super.draw so the image covers it, and the stroke afterwards so
        // it stays on top; start and end bracket all three steps.
        mCornersHelper.start(canvas);
        mCornersHelper.drawFillColor(canvas);
        super.draw(canvas);
        mCornersHelper.drawStrokeWidth(canvas);
        mCornersHelper.end(canvas);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The helper receives the bounds only after super has finished the layout.
        mCornersHelper.onLayout(changed, l, t, r, b);
    }
}
