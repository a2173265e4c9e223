/*
 * Carries every argument of one card call as a closure and replays that call when invoked. The
 * constructor stores ten values, and each invoke casts the first argument to the Composer and
 * passes all ten to CardComponents.card together with flags derived from 0x31.
 */
package unnamed;

public final class CardContentLambda implements ComposableFunction2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Kept as a raw long to avoid boxing, and passed through unchanged.
     */
    public final long color;
    public final ScrollableStateImpl scrollState;
    public final ContentPadding padding;
    public final Shape shape;
    public final long contentColor;
    public final float elevation;
    public final ComposeSlot content;

    public CardContentLambda(
            final boolean enabled, final Function0 onClick,
            final Modifier modifier, final long color,
            final ScrollableStateImpl scrollState, final ContentPadding padding,
            final Shape shape, final long contentColor,
            final float elevation, final ComposeSlot content,
            final int UCleanMemoize10
    ) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.scrollState = scrollState;
        this.padding = padding;
        this.shape = shape;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer nohoisting = (Composer) p1;
        final int i = ((Integer) p2).intValue();
        // The changed flags are fixed at 0x31 run through updateChangedFlags, not taken from the
        // caller's p2, so every replay reports the same state to card.
        final int changed = ChangedFlags.updateChangedFlags(0x31);
        // The argument order must match card's signature exactly, with the composer and flags
        // placed after the ten stored values.
        CardComponents.card(this.enabled, this.onClick, this.modifier,
            this.color, this.scrollState, this.padding,
            this.shape, this.contentColor, this.elevation,
            this.content, nohoisting, changed);
        return UnitValue.INSTANCE;
    }
}
