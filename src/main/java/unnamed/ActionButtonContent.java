/*
 * Composable content that draws an action button from settings captured at construction. The
 * constructor used sets kind, and invoke branches on it. Kind 0 may first add a remembered click
 * modifier and top padding when a leading icon exists, while kind 1 starts from the caller's
 * modifier unchanged. Both branches then optionally wrap the modifier with a SemanticsBlock, fix
 * the size at 280 by 56, and choose the container color from the enabled flag. Finally they
 * remember the slot content under a branch-specific key and pass everything to
 * ButtonComposables.ActionButton.
 */
package unnamed;

public final class ActionButtonContent implements BinaryInvokable {
    /**
     * Caller's modifier; any extra modifiers from invoke are chained after it, so the caller's
     * part comes first.
     */
    public final ActionChain modifier;
    public final BinaryInvokable leadingIcon;
    public final boolean enabled;
    public final ButtonColors colorScheme;
    public final String label;
    public final UnaryCallback onClick;
    public final boolean outlined;
    public final boolean fullWidth;
    public final TextStyleSpec textStyle;
    public final ButtonShape shape;
    public final ButtonBorder border;
    public final boolean iconOnly;
    public final int minHeight;
    public final int maxLines;
    /**
     * Passed both to ActionButton and into the remembered slot content, so the two stay
     * consistent.
     */
    public final Transformer2 contentPadding;
    public final InteractionSource interactionSource;
    public final BinaryInvokable startIcon;
    public final BinaryInvokable endIcon;
    public final BinaryInvokable trailingIcon;
    public final BinaryInvokable supportingIcon;
    /**
     * Forwarded only into the slot content lambda.
     */
    public final Shape tonalElevation;
    /**
     * Branch selector for invoke: 1 from the constructor with label-first ordering, 0 from the one
     * whose second parameter is leadingIcon.
     */
    public final int kind;

    /**
     * Sets kind 1, so invoke never adds the leading-icon click modifier here; leadingIcon is only
     * forwarded to the slot content.
     */
    public ActionButtonContent(ActionChain modifier, boolean enabled, ButtonColors colorScheme, String label, UnaryCallback onClick, boolean outlined, boolean fullWidth, TextStyleSpec textStyle, ButtonShape shape, ButtonBorder border, boolean iconOnly, int minHeight, int maxLines, Transformer2 contentPadding, InteractionSource interactionSource, BinaryInvokable leadingIcon, BinaryInvokable startIcon, BinaryInvokable endIcon, BinaryInvokable trailingIcon, BinaryInvokable supportingIcon, Shape tonalElevation) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colorScheme = colorScheme;
        this.label = label;
        this.onClick = onClick;
        this.outlined = outlined;
        this.fullWidth = fullWidth;
        this.textStyle = textStyle;
        this.shape = shape;
        this.border = border;
        this.iconOnly = iconOnly;
        this.minHeight = minHeight;
        this.maxLines = maxLines;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.leadingIcon = leadingIcon;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.trailingIcon = trailingIcon;
        this.supportingIcon = supportingIcon;
        this.tonalElevation = tonalElevation;
    }

    /**
     * Sets kind 0, so a non-null leadingIcon also makes invoke add a remembered click modifier and
     * top padding.
     */
    public ActionButtonContent(ActionChain modifier, BinaryInvokable leadingIcon, boolean enabled, ButtonColors colorScheme, String label, UnaryCallback onClick, boolean outlined, boolean fullWidth, TextStyleSpec textStyle, ButtonShape shape, ButtonBorder border, boolean iconOnly, int minHeight, int maxLines, Transformer2 contentPadding, InteractionSource interactionSource, BinaryInvokable startIcon, BinaryInvokable endIcon, BinaryInvokable trailingIcon, BinaryInvokable supportingIcon, Shape tonalElevation) {
        this.kind = 0;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.colorScheme = colorScheme;
        this.label = label;
        this.onClick = onClick;
        this.outlined = outlined;
        this.fullWidth = fullWidth;
        this.textStyle = textStyle;
        this.shape = shape;
        this.border = border;
        this.iconOnly = iconOnly;
        this.minHeight = minHeight;
        this.maxLines = maxLines;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.trailingIcon = trailingIcon;
        this.supportingIcon = supportingIcon;
        this.tonalElevation = tonalElevation;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposableLambdaImpl content;
        int kind = this.kind;
        Object unit = UnitValue.VALUE;
        final ActionChain modifier = this.modifier;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body composes only when this call returns true. Its second argument is false
                // only when the low two bits of changed are 2; for example, changed 2 gives false
                // and changed 0 gives true. Otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    ActionChain extra = ModifierCompanion.Default;
                    BinaryInvokable leadingIcon = this.leadingIcon;
                    // Each outcome opens a replaceable group with its own key, and the null case
                    // opens an empty one, so switching between having and lacking an icon swaps
                    // groups cleanly instead of misaligning remembered slots.
                    if (leadingIcon != null) {
                        composer.startReplaceableGroup(-903490605);
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = DefaultHolder.DEFAULT;
                        // DefaultHolder.DEFAULT marks an empty slot. The ClickLambda is built and
                        // stored only on first composition, and later recompositions reuse the
                        // same instance.
                        if (rememberedValue == empty) {
                            rememberedValue = new ClickLambda(7);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        UnaryCallback clickHandler = (UnaryCallback) rememberedValue;
                        // Only the top padding is nonzero, and its value comes from the composer
                        // via topPadding. The trailing 13 is passed through as the call's flag
                        // argument.
                        extra = LazyFactory.padding(ModifierHelpers.applyModifier(extra, true, clickHandler), 0.0f, CertificateUtils.topPadding(composer), 0.0f, 0.0f, 13);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-903106918);
                        composer.endGroup(false);
                    }
                    ActionChain chained = modifier.then(extra);
                    String description = TextFactory.stringResource(R.string.lounge_default_label, composer);
                    // When enabled, the chained modifier is wrapped with a SemanticsBlock carrying
                    // the localized label. Disabled buttons skip it. Either way the size is forced
                    // to 280 by 56.
                    ActionChain sized = SizeModifier.size(this.enabled ? ModifierHelpers.applyModifier(chained, false, new SemanticsBlock(description, 8)) : chained, 280.0f, 56.0f);
                    ButtonColors colors = this.colorScheme;
                    // Example: enabled true uses colors.enabledContainer, otherwise
                    // disabledContainer, wrapped in a SolidColor used as the button background.
                    long containerColor = this.enabled ? colors.enabledContainer : colors.disabledContainer;
                    SolidColor background = new SolidColor(containerColor);
                    String label = this.label;
                    boolean outlined = this.outlined;
                    boolean iconOnly = this.iconOnly;
                    Transformer2 contentPadding = this.contentPadding;
                    InteractionSource interactionSource = this.interactionSource;
                    boolean enabled = this.enabled;
                    BinaryInvokable startIcon = this.startIcon;
                    BinaryInvokable endIcon = this.endIcon;
                    BinaryInvokable trailingIcon = this.trailingIcon;
                    BinaryInvokable supportingIcon = this.supportingIcon;
                    Shape tonalElevation = this.tonalElevation;
                    // The slot lambda is remembered under key -1189274459. The default branch uses
                    // 1451491557, so the two variants never share a cached entry.
                    content = CoreUtils.rememberCachedState(-1189274459, new ComposeSlotLambda(label, outlined, iconOnly, contentPadding, interactionSource, enabled, leadingIcon, startIcon, endIcon, trailingIcon, supportingIcon, colors, tonalElevation), composer);
                    // The null argument fills the slot between contentPadding and
                    // interactionSource. The final 0 is the changed mask handed to ActionButton.
                    ButtonComposables.ActionButton(this.label, this.onClick, sized, this.outlined, this.fullWidth, this.textStyle, this.shape, this.border, this.iconOnly, this.minHeight, this.maxLines, this.contentPadding, null, this.interactionSource, background, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer slotComposer = (Composer) composerArg;
                int slotChanged = ((Number) changedArg).intValue();
                // The condition is inverted relative to kind 0: a false result skips, and the else
                // branch composes.
                if (!slotComposer.shouldSkip(slotChanged & 1, (slotChanged & 3) != 2)) {
                    slotComposer.skipToGroupEnd();
                } else {
                    String description = TextFactory.stringResource(R.string.lounge_default_label, slotComposer);
                    final boolean enabled = this.enabled;
                    // Unlike kind 0, no leading-icon click or padding modifier is added; the
                    // caller's modifier only gets the optional SemanticsBlock and the fixed 280 by
                    // 56 size.
                    ActionChain sized = SizeModifier.size(enabled ? ModifierHelpers.applyModifier(modifier, false, new SemanticsBlock(description, 8)) : modifier, 280.0f, 56.0f);
                    ButtonColors colors = this.colorScheme;
                    long containerColor = this.enabled ? colors.enabledContainer : colors.disabledContainer;
                    SolidColor background = new SolidColor(containerColor);
                    String label = this.label;
                    boolean outlined = this.outlined;
                    boolean iconOnly = this.iconOnly;
                    Transformer2 contentPadding = this.contentPadding;
                    InteractionSource interactionSource = this.interactionSource;
                    BinaryInvokable leadingIcon = this.leadingIcon;
                    BinaryInvokable startIcon = this.startIcon;
                    BinaryInvokable endIcon = this.endIcon;
                    BinaryInvokable trailingIcon = this.trailingIcon;
                    BinaryInvokable supportingIcon = this.supportingIcon;
                    Shape tonalElevation = this.tonalElevation;
                    // Same slot content as kind 0, but tonalElevation is placed before colors in
                    // the argument list.
                    content = CoreUtils.rememberCachedState(1451491557, new ComposeSlotLambda(label, outlined, iconOnly, contentPadding, interactionSource, enabled, leadingIcon, startIcon, endIcon, trailingIcon, supportingIcon, tonalElevation, colors), slotComposer);
                    ButtonComposables.ActionButton(this.label, this.onClick, sized, this.outlined, this.fullWidth, this.textStyle, this.shape, this.border, this.iconOnly, this.minHeight, this.maxLines, this.contentPadding, null, this.interactionSource, background, content, slotComposer, 0);
                }
                return unit;
        }
    }
}
