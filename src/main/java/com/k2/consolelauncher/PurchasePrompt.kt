package com.k2.consolelauncher

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.k2.consolelauncher.settings.domain.EntitlementsManager
import com.k2.consolelauncher.settings.upgrade.data.Billing

/**
 * Asks for the "pro" purchase through Google Play Billing: once connected, the product is looked
 * up and its purchase flow is launched on [activity]. [onDone] runs when the flow ends (bought,
 * cancelled or failed), so the caller can check the purchase again.
 */
internal fun EntitlementsManager.promptPurchase(activity: Activity, onDone: () -> Unit) {
    var billing: Billing? = null
    // billing is assigned before the connection callback reads it, so the callback reaches its
    // own client.
    billing = Billing(activity, scope, object : Billing.Callback {
        override fun onConnected() {
            billing?.queryProductDetails { details ->
                if (details != null) billing?.launchBillingFlow(activity, details) else onDone()
            }
        }

        override fun onPurchased(p: Purchase) {
            if (p.purchaseState == Purchase.PurchaseState.PURCHASED && p.products.contains("pro")) isProUser = true
            onDone()
        }

        override fun onCancelled() = onDone()

        override fun onFailure(code: Int) = onDone()
    })
}
