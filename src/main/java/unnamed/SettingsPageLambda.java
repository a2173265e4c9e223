/*
 * A composable callback that renders one settings page, chosen by the page index fixed at
 * construction. Index 0 renders the general page content, and every other index renders the
 * storage content. Both pages receive the same shared menu state and actions along with the
 * caller's composer. The call always returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuState;
import com.k2.consolelauncher.settings.presentation.pages.GeneralPageKt;
import com.k2.consolelauncher.settings.presentation.pages.StoragePageKt;

public final class SettingsPageLambda implements ComposableFunction2 {
    public final int pageIndex;
    public final GeneralMenuState state;
    public final GeneralMenuActions actions;

    /**
     * Only i2 is kept, as the page index. The argument i is accepted but never stored.
     */
    public SettingsPageLambda(GeneralMenuState generalMenuState, GeneralMenuActions generalMenuActions, int i, int i2) {
        this.pageIndex = i2;
        this.state = generalMenuState;
        this.actions = generalMenuActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        GeneralMenuActions generalMenuActions = this.actions;
        GeneralMenuState generalMenuState = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.pageIndex) {
            case 0:
                GeneralPageKt.GeneralPageContent(generalMenuState, generalMenuActions, composer, ChangedFlags.update(9));
                break;
            // Any index other than 0, including negative ones, falls through to the storage page.
            default:
                StoragePageKt.StorageContent(generalMenuState, generalMenuActions, composer, ChangedFlags.update(393));
                break;
        }
        return unitValue;
    }
}
