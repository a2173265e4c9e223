/*
 * Callback over a grid state and a shortcut view state whose kind selects one of two actions. Kind
 * 0 casts the argument to ComposeState2 and attaches a click action that builds a
 * ShortcutEditLambda of kind 4 from both states. Every other kind expects a ShortcutEntity
 * argument, checked only for null, and toggles a shortcut id in the grid's selection.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeGridUiState;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

public final class ShortcutLambda implements UnaryCallback {
    public final int kind;
    public final HomeGridUiState gridState;
    public final ShortcutViewState shortcutState;

    public ShortcutLambda(HomeGridUiState homeGridUiState, ShortcutViewState shortcutViewState, int i) {
        this.kind = i;
        this.gridState = homeGridUiState;
        this.shortcutState = shortcutViewState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ShortcutViewState shortcutViewState = this.shortcutState;
        HomeGridUiState gridState = this.gridState;
        switch (i) {
            case 0:
                ComposeState2 composeState2 = (ComposeState2) obj;
                composeState2.getClass();
                ActionHelper.setClickAction(composeState2, null, new ShortcutEditLambda(gridState, shortcutViewState, 4));
                return unitValue;
            default:
                ((ShortcutEntity) obj).getClass();
                // Uses the id from the captured view state, not from the entity argument.
                gridState.toggleSelection(shortcutViewState.id);
                return unitValue;
        }
    }
}
