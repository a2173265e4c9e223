/*
 * Holds one-argument handlers selected by kind, each with two captured objects whose types depend
 * on the kind. Kinds 0 and 1 start a task for a typed string with the random-pick model, or for a
 * picked folder Uri with the coordinator. Kind 2 trims an entered name and passes the result, or a
 * default string when it is empty, to a callback. Any other kind starts an option task on the
 * registry's own scope for a shortcut. The invoke argument is a String for kinds 0 and 2, a Uri
 * for kind 1, and is ignored otherwise.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import android.net.Uri;

import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import unnamed.BinaryCallback;
import unnamed.ComposeUtilsKt;
import unnamed.StringHelpers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShortcutValueActions implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShortcutValueActions(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    RandomPickModel model = (RandomPickModel) second;
                    String s = (String) o;
                    // Each string gets its own task with the model, so successive values are
                    // handled by separate tasks.
                    ComposeUtilsKt.launch(scope, null, null, new RandomGameContentKt$RandomGameHost$3$1$1(model, s, null), 3);
                    return unit;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) second;
                    Uri uri = (Uri) o;
                    ComposeUtilsKt.launch(scope, null, null,
                            new ShortcutLaunchCoordinator$Render$pickFolder$1$1$1(coordinator, uri, null), 3);
                    return unit;
                }
            case 2:
                {
                    BinaryCallback callback = (BinaryCallback) first;
                    ShortcutLaunchDialogRegistry registry = (ShortcutLaunchDialogRegistry) second;
                    String s = (String) o;
                    // Whitespace is trimmed at both ends. For example, "  Foo " becomes "Foo" and
                    // "   " becomes empty, which selects the default. The task handed along still
                    // receives the untrimmed s.
                    String trimmed = StringHelpers.trim(s).toString();
                    // an empty name falls back to the default string resource
                    callback.invoke(trimmed.length() == 0 ? registry.strings.get(2131886840) : trimmed,
                            new ShortcutLaunchDialogRegistry$RenderAddDialog$3$1$2(registry, s, null));
                    return unit;
                }
            default:
                {
                    ShortcutOptionRegistry registry = (ShortcutOptionRegistry) first;
                    ShortcutData data = (ShortcutData) second;
                    // Unlike kinds 0 and 1, this kind uses the registry's own scope instead of a
                    // captured one.
                    ComposeUtilsKt.launch(registry.scope, null, null,
                            new ShortcutOptionRegistry$optionsFor$10$1(registry, data, null), 3);
                    return unit;
                }
        }
    }
}
