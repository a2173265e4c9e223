/*
 * Adapts a coroutine scope to the hold-timer contract: each startHold call starts one async job on
 * that scope and returns a callback bound to that job.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.domain.pauseoverlay.HoldTimer;

import kotlin.jvm.functions.Function0;
import unnamed.Deferred;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DispatchingLambda;
import unnamed.ComposeUtilsKt;
import unnamed.ScreenLocal;

/** [HoldTimer] that launches each hold request on the given scope. */
public final class PauseHoldTimer implements HoldTimer {
    public final CoroutineScope scope;

    public PauseHoldTimer(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final Function0 startHold(DispatchingLambda request) {
        ScreenLocal screenLocal = ScreenSelectorKt.screenLocal;
        // Each call starts a fresh job on the shared scope and passes 400L with the request to the
        // job body; the two null arguments are left to the helper's defaults.
        Deferred job = ComposeUtilsKt.asyncInScopeWithDefaults$default(this.scope, null, null, new ScreenSelectorKt$ScreenContent$pauseKeys$1$2$job$1(400L, request, null), 3);
        // The returned Function0 wraps this specific job, so the caller keeps a handle per hold
        // request.
        return new ScreenSelectorKt$ScreenContent$pauseKeys$1$2$1(job);
    }
}
