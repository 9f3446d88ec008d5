/*
 * Runs the settings screen: createBinding inflates the layout, initEvents wires each row to its
 * action, and initViews fills in the current language and shows the back arrow when the host
 * allows it. The about dialog is built here, while the other rows call their matching helpers. A
 * native ad is requested from onResume, and the mIsAdCalled flag limits that request to one per
 * fragment instance.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.ads.format.native_banner.attribute.StyleAdAttributes
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.app.langsupport.AppLanguageUtil
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.base.BaseFragment
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogAboutUsBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentSettingsBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.live.wallpaper.fluidwallpaper.magic.ui.SettingsActivity

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {
    /**
     * Set before the first ad request so later resumes skip the request.
     */
    private var mIsAdCalled = false
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(inflater)
    }

    override fun initEvents() {
        with(binding) {
            ivBack.setOnClickListener {
                // With any other host activity the cast yields null and the tap does nothing.
                val act: SettingsActivity? =
                    activity as? SettingsActivity
                act?.finishActivityOnBackButton()
            }

            constraintLayoutLanguage.setOnClickListener {
                changeLanguage()
            }

            constraintLayoutFeedback.setOnClickListener {
                feedback()
            }

            // The rate-us row is hidden, though its click listener is still attached below.
            constraintLayoutRateUs.gone()
            constraintLayoutRateUs.setOnClickListener {
                rateUs()
            }

            constraintLayoutPrivacyPolicy.setOnClickListener {
                privacyPolicy()
            }

            constraintLayoutAboutUs.setOnClickListener {
                aboutUs()
            }

            constraintLayoutMoreApps.setOnClickListener {
                moreApps()
            }

            constraintLayoutShare.setOnClickListener {
                shareApp()
            }
        }
    }

    override fun initViews() {
        binding.tvCurrentLanguage.text = AppLanguageUtil.getLangDisplay(activity)

        // The back arrow appears only when hosted by SettingsActivity, matching the cast in the
        // back click handler.
        if (activity is SettingsActivity) {
            binding.ivBack.visible()
        }
    }

    private fun aboutUs() {
        val layoutInflater = LayoutInflater.from(activity)
        val bindingDialog = DialogAboutUsBinding.inflate(layoutInflater)
        val mDialog = WeakAlertDialog
            .Builder(activity, R.style.CustomDialogRounded)
            .setView(bindingDialog.root)
            .create()
        with(bindingDialog) {
            // Together with the append below this gives the label the text v1.5.6.
            tvAppVersion.text = "v"
            tvAppVersion.append("1.5.6")
            dialogButtonPosition.setOnClickListener {
                WeakAlertDialog.dismiss(mDialog)
            }
        }
        mDialog.show()
    }

    private fun showNativeAd() {
        if (mIsAdCalled)
            return
        mIsAdCalled = true

        // Any Throwable from the ad call is dropped and the flag stays true, so a failed load is
        // not tried again on later resumes.
        try {
            displayCustomNativeAdToView(binding.frameAdContainer, StyleAdAttributes()
                .setMadLayoutId(R.layout.custom_ad_setting_mad_native)
                .setPangleLayoutId(R.layout.custom_ad_setting_pangle_native)
                .setAdMobUnifiedLayoutId(R.layout.custom_ad_setting_unified_native))
        } catch (e: Throwable) {
            // ad loading failures are ignored
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; after the first call the flag makes it return at once.
        showNativeAd()
    }
}
