/*
 * Receives purchase updates from the billing library. Each completed, unacknowledged purchase goes
 * to Billing together with acknowledge params built from its token. A non-OK response, or an OK
 * response with a null purchase list, is logged as an error and reported to the billing callback's
 * onFailure with the response code.
 */
package com.k2.consolelauncher.settings.upgrade.data;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogLevel;

import java.util.List;

import com.k2.consolelauncher.core.model.LogCategory;

public final class PurchaseUpdateHandler implements PurchasesUpdatedListener {
    public final Billing billing;

    public PurchaseUpdateHandler(Billing billing) {
        this.billing = billing;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        Billing billing = this.billing;
        result.getClass();
        // Response code 0 means OK in the billing library; an OK result with a null list still
        // falls through to the failure path.
        if (result.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                purchase.getClass();
                // Skips pending purchases and ones already acknowledged, so only unacknowledged
                // completed purchases are handled.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING || purchase.isAcknowledged()) {
                    continue;
                }
                // build() throws "Purchase token must be set" when the purchase has no token.
                AcknowledgePurchaseParams request = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billing.handlePurchase(request, purchase);
            }
            // A successful update returns without calling the callback, even when every purchase
            // was skipped.
            return;
        }
        String message = "Purchase update failed: " + result.getDebugMessage();
        ClLog.INSTANCE.log(LogCategory.Online, LogLevel.Error, "BILLING", message, null);
        billing.getCallback().onFailure(result.getResponseCode());
    }
}
