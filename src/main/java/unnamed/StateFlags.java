/*
 * Keeps three separately settable bits in an AnimatableInt that starts at 16, beside a listener
 * config and an owner. Each setter clears only its own bit, then ORs in the new state.
 */
package unnamed;

public final class StateFlags {
    public final AnimatableInt flags;
    public final LayoutConfig listeners = new LayoutConfig();
    public final Constraints2 owner;

    public StateFlags(Constraints2 owner) {
        this.owner = owner;
        this.flags = new AnimatableInt(16);
    }

    public final void setBit4(boolean enabled) {
        AnimatableInt animatableInt = this.flags;
        // -5 is ~4, so only bit 4 changes: from 16, setBit4(true) gives 20 and setBit4(false)
        // restores 16.
        animatableInt.setIntValue((enabled ? 4 : 0) | (animatableInt.getIntValue() & (-5)));
    }

    public final void setBit2(boolean enabled) {
        AnimatableInt animatableInt = this.flags;
        animatableInt.setIntValue((enabled ? 2 : 0) | (animatableInt.getIntValue() & (-3)));
    }

    public final void setBit1(boolean enabled) {
        AnimatableInt animatableInt = this.flags;
        animatableInt.setIntValue((enabled ? 1 : 0) | (animatableInt.getIntValue() & (-2)));
    }
}
