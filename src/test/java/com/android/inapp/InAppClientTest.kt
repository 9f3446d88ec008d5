/*
 * Drives InAppClient through setup, billing flows and restores against a BillingClient whose
 * purchases the tests set with setFlowPurchase. Every test builds its client with newClient, which
 * registers listeners that append to the shared lists states, prices, purchased and restored, then
 * starts billing and idles the main looper so the asynchronous callbacks land before any
 * assertion. onPurchase applies the premium rule and stores the flag through AdPrefUtil, so tests
 * check the stored flag as well as the lists. Signature tests sign the purchase JSON with freshly
 * generated RSA keys, and the @After clears the purchases held statically on BillingClient.
 */
package com.android.inapp

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.util.Base64
import androidx.appcompat.ads.format.util.AdPrefUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature

/**
 * The purchase screen's billing jobs, wired as PremiumActivity wires them: its product ids, its
 * placeholder key, and a purchase callback that stores the premium flag as it does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppClientTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val states = mutableListOf<Int>()
    /**
     * One entry per onPricesUpdated call, from either the product or the subscription listener, so
     * a single setup adds two maps.
     */
    private val prices = mutableListOf<Map<String, SkuInfo>?>()
    private val purchased = mutableListOf<PurchaseInfo>()
    private val restored = mutableListOf<PurchaseInfo?>()

    /**
     * Premium is granted only for purchaseState 1 with a sku listed in ALL_IDS; a null info gives
     * state 0, so a null restore writes false.
     */
    private fun onPurchase(info: PurchaseInfo?) {
        val sku = info?.skuInfo?.sku
        AdPrefUtil.putPremiumEnable(app, (info?.purchaseState ?: 0) == 1 && sku != null && sku in ALL_IDS)
    }

    /**
     * A caller can pass a Base64 public key in place of the default text, which makes real
     * signatures verifiable.
     */
    private fun newClient(key: String = "YOUR_BASE64_LICENSE_KEY"): InAppClient {
        // One non-consumable product list, then one subscription list; only these three ids are
        // loaded.
        val client = InAppClient.createNonConsumableAndSubscriptionInApp(listOf(LIFETIME), listOf(MONTH, YEAR))
        client.setBase64Key(key)
        client.setInAppClientStateListener(object : InAppClientStateListener() {
            override fun onInAppClientState(responseCode: Int) {
                states += responseCode
            }
        })
        client.setOnPurchaseListener(object : OnPurchaseListener {
            override fun onProductUpdatePurchased(purchaseInfo: PurchaseInfo) { purchased += purchaseInfo; onPurchase(purchaseInfo) }
            override fun onProductRestored(purchaseInfo: PurchaseInfo?) { restored += purchaseInfo; onPurchase(purchaseInfo) }
            override fun onPricesUpdated(map: Map<String, SkuInfo>?) { prices += map }
        })
        client.setOnSubscriptionListener(object : OnSubscriptionListener {
            override fun onSubscriptionUpdatePurchased(purchaseInfo: PurchaseInfo) { purchased += purchaseInfo; onPurchase(purchaseInfo) }
            override fun onSubscriptionRestored(purchaseInfo: PurchaseInfo?) { restored += purchaseInfo; onPurchase(purchaseInfo) }
            override fun onPricesUpdated(map: Map<String, SkuInfo>?) { prices += map }
        })
        // The listeners are set before startBilling so the connection and price callbacks reach
        // them; idle() then runs what billing posted to the main looper.
        client.startBilling(app)
        idle()
        return client
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The JSON always says purchaseState 1 and acknowledged false; the token includes the product
     * id, so each product gets its own token.
     */
    private fun purchase(product: String, signature: String) = Purchase(
        """{"orderId":"GPA.0001","packageName":"${app.packageName}","productId":"$product","purchaseTime":1,""" +
            """"purchaseState":1,"purchaseToken":"token-$product","quantity":1,"acknowledged":false,"autoRenewing":true}""",
        signature
    )

    /**
     * SHA1withRSA over the string's UTF-8 bytes, Base64 encoded without line breaks, so the result
     * can be passed straight to Purchase.
     */
    private fun sign(key: PrivateKey, data: String): String {
        val signer = Signature.getInstance("SHA1withRSA")
        signer.initSign(key)
        signer.update(data.toByteArray())
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP)
    }

    @After
    fun clearStandIn() = BillingClient.clearPurchases()

    @Test
    fun setupConnectsAndBringsTheCataloguePricesToTheListeners() {
        val client = newClient()

        // Exactly one state callback arrives, carrying 2.
        assertEquals(listOf(2), states)
        // Compared as a set of key sets because the two price callbacks may arrive in either
        // order.
        assertEquals(setOf(setOf(LIFETIME), setOf(MONTH, YEAR)), prices.map { it!!.keys }.toSet())
        assertEquals("$2.99", client.getSkuDetails(MONTH)!!.price)
        assertEquals("$14.99", client.getSkuDetails(YEAR)!!.price)
        // Micros are millionths of the currency unit: 19_990_000 is 19.99.
        assertEquals(19_990_000L, client.getSkuDetails(LIFETIME)!!.priceAmountMicros)
        // The account owns nothing, so nothing is reported as restored.
        assertTrue(restored.isEmpty())
    }

    @Test
    fun aBillingFlowEndsWithoutAPurchaseAndLeavesTheUserUnpaid() {
        val client = newClient()

        // No purchase was set on BillingClient, so the flow returns 0 yet completes without a
        // purchase.
        assertEquals(0, client.launchBillingFlow(activity(), MONTH))
        idle()

        assertTrue(purchased.isEmpty())
        assertFalse(AdPrefUtil.isPremiumEnable(app))
    }

    @Test
    fun aFlowForAProductThatIsNotLoadedIsRefused() {
        val client = newClient()

        // "sub_week" is in neither list passed to the client, so it has no loaded details.
        assertEquals(InAppClient.BillingResponseCode.ITEM_UNAVAILABLE, client.launchBillingFlow(activity(), "sub_week"))
    }

    @Test
    fun restoreWithNoPurchasesReportsNothingOwned() {
        val owned = mutableListOf<List<String>>()
        var failed = false
        // RestorePurchase runs its own query; with nothing owned it reports one empty list and no
        // failure.
        RestorePurchase(ALL_IDS, object : RestorePurchase.OnRestorePurchaseListener {
            override fun onExecutePurchaseFailed() { failed = true }
            override fun onPurchaseRestored(purchasePurchasedList: List<String>) { owned += purchasePurchasedList.toList() }
        }).restorePurchases(app)
        idle()

        assertEquals(listOf(emptyList<String>()), owned)
        assertFalse(failed)
    }

    @Test
    fun aPurchaseThatFailsTheSignatureCheckWithThePlaceholderKeyGrantsNothing() {
        val client = newClient()
        // The signature is arbitrary Base64 text, not a signature over this JSON.
        val purchase = purchase(MONTH, "c2lnbmF0dXJl")
        BillingClient.setFlowPurchase(purchase)

        assertEquals(0, client.launchBillingFlow(activity(), MONTH))
        idle()

        assertTrue(purchased.isEmpty())
        // The rejected purchase is never acknowledged.
        assertFalse(purchase.isAcknowledged)
        assertFalse(AdPrefUtil.isPremiumEnable(app))
    }

    @Test
    fun onlyAPurchaseSignedWithTheAppsKeyIsAcknowledgedAndGranted() {
        // Two key pairs: the client trusts only appKey, and otherKey produces a well-formed
        // signature that must still fail.
        val generator = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }
        val appKey = generator.generateKeyPair()
        val otherKey = generator.generateKeyPair()
        val client = newClient(Base64.encodeToString(appKey.public.encoded, Base64.NO_WRAP))

        // Only the JSON of this purchase is used; its signature is replaced on the next line.
        val forged = purchase(YEAR, "")
        BillingClient.setFlowPurchase(Purchase(forged.originalJson, sign(otherKey.private, forged.originalJson)))
        client.launchBillingFlow(activity(), YEAR)
        idle()
        assertTrue(purchased.isEmpty())

        val genuine = purchase(LIFETIME, "")
        val signed = Purchase(genuine.originalJson, sign(appKey.private, genuine.originalJson))
        BillingClient.setFlowPurchase(signed)
        client.launchBillingFlow(activity(), LIFETIME)
        idle()

        // Only LIFETIME is reported; the YEAR purchase signed with otherKey was dropped.
        assertEquals(listOf(LIFETIME), purchased.map { it.skuInfo.sku })
        assertTrue(purchased[0].isAcknowledged)
        // Acknowledgement shows on both the reported PurchaseInfo and the Purchase object handed
        // to BillingClient.
        assertTrue(signed.isAcknowledged)
        assertTrue(AdPrefUtil.isPremiumEnable(app))
    }

    private companion object {
        const val LIFETIME = "iap_lifetime"
        const val MONTH = "sub_month"
        const val YEAR = "sub_year"
        val ALL_IDS = listOf(MONTH, YEAR, LIFETIME)
    }
}
