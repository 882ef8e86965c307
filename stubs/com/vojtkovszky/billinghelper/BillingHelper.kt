package com.vojtkovszky.billinghelper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.ProductDetails

/**
 * Stand-in for com.vojtkovszky.billinghelper.BillingHelper (Play Billing wrapper, not served by any
 * package), with only the members the app calls. There is no Play Store here, so it answers as an
 * unpaid account: it connects, finds no product details and no owned purchases, and a purchase
 * flow ends cancelled. Events reach the listener on the main thread after the constructor returns.
 * Only a test's own call (purchaseForTest) can record a purchase.
 */
class BillingHelper(
    context: Context,
    private val productInAppPurchases: List<String>?,
    private val productSubscriptions: List<String>?,
    private val billingListener: BillingListener?
) {
    private val handler = Handler(Looper.getMainLooper())
    private val ownedStore = context.applicationContext.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
    private val productDetailsList = mutableListOf<ProductDetails>()
    private var connected = false

    init {
        handler.post {
            connected = true
            report(BillingEvent.BILLING_CONNECTED)
            report(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE)
            report(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE)
        }
    }

    fun endClientConnection() {
        connected = false
        handler.removeCallbacksAndMessages(null)
    }

    fun getProductDetails(productName: String): ProductDetails? =
        productDetailsList.firstOrNull { it.productId == productName }

    fun isPurchasedAnyOf(vararg productNames: String): Boolean {
        val owned = ownedStore.getStringSet(OWNED_KEY, emptySet())!!
        return productNames.any { owned.contains(it) }
    }

    /** No store to show a purchase screen: the flow ends as if the user cancelled it. */
    fun launchPurchaseFlow(activity: Activity, productName: String) {
        handler.post { report(BillingEvent.PURCHASE_CANCELLED) }
    }

    /**
     * TEST HOOK ONLY (nothing in the app calls it): records [productName] as bought and reports the
     * completed and acknowledged purchase, as the store would after a real purchase.
     */
    fun purchaseForTest(productName: String) {
        if (productInAppPurchases?.contains(productName) != true && productSubscriptions?.contains(productName) != true) {
            report(BillingEvent.PURCHASE_FAILED)
            return
        }
        val owned = ownedStore.getStringSet(OWNED_KEY, emptySet())!!.toMutableSet()
        owned.add(productName)
        ownedStore.edit().putStringSet(OWNED_KEY, owned).apply()
        report(BillingEvent.PURCHASE_COMPLETE)
        report(BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS)
    }

    private fun report(event: BillingEvent) {
        if (connected) {
            billingListener?.onBillingEvent(event, null, null)
        }
    }

    private companion object {
        const val STORE_NAME = "billinghelper_stand_in"
        const val OWNED_KEY = "owned_products"
    }
}
