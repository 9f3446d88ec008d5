/*
 * Turns CHECK_APP_UPDATE on through FirebaseRemoteConfig.setRemoteValue, builds an
 * InAppUpdateActivity subclass and calls checkAppUpdate twice, draining the main looper after each
 * call. It then expects no dialog and an activity that is not finishing. The @After hook switches
 * the flag off again because getInstance returns the same default instance in later tests.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Play in-app update check, switched on by remote config, through the real app-update library:
 * with no Play Store here the query fails, so nothing is started or prompted and the activity lives on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppUpdateActivityTest {

    public static class UpdateActivity extends InAppUpdateActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @After
    public void switchOff() {
        FirebaseRemoteConfig.getInstance().setRemoteValue("CHECK_APP_UPDATE", false);
    }

    @Test
    public void updateCheckWithoutPlayStoreStartsAndPromptsNothing() {
        FirebaseRemoteConfig.getInstance().setRemoteValue("CHECK_APP_UPDATE", true);
        ActivityController<UpdateActivity> controller = Robolectric.buildActivity(UpdateActivity.class).setup();
        UpdateActivity activity = controller.get();

        activity.checkAppUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        // The second call checks that repeating the check after a failed query still prompts
        // nothing.
        activity.checkAppUpdate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        // Runs the rest of the lifecycle, so the activity's stop and destroy paths also complete
        // after the check.
        controller.pause().stop().destroy();
    }
}
