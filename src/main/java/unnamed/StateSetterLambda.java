/*
 * Zero-argument action that acts on one shared StateHolder, with the action picked by kind. Most
 * kinds write a constant (null, TRUE or FALSE) into the state and return UnitValue. Kind 15 flips
 * the current Boolean, and kind 5 instead returns the state's value as BrowseItems. Distinct kinds
 * with identical bodies behave the same.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTabKt;

import java.util.List;

public final class StateSetterLambda implements NoArgFunction {
    /**
     * Selects the branch in invoke; kinds 0 to 28 have explicit cases, and any other value takes
     * the default, which clears the state to null.
     */
    public final int kind;
    public final StateHolder state;

    /**
     * Every branch of invoke reads or writes this holder, so it must be non-null.
     */
    public StateSetterLambda(StateHolder stateHolder, int kind) {
        this.kind = kind;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Each branch returns immediately, so no kind falls through into the next.
        switch (this.kind) {
            case 0:
                // Null-writing kinds: 0, 4, 10, 11, 21 to 28 and the default.
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 1:
                // TRUE-writing kinds: 1, 2, 3, 7, 14, 16, 17, 20; FALSE-writing kinds: 6, 8, 9,
                // 12, 13, 18, 19.
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 4:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 5:
                // The only read-only kind: it returns the stored value, not UnitValue, and the
                // cast throws ClassCastException if the state holds something other than
                // BrowseItems (null passes).
                return (BrowseItems) this.state.getValue();
            case 6:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 10:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 11:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 15:
                // Reads then writes: TRUE becomes FALSE and FALSE becomes TRUE; a null value
                // throws NullPointerException on unboxing, leaving the state untouched.
                this.state.setValue(!(Boolean) this.state.getValue());
                return UnitValue.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 21:
                {
                    List years = ShortcutSmartRulesTabKt.decadeYears;
                    this.state.setValue(null);
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    List years = ShortcutSmartRulesTabKt.decadeYears;
                    this.state.setValue(null);
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    List years = ShortcutSmartRulesTabKt.decadeYears;
                    this.state.setValue(null);
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    List years = ShortcutSmartRulesTabKt.decadeYears;
                    this.state.setValue(null);
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    List years = ShortcutSmartRulesTabKt.decadeYears;
                    this.state.setValue(null);
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    List years = ShortcutSmartRulesTabKt.decadeYears;
                    this.state.setValue(null);
                    return UnitValue.INSTANCE;
                }
            case 27:
                {
                    List years = ShortcutSmartRulesTabKt.decadeYears;
                    this.state.setValue(null);
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    List years = ShortcutSmartRulesTabKt.decadeYears;
                    this.state.setValue(null);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    List years = ShortcutSmartRulesTabKt.decadeYears;
                    this.state.setValue(null);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
