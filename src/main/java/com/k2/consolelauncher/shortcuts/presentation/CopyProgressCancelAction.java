/*
 * Cancels the copy the coordinator is tracking: the copy state is set to cancelling, then the
 * cancel coroutine is started on the copy's own scope.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CopyProgressCancelAction implements Function0 {
    public final ShortcutLaunchCoordinator coordinator;

    public CopyProgressCancelAction(ShortcutLaunchCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        CopyProgress copyProgress = coordinator.copyProgress;
        // Does nothing when there is no copy or when its current state is not active.
        if (copyProgress != null) {
            MutableStateFlow counterState = copyProgress.state;
            if (((CopyProgressState) counterState.getValue()).getActive()) {
                // The state changes before the coroutine is launched, so observers see Cancelling
                // at once.
                counterState.updateState(null, CopyProgressState.Cancelling.cancelling);
                ComposeUtilsKt.asyncInScopeWithDefaults(copyProgress.scope, null, null, new CopyProgress$cancel$1(copyProgress, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
