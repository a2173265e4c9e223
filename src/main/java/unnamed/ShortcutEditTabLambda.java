/*
 * Composable lambda that renders a shortcut edit tab's Content. Both variants make the same call,
 * passing updateChangedFlags(1) and the composer; the composer's int argument is unboxed but not
 * used.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditTab;

public final class ShortcutEditTabLambda implements ComposableFunction2 {
    public final int variant;
    public final ShortcutEditTab $tab;

    /**
     * The third argument selects the variant.
     */
    public ShortcutEditTabLambda(ShortcutEditTab tab, int i, int i1) {
        this.variant = i1;
        this.$tab = tab;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                this.$tab.Content(ChangedFlags.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
            default:
                this.$tab.Content(ChangedFlags.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
        }
    }
}
