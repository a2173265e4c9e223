/*
 * Composable content lambda that draws a text field row through HorizontalArrangement.render,
 * using the source entry's current text as the label along with the captured flags, slots, colors
 * and shape. The container part is a FieldContainerLambda remembered in the composer, and
 * rendering is skipped when the change flags allow it.
 */
package unnamed;

public final class RowContentLambda implements ComposeLambda32 {
    public final FieldEntry source;
    public final boolean flagX;
    public final boolean flagY;
    public final Transformer2 transform;
    public final FieldInteraction config;
    public final boolean enabled;
    public final BinaryInvokable header;
    public final BinaryInvokable body;
    public final BinaryInvokable footer;
    public final FieldColors mode;
    public final Shape shape;

    public RowContentLambda(FieldEntry source, boolean flagX, boolean flagY, Transformer2 transform, FieldInteraction config, boolean enabled, BinaryInvokable header, BinaryInvokable body, BinaryInvokable footer, FieldColors mode, Shape shape) {
        this.source = source;
        this.flagX = flagX;
        this.flagY = flagY;
        this.transform = transform;
        this.config = config;
        this.enabled = enabled;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.mode = mode;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        BinaryInvokable content = (BinaryInvokable) contentArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // When neither change bit for content (mask 6) is set, the composer decides: 4 if content
        // differs from the stored value, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.h(content) ? 4 : 2;
        }
        // The second argument is false only when the bits under 0x13 equal 18, e.g. for intValue
        // 18; S then decides between rendering and the skip branch that calls V().
        if (composer.S(intValue & 1, (intValue & 0x13) != 18)) {
            HorizontalArrangement arrangement = HorizontalArrangement.INSTANCE;
            String label = source.state.text;
            boolean flagX;
            boolean enabled;
            FieldInteraction config;
            FieldColors mode;
            ComposableLambda2 containerContent = CoreUtils.rememberCachedState(1409265477, new FieldContainerLambda(flagX = this.flagX, enabled = this.enabled, config = this.config, mode = this.mode, shape, 0), composer);
            // Shifting left by 3 and masking with 0x70 moves content's bits 1–2 up to bits 4–5,
            // e.g. 4 becomes 32.
            arrangement.render(label, content, flagX, flagY, transform, config, enabled, header, body, null, null, footer, mode, null, containerContent, composer, intValue << 3 & 0x70);
        } else {
            composer.V();
        }
        return UnitValue.INSTANCE;
    }
}
