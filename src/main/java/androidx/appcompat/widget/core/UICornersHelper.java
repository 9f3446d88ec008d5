/*
 * Keeps the view's size and rebuilds a clip path and an inset stroke path whenever size, corners
 * or stroke width change; the draw calls only use these cached paths. Until a positive size
 * arrives through setView or onLayout both paths stay empty, so nothing is clipped, filled or
 * stroked. start and end bracket the drawing with a canvas save and restore.
 */
package androidx.appcompat.widget.core;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * 圆角裁剪与填充、描边、虚线的绘制助手。
 * <p>
 * 统一半径 radius 用于没有单独设置（为 0）的角。绘制顺序：{@link #start(Canvas)} 裁剪，
 * {@link #drawFillColor(Canvas)}，视图自身内容，{@link #drawStrokeWidth(Canvas)}，{@link #end(Canvas)}。
 */
public class UICornersHelper {

    private View view;
    private float radius;
    private final CornersF corners = new CornersF();
    private final Path clipPath = new Path();
    private final Path strokePath = new Path();
    private final RectF rect = new RectF();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private float dashWidth;
    private float dashGap;
    private int width;
    private int height;
    /**
     * -1 means no save is pending, so end without a matching start does nothing.
     */
    private int saveCount = -1;

    public UICornersHelper() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setView(View view) {
        this.view = view;
        // A view already laid out gives its bounds at once; otherwise the size stays 0 until
        // onLayout is called.
        if (view != null && view.getWidth() > 0) {
            onLayout(false, view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
    }

    public void setCorners(float radius, CornersF corners) {
        this.radius = radius;
        setCorners(corners);
    }

    /**
     * Values are copied, so later edits to the caller's object have no effect until set again.
     */
    public void setCorners(CornersF corners) {
        this.corners.set(corners);
        updatePaths();
    }

    public void setStrokeWidth(float strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(color);
        updatePaths();
    }

    public void setDashPathEffect(float dashWidth, float dashGap) {
        this.dashWidth = dashWidth;
        this.dashGap = dashGap;
        // Dashes apply only when both lengths are positive, otherwise the stroke is solid; paths
        // need no rebuild because the effect is used at draw time.
        strokePaint.setPathEffect(dashWidth > 0 && dashGap > 0
                ? new DashPathEffect(new float[]{dashWidth, dashGap}, 0) : null);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        width = right - left;
        height = bottom - top;
        updatePaths();
    }

    private boolean hasCorners() {
        return radius > 0 || corners.topLeft > 0 || corners.topRight > 0
                || corners.bottomLeft > 0 || corners.bottomRight > 0;
    }

    private float[] radii(float inset) {
        // A corner of 0 takes the shared radius. Example: radius 12, topRight 20, inset 2 give tl
        // 10 and tr 18. Each radius is written twice as an x and y pair, ordered top-left,
        // top-right, bottom-right, bottom-left.
        float tl = Math.max(0, (corners.topLeft > 0 ? corners.topLeft : radius) - inset);
        float tr = Math.max(0, (corners.topRight > 0 ? corners.topRight : radius) - inset);
        float br = Math.max(0, (corners.bottomRight > 0 ? corners.bottomRight : radius) - inset);
        float bl = Math.max(0, (corners.bottomLeft > 0 ? corners.bottomLeft : radius) - inset);
        return new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }

    private void updatePaths() {
        clipPath.reset();
        strokePath.reset();
        if (width <= 0 || height <= 0) {
            return;
        }
        rect.set(0, 0, width, height);
        clipPath.addRoundRect(rect, radii(0), Path.Direction.CW);
        // 描边落在视图内：路径内缩半个线宽
        float half = strokeWidth / 2f;
        // Example: width 100 and stroke 4 give half 2 and a rect from 2 to 98, so the whole line
        // lies inside the view.
        rect.set(half, half, width - half, height - half);
        strokePath.addRoundRect(rect, radii(half), Path.Direction.CW);
    }

    public void start(Canvas canvas) {
        saveCount = canvas.save();
        // Without any radius only the save happens, so end still has a state to restore.
        if (hasCorners() && !clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
    }

    public void end(Canvas canvas) {
        if (saveCount >= 0) {
            canvas.restoreToCount(saveCount);
            saveCount = -1;
        }
    }

    public void drawFillColor(Canvas canvas) {
        // A color of 0, fully transparent, is skipped; with no radius the clip path is a plain
        // rectangle, so the fill covers the whole view.
        if (fillPaint.getColor() != 0 && !clipPath.isEmpty()) {
            canvas.drawPath(clipPath, fillPaint);
        }
    }

    public void drawStrokeWidth(Canvas canvas) {
        if (strokeWidth > 0 && strokePaint.getColor() != 0 && !strokePath.isEmpty()) {
            canvas.drawPath(strokePath, strokePaint);
        }
    }
}
