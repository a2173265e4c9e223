/*
 * Holds two no-argument handlers whose kind is fixed by the constructor used. The constructor
 * taking two value sources sets kind 0, and the coordinator constructor sets kind 1. Kind 0 clears
 * a selection and, if a current shortcut id exists, starts a task for that id on the running-game
 * service. Kind 1 clears the coordinator's pending dialog and starts a task for the request and
 * its running-game choice. Both kinds use the same captured scope.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import com.k2.consolelauncher.core.domain.running.RunningGameService;
import com.k2.consolelauncher.core.model.ShortcutId;

import unnamed.ComposeUtilsKt;
import unnamed.LocalKey;
import unnamed.MutableValueSource;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class ShortcutLaunchActions implements Function0 {
    public final int kind;
    public final Object first;
    /**
     * Used by both kinds to start their task.
     */
    public final CoroutineScope scope;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 constructor: first holds the selection, second holds the current shortcut id source,
     * and third holds the service.
     */
    public ShortcutLaunchActions(MutableValueSource selection, MutableValueSource current, CoroutineScope scope,
            RunningGameService service) {
        kind = 0;
        first = selection;
        second = current;
        this.scope = scope;
        third = service;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        CoroutineScope scope = this.scope;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    MutableValueSource selection = (MutableValueSource) first;
                    State current = (MutableValueSource) second;
                    RunningGameService service = (RunningGameService) third;
                    LocalKey local = RunningGamesUiKt.LocalRunningGames;
                    // The selection is cleared even when no current id exists, so this handler
                    // always resets it.
                    selection.setValue(null);
                    ShortcutId value = (ShortcutId) current.getValue();
                    String id;
                    // A null current value, or a null id inside it, starts no task.
                    if (value != null) {
                        id = value.value;
                    } else {
                        id = null;
                    }
                    if (id != null) {
                        ComposeUtilsKt.launch(scope, null, null,
                                new RunningGamesUiKt$ProvideRunningGames$6$3$1$1$1(service, id, null), 3);
                    }
                    return unit;
                }
            default:
                {
                    ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) first;
                    LaunchRequest request = (LaunchRequest) second;
                    PendingDialog.RunningChoice choice = (PendingDialog.RunningChoice) third;
                    // The dialog is cleared before the task starts, so the task does not run while
                    // the choice dialog is still pending.
                    coordinator.setPendingDialog(null);
                    ComposeUtilsKt.launch(scope, null, null,
                            new ShortcutLaunchCoordinator$Render$17$1$1(coordinator, request, choice, null), 3);
                    return unit;
                }
        }
    }

    /**
     * Kind 1 constructor: first holds the coordinator, second holds the request, and third holds
     * the running-game choice.
     */
    public ShortcutLaunchActions(ShortcutLaunchCoordinator coordinator, CoroutineScope scope, LaunchRequest request,
            PendingDialog.RunningChoice choice) {
        kind = 1;
        first = coordinator;
        this.scope = scope;
        second = request;
        third = choice;
    }
}
