/*
 * Adapts a two-argument composition call into rendering a ProfilesSwitcherSlot: the first argument
 * is the Composer, the second must be an Integer, and every index value makes the same render call
 * with the stored action and flags from updateChangedFlags(7).
 */
package unnamed;

import com.k2.consolelauncher.profiles.presentation.ProfilesSwitcherSlot;

public final class SlotInvoker implements BinaryInvokable {
    public final int index;
    public final ProfilesSwitcherSlot slot;
    public final Function0 onSelected;

    /**
     * The id argument becomes index; number is not stored.
     */
    public SlotInvoker(ProfilesSwitcherSlot slot, Function0 action, int number, int id) {
        this.index = id;
        this.slot = slot;
        this.onSelected = action;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int index = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        Function0 action = this.onSelected;
        ProfilesSwitcherSlot slot = this.slot;
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        switch (index) {
            case 0:
                slot.render(action, composer, ChangedFlags.updateChangedFlags(7));
                return unit;
            case 1:
                slot.render(action, composer, ChangedFlags.updateChangedFlags(7));
                return unit;
            default:
                slot.render(action, composer, ChangedFlags.updateChangedFlags(7));
                return unit;
        }
    }
}
