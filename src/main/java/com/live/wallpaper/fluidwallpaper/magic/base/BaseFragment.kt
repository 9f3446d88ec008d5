/*
 * Base for fragments that inflate their layout through a subclass-supplied view binding and then
 * run the subclass setup hooks in a fixed order. The app-level actions only forward to the hosting
 * BaseActivity. The unlock dialog is assembled here, and the ad helpers turn the interstitial
 * listener callbacks into plain closures. Subclasses must not read binding until onCreateView has
 * stored it.
 */
package com.live.wallpaper.fluidwallpaper.magic.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.ads.AdEnum
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.fragment.AdFragment
import androidx.appcompat.widget.ViewUtil
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogUnlockBinding
import unnamed.UnlockDialogConfig

abstract class BaseFragment<VB: ViewBinding>: PermissionFragment() {
    private var _binding: VB? = null
    /**
     * The non-null assertion makes any read before onCreateView, or after _binding is null, throw
     * a NullPointerException.
     */
    val binding get() = _binding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initViews()

    open fun initData() {
    }

    abstract fun initEvents()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before the root is returned, so the hooks called from
        // onViewCreated can already reach the binding's views.
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order is views, then events, then data, so initData runs only after the views exist
        // and their listeners are attached.
        initViews()
        initEvents()
        initData()
    }

    /**
     * This forwarder and the ones below use a safe cast, so they silently do nothing when the host
     * activity is not a BaseActivity.
     */
    fun shareApp() {
        (activity as? BaseActivity<*>)?.shareApp()
    }

    fun rateUs() {
        (activity as? BaseActivity<*>)?.rateUs()
    }

    fun moreApps() {
        (activity as? BaseActivity<*>)?.moreApps()
    }

    fun feedback() {
        (activity as? BaseActivity<*>)?.feedback()
    }

    fun changeLanguage() {
        (activity as? BaseActivity<*>)?.changeLanguage()
    }

    fun privacyPolicy() {
        (activity as? BaseActivity<*>)?.privacyPolicy()
    }

    fun showDialogPremiumUpgraded(dismissListener: DialogInterface.OnDismissListener) {
        (activity as? BaseActivity<*>)?.showDialogPremiumUpgraded(dismissListener)
    }

    /**
     * The dialog cannot be cancelled, so only one of the three buttons closes it. Each button
     * dismisses it, which fires dismissListener; "Watch ads" then runs unlockListener and
     * "Subscribe now" buyPremiumListener, while back only closes it. config picks the title.
     */
    fun createDialogUnlock(
        context: Context, urlThumb: String? = null, config: UnlockDialogConfig,
        unlockListener: () -> Unit, buyPremiumListener: () -> Unit,
        dismissListener: DialogInterface.OnDismissListener,
    ) {
        val dlgBinding = DialogUnlockBinding.inflate(LayoutInflater.from(context))
        val dialog = WeakAlertDialog.Builder(context, R.style.CustomDialogRounded)
            .setView(dlgBinding.root)
            .setOnDismissListener(dismissListener)
            .create()
        // The dialog is dismissed before either callback runs, so the dismiss listener is
        // triggered before the unlock or purchase action starts.
        val clickListener = View.OnClickListener{v ->
            WeakAlertDialog.dismiss(dialog)
            when (v.id) {
                R.id.btnSubscribeNow -> buyPremiumListener()
                R.id.btnWatchAds -> unlockListener()
            }
        }

        ViewUtil.setOnClickListener(dlgBinding.ivBack, clickListener, 0.95f)
        dlgBinding.btnSubscribeNow.setOnClickListener(clickListener)
        dlgBinding.btnWatchAds.setOnClickListener(clickListener)
        dlgBinding.tvTitle.setText(config.titleRes)
        // With a null urlThumb no image is requested, and ivPreview keeps whatever its layout
        // defines.
        if (urlThumb != null) {
            // Both the disk cache and the memory cache are bypassed, so each time the dialog opens
            // the thumbnail is fetched from the URL again.
            Glide.with(context).load(urlThumb)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(true)
                .into(dlgBinding.ivPreview)
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    /**
     * onClosed runs only when the ad layer reports the ad closed; allowShowAdBackPress(0) is
     * passed through as the second argument unchanged.
     */
    open fun showInter(onClosed: () -> Unit) {
        showInterstitialAd(object : AdFragment.InterstitialListener() {
            override fun onIAdClosed(adEnum: AdEnum) {
                onClosed()
            }
        }, allowShowAdBackPress(0))
    }

    /**
     * The default empty lambda lets callers request the forced ad without reacting to its close.
     */
    open fun showForceInter(onClosed: () -> Unit = {}) {
        showForceInterstitialAd(object : AdFragment.InterstitialListener() {
            override fun onIAdClosed(adEnum: AdEnum) {
                onClosed()
            }
        })
    }

    /**
     * Any value returned by onClosed is discarded.
     */
    open fun showRandomInter(onClosed: () -> Any?) {
        showRandomInterstitialAd(object : AdFragment.InterstitialListener() {
            override fun onIAdClosed(adEnum: AdEnum) {
                onClosed()
            }
        })
    }
}
