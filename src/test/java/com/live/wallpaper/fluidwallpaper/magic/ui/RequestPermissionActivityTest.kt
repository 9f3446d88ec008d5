/*
 * Walks the storage-permission screen from a first denial to a grant made in app settings. The
 * controller is kept so that the activity can be paused and resumed, as happens on return from the
 * settings screen. Permission results are sent in by hand through onRequestPermissionsResult,
 * since the request itself only records what was asked. Continue stays disabled until the
 * permission is held, and tapping it then finishes the activity with RESULT_OK.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.appcompat.ads.AdTestState
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.click
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RequestPermissionActivityTest {

    @Before
    fun resetAds() = AdTestState.reset()

    @After
    fun cleanUp() = AdTestState.reset()

    @Test
    fun aGrantFromAppSettingsEnablesContinueWhichFinishesWithOk() {
        // The controller, not only the activity, is kept so that the return from settings can be
        // played through pause and resume.
        val controller = Robolectric.buildActivity(RequestPermissionActivity::class.java).setup()
        val activity = controller.get()
        // Continue starts disabled while the permission is not held.
        assertFalse(activity.binding.tvContinue.isEnabled)

        // Never asked before: the switch asks the system; once denied, it offers app settings
        // through its dialog.
        click(activity.binding.switchPermission)
        // The request made by the switch is read back to check that it asked for exactly
        // storagePermission.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(RequestPermissionActivity.storagePermission.toList(), request.requestedPermissions.toList())
        // An array of PERMISSION_DENIED the same length as the requested list answers every
        // permission with a denial.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertFalse(activity.binding.tvContinue.isEnabled)
        // After a denial the switch shows a dialog instead of asking the system again.
        click(activity.binding.switchPermission)
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButtonPosition)!!)
        // The positive button must open this app's details page in system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Grants every permission in storagePermission, as the user would in settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*RequestPermissionActivity.storagePermission)
        // Pausing and resuming is when the screen checks the permission again; idling afterwards
        // lets the update reach the views.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.binding.switchPermission.isChecked)
        assertTrue(activity.binding.tvContinue.isEnabled)
        // Continue must now finish with RESULT_OK.
        click(activity.binding.tvContinue)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
