/*
 * Deferred call to ProfilesChipSlot.render. The slot, compact flag and flags are stored at
 * construction and replayed when invoke receives a composer and a changed value; invoke then
 * returns the shared UnitValue.
 */
package unnamed;

import com.k2.consolelauncher.profiles.presentation.ProfilesChipSlot;

public final class ChipSlotAction implements ComposableFunction2 {
    public final int kind;
    public final ProfilesChipSlot slot;
    public final boolean compact;
    /**
     * Changed-flags from the caller. invoke sets bit 0 on them before handing them to
     * ChangedFlags.update.
     */
    public final int flags;

    public ChipSlotAction(ProfilesChipSlot slot, boolean compact, int flags, int kind) {
        this.kind = kind;
        this.slot = slot;
        this.compact = compact;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int flags = this.flags;
        boolean compact = this.compact;
        ProfilesChipSlot slot = this.slot;

        // Every kind branch makes the same render call, so kind does not change what invoke does.
        switch (kind) {
            case 0: {
                // Unboxing changed requires it to be an Integer, but its value is not used.
                ValueGroup group = (ValueGroup) composer;
                ((Integer) changed).intValue();
                slot.render(ChangedFlags.update(flags | 1), group, compact);
                break;
            }
            case 1: {
                ValueGroup group = (ValueGroup) composer;
                ((Integer) changed).intValue();
                slot.render(ChangedFlags.update(flags | 1), group, compact);
                break;
            }
            default: {
                ValueGroup group = (ValueGroup) composer;
                ((Integer) changed).intValue();
                slot.render(ChangedFlags.update(flags | 1), group, compact);
                break;
            }
        }

        return unit;
    }
}
