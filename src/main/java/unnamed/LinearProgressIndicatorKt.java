/*
 * Composable functions that draw a wavy linear progress indicator. The determinate one takes its
 * progress from a function; the indeterminate one drives four staggered infinite animations. Each
 * builds a dirty bitmask from which arguments changed and skips its body when the composer allows.
 * Otherwise it resolves colors, stroke styles and sizes from defaults, chains clickable, size and
 * semantics modifiers into a draw modifier, and emits it through updateNodeState. It then
 * registers a restart lambda with the resolved arguments. The two spring specs are shared statics.
 */
package unnamed;

public abstract class LinearProgressIndicatorKt {
    /**
     * Both springs use the same two numeric arguments and differ only in the spring defaults
     * passed in.
     */
    public static final DurationSpec fastSpec = FlowUtils.createSpring(500, 2, SpringDefaults.fastSpring);
    public static final DurationSpec standardSpec = FlowUtils.createSpring(500, 2, SpringDefaults.standardSpring);

    /**
     * Argument i carries the caller's change flags in three-bit groups per parameter, starting at
     * bit 1. Bits 4 and 8 of i2 mark the indicator and track colors as defaulted.
     */
    public static final void LinearProgressIndicator(Function0 function0, ActionChain actionChain, long j, long j2, StrokeStyle strokeStyle, StrokeStyle strokeStyle2, float f, float f2, UnaryCallback unaryCallback, float f3, float f4, Composer composer, int i, int i2) {
        composer.startRestartGroup(2019304030);
        // function0's group is bits 1 to 3: 4 means changed, 2 means unchanged.
        int i3 = i | (composer.changedInstance(function0) ? 4 : 2);
        int i4;
        // A defaulted color is never treated as changed. Otherwise j's group, bits 7 to 9, gets
        // 256 if changed or 128 if unchanged.
        if ((i2 & 4) == 0 && composer.changed(j)) {
            i4 = 256;
        } else {
            i4 = 128;
        }
        int i5 = i3 | i4;
        int i6;
        // Same rule for j2 in bits 10 to 12: 2048 changed, 1024 unchanged.
        if ((i2 & 8) == 0 && composer.changed(j2)) {
            i6 = 2048;
        } else {
            i6 = 1024;
        }
        // Fixed bits fill the groups of the later parameters, from strokeStyle through f3, without
        // checking them.
        int dirty = i5 | i6 | 0x12492000;
        StrokeStyle strokeStyle3;
        StrokeStyle strokeStyle4;
        UnaryCallback unaryCallback2;
        // The second argument is false only when bit 0 is clear and each masked group holds just
        // its lowest bit. For example, if i supplies 0x10 for actionChain and function0, j and j2
        // are unchanged, dirty & 0x12492493 equals 0x12492492 and the body is skipped.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            int dirty2;
            // In this branch the passed values are kept. The groups of defaulted colors are
            // cleared, and the mask 0x80001fff keeps only bits 0 to 12 and bit 31.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                if ((i2 & 4) != 0) {
                    dirty &= ~0x380;
                }
                dirty2 = ((i2 & 8) != 0 ? dirty & ~0x1c00 : dirty) & 0x80001fff;
                strokeStyle3 = strokeStyle;
                strokeStyle4 = strokeStyle2;
                unaryCallback2 = unaryCallback;
            } else {
                // Colors are resolved from the theme tokens only when their default bits are set.
                if ((i2 & 4) != 0) {
                    float wavelength = ProgressDefaults.wavelength;
                    j = ColorSchemeUtils.resolve(ProgressTokens.indicatorColor, composer);
                    dirty &= ~0x380;
                }
                if ((i2 & 8) != 0) {
                    float wavelength = ProgressDefaults.wavelength;
                    j2 = ColorSchemeUtils.resolve(ProgressTokens.trackColor, composer);
                    dirty &= ~0x1c00;
                }
                float wavelength = ProgressDefaults.wavelength;
                LocalKey density = CompositionLocals.density;
                // Both stroke styles are rebuilt from 4 density units converted to pixels.
                float strokeWidth = ((DensityScope) composer.consume(density)).toPx(4.0F);
                strokeStyle3 = new StrokeStyle(strokeWidth, 0.0F, 1, 0, null, 26);
                float trackStrokeWidth = ((DensityScope) composer.consume(density)).toPx(4.0F);
                strokeStyle4 = new StrokeStyle(trackStrokeWidth, 0.0F, 1, 0, null, 26);
                // These assignments are unconditional in this branch, so the caller's gap, stop
                // size, amplitude and both wavelengths are replaced by ProgressDefaults, with f3
                // equal to f4.
                f = ProgressDefaults.gapSize;
                f2 = ProgressDefaults.stopSize;
                unaryCallback2 = ProgressDefaults.amplitude;
                f4 = ProgressDefaults.wavelength;
                dirty2 = dirty & 0x80001fff;
                f3 = f4;
            }
            composer.endDefaults();
            ActionChain chain = actionChain.then(ComposedModifier.INSTANCE);
            // Only a group value of exactly 4, meaning function0 changed, forces a new remembered
            // lambda.
            int functionChanged = (dirty2 & 0xe) == 4 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            // The lambda is also built on first composition, when the slot still holds the Empty
            // marker.
            if (functionChanged != 0 || rememberedValue == ComposerDefaults.Empty) {
                rememberedValue = new ProgressLambda(9, function0);
                composer.updateRememberedValue(rememberedValue);
            }
            // Modifiers apply from the inside out: clickable with the remembered callback, then a
            // minimum size, then semantics, and finally the determinate wave drawing with every
            // resolved value.
            UtilityHelpers.updateNodeState(composer, WavyIndicatorDrawing.drawDeterminate(ProgressTokens.withSemantics(SizeModifiers.sizeIn(ActionChainExtensionsKt.clickable(chain, true, (UnaryCallback) rememberedValue), ProgressDefaults.minWidth, ProgressDefaults.minHeight)), function0, unaryCallback2, j, j2, strokeStyle3, strokeStyle4, f, f2, f3, f4));
        } else {
            // Skipped path: the restart lambda gets the arguments exactly as passed.
            composer.skipToGroupEnd();
            strokeStyle3 = strokeStyle;
            strokeStyle4 = strokeStyle2;
            unaryCallback2 = unaryCallback;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The lambda captures the values after default resolution, so a restart reuses the
            // resolved colors, sizes and styles together with the original i and i2.
            recomposeScope.updateBlock = new ActivitiesSection(function0, actionChain, j, j2, strokeStyle3, strokeStyle4, f, f2, unaryCallback2, f3, f4, i, i2);
        }
    }

    /**
     * Indeterminate variant. Bits 2 and 4 of i2 mark the indicator and track colors as defaulted,
     * and the four animated head and tail positions replace a progress function.
     */
    public static final void LinearWavyProgressIndicatorIndeterminate(ActionChain actionChain, long j, long j2, StrokeStyle strokeStyle, StrokeStyle strokeStyle2, float f, float f2, float f3, float f4, Composer composer, int i, int i2) {
        Float startValue = 0.0F;
        Float endValue = 1.0F;
        composer.startRestartGroup(-2070567281);
        int i3;
        // j's group is bits 4 to 6: 32 changed, 16 unchanged, and a defaulted color counts as
        // unchanged.
        if ((i2 & 2) == 0 && composer.changed(j)) {
            i3 = 32;
        } else {
            i3 = 16;
        }
        int i4 = i | i3;
        int i5;
        // j2's group is bits 7 to 9: 256 changed, 128 unchanged.
        if ((i2 & 4) == 0 && composer.changed(j2)) {
            i5 = 256;
        } else {
            i5 = 128;
        }
        int dirty = i4 | i5 | 0x2592400;
        StrokeStyle strokeStyle3;
        StrokeStyle strokeStyle4;
        // Example: with i = 2 for an unchanged actionChain and both colors unchanged, the masked
        // value is 0x2492492 and the body is skipped.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.startDefaults();
            // Unlike the determinate version, neither branch here clears any dirty groups.
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                strokeStyle3 = strokeStyle;
                strokeStyle4 = strokeStyle2;
            } else {
                if ((i2 & 2) != 0) {
                    float wavelength = ProgressDefaults.wavelength;
                    j = ColorSchemeUtils.resolve(ProgressTokens.indicatorColor, composer);
                }
                if ((i2 & 4) != 0) {
                    float wavelength = ProgressDefaults.wavelength;
                    j2 = ColorSchemeUtils.resolve(ProgressTokens.trackColor, composer);
                }
                float wavelength = ProgressDefaults.wavelength;
                LocalKey density = CompositionLocals.density;
                float strokeWidth = ((DensityScope) composer.consume(density)).toPx(4.0F);
                strokeStyle3 = new StrokeStyle(strokeWidth, 0.0F, 1, 0, null, 26);
                float trackStrokeWidth = ((DensityScope) composer.consume(density)).toPx(4.0F);
                strokeStyle4 = new StrokeStyle(trackStrokeWidth, 0.0F, 1, 0, null, 26);
                // Unconditional defaults: the passed gap and wavelengths are replaced, f3 and f4
                // share the indeterminate wavelength, and f2 is reset to 1.
                f = ProgressDefaults.gapSize;
                f3 = ProgressDefaults.indeterminateWavelength;
                f4 = f3;
                f2 = 1.0F;
            }
            composer.endDefaults();
            // A single infinite transition drives all four animations, so they stay in step.
            InfiniteTransition transition = InfiniteTransitions.rememberInfiniteTransition("LinearWavyProgressIndicatorProgress", composer, 0);
            Easing easing = Easings.Standard;
            KeyframesSpecConfig firstHeadConfig = new KeyframesSpecConfig();
            // Each config uses the same 1750 capacity, and each animation moves from 0 to 1 over
            // its own window: 0 to 1000, 250 to 1250, 650 to 1500 and 900 to 1750. The offsets
            // stagger the heads and tails.
            firstHeadConfig.capacity = 1750;
            KeyframeEntry firstHeadStart = firstHeadConfig.addEntry(0, startValue);
            Easing standardEasing = Easings.Standard;
            // Only each start keyframe gets the standard easing.
            firstHeadStart.easing = standardEasing;
            firstHeadConfig.addEntry(1000, endValue);
            AnimatedFloat firstHead = InfiniteTransitions.animateFloat(transition, 0.0F, 1.0F, FlowUtils.createAnimationSpec(new KeyframesSpec(firstHeadConfig), null, 0L, 6), "LinearWavyProgressIndicatorFirstHead", composer, 29112, 0);
            KeyframesSpecConfig firstTailConfig = new KeyframesSpecConfig();
            firstTailConfig.capacity = 1750;
            firstTailConfig.addEntry(250, startValue).easing = standardEasing;
            firstTailConfig.addEntry(1250, endValue);
            AnimatedFloat firstTail = InfiniteTransitions.animateFloat(transition, 0.0F, 1.0F, FlowUtils.createAnimationSpec(new KeyframesSpec(firstTailConfig), null, 0L, 6), "LinearWavyProgressIndicatorFirstTail", composer, 29112, 0);
            KeyframesSpecConfig secondHeadConfig = new KeyframesSpecConfig();
            secondHeadConfig.capacity = 1750;
            secondHeadConfig.addEntry(650, startValue).easing = standardEasing;
            secondHeadConfig.addEntry(1500, endValue);
            AnimatedFloat secondHead = InfiniteTransitions.animateFloat(transition, 0.0F, 1.0F, FlowUtils.createAnimationSpec(new KeyframesSpec(secondHeadConfig), null, 0L, 6), "LinearWavyProgressIndicatorSecondHead", composer, 29112, 0);
            KeyframesSpecConfig secondTailConfig = new KeyframesSpecConfig();
            secondTailConfig.capacity = 1750;
            secondTailConfig.addEntry(900, startValue).easing = standardEasing;
            secondTailConfig.addEntry(1750, endValue);
            AnimatedFloat secondTail = InfiniteTransitions.animateFloat(transition, 0.0F, 1.0F, FlowUtils.createAnimationSpec(new KeyframesSpec(secondTailConfig), null, 0L, 6), "LinearWavyProgressIndicatorSecondTail", composer, 29112, 0);
            // Same modifier order as the determinate version, with a fixed semantics lambda in
            // place of a progress-based one.
            ActionChain indicatorChain = ProgressTokens.withSemantics(SizeModifiers.sizeIn(ActionChainExtensionsKt.clickable(actionChain.then(ComposedModifier.INSTANCE), true, new SemanticsLambda(7)), ProgressDefaults.minWidth, ProgressDefaults.minHeight));
            boolean firstHeadChanged = composer.changedValue(firstHead);
            // rememberedValue takes no key, so these four lookups are told apart only by their
            // order. Reordering them would pair the suppliers with the wrong slots.
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.Empty;
            if (firstHeadChanged || rememberedValue == empty) {
                // The animations are passed to the drawing as suppliers rather than as current
                // values. Each supplier is rebuilt only when its animated float object changes or
                // on first composition.
                rememberedValue = new StateValueSupplier(firstHead, 19);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            boolean firstTailChanged = composer.changedValue(firstTail);
            Object rememberedValue2 = composer.rememberedValue();
            if (firstTailChanged || rememberedValue2 == empty) {
                rememberedValue2 = new StateValueSupplier(firstTail, 20);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function02 = (Function0) rememberedValue2;
            boolean secondHeadChanged = composer.changedValue(secondHead);
            Object rememberedValue3 = composer.rememberedValue();
            if (secondHeadChanged || rememberedValue3 == empty) {
                rememberedValue3 = new StateValueSupplier(secondHead, 21);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 function03 = (Function0) rememberedValue3;
            boolean secondTailChanged = composer.changedValue(secondTail);
            Object rememberedValue4 = composer.rememberedValue();
            if (secondTailChanged || rememberedValue4 == empty) {
                rememberedValue4 = new StateValueSupplier(secondTail, 22);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 function04 = (Function0) rememberedValue4;
            // amplitude is clamped to [0, 1]
            float amplitude;
            // Only the drawing receives the clamped value; the restart lambda below still gets the
            // raw f2. For example, 1.4 draws as 1.0 and -0.2 as 0.
            if (f2 < 0.0F) {
                amplitude = 0.0F;
            } else {
                amplitude = f2;
            }
            if (amplitude > 1.0F) {
                amplitude = 1.0F;
            }
            UtilityHelpers.updateNodeState(composer, WavyIndicatorDrawing.drawIndeterminate(indicatorChain, function0, function02, function03, function04, j, j2, strokeStyle3, strokeStyle4, f, amplitude, f3, f4));
        } else {
            composer.skipToGroupEnd();
            strokeStyle3 = strokeStyle;
            strokeStyle4 = strokeStyle2;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Captures values after default resolution, so a restart reuses them together with the
            // original i and i2.
            recomposeScope.updateBlock = new ComponentLambda(actionChain, j, j2, strokeStyle3, strokeStyle4, f, f2, f3, f4, i, i2);
        }
    }
}
