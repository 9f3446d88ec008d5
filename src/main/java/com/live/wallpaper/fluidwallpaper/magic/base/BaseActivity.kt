/*
 * Gives view-binding screens a shared base. onCreate first checks isActivityAvailable, then
 * applies the theme, inflates the subclass binding and sets it as content, and finally calls
 * initViews, initEvents and initData in that order. attachBaseContext wraps the context in the
 * stored app language before anything else runs. The rest is helpers: store, browser and feedback
 * links, three WeakAlertDialog dialogs (loading with a native ad, unlock, premium upgraded), and
 * interstitial wrappers that turn the superclass ad callbacks into plain lambdas.
 */
package com.live.wallpaper.fluidwallpaper.magic.base

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.AdUnitID
import androidx.appcompat.ads.listener.NAdListener
import androidx.appcompat.app.AdActivity
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.app.langsupport.AppLanguageActivity
import androidx.appcompat.app.langsupport.AppLanguageUtil
import androidx.appcompat.utils.ActivityUtil
import androidx.appcompat.utils.PackageUtil
import androidx.appcompat.utils.ShareUtil
import androidx.appcompat.widget.ViewUtil
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogLoadingWallpaperBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogUnlockBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogUpgradedToPremiumBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.invisible
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.live.wallpaper.fluidwallpaper.magic.ui.LanguageActivity
import com.live.wallpaper.fluidwallpaper.magic.utils.ThemeUtil
import java.util.Date
import unnamed.UnlockDialogConfig

abstract class BaseActivity<VB : ViewBinding> : PermissionActivity() {
    private var _binding: VB? = null
    /**
     * Throws until onCreate reaches inflateBinding, and also when onCreate finished early because
     * isActivityAvailable returned false.
     */
    val binding get() = _binding!!

    abstract fun inflateBinding(): VB
    abstract fun initViews()
    abstract fun initEvents()
    open fun initData() {}

    /**
     * The hooks run after setContentView, so initViews, initEvents and initData can all use
     * binding; initEvents follows initViews, so listeners attach to views that are already set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When a subclass returns false, the activity finishes before inflation, so no init hook
        // runs and binding stays unset.
        if (!isActivityAvailable()) {
            finish()
            return
        }
        applyAppTheme()
        _binding = inflateBinding()
        setContentView(binding.root)
        initViews()
        initEvents()
        initData()
    }

    open fun isActivityAvailable(): Boolean = true

    open fun applyAppTheme() {
        ThemeUtil.translucentStatusBarAndHideNavigationBar(this)
    }

    public override fun attachBaseContext(newBase: Context?) {
        // Only when a language has been chosen is the context replaced by one with that locale, so
        // resources resolve in it; otherwise the base context passes through unchanged.
        if (AppLanguageUtil.isLanguage(newBase)) super.attachBaseContext(
            AppLanguageUtil.applyNewLocale(newBase, AppLanguageUtil.getLanguage(newBase))
        )
        else super.attachBaseContext(newBase)
    }

    fun changeLanguage() {
        AppLanguageActivity.changeAppLanguage(this, LanguageActivity::class.java)
    }

    fun rateUs() {
        // rateUs, moreApps and privacyPolicy call this before leaving the app; feedback and
        // shareApp do not.
        forceShowOpenAdAfterResume()
        PackageUtil.openMarketWithPackageName(this, "com.fluid.livewallpaper.fluidwallpaper.magicfluid")
    }

    fun moreApps() {
        forceShowOpenAdAfterResume()
        // TextUtils.isEmpty is true for null or "", so an unset AdUnitID value falls back to the
        // string resource; the same pattern is used in feedback and privacyPolicy.
        PackageUtil.openMarketWithUrl(
            this,
            if (TextUtils.isEmpty(AdUnitID.STORE_URL)) getString(R.string.AP_STORE_URL) else AdUnitID.STORE_URL
        )
    }

    fun feedback() {
        // The subject line joins the app name, device model, OS release and the current Date, so
        // each message identifies the device it came from.
        ShareUtil.sendFeedback(
            this,
            if (TextUtils.isEmpty(AdUnitID.FEEDBACK)) getString(R.string.AP_FEEDBACK) else AdUnitID.FEEDBACK,
            "${getString(R.string.app_name)}(1.5.6): [${Build.MODEL}, ${Build.VERSION.RELEASE}] ${Date()}",
        )
    }

    fun privacyPolicy() {
        forceShowOpenAdAfterResume()
        PackageUtil.openBrowserWithUrl(
            this,
            if (TextUtils.isEmpty(AdUnitID.PRIVACY_URL)) getString(R.string.AP_PRIVACY_URL) else AdUnitID.PRIVACY_URL
        )
    }

    fun shareApp() {
        ShareUtil.shareApp(this)
    }

    /**
     * The close button stays hidden until the native ad either loads or fails. Then the title
     * switches to the loaded label, the progress bar hides and the button appears. Clicking it
     * dismisses the dialog, which runs onDismiss.
     */
    fun showLoadingDialog(
        onDismiss: () -> Unit = {}
    ) {
        val binding = DialogLoadingWallpaperBinding.inflate(layoutInflater)

        val dialogButtonPosition = binding.dialogButtonPosition
        dialogButtonPosition.gone()

        val dialog: WeakAlertDialog = WeakAlertDialog.Builder(this@BaseActivity, R.style.CustomDialogRounded)
            .setView(binding.root)
            .setOnDismissListener {
                onDismiss()
            }
            .create()

        // Once the native ad has loaded or failed, show the "loaded" state with the close button
        displayAdaptiveNativeAdToView(
            binding.frameAdContainer,
            object : NAdListener() {
                // Takes the binding as a parameter; postLoadedState passes the local dialog
                // binding, not the activity's binding property.
                private fun applyLoadedState(binding: DialogLoadingWallpaperBinding) {
                    binding.tvTitle.setText(R.string.label_loaded)
                    binding.progressBar.invisible()
                    binding.dialogButtonPosition.visible()
                }

                private fun postLoadedState() {
                    // Success and error both end here, so the dialog reaches the same closable
                    // state either way.
                    postSync {
                        applyLoadedState(binding)
                    }
                }

                override fun onNAdError(
                    adEnum: AdEnum,
                    parent: ViewGroup?,
                    message: String?
                ) {
                    postLoadedState()
                }

                override fun onNAdLoaded(
                    adEnum: AdEnum,
                    parent: ViewGroup,
                    lifecycle: Any
                ) {
                    postLoadedState()
                }
            })

        dialogButtonPosition.setOnClickListener { WeakAlertDialog.dismiss(dialog) }

        // Back presses and outside taps are ignored, so the close button is the only way out once
        // it shows.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * config picks the title; unlockListener runs for "Watch ads", buyPremiumListener for
     * "Subscribe now", and back only closes the dialog.
     */
    fun createDialogUnlock(
        context: Context,
        urlThumb: String? = null,
        config: UnlockDialogConfig,
        unlockListener: () -> Unit,
        buyPremiumListener: () -> Unit,
        dismissListener: DialogInterface.OnDismissListener,
    ) {
        // Inflated from the given context rather than the activity's layoutInflater, and the
        // dialog is built on that same context.
        val binding = DialogUnlockBinding.inflate(LayoutInflater.from(context))
        val dialog = WeakAlertDialog.Builder(context, R.style.CustomDialogRounded)
            .setView(binding.root)
            .setOnDismissListener(dismissListener)
            .create()

        // Shared by all three buttons: dismiss, then dispatch by the clicked view
        val clickListener = View.OnClickListener {
            WeakAlertDialog.dismiss(dialog)
            // ivBack matches neither id, so it only dismisses. In every case the dismiss call
            // comes before the listener runs.
            when (it.id) {
                R.id.btnSubscribeNow -> {
                    buyPremiumListener()
                }
                R.id.btnWatchAds -> {
                    unlockListener()
                }
            }
        }
        ViewUtil.setOnClickListener(binding.ivBack, clickListener, 0.95F)

        binding.btnSubscribeNow.setOnClickListener(clickListener)
        binding.btnWatchAds.setOnClickListener(clickListener)

        binding.tvTitle.setText(config.titleRes)
        // Without urlThumb, ivPreview keeps its layout default. Glide skips both the disk and
        // memory caches here, so each opening loads the image again and cross-fades it in.
        if (urlThumb != null) {
            Glide.with(context)
                .load(urlThumb)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(true)
                .into(binding.ivPreview)

        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Each of the three wrappers forwards only onIAdClosed to the caller's lambda. Only this one
     * gives onClosed a default.
     */
    open fun showForceInter(
        onClosed: () -> Unit = {}
    ) {
        showForceInterstitialAd(object : AdActivity.InterstitialListener() {
            override fun onIAdClosed(adEnum: AdEnum) = onClosed()
        })
    }

    open fun showInter(
        onClosed: () -> Unit
    ) {
        // Unlike the other two wrappers, this one passes allowShowAdBackPress(0) as a second
        // argument.
        showInterstitialAd(
            object : AdActivity.InterstitialListener() {
                override fun onIAdClosed(adEnum: AdEnum) = onClosed()
            },
            allowShowAdBackPress(0)
        )
    }

    open fun showRandomInter(
        onClosed: () -> Unit
    ) {
        showRandomInterstitialAd(object : AdActivity.InterstitialListener() {
            override fun onIAdClosed(adEnum: AdEnum) = onClosed()
        })
    }

    fun showDialogPremiumUpgraded(dismissListener: DialogInterface.OnDismissListener) {
        // Shown only while ActivityUtil reports the activity as running. Any Throwable from
        // inflating or showing is swallowed, so the dialog may not appear and dismissListener may
        // never run.
        if (ActivityUtil.isRunning(this)) {
            try {
                val binding = DialogUpgradedToPremiumBinding.inflate(layoutInflater)
                val dialog = WeakAlertDialog.Builder(this, R.style.CustomDialogRounded)
                    .setCancelable(false)
                    .setView(binding.root)
                    .setOnDismissListener(dismissListener)
                    .create()
                // The builder is non-cancelable, so this button is the only way to dismiss the
                // dialog and reach dismissListener.
                binding.dialogButtonPosition.setOnClickListener { WeakAlertDialog.dismiss(dialog) }

                dialog.show()
            } catch (_: Throwable) {
            }
        }
    }
}
