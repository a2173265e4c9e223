/*
 * Starts a launch from the game sheet dialog. It reads the coordinator's pending dialog; only when
 * that dialog is a GameSheet with canPlay set does it clear the dialog and launch the sheet's
 * request in a coroutine. The two constructors pick one of two coroutine bodies through kind, and
 * both branches run the same checks.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import unnamed.ComposeUtilsKt;
import unnamed.ConstructorMarker;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class GameSheetLaunchAction implements Function0 {
    public final int kind;
    public final ShortcutLaunchCoordinator coordinator;
    public final CoroutineScope scope;

    /**
     * The marker argument is not read. It gives this constructor a signature distinct from the
     * two-argument one, which fixes kind at 1.
     */
    public GameSheetLaunchAction(ConstructorMarker marker, ShortcutLaunchCoordinator shortcutLaunchCoordinator, CoroutineScope coroutineScope) {
        this.kind = 1;
        this.coordinator = shortcutLaunchCoordinator;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Unit unitValue = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        ShortcutLaunchCoordinator shortcutLaunchCoordinator = this.coordinator;
        switch (i) {
            case 0:
                PendingDialog value = (PendingDialog) shortcutLaunchCoordinator.pendingDialog.getValue();
                // Any other dialog type, or no dialog, gives null, so the press is ignored.
                PendingDialog.GameSheet gameSheet = value instanceof PendingDialog.GameSheet ? (PendingDialog.GameSheet) value : null;
                LaunchRequest request = null;
                // The dialog is cleared before the launch, so a later press that sees the cleared
                // value finds no GameSheet and does not start the request again.
                if (gameSheet != null && gameSheet.canPlay) {
                    shortcutLaunchCoordinator.setPendingDialog(null);
                    request = gameSheet.request;
                }
                if (request != null) {
                    ComposeUtilsKt.asyncInScopeWithDefaults(coroutineScope, null, null, new ShortcutLaunchCoordinator$Render$13$1$1$1(shortcutLaunchCoordinator, request, null), 3);
                }
                return unitValue;
            // Kind 1 from the marker constructor, and any other value, takes this branch. It
            // differs from case 0 only in the coroutine body it starts.
            default:
                PendingDialog value2 = (PendingDialog) shortcutLaunchCoordinator.pendingDialog.getValue();
                PendingDialog.GameSheet gameSheet2 = value2 instanceof PendingDialog.GameSheet ? (PendingDialog.GameSheet) value2 : null;
                LaunchRequest request2 = null;
                if (gameSheet2 != null && gameSheet2.canPlay) {
                    shortcutLaunchCoordinator.setPendingDialog(null);
                    request2 = gameSheet2.request;
                }
                if (request2 != null) {
                    ComposeUtilsKt.asyncInScopeWithDefaults(coroutineScope, null, null, new ShortcutLaunchCoordinator$Render$15$1$1$1(shortcutLaunchCoordinator, request2, null), 3);
                }
                return unitValue;
        }
    }

    /**
     * The two-argument form sets kind 0, which picks the first coroutine body.
     */
    public GameSheetLaunchAction(ShortcutLaunchCoordinator shortcutLaunchCoordinator, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.coordinator = shortcutLaunchCoordinator;
        this.scope = coroutineScope;
    }
}
