/*
 * Loads each listed class with static initialization and checks that AndroidUtil.isEmulator()
 * returns false in the Robolectric environment.
 */
package androidx.appcompat.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.appcompat.recycler.MoveSimpleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The encoded strings were left out of the first commit: the classes must still load. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiddenStringsTest {

    @Test
    public void classesLoadWithTheirEncodedStringsAbsentAndTheEmulatorCheckFindsNoName() throws Exception {
        for (Class<?> c : new Class<?>[]{TimeUtil.class, TrackUtil.class, AsyncTaskUtil.class, MoveSimpleCallback.class}) {
            // Class.forName with initialize set to true runs the static initializers, which a
            // class literal alone does not, so a failing initializer throws here.
            assertNotNull(Class.forName(c.getName(), true, c.getClassLoader()));
        }
        assertFalse(AndroidUtil.isEmulator());
    }
}
