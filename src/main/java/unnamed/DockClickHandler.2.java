/*
 * Handles a click on a dock entry: it plays the button sound, then branches on the entry's enum
 * ordinal to open the app drawer, run the drop action, show the random pause menu, rotate displays
 * or launch a shortcut. For a launch it works out the target display from the gateway's launch
 * mode. It then either launches at once through a LaunchCallback or hands that callback to a
 * display-selection dialog on the coordinator. All collaborators are supplied at construction.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.FocusedShortcutController;
import com.k2.consolelauncher.core.domain.LaunchSource;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.DisplayLaunchMode;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.presentation.PauseMenuType;
import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.feature.home.presentation.DockReturnFocus;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.shortcuts.domain.DisplayModeResult;
import com.k2.consolelauncher.shortcuts.domain.ShortcutLauncherGateway;
import com.k2.consolelauncher.shortcuts.presentation.PendingDialog;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator;

import java.util.ArrayList;
import java.util.Set;

public final class DockClickHandler implements UnaryCallback {

    public final SoundEffects soundEffects;

    public final DockReturnFocus dockReturnFocus;

    public final FocusedShortcutController shortcutController;

    public final AppNavigator navigator;

    public final DockState dockState;

    public final ScreenState screenState;

    public final ActiveDisplayTracker displayTracker;

    public final ShortcutLaunchCoordinator shortcutCoordinator;

    /**
     * Display used when the launch mode is Same; it may be null, and null is passed to the launch
     * unchanged.
     */
    public final Integer sameDisplayId;

    /**
     * Handed to each LaunchCallback created for a launch.
     */
    public final ArrayList recentDockIds;

    public final ResumeResetSuppressor resumeSuppressor;

    public DockClickHandler(SoundEffects soundEffects,  DockReturnFocus dockReturnFocus,  FocusedShortcutController shortcutController,  AppNavigator navigator,  DockState dockState,  ScreenState screenState,  ActiveDisplayTracker displayTracker,  ShortcutLaunchCoordinator shortcutCoordinator,  Integer sameDisplayId,  ArrayList recentDockIds,  ResumeResetSuppressor resumeSuppressor) {
        super();

        this.soundEffects = soundEffects;
        this.dockReturnFocus = dockReturnFocus;
        this.shortcutController = shortcutController;
        this.navigator = navigator;
        this.dockState = dockState;
        this.screenState = screenState;
        this.displayTracker = displayTracker;
        this.shortcutCoordinator = shortcutCoordinator;
        this.sameDisplayId = sameDisplayId;
        this.recentDockIds = recentDockIds;
        this.resumeSuppressor = resumeSuppressor;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-DockId argument throws ClassCastException, and the getClass call below throws
        // NullPointerException for null, before any sound plays.
        final DockId dockId = (DockId)p1;
        Set defaultDockIds = DockStateKt.defaultDockIds;
        dockId.getClass();
        // Every click plays the sound, including clicks that later hit an unexpected launch mode.
        this.soundEffects.playButton();
        // Cases match DockId declaration order, so reordering that enum changes which action each
        // entry gets.
        switch (dockId.ordinal()) {
            case 0:
                if (this.dockReturnFocus != null) {
                    // Case 0 goes through requestFocus, while case 18 only stores the id in
                    // requestedId; both skip this when no return-focus helper was given.
                    this.dockReturnFocus.requestFocus(dockId);
                }

                this.shortcutController.focusShortcut(null);
                this.navigator.navigate(new SharedScreen.AppDrawer(false, false, 3, null));
                break;
            case 4:
                this.dockState.onDrop.invoke();

                break;
            case 18:
                if (this.dockReturnFocus != null) {
                    this.dockReturnFocus.requestedId = dockId;
                }

                PauseMenuType.Random randomMenu = PauseMenuType.Random.INSTANCE;
                this.screenState.setPauseMenuType(randomMenu);
                break;
            case 19:
                this.displayTracker.rotateDisplays();

                break;
            default:
                // Other entries launch their shortcut on the display picked by the launch mode.
                LaunchSource launchSource = this.dockState.launchSource;
                this.dockState.selectedDock.setValue(dockId);
                LaunchCallback onLaunchProceed = new LaunchCallback(this.dockState, this.recentDockIds, dockId, this.resumeSuppressor, this.navigator, this.dockReturnFocus, launchSource);
                ShortcutLaunchCoordinator coordinator = this.shortcutCoordinator;
                coordinator.getClass();
                ShortcutLauncherGateway gateway = coordinator.launcher.gateway;
                DisplayLaunchMode mode = gateway.getLaunchMode();
                DisplayModeResult result;
                // Manual shows a selection when the gateway is enabled and otherwise resolves to
                // null; Specific looks up its stableId and falls back to that same rule when no
                // index is found. For example, a Specific mode whose display is not found, with
                // the gateway disabled, launches with a null display id.
                if (ObjectEquality.areEqual(mode, DisplayLaunchMode.Manual.INSTANCE)) {
                    if (gateway.isEnabled()) {
                        result = new DisplayModeResult.NeedsSelection(gateway.listDisplays());
                    } else {
                        result = new DisplayModeResult.Resolved(null);
                    }
                } else if (ObjectEquality.areEqual(mode, DisplayLaunchMode.Same.INSTANCE)) {
                    result = new DisplayModeResult.Resolved(this.sameDisplayId);
                } else {
                    if (!(mode instanceof DisplayLaunchMode.Specific)) {
                        // Reached only for a launch mode type not handled above; the method
                        // returns null after the throw call.
                        CoroutineErrors.throwUnreachable();
                        return null;
                    }
                    Integer index = gateway.getDisplayIndex(((DisplayLaunchMode.Specific) mode).stableId);
                    if (index != null) {
                        result = new DisplayModeResult.Resolved(index);
                    } else if (gateway.isEnabled()) {
                        result = new DisplayModeResult.NeedsSelection(gateway.listDisplays());
                    } else {
                        result = new DisplayModeResult.Resolved(null);
                    }
                }

                // A resolved id launches right away; a selection result instead stores a dialog
                // holding the display list and the same callback.
                if (result instanceof DisplayModeResult.Resolved) {
                    onLaunchProceed.invoke(((DisplayModeResult.Resolved) result).displayId);
                } else {
                    if (!(result instanceof DisplayModeResult.NeedsSelection)) {
                        CoroutineErrors.throwUnreachable();
                        return null;
                    }
                    coordinator.setPendingDialog(new PendingDialog.DisplaySelectionOnly(((DisplayModeResult.NeedsSelection) result).displays, onLaunchProceed));
                }

                break;
        }

        return UnitValue.INSTANCE;
    }
}
