/*
 * Passes a picked file Uri, with the coordinator and the pending file-selection dialog, to a
 * coroutine started on the given scope.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import android.net.Uri;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FileSelectionCallback implements Function1 {
    public final CoroutineScope scope;
    public final ShortcutLaunchCoordinator coordinator;
    public final PendingDialog.FileSelection selection;

    public FileSelectionCallback(CoroutineScope scope, ShortcutLaunchCoordinator coordinator, PendingDialog.FileSelection selection) {
        this.scope = scope;
        this.coordinator = coordinator;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object value) {
        Uri uri = (Uri) value;
        // Throws NullPointerException on a null Uri, so a null result never reaches the coroutine.
        uri.getClass();
        ShortcutLaunchCoordinator$Render$3$1$1 action = new ShortcutLaunchCoordinator$Render$3$1$1(uri, coordinator, selection, null);
        ComposeUtilsKt.asyncInScopeWithDefaults(this.scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
