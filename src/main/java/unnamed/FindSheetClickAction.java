/*
 * Turns a find sheet's current state into one callback on its actions object, chosen by selector:
 * 0 and 2 flip the show-hidden flag, 1 and 3 move to the next sort type, and any other value flips
 * the unplayed-only flag. Each branch reads the state only to compute the new value, passes it to
 * the matching callback, and returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;

public final class FindSheetClickAction implements Function0 {
    public final int selector;
    public final FindSheetActions actions;
    public final FindSheetState state;

    public FindSheetClickAction(int selector, FindSheetActions actions, FindSheetState state) {
        this.selector = selector;
        this.actions = actions;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final FindSheetActions actions = this.actions;
        final FindSheetState state = this.state;
        switch (selector) {
            case 0: {
                // XOR with TRUE inverts the flag, so false becomes true and true becomes false;
                // only the callback receives the new value, and the state object is not changed
                // here.
                actions.onShowHiddenChange.invoke(Boolean.valueOf(state.showHidden ^ Boolean.TRUE));
                return UnitValue.instance;
            }
            case 1: {
                // nextSortType computes the sort that follows the current one, and the result goes
                // straight to the sort callback.
                actions.onSortChange.invoke(FindSheetKt.nextSortType(state.sort));
                return UnitValue.instance;
            }
            case 2: {
                float f3 = (float) FindSheetKt.sheetPadding;
                actions.onShowHiddenChange.invoke(Boolean.valueOf(state.showHidden ^ Boolean.TRUE));
                return UnitValue.instance;
            }
            case 3: {
                float f4 = (float) FindSheetKt.sheetPadding;
                actions.onSortChange.invoke(FindSheetKt.nextSortType(state.sort));
                return UnitValue.instance;
            }
            default: {
                float f5 = (float) FindSheetKt.sheetPadding;
                actions.onUnplayedChange.invoke(Boolean.valueOf(state.unplayedOnly ^ Boolean.TRUE));
                return UnitValue.instance;
            }
        }
    }
}
