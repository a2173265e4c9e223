/*
 * Calls the TruncatedDescriptionItem composable again later with the captured game id, tab index,
 * title, action callback and enabled flag.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;

public final class ShortcutGameInfoLambda implements BinaryInvokable {
    public final boolean $enabled;
    public final int $gameId;
    public final UnaryCallback $onAction;
    public final int $tabIndex;
    public final String $title;
    public final int $$changed;
    public final int $$default;

    public ShortcutGameInfoLambda(int gameId, int tabIndex, String title, UnaryCallback onAction, boolean enabled, int changed, int defaults) {
        this.$gameId = gameId;
        this.$tabIndex = tabIndex;
        this.$title = title;
        this.$onAction = onAction;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg an Integer, or the casts throw.
        Composer composer = (Composer) composerArg;
        UnitValue unit = UnitValue.INSTANCE;
        ((Integer) changedArg).intValue();
        // The captured changed flags get their lowest bit set, so 2 becomes 3, before
        // updateChangedFlags prepares them for this call; the default mask is passed unchanged.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        ShortcutGameInfoTabKt.TruncatedDescriptionItem(this.$gameId, this.$tabIndex, this.$title, this.$onAction, this.$enabled, composer, updateChangedFlags, this.$$default);
        return unit;
    }
}
