/*
 * Zero-argument click callback for one option-dialog row. It holds the sound effects, the row
 * data, a selection callback and a navigator, and always returns Kotlin's Unit.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds act the same: play the click, then open the sub-menu when the item has sub-items,
 * else run its own click, which receives the navigator.
 */
public final class OptionDialogAction implements Function0 {
    /**
     * Only 0 is matched explicitly; every other value takes the default branch, whose steps are
     * identical.
     */
    public final int kind;
    public final SoundEffects effects;
    public final OptionDialogData data;
    public final Function1 onSelect;
    public final AppNavigator navigator;

    public OptionDialogAction(SoundEffects effects, OptionDialogData data, Function1 onSelect, AppNavigator navigator, int kind) {
        this.kind = kind;
        this.effects = effects;
        this.data = data;
        this.onSelect = onSelect;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The click sound plays before either action, so it plays even if that action
                // throws.
                this.effects.playClick();
                // && binds tighter than ||, so a non-empty sub-menu or any toggle extras route to
                // onSelect. A row with a null sub-menu but toggle extras still goes through
                // onSelect.
                if ((this.data.getSubmenu() != null && !this.data.getSubmenu().isEmpty() || !this.data.getToggleExtras().isEmpty())) {
                    this.onSelect.invoke(this.data);
                } else {
                    this.data.getOnClick().invoke(this.navigator);
                }
                return Unit.INSTANCE;
            }
            default: {
                this.effects.playClick();
                if ((this.data.getSubmenu() != null && !this.data.getSubmenu().isEmpty() || !this.data.getToggleExtras().isEmpty())) {
                    this.onSelect.invoke(this.data);
                } else {
                    this.data.getOnClick().invoke(this.navigator);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
