/*
 * Captures the arguments of one PauseDetailCardsKt.PauseTextBlock call and runs it when invoked
 * with a composer and an Integer. The fields are forwarded in constructor order. Only changedFlags
 * is altered: it gets bit 0 set and then passes through ComposeFlags.updateChangedFlags, while
 * extraFlags goes across unchanged.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;

public final class PauseCardComposable implements BinaryInvokable {
    public final ComposableLambda2 shape;
    public final float weight;
    public final int changedFlags;
    public final String title;
    public final float offset;
    public final String subtitle;
    public final float spacing;
    public final DpValue padding;
    public final ActionChain modifier;
    public final int extraFlags;

    public PauseCardComposable(final String title, final String subtitle, final ActionChain modifier, final float weight, final float offset, final float spacing, final DpValue padding, final ComposableLambda2 shape, final int changedFlags, final int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.weight = weight;
        this.offset = offset;
        this.spacing = spacing;
        this.padding = padding;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ComposeContext composer = (ComposeContext)o;
        ((Integer)o2).getClass();
        // The Integer argument is only null-checked; its value never reaches PauseTextBlock, so
        // only the stored flags matter.
        final int updated = ComposeFlags.updateChangedFlags(this.changedFlags | 1);
        PauseDetailCardsKt.PauseTextBlock(title, subtitle, modifier, weight, offset, spacing, padding, shape, composer, updated, extraFlags);
        return UnitValue.INSTANCE;
    }
}
