/*
 * Packages every argument of one coreTextField call so that the call can be replayed later. The
 * constructor sets the fields once. invoke takes a Composer as its first argument and ignores the
 * second. It derives fresh flag words from the stored changed and changed1, forwards everything to
 * IconFactory.coreTextField and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class BasicTextFieldLambda implements Function2 {
    public final EditValue value;
    public final UnaryCallback onValueChange;
    public final Modifier modifier;
    public final TextStyleValue textStyle;
    public final Transformer2 visualTransformation;
    public final UnaryCallback onTextLayout;
    public final InteractionSink interactionSource;
    public final CursorPaint cursorBrush;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final ImeConfig imeOptions;
    public final KeyboardActionSet keyboardActions;
    public final boolean enabled;
    public final boolean readOnly;
    public final ComposableLambda2 decorationBox;
    /**
     * These two fields are the flag words of the captured call. invoke never passes them on raw;
     * it first runs each one through ChangedFlags.updateChangedFlags.
     */
    public final int changed;
    public final int changed1;

    public BasicTextFieldLambda(EditValue value, UnaryCallback onValueChange, Modifier modifier, TextStyleValue textStyle, Transformer2 visualTransformation, UnaryCallback onTextLayout, InteractionSink interactionSource, CursorPaint cursorBrush, boolean softWrap, int maxLines, int minLines, ImeConfig imeOptions, KeyboardActionSet keyboardActions, boolean enabled, boolean readOnly, ComposableLambda2 decorationBox, int changed, int changed1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeOptions = imeOptions;
        this.keyboardActions = keyboardActions;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other type fails this cast with a
        // ClassCastException.
        Composer composer = (Composer) obj;
        // Bit 0 of the first flag word is forced on before the update, so a stored changed of 4
        // goes in as 5. changed1 gets no such bit.
        int changedFlags = ChangedFlags.updateChangedFlags(changed | 1);
        int changedFlags1 = ChangedFlags.updateChangedFlags(changed1);
        IconFactory.coreTextField(value, onValueChange, modifier, textStyle, visualTransformation, onTextLayout, interactionSource, cursorBrush, softWrap, maxLines, minLines, imeOptions, keyboardActions, enabled, readOnly, decorationBox, composer, changedFlags, changedFlags1);
        return UnitValue.INSTANCE;
    }
}
