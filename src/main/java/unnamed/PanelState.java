/*
 * Immutable holder pairing a PanelLayout with visibility and animation flags.
 */
package unnamed;

public final class PanelState {
    public final PanelLayout layout;
    public final boolean visible;
    public final boolean animated;

    public PanelState(PanelLayout layout, boolean visible, boolean animated) {
        this.layout = layout;
        this.visible = visible;
        this.animated = animated;
    }
}
