/*
 * Pairs a fixed id and enabled flag with a state value that can change.
 */
package unnamed;

public final class SlotState {
    public final int id;
    public final boolean enabled;
    public int state;

    public SlotState(int i, boolean z, int i2) {
        this.id = i;
        this.enabled = z;
        this.state = i2;
    }
}
