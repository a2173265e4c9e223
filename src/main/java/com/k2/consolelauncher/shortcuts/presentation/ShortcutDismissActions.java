/*
 * Holds no-argument handlers selected by kind, each with two captured objects whose types depend
 * on the kind. Kinds 0 and 1 start a task on a coroutine scope for the random-pick model or the
 * running-game service. Kinds 2 to 5, and any other value, dismiss a pending launch dialog on the
 * coordinator: they clear the pending dialog and then call the request's onCancel if there is one.
 * Kinds 3 and 4 log the dismissal first. Kind 5 also resets an active copy to idle and clears the
 * game sheet state.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import com.k2.consolelauncher.core.domain.running.RunningGameService;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogSink;

import unnamed.ComposeUtilsKt;
import unnamed.LocalKey;
import com.k2.consolelauncher.core.model.LogCategory;
import kotlin.jvm.functions.Function0;
import unnamed.StateStream;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * The types of first and second must match the kind given to the constructor, or the casts in
 * invoke throw ClassCastException.
 */
public final class ShortcutDismissActions implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShortcutDismissActions(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    RandomPickModel model = (RandomPickModel) second;
                    // Kind 0 hands a task built from the random-pick model to the scope.
                    ComposeUtilsKt.launch(scope, null, null, new RandomGameContentKt$RandomGameHost$4$1$1(model, null), 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    RunningGameService service = (RunningGameService) second;
                    LocalKey local = RunningGamesUiKt.LocalRunningGames;
                    // Kind 1 hands a task built from the running-game service to the scope.
                    ComposeUtilsKt.launch(scope, null, null, new RunningGamesUiKt$ProvideRunningGames$3$1$1(service, null), 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) first;
                    PendingDialog.ContentWarning warning = (PendingDialog.ContentWarning) second;
                    // The pending dialog is cleared before onCancel runs, so a dialog that
                    // onCancel sets is not wiped out afterwards.
                    coordinator.setPendingDialog(null);
                    Function0 onCancel = warning.request.onCancel;
                    // A request without onCancel is dismissed silently.
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) first;
                    PendingDialog.FileSelection selection = (PendingDialog.FileSelection) second;
                    LogSink sink = ClLog.sink;
                    // Records the dismissal before the dialog is cleared and the launch is
                    // cancelled.
                    ClLog.log(LogCategory.Storage, "ShortcutLaunchCoordinator", "fileSelection: dismissed - canceling launch",
                            null);
                    coordinator.setPendingDialog(null);
                    Function0 onCancel = selection.request.onCancel;
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) first;
                    PendingDialog.DisplaySelection selection = (PendingDialog.DisplaySelection) second;
                    LogSink sink = ClLog.sink;
                    ClLog.log(LogCategory.Storage, "ShortcutLaunchCoordinator", "displaySelection: dismissed - canceling launch",
                            null);
                    coordinator.setPendingDialog(null);
                    Function0 onCancel = selection.request.onCancel;
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) first;
                    PendingDialog.GameSheet sheet = (PendingDialog.GameSheet) second;
                    CopyProgress progress = coordinator.copyProgress;
                    // With no copy progress holder, the reset is skipped and the sheet is still
                    // closed.
                    if (progress != null) {
                        StateStream state = progress.state;
                        // reset a running copy back to idle
                        if (((CopyProgressState) state.getValue()).isActive()) {
                            state.updateState(null, CopyProgressState.Idle.INSTANCE);
                        }
                    }
                    // The game sheet state is cleared before the pending dialog, and both are
                    // cleared before onCancel runs.
                    coordinator.gameSheetState.setValue(null);
                    coordinator.setPendingDialog(null);
                    Function0 onCancel = sheet.request.onCancel;
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    return Unit.INSTANCE;
                }
            // Any kind outside 0 to 5 lands here and expects a LaunchRequest directly instead of a
            // dialog wrapper.
            default:
                {
                    ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) first;
                    LaunchRequest request = (LaunchRequest) second;
                    coordinator.setPendingDialog(null);
                    Function0 onCancel = request.onCancel;
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
