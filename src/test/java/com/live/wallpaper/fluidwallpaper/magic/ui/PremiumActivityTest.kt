/*
 * Checks the premium screen's price labels and its subscribe flow. Prices are waited for through
 * idleUntil until the lifetime label shows the lifetime price, and the monthly and annual labels
 * are read after that. Choosing the annual plan must select its row alone, and subscribing must
 * neither raise a dialog nor turn premium on. Ad state and purchases are cleared after each test
 * so that no purchase reaches the next one.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import androidx.appcompat.ads.AdTestState
import androidx.appcompat.ads.format.util.AdPrefUtil
import com.android.billingclient.api.BillingClient
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.click
import com.live.wallpaper.fluidwallpaper.magic.ui.ScreenTestSupport.idleUntil
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    @Before
    fun resetAds() = AdTestState.reset()

    @After
    fun cleanUp() {
        AdTestState.reset()
        // Purchases recorded by BillingClient are cleared so that no test starts with premium
        // already bought.
        BillingClient.clearPurchases()
    }

    @Test
    fun pricesComeFromTheCatalogueAndASubscribeAttemptLeavesTheUserUnpaid() {
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        val binding = activity.binding
        // The lifetime price is the last thing waited for; the other two prices are expected to be
        // set by the time it shows.
        idleUntil("the prices") { binding.tvLifetimePrice.text.toString() == "$19.99" }
        assertEquals("$2.99", binding.tvMonthlyPrice.text.toString())
        assertEquals("$14.99", binding.tvAnnuallyPrice.text.toString())

        click(binding.constraintLayoutAnnually)
        // Selecting the annual row must leave the monthly row unselected, so only one plan is
        // chosen at a time.
        assertTrue(binding.constraintLayoutAnnually.isSelected)
        assertFalse(binding.constraintLayoutMonthly.isSelected)
        click(binding.tvSubscribeNow)

        // The flow started (no billing-error dialog) and ended without a purchase.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        // Reads the premium flag from AdPrefUtil for the application, which must still be off
        // after the attempt.
        assertFalse(AdPrefUtil.isPremiumEnable(RuntimeEnvironment.getApplication()))
        assertFalse(activity.isFinishing)
    }
}
