/*
 * Connects a Billing client and, on connection, checks purchases, calling onEmpty only when
 * nothing is owned; the other callbacks do nothing.
 */
package com.k2.consolelauncher.settings.domain

import android.content.Context
import com.android.billingclient.api.Purchase
import com.k2.consolelauncher.settings.upgrade.data.Billing
import kotlinx.coroutines.CoroutineScope

fun queryPlayPurchase(context: Context, scope: CoroutineScope, onEmpty: () -> Unit) {
    // A var so the callback, run after construction, can reach the client.
    var billing: Billing? = null
    billing = Billing(context, scope, object : Billing.Callback {
        override fun onConnected() {
            billing?.checkPurchased { owned -> if (!owned) onEmpty() }
        }

        override fun onPurchased(purchase: Purchase) {
        }

        override fun onFailure(responseCode: Int) {
        }
    })
}
