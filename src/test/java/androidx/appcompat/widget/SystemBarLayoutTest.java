/*
 * Dispatches the same window insets twice to a NavigationBarLayout and a StatusBarLayout. It
 * checks that the results match a single application. The navigation bar's bottom padding and the
 * status bar's top and bottom margins equal the inset sizes instead of growing with each dispatch.
 * Setting sb_enable_margin to "both" makes the status layout apply insets as margins on its top
 * and bottom edges.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.mad.R;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemBarLayoutTest {

    @Test
    public void eachInsetDispatchSetsTheBarsFromTheInitialPaddingAndMargins() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        NavigationBarLayout navigation = new NavigationBarLayout(activity, null);
        StatusBarLayout status = new StatusBarLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sb_enable_margin, "both").build());
        root.addView(navigation);
        // The status bar gets FrameLayout params, which are margin params, so the cast below can
        // read its margins.
        root.addView(status, new FrameLayout.LayoutParams(-1, -2));

        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build();
        // Two passes, because each dispatch starts from the initial padding and margins of 0. The
        // second pass must still give 48 and 24, not twice those sizes.
        for (int i = 0; i < 2; i++) {
            ViewCompat.dispatchApplyWindowInsets(navigation, insets);
            ViewCompat.dispatchApplyWindowInsets(status, insets);
        }

        assertEquals(48, navigation.getPaddingBottom());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) status.getLayoutParams();
        assertEquals(24, params.topMargin);
        assertEquals(48, params.bottomMargin);
    }
}
