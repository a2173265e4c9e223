/*
 * Two-argument callback that renders a claims card slot. invoke casts its first argument to
 * Composer and its second to Integer; the Integer's value is not used, so the cast only rejects
 * other types.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.controller.ClaimsNewControllerCardSlot;

public final class ClaimsCardSlotLambda implements BinaryInvokable {

    public final int kind;
    public final ClaimsNewControllerCardSlot slot;
    public final int index;

    public ClaimsCardSlotLambda(ClaimsNewControllerCardSlot claimsNewControllerCardSlot, int i, int i3) {
        this.kind = i3;
        this.slot = claimsNewControllerCardSlot;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Every kind value makes the same render call.
        switch (this.kind) {
            case 0:
                // index with bit 0 forced on (4 becomes 5) goes through ChangedFlags.update.
                this.slot.render(ChangedFlags.update(this.index | 1), composer);
                return unitValue;
            default:
                this.slot.render(ChangedFlags.update(this.index | 1), composer);
                return unitValue;
        }
    }
}
