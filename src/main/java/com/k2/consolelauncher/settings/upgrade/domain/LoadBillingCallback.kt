/*
 * Turns billing results into Pro entitlement changes and user notifications. A grant writes to the
 * entitlement manager held by the upgrade screen model, so this callback and that screen share the
 * same state. onPurchased grants Pro only for a completed "pro" purchase. onFailure turns each
 * error code into one of three outcomes: a crash-report entry with no notification, a grant, or an
 * error notification. Cancellation does nothing.
 */
package com.k2.consolelauncher.settings.upgrade.domain

import android.content.Context
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.settings.upgrade.data.Billing

class LoadBillingCallback(
    private val model: UpgradeScreenModel,
    private val context: Context,
) : Billing.Callback {

    override fun onPurchased(purchase: Purchase) {
        // A pending purchase, or one without the "pro" product, falls through with no grant and no
        // notification.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            purchase.products.contains("pro")
        ) {
            model.entitlementsManager.isProUser = true

            NotificationManager.show(
                icon = NotificationIcon.Success,
                message = context.getString(R.string.pro_version_confirmation_message),
            )
        }
    }

    override fun onCancelled() = Unit

    override fun onFailure(code: Int) {
        // Only the else branch yields a message; the other branches return early, so showError at
        // the end runs only for codes other than 3 and 7.
        val message = when (code) {
            // `BillingUnavailable`: recorded as a non-fatal error.
            3 -> {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("Billing unavailable: $code")
                )

                return // do not set a notification
            }
            // `ItemAlreadyOwned`: unlock the Pro features.
            7 -> {
                NotificationManager.show(
                    icon = NotificationIcon.Success,
                    message = context.getString(R.string.pro_version_already_owned_message),
                )

                model.entitlementsManager.isProUser = true
                return // do not show the error message
            }
            else -> {
                FirebaseCrashlytics.getInstance().log("Billing error: $code")

                // For example, code 6 is logged as "Billing error: 6" and formatted into the
                // message as "6".
                context.getString(R.string.pro_version_payment_unsuccessful, code.toString())
            }
        }

        NotificationManager.showError(message)
    }
}
