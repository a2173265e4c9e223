/*
 * Builds a Modifier that pairs an indication effect with either click or toggle handling. The
 * constructor that is used decides which one: the first stores a label string and chooses clicks,
 * and the second stores a ToggleState and chooses toggling. Each call to invoke opens a replace
 * group and reuses the InteractionTracker remembered in the composer, or creates one. It applies
 * the indication with that tracker, then chains the matching node element after it, so both read
 * the same tracker.
 */
package unnamed;

public final class ComposeLambdaWrapper2 implements ComposeLambda32 {
    /**
     * Branch selector: 0 means lambda holds a String label and invoke takes the click path; 1
     * means lambda holds a ToggleState and invoke takes the toggle path.
     */
    public final int arity;
    public final IndicationStyle delegate;
    /**
     * Typed as Object because its contents depend on arity; invoke casts it to String or
     * ToggleState to match.
     */
    public final Object lambda;
    public final boolean enabled;
    public final SemanticRole role;
    public final ClickAction onClick;

    public ComposeLambdaWrapper2(IndicationStyle indication, boolean enabled, String label, SemanticRole role, ClickAction onClick) {
        this.arity = 0;
        this.delegate = indication;
        this.enabled = enabled;
        this.lambda = label;
        this.role = role;
        this.onClick = onClick;
    }

    public ComposeLambdaWrapper2(IndicationStyle indication, ToggleState toggleState, boolean enabled, SemanticRole role, ClickAction onClick) {
        this.arity = 1;
        this.delegate = indication;
        this.lambda = toggleState;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int arity = this.arity;
        Object obj = this.lambda;
        IndicationStyle indication = this.delegate;
        ModifierCompanion nonui = ModifierCompanion.INSTANCE;
        // Sentinel that rememberedValue returns when no value has been stored yet; it is compared
        // by identity below.
        SlotMarker value = ComposerSlots.EMPTY;
        switch(arity) {
            case 0: {
                Modifier modifier = (Modifier)arg0;
                Composer composer = (Composer)arg1;
                ((Number)arg2).intValue();
                // Must be paired with the endGroup call before the return, or the composer's group
                // structure goes out of balance.
                composer.startReplaceGroup(-1525724089);
                Object remembered = composer.rememberedValue();
                // On first composition the slot holds the sentinel, so a tracker is created and
                // remembered; later compositions get the same tracker back.
                InteractionTracker tracker = (InteractionTracker)(remembered == value ? Strings.rememberInteractionTracker(composer) : remembered);
                // The indication is built on the ModifierCompanion base rather than on the
                // incoming modifier, then the clickable element is chained after it.
                Modifier indicated = IndicationModifiers.indication(nonui, tracker, indication);
                Modifier a = indicated.then(
                        new ClickableNodeElement(
                                tracker,
                                null,
                                false,
                                this.enabled,
                                (String)obj,
                                this.role,
                                this.onClick
                        )
                );
                composer.endGroup(false);
                return a;
            }
            // Any arity other than 0 lands here; only the second constructor sets 1, and that
            // stores a ToggleState, so the cast below holds.
            default: {
                Modifier modifier2 = (Modifier)arg0;
                Composer composer2 = (Composer)arg1;
                ((Number)arg2).intValue();
                composer2.startReplaceGroup(-1525724089);
                Object remembered2 = composer2.rememberedValue();
                // Same remember-or-create step as the click branch, so toggling also keeps one
                // tracker across recompositions.
                InteractionTracker tracker2 = (InteractionTracker)(remembered2 == value ? Strings.rememberInteractionTracker(composer2) : remembered2);
                Modifier indicated2 = IndicationModifiers.indication(nonui, tracker2, indication);
                Modifier a2 = indicated2.then(
                        new ToggleableNodeElement(
                                (ToggleState)obj,
                                tracker2,
                                null,
                                this.enabled,
                                this.role,
                                this.onClick
                        )
                );
                composer2.endGroup(false);
                return a2;
            }
        }
    }
}
