/*
 * Launch screen built on SplashOpenAdActivity that applies the saved app language to its context
 * and sets the native ad priority. When onStartMainActivity is called, it routes to onboarding,
 * the language picker or a home screen, then finishes itself. Back presses are swallowed for its
 * whole life. A failed layout inflation is logged to Crashlytics rather than thrown.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.ads.AdEnum
import androidx.appcompat.app.SplashOpenAdActivity
import androidx.appcompat.app.langsupport.AppLanguageActivity
import androidx.appcompat.app.langsupport.AppLanguageUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.live.wallpaper.fluidwallpaper.magic.R

@SuppressLint("IntentWithNullActionLaunch", "CustomSplashScreen")
class SplashActivity : SplashOpenAdActivity() {

    override fun initAdInstance() {
        super.initAdInstance()
    }

    /**
     * Default native priority list, in this order: ADM, then PANGLE, then MAD.
     */
    override fun getDefaultPriorityNative(): List<AdEnum> {
        return listOf(AdEnum.ADM, AdEnum.PANGLE, AdEnum.MAD)
    }

    override fun attachBaseContext(newBase: Context?) {
        // When a language has been set, the base context is wrapped with that locale so resources
        // resolve in it. Otherwise the incoming context is used unchanged.
        if (AppLanguageUtil.isLanguage(newBase)) {
            super.attachBaseContext(
                AppLanguageUtil.applyNewLocale(
                    newBase,
                    AppLanguageUtil.getLanguage(newBase)
                )
            )
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun initContentView() {
        try {
            setContentView(R.layout.activity_splash)
        } catch (exception: Throwable) {
            val message = exception.message
            // Throwables with a null or empty message are swallowed without any log entry.
            if (!message.isNullOrEmpty()) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log(message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An enabled callback with an empty body consumes every back press, so the user cannot
        // leave while the splash is showing.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // disable back press
            }
        })
    }

    override fun onStartMainActivity() {
        // With a language already set, the choice depends only on isIntroScreen(). False opens
        // OnboardActivity with whether an ad was shown, and true goes to the home screen.
        if (AppLanguageUtil.isLanguage(this)) {
            if (!isIntroScreen()) {
                val intent = Intent(this@SplashActivity, OnboardActivity::class.java)
                startActivity(intent.putExtra("EXTRA_AD_SHOWED", isAdShowed()))
            } else {
                startMainActivity()
            }
        } else {
            // Without a saved language, the picker opens only when this A/B flag is true.
            // Otherwise routing matches the branch above.
            if (isLanguageABTesting(false)) {
                AppLanguageActivity.startActivityLanguage(
                    this,
                    LanguageActivity::class.java,
                    isAdShowed()
                )
            } else {
                if (!isIntroScreen()) {
                    val intent = Intent(this@SplashActivity, OnboardActivity::class.java)
                    startActivity(intent.putExtra("EXTRA_AD_SHOWED", isAdShowed()))
                } else {
                    startMainActivity()
                }
            }
        }
        // Every branch ends here, so the splash leaves the back stack after starting the next
        // screen.
        finish()
    }

    private fun startMainActivity() {
        // The flag defaults to false, so HomeActivity is used unless NEW_HOME_ACTIVITY is turned
        // on.
        if (getAbTesting("NEW_HOME_ACTIVITY", false)) {
            startActivity(Intent(this@SplashActivity, NewHomeActivity::class.java))
        } else {
            startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
        }
    }

}
