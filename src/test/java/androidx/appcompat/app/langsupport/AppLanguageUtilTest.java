/*
 * Exercises AppLanguageUtil and AppLanguageAdapter without an activity. The list comes from
 * getLanguages on a themed context, the adapter is shown in a RecyclerView measured and laid out
 * by hand, and a tap on the "de" row moves the check mark to it. The picked code is saved with
 * setLanguage and applied with applyNewLocale, which changes both Locale.getDefault and the
 * context's configuration. An unlisted code such as "pt-BR" leaves the default as it was, and
 * saving "ar" gives a right-to-left layout.
 */
package androidx.appcompat.app.langsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.recycler.WrapLinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Locale;

/** A language picked in the list is saved and its locale applied; unlisted codes leave the locale alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLanguageUtilTest {
    private final Locale startLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    @Test
    public void pickedLanguageIsSavedAndItsLocaleApplied() {
        // Wraps the application in the app theme, because the rows are inflated from this context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
        ArrayList<AppLanguageModel> languages = AppLanguageUtil.getLanguages(context);
        int german = -1;
        for (int i = 0; i < languages.size(); i++) {
            if ("de".equals(languages.get(i).getCode())) german = i;
        }
        // Greater than zero, not merely found, so the German row is distinct from row 0, the one
        // checked at the start.
        assertTrue(german > 0);
        assertFalse(AppLanguageUtil.isLanguage(context));

        AppLanguageAdapter adapter = new AppLanguageAdapter(context);
        adapter.setCurrentLangIndex(0);
        adapter.refresh(languages);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new WrapLinearLayoutManager(context));
        list.setAdapter(adapter);
        // An exact 400 by 20000 px measure lays out every row at once, so getChildAt(i) matches
        // adapter position i with no scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 20000);

        list.getChildAt(german).performClick();
        // Measured and laid out again so the rebind after the click reaches the row views before
        // their check state is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 20000);
        assertTrue(((CheckedTextView) list.getChildAt(german).findViewById(R.id.checkTextView)).isChecked());
        assertFalse(((CheckedTextView) list.getChildAt(0).findViewById(R.id.checkTextView)).isChecked());

        AppLanguageUtil.setLanguage(context, adapter.getCurrentLangCode());
        assertTrue(AppLanguageUtil.isLanguage(context));
        assertEquals("Deutsch", AppLanguageUtil.getLangDisplay(context));

        AppLanguageUtil.applyNewLocale(context, AppLanguageUtil.getLanguage(context));
        assertEquals(new Locale("de"), Locale.getDefault());
        assertEquals("de", context.getResources().getConfiguration().getLocales().get(0).getLanguage());

        AppLanguageUtil.applyNewLocale(context, "pt-BR");
        assertEquals(new Locale("de"), Locale.getDefault());

        AppLanguageUtil.setLanguage(context, "ar");
        assertTrue(AppLanguageUtil.isAppLayoutRtl(context));
    }
}
