/*
 * Asks the user for storage or media read permissions, shows whether they are granted on a switch,
 * and returns RESULT_OK to the caller once access is held. Taps on the switch or its frame go
 * through handleViewClick, which shows an existing grant, opens the system dialog, or sends the
 * user to app settings. On the settings path, a CheckSelfPermissionHandler checks for the grant
 * and brings this activity back to the front once it appears. onRequestPermissionsResult and
 * onUpdatePermissionView keep the switch and the Continue button in step, so Continue is enabled
 * only while access is granted.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.CheckSelfPermissionHandler
import androidx.appcompat.utils.PermissionUtil
import androidx.core.app.ActivityCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.base.PermissionActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityRequestPermissionBinding
import com.live.wallpaper.fluidwallpaper.magic.utils.ThemeUtil
import java.util.Locale

class RequestPermissionActivity : BaseActivity<ActivityRequestPermissionBinding>() {

    /**
     * Only one settings-check handler exists at a time: the old one is cancelled before a new one
     * is made, and again in onDestroy so it cannot act on a finished screen.
     */
    private var mPermissionHandler: CheckSelfPermissionHandler? = null

    /**
     * Stays false until the system dialog has been asked for once from this screen; after that, a
     * denial without rationale goes to app settings instead of the dialog.
     */
    private var isPermissionRequested: Boolean = false

    private val permissions: Array<String> get() = storagePermission

    private fun setSwitchPermission(isGranted: Boolean) {
        binding.switchPermission.isChecked = isGranted
    }

    override fun applyAppTheme() {
        ThemeUtil.hideNavigationBar(this)
    }

    override fun initEvents() {
        var onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back press reports RESULT_OK only when verifyPermissions passes; otherwise
                    // the activity finishes with the default result, which Android treats as
                    // RESULT_CANCELED.
                    if (PermissionUtil.verifyPermissions(this@RequestPermissionActivity, permissions)) {
                        setResult(RESULT_OK)
                    }
                    finish()
                }
            }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        var clickListener: View.OnClickListener = View.OnClickListener { v ->
            handleViewClick(this@RequestPermissionActivity, v)
        }
        binding.switchPermission.setOnClickListener(clickListener)
        binding.flPermission.setOnClickListener(clickListener)
        binding.tvContinue.setOnClickListener(clickListener)
    }

    override fun initViews() {
        displayNativeMediumAdToView(binding.frameAdContainer)
        val isRTL: Boolean =
                TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                        ViewCompat.LAYOUT_DIRECTION_RTL
        // The hand animation is mirrored horizontally for right-to-left locales so it points the
        // other way.
        if (isRTL) {
            binding.handLottieView.scaleX = -1f
        }
        // Continue starts disabled; only the two permission callbacks below enable it, and only
        // when the grant is present.
        binding.tvContinue.isEnabled = false
    }

    override fun onDestroy() {
        mPermissionHandler?.cancel()
        super.onDestroy()
    }

    override fun onRequestPermissionViaAppSettings() {
        mPermissionHandler?.cancel()
        mPermissionHandler = object : CheckSelfPermissionHandler() {
            // Returns whether the grant is now present. On success it clears the field and
            // relaunches this activity with CLEAR_TOP and SINGLE_TOP, so the existing instance
            // comes forward over settings rather than a second copy being stacked.
            override fun onCheckSelfPermission(): Boolean {
                var isAccepted: Boolean = PermissionUtil.verifyPermissions(this@RequestPermissionActivity, permissions)
                if (isAccepted) {
                    mPermissionHandler = null
                    var intent: Intent = Intent(
                            this@RequestPermissionActivity,
                            RequestPermissionActivity::class.java,
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }
                return isAccepted
            }

            override fun onTimeout() {
                forceShowOpenAdAfterResume()
            }
        }.start()
    }

    override fun onRequestPermissionsResult(isGranted: Boolean) {
        binding.switchPermission.isChecked = isGranted
        binding.tvContinue.isEnabled = isGranted
    }

    override fun onUpdatePermissionView() {
        val isGranted: Boolean = PermissionUtil.verifyPermissions(this@RequestPermissionActivity, permissions)
        binding.switchPermission.isChecked = isGranted
        binding.tvContinue.isEnabled = isGranted
    }

    override fun inflateBinding(): ActivityRequestPermissionBinding {
        return ActivityRequestPermissionBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * On API 33 and later, storage access is split into media permissions, so images and video
         * are requested; older versions ask for the legacy write and read external storage pair.
         */
        val storagePermission: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else {
            arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }

        private fun handleViewClick(activity: RequestPermissionActivity, v: View) {
            var id: Int = v.id
            if (id == R.id.flPermission || id == R.id.switchPermission) {
                // The switch is reset to off first so a tap never leaves it on without a grant; it
                // is turned back on only if verification passes.
                activity.setSwitchPermission(false)
                if (PermissionUtil.verifyPermissions(activity, activity.permissions)) {
                    activity.setSwitchPermission(true)
                } else if (!activity.isPermissionRequested ||
                        PermissionUtil.shouldShowRequestPermissionRationale(activity, activity.permissions)) {
                    // Reached on the first tap, or again while the rationale check is true (for
                    // example after one plain denial). Once the flag is set and no rationale
                    // applies, the else branch opens app settings, because Android no longer shows
                    // the dialog after a permanent denial.
                    activity.isPermissionRequested = true
                    ActivityCompat.requestPermissions(activity, activity.permissions, PermissionActivity.DEFAULT_REQUEST_PERMISSION)
                } else {
                    activity.requestPermissionBySettings()
                }
            } else if (v.id == R.id.tvContinue) {
                // Continue is enabled only while the grant is present, so RESULT_OK here matches
                // the back-press rule.
                activity.setResult(RESULT_OK)
                activity.finish()
            }
        }
    }
}
