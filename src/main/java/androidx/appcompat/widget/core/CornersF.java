/*
 * Four per-corner radii in pixels; set copies all four from another instance, which must not be
 * null.
 */
package androidx.appcompat.widget.core;

/**
 * 四个角的圆角半径（像素）
 */
public class CornersF {

    public float topLeft;
    public float topRight;
    public float bottomLeft;
    public float bottomRight;

    public void set(CornersF corners) {
        topLeft = corners.topLeft;
        topRight = corners.topRight;
        bottomLeft = corners.bottomLeft;
        bottomRight = corners.bottomRight;
    }
}
