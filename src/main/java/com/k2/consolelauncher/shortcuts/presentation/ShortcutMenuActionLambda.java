/*
 * One-argument class that backs two menu actions, picked by kind, with four untyped slots that
 * invoke casts back. Kind 0 turns a built-in smart folder into its localized label and passes the
 * label and an add body to a two-argument call, then runs a follow-up. Every other kind treats the
 * argument as a navigator and starts a shortcut option coroutine on the registry scope.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import android.content.Context;

import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.domain.smart.BuiltInSmartFolderLabelsKt;

import kotlin.jvm.functions.Function2;
import unnamed.ComposeUtilsKt;
import unnamed.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DefaultDispatcher;
import unnamed.DispatcherProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ShortcutMenuActionLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ShortcutMenuActionLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // Reached by any kind other than 0. The slots hold the registry, shortcut data, entity
            // and callback, in that order.
            default:
                ShortcutOptionRegistry registry = (ShortcutOptionRegistry) first;
                ShortcutData data = (ShortcutData) second;
                ShortcutEntity entity = (ShortcutEntity) third;
                Function1 callback = (Function1) fourth;
                ((AppNavigator) value).getClass();
                CoroutineScope scope = registry.scope;
                CoroutineDispatcher dispatcher = DispatcherProvider.dispatcher;
                // The dispatcher is given explicitly here, while the other call sites pass null in
                // this position.
                ComposeUtilsKt.asyncInScopeWithDefaults(scope, DefaultDispatcher.INSTANCE, null, new ShortcutOptionRegistry$optionsFor$5$1(data, registry, entity, callback, null), 2);
                return Unit.INSTANCE;
            case 0:
                Function2 call = (Function2) first;
                Context context = (Context) second;
                Function0 function0 = (Function0) third;
                ShortcutLaunchDialogRegistry shortcutLaunchDialogRegistry = (ShortcutLaunchDialogRegistry) fourth;
                BuiltInSmartFolder folder = (BuiltInSmartFolder) value;
                folder.getClass();
                // The label comes from the resource id mapped to the folder and is resolved
                // against the given context, so it follows that context's configuration.
                String string = context.getString(BuiltInSmartFolderLabelsKt.labelResId(folder));
                string.getClass();
                call.invoke(string, new ShortcutLaunchDialogRegistry$RenderAddDialog$1$1$1(shortcutLaunchDialogRegistry, folder, null));
                // The follow-up runs only after call has returned.
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
