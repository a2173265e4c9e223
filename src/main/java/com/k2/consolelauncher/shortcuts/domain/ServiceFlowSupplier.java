/*
 * Builds one of two flows, chosen by kind, from an owner object that must match that kind. Kind 0
 * treats the owner as a RetroScrapeService and yields a network availability state flow running in
 * the service's scope. Any other kind treats the owner as a ShortcutImageService and combines its
 * art store state with its version flow. An owner of the wrong type fails with a
 * ClassCastException at the cast.
 */
package com.k2.consolelauncher.shortcuts.domain;

import android.net.ConnectivityManager;

import com.k2.consolelauncher.core.domain.ApplicationServicesKt;

import kotlinx.coroutines.CoroutineScope;
import unnamed.CallbackFlow;
import kotlin.jvm.functions.Function0;
import unnamed.CombinedFlow;
import unnamed.FlowUtils;
import unnamed.StartPolicy;

public final class ServiceFlowSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public ServiceFlowSupplier(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // Network availability as a state flow seeded with the current connectivity
                RetroScrapeService retroScrapeService = (RetroScrapeService) obj;
                ConnectivityManager connectivityManager = ApplicationServicesKt.getConnectivityManager(retroScrapeService.context);
                // The cold flow is built from a block that receives this connectivity manager.
                CallbackFlow networkFlow = FlowUtils.callbackFlow(new RetroScrapeService$networkAvailable$2$1(connectivityManager, null));
                CoroutineScope backgroundScope = retroScrapeService.scope;
                Boolean bool2 = RetroScrapeService.isNetworkAvailable(connectivityManager);
                // Eager start begins collecting in the service scope right away. The
                // isNetworkAvailable result read here is the value subscribers see before the
                // callback flow emits.
                return FlowUtils.stateIn(networkFlow, backgroundScope, StartPolicy.eagerly, bool2);
            // Every kind other than 0 lands here, not only 1.
            default:
                ShortcutImageService shortcutImageService = (ShortcutImageService) obj;
                return new CombinedFlow(shortcutImageService.artStore.state, shortcutImageService.versionSource.getVersion(), new ShortcutImageService$artVersions$2$1(3, null));
        }
    }
}
