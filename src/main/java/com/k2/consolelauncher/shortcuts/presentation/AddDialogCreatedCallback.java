/*
 * Adapts a two-argument callback, a name and a creation function, into a coroutine started on the
 * registry's external scope; that coroutine gets the creation function, the stored one-argument
 * callback and the name.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import kotlin.jvm.functions.Function2;
import unnamed.ComposeUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AddDialogCreatedCallback implements Function2 {
    public final ShortcutLaunchDialogRegistry registry;
    public final Function1 callback;

    public AddDialogCreatedCallback(ShortcutLaunchDialogRegistry registry, Function1 callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String name = (String) first;
        Function1 created = (Function1) second;
        // The getClass calls throw NullPointerException on a null name or creator, so nothing is
        // launched for null input.
        name.getClass();
        created.getClass();
        ComposeUtilsKt.asyncInScopeWithDefaults(registry.externalScope, null, null, new ShortcutLaunchDialogRegistry$RenderAddDialog$created$1$1$1(created, callback, name, null), 3);
        return Unit.INSTANCE;
    }
}
