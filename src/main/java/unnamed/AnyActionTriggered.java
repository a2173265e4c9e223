/*
 * Callback that computes one boolean through gridState.anyActionTriggered from the current
 * shortcut list. It takes the view model's focused shortcut id, uses the first shortcut's id as an
 * anchor and wraps every shortcut's id as a ShortcutId. ShortcutListLogicKt.resolveShortcutIds
 * reduces these to the ids passed on, and the grid's answer is returned boxed. Nothing is cached,
 * so each invoke reads the focus and the list afresh.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListLogicKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeGridUiState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnyActionTriggered implements Function0 {
    /**
     * Chooses the switch branch in invoke; case 0 and every other value pass the same focused id,
     * anchor and id list to the grid state.
     */
    public final int kind;
    public final HomeGridUiState gridState;
    public final MainScreenViewModel viewModel;
    public final List shortcuts;

    public AnyActionTriggered(HomeGridUiState gridState, MainScreenViewModel viewModel, List shortcuts, int kind) {
        this.kind = kind;
        this.gridState = gridState;
        this.viewModel = viewModel;
        this.shortcuts = shortcuts;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Stays null when the shortcut list is empty, so resolveShortcutIds then receives no
        // anchor along with an empty id list.
        String anchorId = null;
        List shortcuts = this.shortcuts;
        MainScreenViewModel viewModel = this.viewModel;
        HomeGridUiState gridState = this.gridState;
        boolean result;
        switch (kind) {
            case 0:
                {
                    String focusedId = viewModel.focusedShortcutId();
                    ShortcutViewState first = (ShortcutViewState) CollectionUtils.firstOrNull(shortcuts);
                    if (first != null) {
                        anchorId = first.id;
                    }
                    // Capacity comes from CollectionSizer with 10 as its fallback; the list keeps
                    // shortcut order and any duplicate ids, one entry per shortcut.
                    ArrayList ids = new ArrayList<>(CollectionSizer.sizeOrDefault(shortcuts, 10));
                    Iterator iterator = shortcuts.iterator();
                    while (iterator.hasNext()) {
                        ids.add(ShortcutId.of(((ShortcutViewState) iterator.next()).id));
                    }
                    result = gridState.anyActionTriggered(ShortcutListLogicKt.resolveShortcutIds(focusedId, anchorId, ids));
                    break;
                }
            default:
                {
                    float focusInset = StreamMenuKt.focusInset;
                    String focusedId = viewModel.focusedShortcutId();
                    ShortcutViewState first = (ShortcutViewState) CollectionUtils.firstOrNull(shortcuts);
                    if (first != null) {
                        anchorId = first.id;
                    }
                    ArrayList ids = new ArrayList<>(CollectionSizer.sizeOrDefault(shortcuts, 10));
                    Iterator iterator = shortcuts.iterator();
                    while (iterator.hasNext()) {
                        ids.add(ShortcutId.of(((ShortcutViewState) iterator.next()).id));
                    }
                    result = gridState.anyActionTriggered(ShortcutListLogicKt.resolveShortcutIds(focusedId, anchorId, ids));
                    break;
                }
        }
        return result;
    }
}
