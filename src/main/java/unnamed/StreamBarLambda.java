/*
 * Deferred call to StreamBarKt.streamButton. The constructor captures a label, three colors, an
 * icon, a click chain, a shape, two state flags, a modifier and two change ints. invoke replays
 * the call with the Composer passed in and returns UnitValue.INSTANCE. The second argument must be
 * a non-null Integer, and only the cast checks this.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;

public final class StreamBarLambda implements BinaryInvokable {

    public final String label;
    public final long labelColor;
    public final Function0 icon;
    public final ActionChain onClick;
    public final long iconTint;
    public final Shape shape;
    public final long borderColor;
    public final boolean selected;
    public final boolean enabled;
    public final ComposableLambda2 modifier;
    public final int changed;
    public final int changedMask;

    /**
     * Each parameter maps to the field of the same name; labelColor, iconTint and borderColor are
     * stored unchanged as longs.
     */
    public StreamBarLambda(String label, long labelColor, Function0 icon, ActionChain onClick,
                    long iconTint, Shape shape, long borderColor, boolean selected,
                    boolean enabled, ComposableLambda2 modifier, int changed, int changedMask) {
        this.label = label;
        this.labelColor = labelColor;
        this.icon = icon;
        this.onClick = onClick;
        this.iconTint = iconTint;
        this.shape = shape;
        this.borderColor = borderColor;
        this.selected = selected;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changed is forced on before ChangedFlags.update, so 8 becomes 9; changedMask is
        // passed as stored.
        int updatedChanged = ChangedFlags.update(this.changed | 1);
        StreamBarKt.streamButton(this.label, labelColor, icon, onClick, iconTint, shape,
                                 borderColor, selected, enabled, modifier,
                                 composerImpl, updatedChanged, this.changedMask);
        return UnitValue.INSTANCE;
    }
}
