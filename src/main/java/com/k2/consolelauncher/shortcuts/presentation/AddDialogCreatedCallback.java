package com.k2.consolelauncher.shortcuts.presentation;

import unnamed.BinaryInvokable;
import unnamed.ComposeUtilsKt;
import unnamed.UnaryCallback;
import unnamed.UnitValue;

/**
 * Called with a name and a creation callback; runs the creation in the registry's external scope
 * and then passes the result to the stored callback.
 */
public final class AddDialogCreatedCallback implements BinaryInvokable {
    public final ShortcutLaunchDialogRegistry registry;
    public final UnaryCallback callback;

    public AddDialogCreatedCallback(ShortcutLaunchDialogRegistry registry, UnaryCallback callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String name = (String) first;
        UnaryCallback created = (UnaryCallback) second;
        // Both arguments are checked for null here, so a missing name or callback fails before the
        // coroutine starts.
        name.getClass();
        created.getClass();
        ComposeUtilsKt.asyncInScopeWithDefaults(registry.externalScope, null, null, new ShortcutLaunchDialogRegistry$RenderAddDialog$created$1$1$1(created, callback, name, null), 3);
        return UnitValue.INSTANCE;
    }
}
