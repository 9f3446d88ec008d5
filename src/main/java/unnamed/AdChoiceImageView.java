/*
 * Image view that clips its drawing to a rectangle whose flagged corners are rounded with a radius
 * of half the shorter side. The parent BaseAdView's mIsRtl swaps the left and right flags. The
 * path and rect fields are reused on every draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.mad.widget.BaseAdView;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The ad-choices icon; its flagged corners are rounded (mirrored in right-to-left layouts).
 */
public final class AdChoiceImageView extends AppCompatImageView {

    public boolean topLeftCorner;
    public boolean topRightCorner;
    public boolean bottomRightCorner;
    public boolean bottomLeftCorner;
    private final BaseAdView parent;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public AdChoiceImageView(BaseAdView parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void draw(Canvas canvas) {
        // Half the shorter side: a 40x24 view gives r = 12, so a rounded corner turns that end
        // into a half circle.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        boolean rtl = parent.mIsRtl;
        // In right-to-left layouts each corner takes the flag of its horizontal mirror.
        float tl = (rtl ? topRightCorner : topLeftCorner) ? r : 0;
        float tr = (rtl ? topLeftCorner : topRightCorner) ? r : 0;
        float br = (rtl ? bottomLeftCorner : bottomRightCorner) ? r : 0;
        float bl = (rtl ? bottomRightCorner : bottomLeftCorner) ? r : 0;
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // The radii array holds an x,y pair per corner, in the order top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        // save and restoreToCount keep the clip from applying to later drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
