package com.k2.consolelauncher.settings.upgrade.data;

import com.android.billingclient.api.Purchase;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogLevel;
import com.k2.consolelauncher.core.model.LogSink;

import java.util.List;

import org.json.JSONObject;

import unnamed.AcknowledgeRequest;
import unnamed.BillingOutcome;
import unnamed.ComposeUtilsKt;
import unnamed.CoroutineErrors;
import unnamed.DefaultDispatcher;
import unnamed.DispatcherProvider;
import unnamed.LaunchScope;
import com.k2.consolelauncher.core.model.LogCategory;
import unnamed.StringHelpers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PurchaseUpdateHandler {
    public final Billing billing;

    public PurchaseUpdateHandler(Billing billing) {
        this.billing = billing;
    }

    /**
     * Result code 0 with a non-null list means success; anything else is logged and reported to
     * the billing callback with the code.
     */
    public final void onPurchasesUpdated(BillingOutcome result, List purchases) {
        Billing billing = this.billing;
        result.getClass();
        if (result.code == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                purchase.getClass();
                JSONObject json = purchase.c;
                // Skips purchases in state 4 and ones already acknowledged; missing fields default
                // to skip, so only explicitly unacknowledged purchases are handled.
                if (json.optInt("purchaseState", 1) == 4 || json.optBoolean("acknowledged", true)) {
                    continue;
                }
                // Prefers the token field and falls back to purchaseToken.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    CoroutineErrors.failRequirement("Purchase token must be set");
                    // A missing token stops the loop, so later purchases in the same update are
                    // not handled.
                    break;
                }
                AcknowledgeRequest request = new AcknowledgeRequest();
                request.token = token;
                LaunchScope scope = billing.scope;
                CoroutineDispatcher dispatcher = DispatcherProvider.dispatcher;
                // Acknowledgement runs asynchronously on the billing scope; this method returns
                // before it finishes.
                ComposeUtilsKt.asyncInScopeWithDefaults(scope, DefaultDispatcher.context, null, new Billing$handlePurchase$1(billing, request, purchase, null), 2);
            }
            return;
        }
        LogSink sink = ClLog.sink;
        LogCategory category = LogCategory.Online;
        String message = StringHelpers.concat("Purchase update failed: ", result.message);
        ClLog.log(category, LogLevel.Error, "BILLING", message, null);
        billing.callback.onFailure(result.code);
    }
}
