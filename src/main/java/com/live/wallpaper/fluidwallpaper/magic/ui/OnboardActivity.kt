/*
 * Runs a three-slide onboarding pager with a native ad shown beneath it. Two A/B flags, read in
 * initViews, decide two things: whether swiping stays locked until the ad finishes, and whether
 * the ad is collapsed or only hidden on middle slides. When the ad loads or fails, the listener
 * posts an update that sets mAdLoadFinished, swaps the adapter's loading view for its loaded view,
 * and unlocks the dots and swiping. Back moves to the previous slide. Either interstitial close
 * listener ends onboarding by recording it and opening HomeActivity.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.ads.AdEnum
import androidx.appcompat.ads.AdUnitID
import androidx.appcompat.ads.listener.NAdListener
import androidx.appcompat.app.AdActivity
import androidx.viewpager.widget.ViewPager

import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityIntroBinding

import unnamed.IntroAdapter

class OnboardActivity : BaseActivity<ActivityIntroBinding>() {

    /**
     * When true, middle slides use GONE so the ad's space collapses; when false, INVISIBLE keeps
     * its space.
     */
    private var mIsAdGone: Boolean = false
    private var mIsAdTesting: Boolean = false
    var mIsAdShowed: Boolean = false
    private val adapter = IntroAdapter(this)

    // While ad testing is on, swiping stays locked until the ad has loaded and the ad is hidden on middle slides
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            if (!mIsAdTesting) {
                return
            }
            val binding = binding
            // Stays locked only until applyAdLoaded sets mAdLoadFinished, so a page change after
            // that never relocks the pager.
            binding.viewPager.swipeLocked = !mAdLoadFinished
            // With three layouts only position 1 is a middle slide, so slides 0 and 2 keep the ad
            // visible.
            if (position > 0 && position < layouts.size - 1) {
                setVisibility(binding.adView, if (mIsAdGone) View.GONE else View.INVISIBLE)
            } else {
                setVisibility(binding.adView, View.VISIBLE)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private val adListener = OnboardAdListener()
    var mAdLoadFinished = false
    val layouts = listOf(
        R.layout.intro_slide_1,
        R.layout.intro_slide_2,
        R.layout.intro_slide_3,
    )

    override fun inflateBinding(): ActivityIntroBinding {
       return ActivityIntroBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mIsAdTesting = getAbTesting("AD_INTRO_TESTING", true)
        mIsAdGone = getAbTesting("AD_INTRO_PAGE_GONE", true)
        val binding = binding
        displayNativeMediumAdToView(
            binding.adView,
            defaultStyleNativeMedium.setAdUnitId(AdUnitID.ADMOB_NATIVE_LANGUAGE_ID),
            adListener
        )
        binding.viewPager.adapter = adapter
        // The pager starts locked only when ad testing is on, and applyAdLoaded unlocks it later.
        binding.viewPager.swipeLocked = mIsAdTesting
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
        // Dots begin unclickable whatever the flags are, and applyAdLoaded turns them back on.
        binding.dotsIndicator.dotsClickable = false
        binding.dotsIndicator.attachTo(binding.viewPager)
    }

    override fun initEvents() {
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                introBackPress()
            }
        })
    }

    override fun initData() {
        // A missing intent and a missing extra both give false.
        mIsAdShowed = intent?.getBooleanExtra("EXTRA_AD_SHOWED", false) ?: false
    }
    private fun introBackPress() {
        // On the first slide this gives -1, so back does nothing, and the enabled callback still
        // consumes the press so the activity stays open.
        val position = binding.viewPager.currentItem - 1
        if (position >= 0) {
            binding.viewPager.currentItem = position
        }
    }

    @SuppressLint("IntentWithNullActionLaunch")
    fun startMainActivity() {
        // Recorded so later starts skip onboarding (Splash reads it through isIntroScreen).
        setIntroScreen()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    inner class OnboardAdListener : NAdListener() {
        override fun onNAdLoaded(ad: AdEnum, adContainer: ViewGroup, obj: Any) {
            scheduleAdLoadedUpdate()
        }

        override fun onNAdError(ad: AdEnum, parent: ViewGroup?, error: String?) {
            // An error takes the same path as a load, so a failed ad still unlocks the intro.
            scheduleAdLoadedUpdate()
        }

        private fun scheduleAdLoadedUpdate() {
            postSync { applyAdLoaded() }
        }

        // Once the ad has loaded or failed, unlock the intro pages
        private fun applyAdLoaded() {
            mAdLoadFinished = true
            setVisibility(adapter.loadedView, View.VISIBLE)
            setVisibility(adapter.loadingView, View.GONE)
            binding.dotsIndicator.dotsClickable = true
            binding.viewPager.swipeLocked = false
        }
    }

    inner class InterstitialCloseListener1 : AdActivity.InterstitialListener() {
        override fun onIAdClosed(adEnum: AdEnum) {
            startMainActivity()
        }
    }

    inner class InterstitialCloseListener2 : AdActivity.InterstitialListener() {
        override fun onIAdClosed(adEnum: AdEnum) {
            startMainActivity()
        }
    }
}
