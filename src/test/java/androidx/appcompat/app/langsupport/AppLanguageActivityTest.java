/*
 * Drives the library's AppLanguageActivity through a pick and Done. After the first idle the Done
 * view is visible; the test then finds the "de" row in the AppLanguageAdapter, scrolls to it, taps
 * it and taps Done. It expects AppLanguageUtil to report "de" as saved and set, onStartActivity to
 * have run once, and a newly built activity to carry a German locale. Locale.getDefault is
 * captured when the test object is built and restored after each test, since applying a language
 * changes the default locale.
 */
package androidx.appcompat.app.langsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.ads.AdTestState;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** Picking a language on the library's screen: Done saves it, moves on, and the next screen has its locale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLanguageActivityTest {

    public static class LanguageHost extends AppLanguageActivity {
        int starts;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onStartActivity() {
            starts++;
        }
    }

    private final Locale startLocale = Locale.getDefault();

    @Before
    public void setUp() {
        AdTestState.reset();
        AdUnitIDHelper.loadUnitIDFromResources(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Locale.setDefault(startLocale);
        AdTestState.reset();
    }

    @Test
    public void doneSavesThePickedLanguageAndTheNextScreenUsesItsLocale() {
        LanguageHost activity = Robolectric.buildActivity(LanguageHost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Done waits for the native ad, then shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivDone).getVisibility());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        AppLanguageAdapter adapter = (AppLanguageAdapter) list.getAdapter();
        // If no row has code "de", german stays -1 and findViewHolderForAdapterPosition returns
        // null, so the click below throws.
        int german = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if ("de".equals(adapter.getItem(i).getCode())) german = i;
        }
        // Scrolling and then idling lets the RecyclerView lay out that row, so a view holder
        // exists for its position.
        list.scrollToPosition(german);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(german).itemView.performClick();
        activity.findViewById(R.id.ivDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("de", AppLanguageUtil.getLanguage(activity));
        assertTrue(AppLanguageUtil.isLanguage(activity));
        assertEquals(1, activity.starts);

        // A new activity picks up the saved language when it is created, showing the choice
        // outlives the screen that made it.
        LanguageHost next = Robolectric.buildActivity(LanguageHost.class).setup().get();
        assertEquals("de", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
