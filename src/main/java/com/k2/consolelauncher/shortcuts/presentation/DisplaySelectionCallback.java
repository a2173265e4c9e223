/*
 * Takes a display choice from the UI as an index and a flag. It passes both, with the coordinator
 * and the pending display-selection dialog, to a coroutine started on the given scope.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import kotlin.jvm.functions.Function2;
import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DisplaySelectionCallback implements Function2 {
    public final CoroutineScope scope;
    public final ShortcutLaunchCoordinator coordinator;
    public final PendingDialog.DisplaySelection selection;

    public DisplaySelectionCallback(CoroutineScope scope, ShortcutLaunchCoordinator coordinator, PendingDialog.DisplaySelection selection) {
        this.scope = scope;
        this.coordinator = coordinator;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The casts unbox the arguments. A null or wrongly typed argument throws here, before any
        // coroutine is launched.
        int intValue = ((Integer) first).intValue();
        boolean booleanValue = ((Boolean) second).booleanValue();
        ShortcutLaunchCoordinator$Render$6$1$1 action = new ShortcutLaunchCoordinator$Render$6$1$1(intValue, booleanValue, coordinator, selection, null);
        ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
