/*
 * Shows a paywall for monthly, yearly and lifetime products, lets the user pick one and buy or
 * restore it, and stores the outcome with AdPrefUtil.putPremiumEnable. initData builds an
 * InAppClient for one non-consumable id and two subscription ids and attaches three listeners.
 * onResume starts billing while mIsConnected is false, and onDestroy tears the client down. The
 * state listener sets mIsConnected, which gates the purchase button and triggers price loading,
 * and both purchase listeners lead into processPurchases. The selected id lives in sku, which the
 * row click listeners write and updateItemSelected and the subscribe button read.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.ads.format.util.AdPrefUtil
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.utils.ToastUtil
import com.android.inapp.InAppClient
import com.android.inapp.InAppClientStateListener
import com.android.inapp.OnPurchaseListener
import com.android.inapp.OnSubscriptionListener
import com.android.inapp.PurchaseInfo
import com.android.inapp.RestorePurchase
import com.android.inapp.SkuInfo
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityPremiumBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogBillingErrorBinding

class PremiumActivity : BaseActivity<ActivityPremiumBinding>() {

    private var mIsConnected = false
    private var sku = SKU_MONTH
    private var inAppClient: InAppClient? = null

    /**
     * Any connection state other than 2 clears mIsConnected and shows the error dialog, and
     * dismissing that dialog finishes the activity, so a failed or dropped connection closes the
     * paywall.
     */
    private val inAppClientStateListener = object : InAppClientStateListener() {
        override fun onInAppClientState(connectionState: Int) {
            mIsConnected = connectionState == 2
            if (mIsConnected) {
                updatePrice()
            } else {
                postSync {
                    showBillingErrorDialog {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Subscription events mirror the product listener below: price changes refresh the labels, and
     * restores pass purchaseFromUser false so they never open the upgrade dialog.
     */
    private val subscriptionListener = object : OnSubscriptionListener {
        override fun onPricesUpdated(skuInfo: Map<String, SkuInfo>?) {
            updatePrice()
        }

        override fun onSubscriptionRestored(purchaseInfo: PurchaseInfo?) {
            processPurchases(purchaseInfo, false)
        }

        override fun onSubscriptionUpdatePurchased(purchaseInfo: PurchaseInfo) {
            processPurchases(purchaseInfo, true)
        }
    }

    private val purchaseListener = object : OnPurchaseListener {
        override fun onPricesUpdated(skuInfo: Map<String, SkuInfo>?) {
            updatePrice()
        }

        override fun onProductRestored(purchaseInfo: PurchaseInfo?) {
            processPurchases(purchaseInfo, false)
        }

        override fun onProductUpdatePurchased(purchaseInfo: PurchaseInfo) {
            processPurchases(purchaseInfo, true)
        }
    }

    /**
     * Derives the premium flag from a single purchase and always writes it, so a restore callback
     * with null info or an unknown id writes false. For example, state 1 with sku "sub_year"
     * writes true; from a user purchase it also shows the upgrade dialog, which finishes the
     * activity, while from a restore it writes true silently.
     */
    private fun processPurchases(purchaseInfo: PurchaseInfo?, purchaseFromUser: Boolean) {
        // A null purchaseInfo yields state 0, which never equals 1, so it counts as not purchased.
        val state = purchaseInfo?.purchaseState ?: 0
        val sku = purchaseInfo?.skuInfo?.sku
        val isPurchasedSuccess = state == 1
                && !sku.isNullOrEmpty()
                && allProductIds.contains(sku)

        AdPrefUtil.putPremiumEnable(this@PremiumActivity, isPurchasedSuccess)

        if (isPurchasedSuccess && purchaseFromUser) {
            showDialogPremiumUpgraded {
                finish()
            }
        }
    }

    /**
     * Reads details for all three ids from the client; when the client is null or an id has no
     * details, that label keeps its current text.
     */
    internal fun updatePrice() {
        postSync {
            val monthSkuDetails = inAppClient?.getSkuDetails(SKU_MONTH)
            val yearSkuDetails = inAppClient?.getSkuDetails(SKU_YEAR)
            val lifetimeSkuDetails = inAppClient?.getSkuDetails(SKU_LIFETIME)
            monthSkuDetails?.let {
                binding.tvMonthlyPrice.text = it.price
            }
            yearSkuDetails?.let {
                binding.tvAnnuallyPrice.text = it.price
            }
            lifetimeSkuDetails?.let {
                binding.tvLifetimePrice.text = it.price
            }
        }
    }

    override fun inflateBinding(): ActivityPremiumBinding {
        return ActivityPremiumBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val client = InAppClient.createNonConsumableAndSubscriptionInApp(
            nonConsumableLists,
            subscriptionLists
        )

        client.setBase64Key(base64Key)
        client.setInAppClientStateListener(inAppClientStateListener)
        client.setOnSubscriptionListener(subscriptionListener)
        client.setOnPurchaseListener(purchaseListener)
        // Only a previously created client is started here; the new one is started in onResume
        inAppClient?.startBilling(this@PremiumActivity)
        inAppClient = client
    }

    override fun initViews() {
        // Every global layout pass posts a scroll to the bottom, so the view is pinned down again
        // whenever content such as the price labels changes size; any failure of the scroll is
        // swallowed.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            binding.scrollView.post {
                try {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                } catch (_: Throwable) {}
            }
        }

        // Monthly is the default selection, matching the field's initial value.
        sku = SKU_MONTH
        updateItemSelected()
    }

    override fun initEvents() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivityOnBackPress()
            }
        })
        binding.ivBack.setOnClickListener { finishActivityOnBackButton() }
        binding.constraintLayoutAnnually.setOnClickListener {
            sku = SKU_YEAR
            updateItemSelected()
        }
        binding.constraintLayoutMonthly.setOnClickListener {
            sku = SKU_MONTH
            updateItemSelected()
        }
        binding.constraintLayoutLifetime.setOnClickListener {
            sku = SKU_LIFETIME
            updateItemSelected()
        }
        // Three cases show the same error dialog and leave the screen open: no connection, a
        // launch result that is null or nonzero, and a thrown exception. With result 0 nothing
        // happens here, and the outcome arrives later through the purchase listeners.
        binding.tvSubscribeNow.setOnClickListener {
            if (mIsConnected) {
                try {
                    val code = inAppClient?.launchBillingFlow(this@PremiumActivity, sku)
                    if (code == null || code != 0) {
                        showBillingErrorDialog {}
                    }
                } catch (t: Throwable) {
                    showBillingErrorDialog {}
                }
            } else {
                showBillingErrorDialog {}
            }
        }
        binding.tvTermsConditions.setOnClickListener { privacyPolicy() }
        binding.tvRestorePurchase.setOnClickListener { restorePurchases() }
    }

    /**
     * Checks ownership of all three ids through RestorePurchase rather than through inAppClient.
     * Any owned id enables premium and shows the upgrade dialog without finishing, while an empty
     * list disables premium and shows the toast. A failed query shows the same toast and leaves
     * the flag unchanged.
     */
    private fun restorePurchases() {
        val restorePurchase = RestorePurchase(allProductIds,
            object : RestorePurchase.OnRestorePurchaseListener {
                override fun onPurchaseRestored(productOwners: List<String>) {
                    try {
                        val isSubOrPurchased = productOwners.isNotEmpty()
                        AdPrefUtil.putPremiumEnable(this@PremiumActivity, isSubOrPurchased)
                        if (isSubOrPurchased) {
                            showDialogPremiumUpgraded {}
                        } else {
                            ToastUtil.show(
                                this@PremiumActivity,
                                "Completed!"
                            )
                        }
                    } catch (_: Throwable) {
                    }
                }

                override fun onExecutePurchaseFailed() {
                    ToastUtil.show(this@PremiumActivity, "Completed!")
                }
            })
        restorePurchase.restorePurchases(this@PremiumActivity)
    }

    /**
     * Marks exactly one row selected, since sku always holds one of the three ids.
     */
    private fun updateItemSelected() {
        binding.constraintLayoutAnnually.isSelected = sku == SKU_YEAR
        binding.constraintLayoutMonthly.isSelected = sku == SKU_MONTH
        binding.constraintLayoutLifetime.isSelected = sku == SKU_LIFETIME
    }

    /**
     * The dialog cannot be closed with back or an outside tap, so done runs only after the button
     * dismisses it. Callers pass finish to end the activity or an empty lambda to stay.
     */
    internal fun showBillingErrorDialog(done: (() -> Unit)? = null) {
        val itemDialogBinding: DialogBillingErrorBinding =
            DialogBillingErrorBinding.inflate(layoutInflater)
        val dialog = WeakAlertDialog.Builder(this, R.style.CustomDialogRounded)
            .setView(itemDialogBinding.root)
            .setOnDismissListener { done?.invoke() }
            .create()
        itemDialogBinding.dialogButtonPosition.setOnClickListener {
            WeakAlertDialog.dismiss(dialog)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Releases the billing client before the superclass teardown.
     */
    override fun onDestroy() {
        inAppClient?.destroyBilling()
        super.onDestroy()
    }

    /**
     * Retries billing on every resume until connected, and this is where the client created in
     * initData is first started.
     */
    override fun onResume() {
        super.onResume()
        if (!mIsConnected) {
            inAppClient?.startBilling(this@PremiumActivity)
        }
    }

    companion object {
        private val base64Key =
            "YOUR_BASE64_LICENSE_KEY"
        private const val SKU_LIFETIME = "iap_lifetime"
        private const val SKU_MONTH = "sub_month"
        private const val SKU_YEAR = "sub_year"
        /**
         * The lifetime id is registered as non-consumable and the two period ids as subscriptions.
         * allProductIds is their union, which is used to validate purchases and restores.
         */
        private val nonConsumableLists = listOf(SKU_LIFETIME)
        private val subscriptionLists = listOf(SKU_MONTH, SKU_YEAR)
        private val allProductIds = listOf(SKU_MONTH, SKU_YEAR, SKU_LIFETIME)
    }
}
