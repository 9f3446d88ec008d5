/*
 * Base activity for permission handling: it requests the notification permission, offers dialogs
 * that send the user to the app's settings page, and shows a no-internet dialog. Subclasses react
 * through empty open hooks. The settings dialog sets a flag before leaving, and onResume consumes
 * that flag on return to call onUpdatePermissionView exactly once. The request codes live in the
 * companion object.
 */
package com.live.wallpaper.fluidwallpaper.magic.base

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppOpenAdActivity
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.utils.ActivityUtil
import androidx.appcompat.utils.NetworkUtil
import androidx.appcompat.utils.PermissionUtil
import androidx.core.app.ActivityCompat
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogNoInternetBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogNotificationRequestPermissionBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogSettingRequestPermissionBinding

open class PermissionActivity : AppOpenAdActivity() {
    /**
     * This flag is set only by onSettingsDialogClick, after the settings screen has started
     * successfully.
     */
    private var mIsUpdateAfterResume = false

    override fun onResume() {
        super.onResume()
        if (mIsUpdateAfterResume) {
            // The flag is cleared before the hook runs, so each trip to settings produces a single
            // refresh.
            mIsUpdateAfterResume = false
            onUpdatePermissionView()
        }
    }

    open fun onUpdatePermissionView() {
    }

    open fun onRequestPermissionViaAppSettings() {
    }

    /**
     * Both buttons share one listener; the negative button only dismisses the dialog, and the
     * positive button also opens app settings.
     */
    fun requestPermissionBySettings() {
        val binding = DialogSettingRequestPermissionBinding.inflate(layoutInflater)
        val dialog = WeakAlertDialog.Builder(this, R.style.CustomDialogRounded)
            .setView(binding.root)
            .create()

        val clickListener = View.OnClickListener { v -> onSettingsDialogClick(dialog, this, v) }
        binding.dialogButtonNegative.setOnClickListener(clickListener)
        binding.dialogButtonPosition.setOnClickListener(clickListener)

        // Because the dialog cannot be cancelled, back presses and outside taps do not close it;
        // only the two buttons do.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun checkAndRequestNotificationPermissions() {
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so there is nothing to
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

        if (!PermissionUtil.verifyPermissions(this, permissions)) {
            // When no rationale is due, such as when the app has never asked, the system prompt
            // is requested directly. Otherwise the custom dialog offers app settings instead.
            if (!PermissionUtil.shouldShowRequestPermissionRationale(this, permissions)) {
                // The system's answer comes back through onRequestPermissionsResult below.
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    DEFAULT_REQUEST_PERMISSION
                )
            } else {

                val binding = DialogNotificationRequestPermissionBinding.inflate(layoutInflater)
                val dialog = WeakAlertDialog.Builder(this, R.style.CustomDialogRounded)
                    .setView(binding.root)
                    .create()

                val clickListener = View.OnClickListener { v -> onNotificationDialogClick(dialog, this, v) }
                binding.dialogButtonNegative.setOnClickListener(clickListener)
                binding.dialogButtonPosition.setOnClickListener(clickListener)

                // Unlike the other dialogs, this one keeps the default cancel behaviour, so back
                // or an outside tap closes it without any hook running.
                dialog.show()

            }
        }
    }

    open fun onRequestPermissionsResult(isAllRequestsAllowed: Boolean) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // The result is handled the same way whatever the requestCode, so every request made
        // through this activity reaches the same hook.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val isGranted = PermissionUtil.verifyPermissions(this, permissions, grantResults)
        // The subclass hook is skipped whenever ActivityUtil.isRunning reports false for this
        // activity.
        if (ActivityUtil.isRunning(this)) {
            onRequestPermissionsResult(isGranted)
        }
    }

    open fun showDialogNoInternet() {
        val binding = DialogNoInternetBinding.inflate(layoutInflater)
        val dialog = WeakAlertDialog.Builder(this, R.style.CustomDialogRounded)
            .setView(binding.root)
            .create()

        val clickListener = View.OnClickListener { v -> onNoInternetDialogClick(dialog, this, v) }
        binding.dialogButtonOK.setOnClickListener(clickListener)

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun onNotificationDialogClick(
        dialog: WeakAlertDialog, activity: PermissionActivity, view: View
    ) {
        // Any button dismisses the dialog first; only the positive button goes on to open
        // settings.
        WeakAlertDialog.dismiss(dialog)
        if (view.id == R.id.dialogButtonPosition) {
            // If startActivity throws, the exception is swallowed and
            // onRequestPermissionViaAppSettings is not called. This path does not set
            // mIsUpdateAfterResume, so returning from settings does not trigger
            // onUpdatePermissionView.
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:com.fluid.livewallpaper.fluidwallpaper.magicfluid")
                activity.startActivity(intent)
                activity.onRequestPermissionViaAppSettings()
            } catch (_: Throwable) {}
        }
    }

    private fun onSettingsDialogClick(dialog: WeakAlertDialog, activity: PermissionActivity, view: View) {
        WeakAlertDialog.dismiss(dialog)
        if (view.id == R.id.dialogButtonPosition) {
            try {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.fluid.livewallpaper.fluidwallpaper.magicfluid")
                )
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                activity.startActivity(intent)
                // The flag is set only after startActivity succeeds, so the next onResume calls
                // onUpdatePermissionView.
                activity.mIsUpdateAfterResume = true
                activity.onRequestPermissionViaAppSettings()
            } catch (_: Throwable) {}
        }
    }

    private fun onNoInternetDialogClick(dialog: WeakAlertDialog, activity: PermissionActivity, view: View) {
        WeakAlertDialog.dismiss(dialog)
        // Settings open only if the device is still offline; if the connection has come back, OK
        // just closes the dialog.
        if (!NetworkUtil.isConnectedToInternet(activity)) {
            try {
                // Wi-Fi settings are tried first, and general settings are the fallback; if both
                // fail, nothing more happens.
                activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (_: Throwable) {
                try {
                    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                } catch (_: Throwable) {}
            }
        }
    }

    companion object {
        const val STORAGE_PERMISSION = 100010
        const val CAMERA_PERMISSION = 100011
        const val MICRO_PERMISSION = 100012

        /**
         * Request code passed by checkAndRequestNotificationPermissions; the other codes are
         * distinct values for callers' own requests.
         */
        const val DEFAULT_REQUEST_PERMISSION = 10009
    }
}
