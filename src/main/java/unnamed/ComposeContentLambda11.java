/*
 * Compose content lambda with two kinds, chosen by the constructor used. Kind 0 draws a clickable
 * text row whose background color animates from three flags. Kind 1 forwards the stored slot,
 * flags and definition to renderPortraitStack. invoke receives the Composer and an Integer of
 * changed bits. Kind 0 either emits a row layout node, sets it up and adds a Text child, or skips
 * to the group end. Kind 1 always renders, passing changed bits it computes itself.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlot;
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlotKt;

public final class ComposeContentLambda11 implements BinaryInvokable  {
    public final int kind;
    /**
     * Holds the String text for kind 0 and the PortraitTopStackSlot for kind 1.
     */
    public final Object payload;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    /**
     * Holds the ThemeColors3 for kind 0 and the ComposableLambda2 definition for kind 1.
     */
    public final Object holder;

    /**
     * The changed argument is not stored; kind 1 derives its bits from ChangedFlags.update when it
     * renders.
     */
    public ComposeContentLambda11(PortraitTopStackSlot slot , boolean flagA , boolean flagB , boolean flagC,
                                  ComposableLambda2 definition ,  int changed) {
        kind = 1;
        payload = slot;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        holder = definition;
    }

    public ComposeContentLambda11(
        String text, ThemeColors3 colors , boolean isSelected , boolean isFocused , boolean enabled
    ) {
        kind = 0;
        payload = text;
        holder = colors;
        // For kind 0, flagA means selected, flagB focused and flagC enabled.
        flagA = isSelected;
        flagB = isFocused;
        flagC = enabled;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:{
                final String text = (String)payload;
                ThemeColors3 themeColors3 = (ThemeColors3) holder;
                Composer $composer = (Composer) a;
                int changedHi = (Integer) b;
                // The composer is asked with bit 0 of changedHi and with whether its low two bits
                // differ from 2. A true answer renders the row; a false one skips to the group
                // end.
                if ($composer.shouldSkip(changedHi & 1, (changedHi & 3) != 2)) {
                    float width = Sizes.WIDTH;
                    float height = Sizes.HEIGHT;
                    ComposeModifiers modifier = ComposeModifiers.Companion;
                    final ActionChain sizedModifier = SizeModifier.sizeIn(modifier, width, height);
                    final MeasurePolicy measurePolicy = StateFactory.rowPolicy(HorizontalArrangement.Start, false);
                    final int compositionHash = Long.hashCode($composer.compositionKey);
                    final CompositionContext compositionContext = $composer.getCompositionContext();
                    final ActionChain composedModifier = DrawContextHelper.composed($composer, sizedModifier);
                    ComposeNodeDefaults.Constructor.getClass();
                    final ComposeNodeFactory constructor = ComposeNodeSlots.Constructor;
                    // Every call from here to endGroup(true) must stay balanced: starting the
                    // node, creating or reusing it, running the setters and closing the group.
                    $composer.startReusableNode();
                    // A new node is created only while inserting; in recomposition the existing
                    // node is reused.
                    if ($composer.inserting) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    Errors2.set(ComposeNodeSlots.SetMeasurePolicy, $composer, measurePolicy);
                    Errors2.set(ComposeNodeSlots.SetCompositionContext, $composer, compositionContext);
                    Errors2.set(ComposeNodeSlots.SetCompositionHash, $composer, Integer.valueOf(compositionHash));
                    Errors2.skip(ComposeNodeSlots.ResetSkipped, $composer);
                    Errors2.set(ComposeNodeSlots.SetModifier, $composer, composedModifier);
                    // The click callback is built once, when the slot still holds EMPTY, and the
                    // same instance is reused on later recompositions.
                    Object rememberedValue = $composer.rememberedValue();
                    if (rememberedValue == SlotDefaults.EMPTY) {
                        rememberedValue = new ModuleInitializer(3);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    final ActionChain clickModifier = ClickModifiers.clickable(modifier, (UnaryCallback) rememberedValue);
                    long containerColor = themeColors3.surface;
                    // Focus outranks selection, and enabled picks the variant. Focused and enabled
                    // gives onSurface, focused alone surfaceVariant, selected and enabled
                    // outlineVariant, enabled alone onBackground, and anything else surface. For
                    // example, selected but disabled keeps surface.
                    if (flagB && flagC) {
                        containerColor = themeColors3.onSurface;
                    } else if (flagB && !flagC) {
                        containerColor = themeColors3.surfaceVariant;
                    } else if (flagA && flagC) {
                        containerColor = themeColors3.outlineVariant;
                    } else if (flagC) {
                        containerColor = themeColors3.onBackground;
                    }
                    // This replaceable group wraps only the color animation and is closed with
                    // endGroup(false) before Text is emitted.
                    $composer.startReplaceableGroup(-969442410);

                    final AnimatedValue animateColor = AnimationUtils.animateColor(containerColor, MotionSpec.duration(MotionTokens.DefaultEffects, $composer), null, $composer, 0, 12);

                    $composer.endGroup(false);
                    TextComposables.Text(text, clickModifier, ((ColorOps) animateColor.getValue()).value, null, 0L, null, null, null, 0L, new PlaceholderSpec(3), 0L, 0, false, 0, 0,
                            null, null, $composer, 0, 0, 261112);
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default:
                // The incoming changed Integer is only unboxed. renderPortraitStack always
                // receives the bits from ChangedFlags.update(24577).
                final Composer $composer2 = (Composer) a;
                ((Integer) b).intValue();
                int changedTr = ChangedFlags.update(24577);
                final PortraitTopStackSlot portraitTopSlot = (PortraitTopStackSlot) this.payload;
                final boolean z = this.flagA;
                final boolean z3 = this.flagB;
                final boolean z2 = this.flagC;
                final ComposableLambda2 composableLambda = (ComposableLambda2) this.holder;
                PortraitTopStackSlotKt.renderPortraitStack(portraitTopSlot, z, z3, z2, composableLambda, $composer2, changedTr);
                return UnitValue.INSTANCE;
        }

    }
}
