/*
 * A fixed message signal named "Anchored drag finished", passing 0 to its base.
 */
package unnamed;

public final class AnchoredDragFinished
extends MessageSignal {
    public AnchoredDragFinished() {
        super("Anchored drag finished", 0);
    }
}
