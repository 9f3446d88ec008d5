/*
 * A MaterialShapeDrawable that keeps its own ShapeAppearanceState and edits that state's bounds in
 * place.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class ShapeStateDrawable extends MaterialShapeDrawable {
    public static final int VERSION;
    public ShapeAppearanceState shapeState;

    static {
        VERSION = 0;
    }

    public ShapeStateDrawable(ShapeAppearanceState shapeAppearanceState) {
        super(shapeAppearanceState);
        this.shapeState = shapeAppearanceState;
    }

    public final void setRectBounds(float f, float f2, float f3, float f4) {
        RectF rectF = this.shapeState.bounds;
        // The rect is written and the drawable invalidated only when at least one edge changes, so
        // repeated equal bounds cause no redraw.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable, com.google.android.material.shape.MaterialShapeDrawable
    public final Drawable mutate() {
        // Later setRectBounds calls then write into this newly built state rather than the one it
        // replaced.
        this.shapeState = new ShapeAppearanceState(this.shapeState);
        return this;
    }
}
