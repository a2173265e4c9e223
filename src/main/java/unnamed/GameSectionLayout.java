/*
 * Captures every argument of a GameSectionLayout call so the layout can be invoked again with a
 * fresh composer; invoke forwards the stored values in their original order and returns the unit
 * value.
 */
package unnamed;

/**
 * Calls {@code GameSectionLayout} again with the captured arguments.
 */
public final class GameSectionLayout implements BinaryInvokable {
    public final b83 content;
    public final ActionChain modifier;
    public final long containerColor;
    public final long contentColor;
    public final StrokeStyle startBorder;
    public final StrokeStyle endBorder;
    public final float elevation;
    public final float strokeWidth;
    public final UnaryCallback icon;
    public final float paddingStart;
    public final float paddingEnd;
    /**
     * Passed as the final argument on every invoke.
     */
    public final int style;

    public GameSectionLayout(b83 content, ActionChain modifier, long containerColor, long contentColor, StrokeStyle startBorder, StrokeStyle endBorder, float elevation, float strokeWidth, UnaryCallback icon, float paddingStart, float paddingEnd, int flags, int style) {
        this.content = content;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.startBorder = startBorder;
        this.endBorder = endBorder;
        this.elevation = elevation;
        this.strokeWidth = strokeWidth;
        this.icon = icon;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the composer argument is used, cast to tc3; the second argument is not read, and
        // a55.D(49) fills that slot instead, followed by the stored style.
        GameSectionLayoutKt.GameSectionLayout(this.content, this.modifier, this.containerColor, this.contentColor, this.startBorder, this.endBorder, this.elevation, this.strokeWidth, this.icon, this.paddingStart, this.paddingEnd, ((tc3)composer), a55.D(49), this.style);
        return UnitValue.INSTANCE;
    }
}
