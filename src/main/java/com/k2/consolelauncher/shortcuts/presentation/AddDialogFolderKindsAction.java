/*
 * Zero-argument action that passes the stored kind name to a two-argument action, together with a
 * coroutine body that kind picks and that is bound to the registry. Each call builds a new body.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AddDialogFolderKindsAction implements Function0 {
    /**
     * Set once at construction, so a given instance always hands over the same body.
     */
    public final int kind;
    public final Function2 action;
    public final String kindName;
    public final ShortcutLaunchDialogRegistry registry;

    public AddDialogFolderKindsAction(Function2 action, String name, ShortcutLaunchDialogRegistry registry, int kind) {
        this.kind = kind;
        this.action = action;
        this.kindName = name;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Unit unitValue = Unit.INSTANCE;
        ShortcutLaunchDialogRegistry registry = this.registry;
        String kindName = this.kindName;
        Function2 action = this.action;
        // Kinds 0, 1 and 2 each pick their own folder-kind body. Any other value, negative ones
        // included, falls through to the default item body, so kind 7 acts the same as the
        // default.
        switch (i) {
            case 0:
                action.invoke(kindName, new ShortcutLaunchDialogRegistry$RenderAddDialog$folderKinds$2$1$1(registry, null));
                return unitValue;
            case 1:
                action.invoke(kindName, new ShortcutLaunchDialogRegistry$RenderAddDialog$folderKinds$3$1$1(registry, null));
                return unitValue;
            case 2:
                action.invoke(kindName, new ShortcutLaunchDialogRegistry$RenderAddDialog$folderKinds$4$1$1(registry, null));
                return unitValue;
            default:
                action.invoke(kindName, new ShortcutLaunchDialogRegistry$RenderAddDialog$items$3$1$1(registry, null));
                return unitValue;
        }
    }
}
