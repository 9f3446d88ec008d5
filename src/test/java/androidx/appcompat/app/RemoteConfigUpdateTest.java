/*
 * Starts MAdLocalServer on AppUrl.PORT from the stubs/localserver-data folder, then has a
 * RemoteConfigActivity subclass fetch its config and checks what was saved. The test polls
 * isPromoApp for up to ten seconds, sleeping and draining the looper between checks until the
 * fetch result arrives. Values are read back through UnitIdUtil, and no key from ignoreKeys may be
 * stored. The promo dialog's positive button must pass its URL to handlePromoClick, which
 * ConfigActivity records.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.appcompat.remoteconfig.api.AppUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import localserver.MAdLocalServer;

/** The remote config of the local server, fetched through g, lands in the unit ids less the promo keys. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigUpdateTest {

    public static class ConfigActivity extends RemoteConfigActivity {
        String promoClicked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void handlePromoClick(String url) {
            promoClicked = url;
        }
    }

    private MAdLocalServer server;

    @Before
    public void startServer() throws Exception {
        server = MAdLocalServer.start(AppUrl.PORT, new File("stubs/localserver-data"));
    }

    @After
    public void stopServer() {
        // The null check covers a start that threw, so a failed setUp adds no second error here.
        if (server != null) server.stop();
    }

    @Test
    public void fetchedConfigIsSavedLessIgnoredKeysAndFeedsThePromoDialog() throws InterruptedException {
        ConfigActivity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        assertFalse(activity.isPromoApp());

        activity.executeTaskUpdateConfig();
        long end = SystemClock.uptimeMillis() + 10_000;
        // Each pass sleeps 20 ms so the fetch can progress, then idles the looper to run any
        // posted result; the loop ends as soon as the promo flag turns true.
        while (!activity.isPromoApp() && SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isPromoApp());
        assertEquals("medium", UnitIdUtil.getValue(activity, "NATIVE_LANG_AD_SIZE", "none"));
        assertTrue(UnitIdUtil.getValue(activity, "SHOW_POPUP_RATING", false));
        for (String key : activity.ignoreKeys()) {
            // The default "none" comes back only if the key was never stored.
            assertEquals("none", UnitIdUtil.getValue(activity, key, "none"));
        }

        activity.showDialogPromoApp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.promo", activity.promoClicked);
    }
}
