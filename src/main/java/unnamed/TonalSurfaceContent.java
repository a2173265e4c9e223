/*
 * Restart lambda that stores the arguments of one tonalSurface call and recomposes
 * SectionContent.tonalSurface with them each time it is invoked.
 */
package unnamed;

public final class TonalSurfaceContent implements BinaryInvokable {
    public final BinaryInvokable content;
    public final long backgroundColor;
    public final long contentColor;
    public final float borderWidth;
    public final ComposableLambdaImpl icon;
    /**
     * Changed flags from the original call; invoke ORs in 1 before passing them on.
     */
    public final int changedFlags;

    public TonalSurfaceContent(BinaryInvokable content, long backgroundColor, long contentColor, float borderWidth, ComposableLambdaImpl icon, int changedFlags) {
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.icon = icon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed argument is ignored, and only the stored flags are used. Example:
        // stored flags 6 become 7 after ORing in 1, and that result goes through
        // updateChangedFlags.
        int updatedFlags = ChangedFlags.updateChangedFlags(1 | this.changedFlags);
        SectionContent.tonalSurface(this.content, this.backgroundColor, this.contentColor, this.borderWidth, this.icon, composer, updatedFlags);
        return UnitValue.VALUE;
    }
}
