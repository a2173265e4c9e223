/*
 * Holds the arguments for one divider call and replays it each time it is invoked with a composer.
 * It passes the stored color, thickness, tint and defaults flags straight to
 * DividerComposables.divider.
 */
package unnamed;

public final class LayoutContentLambda implements BinaryInvokable {
    public final ActionChain color;
    public final float thickness;
    public final long tint;
    public final int changed;
    public final int defaultsFlags;

    public LayoutContentLambda(ActionChain color, float thickness, long tint, int changed, int defaultsFlags) {
        this.color = color;
        this.thickness = thickness;
        this.tint = tint;
        this.changed = changed;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is forced on in the captured flags before ChangedFlags.updateChangedFlags rewrites
        // them for the divider call.
        int i4 = ChangedFlags.updateChangedFlags(this.changed | 1);
        DividerComposables.divider(this.color,
                this.thickness,
                this.tint,
                $composer,
                i4,
                this.defaultsFlags);
        return UnitValue.INSTANCE;
    }
}
