/*
 * Builds a UIFrameLayout from XML attributes: a 12 px radius, a 4 px red stroke dashed 6 on and 3
 * off, and a green fill. It draws the layout at 200 by 100 px into a canvas that records calls.
 * The test then checks one clip to the full bounds, a fill path drawn before a stroke path, and
 * each paint's style, color, width and dash effect.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.mad.R;
import androidx.appcompat.widget.layout.UIFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UICornersTest {

    /** Keeps the clip and the paths drawn with their paints. */
    static class RecordingCanvas extends Canvas {
        /**
         * Paths and paints are copied when each call is made, so later changes by the view cannot
         * alter what the assertions read.
         */
        final List<Path> clips = new ArrayList<>();
        final List<Path> paths = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();

        @Override
        public boolean clipPath(Path path) {
            // Returns true, meaning the clip is not empty, so drawing carries on after the clip.
            clips.add(new Path(path));
            return true;
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            paths.add(new Path(path));
            paints.add(new Paint(paint));
        }
    }

    private static RectF bounds(Path path) {
        RectF r = new RectF();
        // Gives the path's bounding rectangle, so the rounded shapes can be compared as plain
        // rectangles.
        path.computeBounds(r, true);
        return r;
    }

    @Test
    public void clipsToTheRoundedBoundsFillsUnderAndDashStrokesInsideAsSetInXml() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.radius, "12px")
                .addAttribute(R.attr.uiStrokeWidth, "4px")
                .addAttribute(R.attr.uiStrokeColor, "#ff0000")
                .addAttribute(R.attr.uiFillColor, "#00ff00")
                .addAttribute(R.attr.uiDashWidth, "6px")
                .addAttribute(R.attr.uiDashGap, "3px")
                .build();
        UIFrameLayout layout = new UIFrameLayout(activity, attrs);
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 100);

        RecordingCanvas canvas = new RecordingCanvas();
        layout.draw(canvas);

        assertEquals(1, canvas.clips.size());
        // The rounded clip's bounds equal the full 200 by 100 view: the 12 px corners cut inside
        // the box without shrinking it.
        assertEquals(new RectF(0, 0, 200, 100), bounds(canvas.clips.get(0)));

        assertEquals(2, canvas.paths.size());
        // The fill is drawn first, so the stroke paints over its edge.
        Paint fill = canvas.paints.get(0);
        assertEquals(Paint.Style.FILL, fill.getStyle());
        // "#00ff00" has no alpha digits, so it parses as opaque, which gives 0xff00ff00.
        assertEquals(0xff00ff00, fill.getColor());

        Paint stroke = canvas.paints.get(1);
        assertEquals(Paint.Style.STROKE, stroke.getStyle());
        assertEquals(0xffff0000, stroke.getColor());
        assertEquals(4f, stroke.getStrokeWidth(), 0f);
        assertNotNull(stroke.getPathEffect());
        assertTrue(stroke.getPathEffect() instanceof DashPathEffect);
        // the stroke lies inside the view: its path is inset by half the stroke width
        assertEquals(new RectF(2, 2, 198, 98), bounds(canvas.paths.get(1)));
    }
}
