package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.shortcuts.presentation.TileMenuKt;

/**
 * Both kinds act the same: play the click, then open the sub-menu when the item has sub-items,
 * else run its own click with the navigator.
 */
public final class OptionDialogAction implements NoArgFunction {
    public final int kind;
    public final SoundEffects effects;
    public final OptionDialogData data;
    public final OneArgFunction onSelect;
    public final AppNavigator navigator;

    public OptionDialogAction(SoundEffects source, OptionDialogData action, OneArgFunction onClick, AppNavigator navigator, int kind) {
        this.kind = kind;
        this.effects = source;
        this.data = action;
        this.onSelect = onClick;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue;
        switch (this.kind) {
            case 0: {
                this.effects.playClick();
                if (TileMenuKt.hasSubItems(this.data)) {
                    this.onSelect.invoke(this.data);
                } else {
                    this.data.onClick.invoke(this.navigator);
                }
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
            default: {
                this.effects.playClick();
                if (TileMenuKt.hasSubItems(this.data)) {
                    this.onSelect.invoke(this.data);
                } else {
                    this.data.onClick.invoke(this.navigator);
                }
                unitValue = UnitValue.UNIT;
                return unitValue;
            }
        }
    }
}
