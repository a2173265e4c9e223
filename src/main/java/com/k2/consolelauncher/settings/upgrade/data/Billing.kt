/*
 * Wraps a Play Billing client for one in-app product, "pro": it connects when constructed, checks
 * whether the product is owned, fetches its details, starts the purchase flow and acknowledges
 * purchases. The connection listeners set the shared _ready flag, and every query or flow checks
 * it together with billingClient.isReady. Results go either to the per-call lambdas or to the
 * Callback given at construction. queryProductDetails must succeed before launchBillingFlow can
 * run, because the flow needs the returned ProductDetails. Purchase updates from the client go to
 * a PurchaseUpdateHandler that holds this instance.
 */
package com.k2.consolelauncher.settings.upgrade.data

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
class Billing(
    context: Context,
    private val scope: CoroutineScope,
    val callback: Callback
) {
    /**
     * Pending purchases are enabled for one-time products, so a purchase can show up in a pending
     * state; checkPurchased counts only those in PURCHASED.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(PurchaseUpdateHandler(this))
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        )
        .build()

    /**
     * Holds the result of the latest setup attempt. It is checked together with
     * billingClient.isReady because the two can disagree, for example right after a disconnect.
     */
    private var _ready = false

    /**
     * Properties initialize in declaration order, so billingClient already exists when this block
     * calls startConnection.
     */
    init {
        startConnection()
    }

    private fun logDebug(tag: String, message: String) {
        ClLog.debug(LogCategory.Online, tag, message, null)
    }

    private fun logWarn(tag: String, message: String) {
        ClLog.warn(LogCategory.Online, tag, message, null)
    }

    private fun logError(tag: String, message: String) {
        ClLog.log(LogCategory.Online, LogLevel.Error, tag, message, null)
    }

    /**
     * On success it marks the client ready and calls onConnected. On failure it passes the
     * response code to onFailure.
     */
    private fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    logDebug("BILLING", "Billing setup complete.")
                    _ready = true
                    callback.onConnected()
                } else {
                    val message = "Billing setup failed: ${billingResult.debugMessage}"
                    logError("BILLING", message)
                    _ready = false
                    callback.onFailure(billingResult.responseCode)
                }
            }

            // Makes exactly one reconnect attempt. Its nested listener does not retry, so after a
            // second disconnect _ready stays false and this class starts no further connection.
            override fun onBillingServiceDisconnected() {
                logWarn("BILLING", "Billing service disconnected. Attempting to reconnect.")
                _ready = false
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            logDebug("BILLING", "Reconnected to billing service.")
                            _ready = true
                            callback.onConnected() // Notify on reconnect
                        } else {
                            logError(
                                "BILLING", "Reconnection failed: ${billingResult.debugMessage}"
                            )
                            _ready = false
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        logWarn("BILLING", "Billing service disconnected again.")
                        _ready = false
                    }
                })
            }
        })
    }

    /**
     * Answers true only when an INAPP purchase is in PURCHASED state and lists "pro". When the
     * client is not ready, it answers false at once on the caller's thread.
     */
    fun checkPurchased(callback: (Boolean) -> Unit) {
        if (!_ready || !billingClient.isReady) {
            logError("BILLING", "Billing client not ready for purchase check")
            callback(false)
            return
        }

        scope.launch {
            // queryPurchasesAsync is the suspending extension, so it runs inside the launched
            // coroutine instead of taking a listener.
            val purchaseResult = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build())
            if (purchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val alreadyPurchased = purchaseResult.purchasesList.any { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                        purchase.products.contains("pro")
                }
                // The answer is switched to the main thread before the caller's lambda runs.
                withContext(Dispatchers.Main) {
                    callback(alreadyPurchased)
                }
            } else {
                val message = "Purchase query failed: ${purchaseResult.billingResult.debugMessage}"
                logError("BILLING", message)
                // The qualified this@Billing reaches the class Callback, because the lambda
                // parameter named callback hides it. This failure report is sent from the scope's
                // dispatcher, not from Main.
                this@Billing.callback.onFailure(purchaseResult.billingResult.responseCode)
                withContext(Dispatchers.Main) {
                    callback(false)
                }
            }
        }
    }


    /**
     * Gives the ProductDetails for "pro", or null when the client is not ready, the query fails or
     * the list comes back empty.
     */
    fun queryProductDetails(callback: (ProductDetails?) -> Unit) {
        if (!_ready || !billingClient.isReady) {
            logError(
                "BILLING", "Billing client not ready for product details query"
            )
            callback(null)
            return
        }

        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("pro")
                .setProductType(BillingClient.ProductType.INAPP).build()
        )

        // Unlike checkPurchased, the lambda here is called straight from the client's listener,
        // with no switch to Main.
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build()) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                // Only one product was requested, so the first entry is the only one used.
                callback(productDetailsList[0])
            } else {
                val message =
                    "Product details query failed: ${billingResult.debugMessage}, products size: ${productDetailsList.size}"
                logError("BILLING", message)
                callback(null)
            }
        }
    }

    /**
     * Acknowledges with the parameters the caller passes in; purchase is only handed on to
     * onPurchased when that succeeds. Both outcomes are reported on Main.
     */
    fun handlePurchase(acknowledgeParams: AcknowledgePurchaseParams, purchase: Purchase) {
        scope.launch {
            val billingResult = billingClient.acknowledgePurchase(acknowledgeParams)
            withContext(Dispatchers.Main) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    logDebug("BILLING", "Purchase acknowledged successfully.")
                    callback.onPurchased(purchase)
                } else {
                    val message = "Failed to acknowledge purchase: ${billingResult.debugMessage}"
                    logError("BILLING", message)
                    callback.onFailure(billingResult.responseCode)
                }
            }
        }
    }

    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        // Activity lifecycle check before launching the billing flow
        if (activity.isFinishing || activity.isDestroyed) {
            logError("BILLING", "Activity is finishing or destroyed, cannot launch billing flow")
            callback.onFailure(BillingClient.BillingResponseCode.ERROR)
            return
        }

        // This check comes after the activity check, so a closing activity is reported as ERROR
        // even when the client is also disconnected.
        if (!_ready || !billingClient.isReady) {
            val message = "Billing client not ready. Current state - isReady: $_ready, " +
                    "billingClient.isReady: ${billingClient.isReady}"
            logError("BILLING", message)
            callback.onFailure(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            return
        }

        val productDetailParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailParamsList)
                .build()

        // OK only means the purchase screen was shown. The purchase result comes later through the
        // listener set on billingClient.
        val result: BillingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            val message = "Billing flow failed: ${result.debugMessage}"
            logError("BILLING", message)
            callback.onFailure(result.responseCode)
        }
    }

    /**
     * onConnected and onCancelled have empty default bodies, so implementers need only onPurchased
     * and onFailure. Nothing in this class calls onCancelled. onFailure gets a BillingResponseCode
     * value.
     */
    interface Callback {
        fun onPurchased(p: Purchase)

        fun onConnected() {}

        fun onCancelled() {}

        fun onFailure(code: Int)
    }
}
