/*
 * Hosts the main screen: a four-page pager changed only by bottom navigation, an ad slot whose
 * format comes from a remote A/B value, and the back-press, no-internet and
 * notification-permission flows. Lifecycle callbacks share small state. isRequestPostNotification
 * steps from 0 to 2 across pause and resume. dialog holds the single no-internet dialog.
 * mNoRequiredNetwork records whether the network-watch work failed to queue. mPermissionHandler
 * holds the one active permission poll, which is cancelled when replaced and on destroy.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.ads.AdUnitID
import androidx.appcompat.ads.format.native_banner.attribute.CollapsibleAdAttributes
import androidx.appcompat.app.CheckSelfPermissionHandler
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.remoteconfig.UnitIdUtil
import androidx.appcompat.utils.NetworkUtil
import androidx.appcompat.utils.PermissionUtil
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.smartratingdialog.SmartAppRatingDialog
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.base.BasePagerAdapter
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityMainBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogNoInternetBinding
import com.live.wallpaper.fluidwallpaper.magic.fragment.CreatedFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.FavouriteFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.HomeFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.SettingsFragment
import com.live.wallpaper.fluidwallpaper.magic.worker.MyNetWorker
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import unnamed.DelegatingObserver
import unnamed.MenuItemAction
import unnamed.RatingPreferences
import unnamed.WorkInfoHandler

class HomeActivity : BaseActivity<ActivityMainBinding>() {

    private var mPermissionHandler: CheckSelfPermissionHandler? = null
    /**
     * 0 until the first pause, 1 after it, and 2 once the permission request has run; see
     * onResume.
     */
    private var isRequestPostNotification = 0
    private var dialog: Dialog? = null
    /**
     * True when queuing the network-watch work threw; lets the OK button close the no-internet
     * dialog while still offline.
     */
    private var mNoRequiredNetwork: Boolean = false

    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        val binding = binding
        showAd()
        initViewPagerMain(binding)
    }

    private fun initViewPagerMain(binding: ActivityMainBinding) {
        val listFragment = arrayListOf(
            HomeFragment(),
            CreatedFragment(),
            FavouriteFragment(),
            SettingsFragment()
        )
        val pagerAdapter = BasePagerAdapter(this, listFragment)
        binding.viewPager2Main.adapter = pagerAdapter
        binding.viewPager2Main.setCurrentItem(0)
        // With swiping off, the page changes only through the bottom navigation listener.
        binding.viewPager2Main.isUserInputEnabled = false
        binding.bottomNavigationViewMain.setOnItemSelectedListener {
            onBottomNavItemSelected(binding, it)
        }
    }

    // The remote A/B value decides whether an interstitial is shown before switching tabs.
    private fun onBottomNavItemSelected(binding: ActivityMainBinding, item: MenuItem): Boolean {
        val action = MenuItemAction(item, binding)
        // 1 routes the tab switch through showInter and 2 through showRandomInter; any other
        // value, including the default 0, runs the action right away.
        when (getAbTesting("INTERS_NAVIGATION_ITEM", 0)) {
            1 -> showInter(action)
            2 -> showRandomInter(action)
            else -> action.invoke()
        }
        // Returning true keeps the tapped item shown as selected.
        return true
    }

    private fun showAd() {
        // 1 gives a collapsible banner at the bottom, 2 an adaptive native ad and 3 a medium
        // native ad; any other value, including 0, gives a plain banner.
        when (getAbTesting("AD_HOME_TYPE", 0)) {
            1 -> displayBannerAdToView(
                binding.frameAdContainer,
                CollapsibleAdAttributes().setPosition(CollapsibleAdAttributes.Position.BOTTOM)
            )

            2 -> displayAdaptiveNativeAdToView(binding.frameAdContainer)
            3 -> displayNativeMediumAdToView(binding.frameAdContainer)
            else -> displayBannerAdToView(binding.frameAdContainer)
        }
    }

    override fun initEvents() {}

    private val adCounter = AtomicInteger()

    // Only the first five calls allow an ad request.
    @Synchronized
    fun isAdRequest(): Boolean {
        // getAndIncrement returns the old count, so calls that see 0 to 4 get true. The sixth call
        // sees 5 and gets false, and nothing here resets the counter.
        return adCounter.getAndIncrement() < 5
    }

    /**
     * Reads the SHOW_POPUP_RATING remote value, with true passed as its default argument, and lets
     * RatingPreferences decide.
     */
    private fun isPopupRating() = RatingPreferences.isPopupRatingEnabled(
        this,
        UnitIdUtil.getValue(this, "SHOW_POPUP_RATING", true)
    )

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Checked in order: the promo dialog wins, then the rating dialog. The exit ad dialog
        // opens directly only when neither applies, and the rating path ends there as well.
        when {
            isPromoApp() -> showDialogPromoApp()
            isRemoveShimmer() || isPopupRating() -> showSmartAppRatingDialog()
            else -> showExitAdDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        executeTaskUpdateConfig()
        checkAppUpdate()
    }

    private fun networkChangeListener() {
        try {
            val id: UUID = UUID.randomUUID()
            val manager = WorkManager.getInstance(this)

            val info = manager.getWorkInfoByIdLiveData(id)
            val handler = WorkInfoHandler(this)
            val observer = DelegatingObserver(3, handler)
            // Bound to this activity's lifecycle, so the observer is dropped when the activity is
            // destroyed.
            info.observe(this, observer)

            // The CONNECTED constraint holds MyNetWorker back until a network is available.
            val request = OneTimeWorkRequest.Builder(MyNetWorker::class.java)
                .setConstraints(createRequiredNetworkConstraints())
                .setId(id)
                .build()
            manager.cancelWorkById(id)
            manager.enqueue(request)
            mNoRequiredNetwork = false
        } catch (ignored: Throwable) {
            // Any failure is swallowed and only recorded, for the no-internet dialog's OK button.
            mNoRequiredNetwork = true
        }
    }

    private fun createRequiredNetworkConstraints() = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    override fun onResume() {
        super.onResume()
        // Trace: the first resume sees 0 and checks the network, and the first pause sets 1. The
        // next resume sets 2 and requests notification permission, skipping the network check that
        // time. Later resumes see 2 and only check the network.
        if (isRequestPostNotification == 1) {
            isRequestPostNotification = 2
            checkAndRequestNotificationPermissions()
        } else if (!NetworkUtil.isConnectedToInternet(this)) {
            showDialogNoInternet()
            networkChangeListener()
        }
    }

    override fun showDialogNoInternet() {
        val dialogView = dialog
        // A dialog that is already visible is kept, so repeated resumes do not stack copies.
        if (dialogView != null && dialogView.isShowing) return
        val viewBinding = DialogNoInternetBinding.inflate(layoutInflater)
        val builder = WeakAlertDialog.Builder(this, R.style.CustomDialogRounded)
        builder.setView(viewBinding.root)
        dialog = builder.create()
        viewBinding.dialogButtonOK.setOnClickListener { onNoInternetDialogOk(it) }
        dialog?.let {
            // Back presses and outside taps cannot close it; only the OK button or dismissDialog
            // does.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.show()
        }
    }

    fun dismissDialog() {
        // Goes through postSync to runDismissDialog, which reloads the ad slot before closing the
        // dialog.
        postSync { runDismissDialog() }
    }

    private fun runDismissDialog() {
        showAd()
        WeakAlertDialog.dismiss(dialog)
    }

    private fun onNoInternetDialogOk(view: View) {
        if (NetworkUtil.isConnectedToInternet(this)) {
            WeakAlertDialog.dismiss(dialog)
        } else {
            // If the network-watch work could not be queued, the dialog closes even while offline;
            // the settings screen still opens below.
            if (mNoRequiredNetwork) {
                WeakAlertDialog.dismiss(dialog)
            }
            // Wi-Fi settings come first, with general settings as the fallback; if both fail, the
            // tap does nothing more.
            try {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (ignored: Throwable) {
                try {
                    startActivity(Intent(Settings.ACTION_SETTINGS))
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    private fun showSmartAppRatingDialog() {
        try {
            var feedback = AdUnitID.FEEDBACK
            // A null or empty FEEDBACK falls back to the AP_FEEDBACK string.
            if (TextUtils.isEmpty(feedback)) {
                feedback = getString(R.string.AP_FEEDBACK)
            }
            // The subject holds the app name, a fixed bracketed tag, the device model, the Android
            // release and the current date.
            val subject = getString(
                R.string.app_name
            ) + "(1.5.6): [" + android.os.Build.MODEL + ", " + Build.VERSION.RELEASE + "] " + Date()
            val unnamed = SmartAppRatingDialog.Builder(this)
                .setId(12)
                .setEmailTo(feedback)
                .setEmojiIndex(1)
                .setSubject(subject)
                .setExitButton { onSmartRatingDialogDismissed(it) }
            unnamed.show()
        } catch (ignored: Throwable) {
            // Any failure while building or showing the rating dialog still leads to the exit ad
            // dialog.
            showExitAdDialog()
        }
    }

    /**
     * Leaving the rating dialog by its exit button continues to the exit ad dialog.
     */
    private fun onSmartRatingDialogDismissed(dialog: SmartAppRatingDialog) {
        showExitAdDialog()
    }

    // Polls for the notification permission granted from the app settings screen.
    override fun onRequestPermissionViaAppSettings() {
        // Cancelling first keeps at most one poll alive when this is called again.
        mPermissionHandler?.cancel()
        mPermissionHandler = object : CheckSelfPermissionHandler() {
            val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
            override fun onTimeout() {
                // When the handler times out, forceShowOpenAdAfterResume runs.
                forceShowOpenAdAfterResume()
            }

            override fun onCheckSelfPermission(): Boolean {
                val result = PermissionUtil.verifyPermissions(
                    this@HomeActivity,
                    permissions
                )
                if (result) {
                    mPermissionHandler = null
                    // CLEAR_TOP with SINGLE_TOP brings the existing HomeActivity back to the front
                    // and clears the activities above it, instead of creating a new instance.
                    startActivity(
                        Intent(
                            this@HomeActivity,
                            HomeActivity::class.java
                        ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP })
                }
                return result
            }
        }.start()
    }

    override fun onPause() {
        // Only the step from 0 to 1 happens here; later pauses leave 1 or 2 as they are.
        if (isRequestPostNotification == 0) {
            isRequestPostNotification = 1
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Stops polling, so the handler cannot start an activity after this one is gone.
        mPermissionHandler?.cancel()
        super.onDestroy()
    }
}
