/*
 * Captures every argument of a Buttons.button call so the runtime can invoke it again later.
 * invoke casts the first argument to the composer, null-checks the second as an Integer, and
 * replays the call with the stored values, returning the shared unit value.
 */
package unnamed;

public final class ContentLambda4 implements BinaryInvokable {
    public final Function0 content;
    public final ActionChain measurePolicy;
    public final boolean clipToBounds;
    public final Shape modifier;
    public final ContainerStyle style;
    public final ContainerTheme theme;
    public final ContainerScope scope;
    public final LayoutModifierRef state;
    public final Constraints2 callbacks;
    /**
     * Despite its name this field is a ComposeLambda32 passed through to Buttons.button; the
     * Composer comes from invoke's first argument.
     */
    public final ComposeLambda32 composer;
    public final int flags;
    public final int changed;

    public ContentLambda4(Function0 content, ActionChain measurePolicy, boolean clipToBounds, Shape modifier, ContainerStyle style, ContainerTheme theme, ContainerScope scope, LayoutModifierRef state, Constraints2 callbacks, ComposeLambda32 composer, int flags, int changed) {
        this.content = content;
        this.measurePolicy = measurePolicy;
        this.clipToBounds = clipToBounds;
        this.modifier = modifier;
        this.style = style;
        this.theme = theme;
        this.scope = scope;
        this.state = state;
        this.callbacks = callbacks;
        this.composer = composer;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into the saved flags before ChangedFlags.updateChangedFlags, while the
        // second flags word is passed on as stored.
        int updatedFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        Buttons.button(this.content, this.measurePolicy, this.clipToBounds, this.modifier, this.style, this.theme, this.scope, this.state, this.callbacks, this.composer, composer, updatedFlags, this.changed);
        return UnitValue.INSTANCE;
    }
}
