/*
 * Builds a modifier chain inside a composition: it opens a composer group, reuses the remembered
 * interaction tracker or creates one, applies the indication with that tracker, and then chains
 * one modifier element that carries the enabled flag, active flag, role and callback. caseIndex
 * picks the element and the callback type: 0 uses ScrollingModifierElement with a no-argument
 * callback, and any other value uses ScrollableModifierElement with a one-argument callback. The
 * returned chain starts from the modifier companion.
 */
package unnamed;

public final class ComposeLambda3 implements ComposeFunction3 {
    public final int caseIndex;
    public final IndicationSpec indication;
    public final boolean enabled;
    public final boolean active;
    public final ElementRole role;
    public final CallbackBase callback;

    /**
     * The callback must match the type that caseIndex selects, because invoke casts it; a mismatch
     * throws ClassCastException only when invoke runs.
     */
    public ComposeLambda3(IndicationSpec indication, boolean enabled, boolean active, ElementRole role, CallbackBase callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.indication = indication;
        this.enabled = enabled;
        this.active = active;
        this.role = role;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int caseIndex = this.caseIndex;
        CallbackBase callback = this.callback;
        IndicationSpec indication = this.indication;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        // Both branches differ only in the callback cast and the element class; a change to one
        // branch usually needs the same change in the other.
        switch (caseIndex) {
            case 0: {
                ActionChain modifier = (ActionChain) obj;
                ComposerHandle composer = (ComposerHandle) obj2;
                ((Number) obj3).intValue();
                // The group key is identical in both branches, and each startGroup is paired with
                // the endGroup below before returning so the composer's group nesting stays
                // balanced.
                composer.startGroup(-1525724089);
                Object rememberedValue = composer.rememberedValue();
                // When the slot holds the EMPTY sentinel, nothing is remembered yet, so a new
                // tracker is created from the composer; otherwise the remembered tracker is
                // reused.
                InteractionTracker tracker = (InteractionTracker) (rememberedValue == empty ? ScopedHolder.create(composer) : rememberedValue);
                ActionChain base = ModifierFactory.withIndication(companion, tracker, indication);
                ElementRole role = this.role;
                // The cast throws ClassCastException when case 0 receives a callback that is not a
                // NoArgCallback.
                NoArgCallback onAction = (NoArgCallback) callback;
                boolean enabled = this.enabled;
                boolean active = this.active;
                ActionChain then = base.then(new ScrollingModifierElement(enabled, tracker, null, false, active, role, onAction));
                composer.endGroup(false);
                return then;
            }
            default: {
                ActionChain modifier = (ActionChain) obj;
                ComposerHandle composer = (ComposerHandle) obj2;
                ((Number) obj3).intValue();
                composer.startGroup(-1525724089);
                Object rememberedValue = composer.rememberedValue();
                InteractionTracker tracker = (InteractionTracker) (rememberedValue == empty ? ScopedHolder.create(composer) : rememberedValue);
                ActionChain base = ModifierFactory.withIndication(companion, tracker, indication);
                ElementRole role = this.role;
                // Any caseIndex other than 0 needs a UnaryCallback here.
                UnaryCallback onChange = (UnaryCallback) callback;
                boolean enabled = this.enabled;
                boolean active = this.active;
                ActionChain then = base.then(new ScrollableModifierElement(enabled, tracker, null, false, active, role, onChange));
                composer.endGroup(false);
                return then;
            }
        }
    }
}
