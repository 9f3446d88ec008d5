/*
 * Adds permission helpers to a fragment base: a notification-permission request passed through to
 * the host activity, and a non-cancelable dialog whose positive button opens the system
 * app-details settings screen. Both dialog buttons share one listener, and the companion's handler
 * dismisses the dialog and launches settings only for the positive button.
 */
package com.live.wallpaper.fluidwallpaper.magic.base

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.fragment.CleverAdFragment
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogSettingRequestPermissionBinding
import unnamed.HoldActionClickListener

open class PermissionFragment : CleverAdFragment() {

    /**
     * Does nothing when the fragment is detached or its activity is not a BaseActivity.
     */
    fun checkAndRequestNotificationPermissions() {
        (activity as? BaseActivity<*>)?.checkAndRequestNotificationPermissions()
    }

    fun requestPermissionBySettings() {
        val binding =
            DialogSettingRequestPermissionBinding.inflate(layoutInflater)
        val builder = WeakAlertDialog.Builder(activity, R.style.CustomDialogRounded)
        builder.setView(binding.root)
        val dialog = builder.create()
        val listener =
            HoldActionClickListener(2, dialog, this)
        binding.dialogButtonNegative.setOnClickListener(listener)
        binding.dialogButtonPosition.setOnClickListener(listener)
        // Back press and outside taps cannot close the dialog, so one of the two buttons must be
        // used.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun onDialogButtonClick(dialog: WeakAlertDialog, fragment: PermissionFragment, view: View) {
            dialog.dismiss()
            if (view.id == R.id.dialogButtonPosition) {
                // If the settings screen fails to start, for example when no activity resolves the
                // intent, the error is swallowed and the click does not crash.
                try {
                    fragment.startActivity(
                        Intent(
                            "android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:com.fluid.livewallpaper.fluidwallpaper.magicfluid")
                        )
                    )
                } catch (throwable: Throwable) {
                    // Ignored
                }
            }
        }
    }
}
