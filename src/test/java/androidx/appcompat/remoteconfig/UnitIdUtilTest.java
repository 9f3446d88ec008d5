/*
 * Saves a map of config strings through UnitIdUtil and reads them back with typed defaults. Values
 * are trimmed before use, and the type of the default decides how the stored text is parsed. A key
 * comes back as the default when its value is blank, cannot be parsed, or is in the ignore list
 * passed to saveUnitId. clearAllPrefs removes everything that was saved.
 */
package androidx.appcompat.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnitIdUtilTest {

    @Test
    public void savedValuesAreKeptAndParsedWithDefaultsForIgnoredBlankAndBadOnes() {
        Application context = RuntimeEnvironment.getApplication();
        Map<String, String> config = new LinkedHashMap<>();
        config.put("ADMOB_LIMIT", " true ");
        config.put("TIMEOUT", "15");
        config.put("INTERVAL", "86400000");
        config.put("RATIO", "0.75");
        config.put("UNIT", "  ca-app-pub-1/2  ");
        config.put("BROKEN", "12abc");
        config.put("EMPTY", "");
        config.put("promo_title", "skip me");
        // promo_title is passed as ignored, so it is not stored even though the map holds a value
        // for it.
        UnitIdUtil.saveUnitId(context, config, Arrays.asList("promo_title"));

        // " true " parses as true only because the surrounding spaces are trimmed, and the same
        // trimming turns "  ca-app-pub-1/2  " into "ca-app-pub-1/2".
        assertTrue(UnitIdUtil.getValue(context, "ADMOB_LIMIT", false));
        assertEquals(15, UnitIdUtil.getValue(context, "TIMEOUT", 0));
        assertEquals(86400000L, UnitIdUtil.getValue(context, "INTERVAL", 0L));
        assertEquals(0.75f, UnitIdUtil.getValue(context, "RATIO", 0f), 0f);
        assertEquals("ca-app-pub-1/2", UnitIdUtil.getValue(context, "UNIT", "none"));
        // "12abc" is not a whole integer, so the read falls back to the default 7 rather than
        // failing.
        assertEquals(7, UnitIdUtil.getValue(context, "BROKEN", 7));
        assertEquals("none", UnitIdUtil.getValue(context, "EMPTY", "none"));
        assertEquals("none", UnitIdUtil.getValue(context, "promo_title", "none"));

        // clearAllPrefs reports success, and afterwards ADMOB_LIMIT reads as its default false.
        assertTrue(UnitIdUtil.clearAllPrefs(context));
        assertFalse(UnitIdUtil.getValue(context, "ADMOB_LIMIT", false));
    }
}
