/*
 * One zero-argument class backs five dialog actions, picked by kind. host, owner and payload are
 * untyped slots whose meaning depends on kind, and invoke casts them back. Kinds 0 to 2 act on the
 * launch coordinator; every other kind acts on the launch dialog registry. A wrong object in a
 * slot for its kind throws ClassCastException when invoked, not at construction.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import android.content.Context;

import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RenderActionLambda implements Function0 {
    public final int kind;
    public final Object host;
    public final Object owner;
    public final Object payload;

    /**
     * Typed shortcut for kind 1, the file-selection action.
     */
    public RenderActionLambda(CoroutineScope scope, ShortcutLaunchCoordinator coordinator, PendingDialog.FileSelection selection) {
        this.kind = 1;
        this.host = scope;
        this.owner = coordinator;
        this.payload = selection;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Content warning: clears the pending dialog first, then hands the warning to a
            // coroutine.
            case 0:
                CoroutineScope scope = (CoroutineScope) host;
                ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) owner;
                PendingDialog.ContentWarning dialog = (PendingDialog.ContentWarning) payload;
                coordinator.setPendingDialog(null);
                ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, new ShortcutLaunchCoordinator$Render$2$1$1(coordinator, dialog, null), 3);
                return Unit.INSTANCE;
            // File selection: unlike cases 0 and 2, it leaves the pending dialog set and only
            // starts a coroutine for it.
            case 1:
                CoroutineScope scope2 = (CoroutineScope) host;
                ShortcutLaunchCoordinator coordinator2 = (ShortcutLaunchCoordinator) owner;
                PendingDialog.FileSelection dialog2 = (PendingDialog.FileSelection) payload;
                ComposeUtilsKt.asyncInScopeWithDefaults(scope2, null, null, new ShortcutLaunchCoordinator$Render$4$1$1(coordinator2, dialog2, null), 3);
                return Unit.INSTANCE;
            case 2:
                ShortcutLaunchCoordinator coordinator3 = (ShortcutLaunchCoordinator) owner;
                CoroutineScope scope3 = (CoroutineScope) host;
                LaunchRequest request = (LaunchRequest) payload;
                coordinator3.setPendingDialog(null);
                ComposeUtilsKt.asyncInScopeWithDefaults(scope3, null, null, new ShortcutLaunchCoordinator$Render$18$1$1(coordinator3, request, null), 3);
                return Unit.INSTANCE;
            // host must be a Context and payload the action to run last. The case submits an
            // install offer built with the context, dispatches a notification with a resolved
            // string, then runs the action.
            case 3:
                ShortcutLaunchDialogRegistry registry = (ShortcutLaunchDialogRegistry) owner;
                Context context = (Context) host;
                Function0 action = (Function0) payload;
                registry.installOffer.submit(new ShortcutLaunchDialogRegistry$FirstPartyPlayerOffer$3$1$1(context));
                registry.notificationDispatcher.dispatch(registry.stringResolver.get(2131887397));
                action.invoke();
                return Unit.INSTANCE;
            // Any kind above 3, or a negative one, lands here. host is the follow-up action and
            // payload a navigator; the coroutine is started on the registry's external scope
            // before the action runs.
            default:
                Function0 action2 = (Function0) host;
                ShortcutLaunchDialogRegistry registry2 = (ShortcutLaunchDialogRegistry) owner;
                AppNavigator navigator = (AppNavigator) payload;
                ComposeUtilsKt.asyncInScopeWithDefaults(registry2.externalScope, null, null, new ShortcutLaunchDialogRegistry$RenderAddDialog$2$1$1(registry2, navigator, null), 3);
                action2.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order is owner, host, payload, which differs from the field order. Kind 2, for
     * example, expects the coordinator as owner, the scope as host and a LaunchRequest as payload.
     */
    public RenderActionLambda(Object owner, Object host, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
        this.payload = payload;
    }
}
