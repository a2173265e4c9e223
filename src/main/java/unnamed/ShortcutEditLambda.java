/*
 * Wraps one of six home-grid edit actions on a single shortcut, chosen by switchId, as a
 * no-argument callback. Depending on the branch, it starts editing with touch input or the current
 * input, starts moving and selecting the shortcut, sets or clears the pending tile, or selects the
 * shortcut and runs its action. Every branch returns the unit value except branch 4, which returns
 * true.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.home_menus.EditInput;
import com.k2.consolelauncher.feature.home.presentation.home_menus.EditPhase;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeGridUiState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

public final class ShortcutEditLambda implements Function0 {
    public final int switchId;
    public final HomeGridUiState gridState;
    public final ShortcutViewState shortcutState;

    public ShortcutEditLambda(HomeGridUiState homeGridUiState, ShortcutViewState shortcutViewState, int i) {
        this.switchId = i;
        this.gridState = homeGridUiState;
        this.shortcutState = shortcutViewState;
    }

    @Override
    public final Object invoke() {
        int switchId = this.switchId;
        EditInput touch = EditInput.Touch;
        UnitValue unit = UnitValue.INSTANCE;
        ShortcutViewState shortcutViewState = shortcutState;
        HomeGridUiState homeGridUiState = gridState;
        switch (switchId) {
            case 0: {
                homeGridUiState.startEdit(shortcutViewState.id, touch);
                return unit;
            }
            case 1: {
                // Reuses the edit state's current input instead of forcing touch, unlike branches
                // 0 and 4.
                homeGridUiState.startEdit(shortcutViewState.id, homeGridUiState.editState.getInput());
                return unit;
            }
            case 2: {
                String pkg = shortcutViewState.id;
                // Moving starts in the edit state before the grid records the same id as selected.
                homeGridUiState.editState.startMoving(pkg);
                homeGridUiState.setSelectedId(pkg);
                return unit;
            }
            case 3: {
                String id = shortcutViewState.id;
                // A null id clears the pending tile. Any other id is wrapped by ShortcutId.of.
                homeGridUiState.pendingTile.setValue(id != null ? ShortcutId.of(id) : null);
                return unit;
            }
            case 4: {
                homeGridUiState.startEdit(shortcutViewState.id, touch);
                // Same edit start as branch 0, but returns Boolean.TRUE for callers that expect a
                // boolean result.
                return Boolean.TRUE;
            }
            default: {
                String id = shortcutViewState.id;
                HomeEditState homeEditState = homeGridUiState.editState;
                // Touch input is set before selectShortcut, so the selection is made with touch as
                // the input.
                homeEditState.setInput(touch);
                homeEditState.selectShortcut(id);
                EditPhase phase = homeEditState.getPhase();
                EditPhase.Selected selected = phase instanceof EditPhase.Selected ? (EditPhase.Selected) phase : null;
                // The id is stored only when the phase after selectShortcut is Selected with an
                // equal id. For example, id "a" with phase Selected("a") stores "a", while a
                // different phase or a Selected with another or null id stores nothing.
                if ((selected == null ? null : selected.id) == null ? false : selected.id.equals(id)) {
                    homeEditState.setSelectedShortcutId(id);
                }
                // Runs whether or not the id was stored above.
                homeGridUiState.runAction(id);
                return unit;
            }
        }
    }
}
