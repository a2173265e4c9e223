/*
 * Holds every argument of a split button, including its items, click handler, modifier and focus
 * style, and replays that call when invoked with a composer.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSplitButtonKt;

import java.util.ArrayList;

public final class SplitButtonLambda implements ComposableFunction2 {

    public final String label;
    public final String description;
    public final ArrayList items;
    public final Function0 onClick;
    public final Modifier modifier;
    public final FocusListener style;
    public final int kind;

    /**
     * The changed parameter is not stored, and invoke supplies its own fixed flag value instead.
     */
    public SplitButtonLambda(String label, String description, ArrayList items, Function0 onClick, Modifier modifier, FocusListener style, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.description = description;
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue result;
        // Both branches make the identical call with the same fixed flag, so the kind has no
        // effect on what is drawn. The incoming changed argument is read but not forwarded.
        switch (this.kind) {
            case 0: {
                ((Number) changedArg).intValue();
                ClSplitButtonKt.ClSplitButton(this.label, this.description, this.items, this.onClick, this.modifier, this.style, (Composer) composerArg, ChangedFlags.update(196609));
                result = UnitValue.INSTANCE;
                break;
            }
            default: {
                ((Number) changedArg).intValue();
                ClSplitButtonKt.ClSplitButton(this.label, this.description, this.items, this.onClick, this.modifier, this.style, (Composer) composerArg, ChangedFlags.update(196609));
                result = UnitValue.INSTANCE;
            }
        }

        return result;
    }
}
