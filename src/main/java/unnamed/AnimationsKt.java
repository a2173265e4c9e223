/*
 * Compose helpers that turn a target value into an animated state source. animateDp and
 * animateFloat fill in defaults chosen by bits of the defaults mask, then delegate to
 * animateValue. animateValue remembers a holder state, an animatable seeded with the first target,
 * an event channel and two effect objects across recompositions. A side effect sends each new
 * target into the channel, and a launched effect keyed on the channel runs a block built from the
 * channel, the animatable and the updated spec and listener states. The caller reads the holder's
 * source if set, otherwise the animatable's value state.
 */
package unnamed;

public abstract class AnimationsKt {
    /**
     * Shared spring spec used as the fallback in animateFloat; an identity comparison against it
     * decides whether a threshold-specific spring must be remembered instead.
     */
    public static final ScrollSpec defaultSpec = AnimationSpecs.spring(0.0f, 0.0f, null, 7);

    static {
        Rect2 zeroRect = RectConstants.ZERO;
        AnimationSpecs.spring(0.0f, 0.0f, new DpValue(0.4f), 3);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
    }

    public static final ValueSource animateDp(float targetValue, Listener listener, String str, Composer composer, int changed, int defaults) {
        // The 4 bit of defaults marks the label as omitted, so the fixed label replaces str.
        str = (defaults & 4) != 0 ? "DpAnimation" : str;
        // Shifting the changed flags left by six lines them up with animateValue's parameter
        // slots, and the 57344 mask keeps only bits 13 to 15. The trailing 8 sets the defaults bit
        // that makes animateValue drop its threshold argument.
        return animateValue(new DpValue(targetValue), CoroutineUtils.dpConverter, listener, null, str, composer, (changed << 6) & 57344, 8);
    }

    public static final ValueSource animateFloat(float targetValue, Converter converter, String str, Composer composer, int changed, int defaults) {
        Converter resolved;
        Converter fallback = defaultSpec;
        // The 2 bit selects defaultSpec, the 4 bit swaps the 0.001 threshold for 0.01, and the 8
        // bit selects the default label.
        Converter spec = (defaults & 2) != 0 ? fallback : converter;
        float threshold = 0.001f;
        if ((defaults & 4) != 0) {
            threshold = 0.01f;
        }
        String label = (defaults & 8) != 0 ? "FloatAnimation" : str;
        // Only the shared default spec is rebuilt with the caller's threshold, and that spring is
        // remembered so a new one is made only on first composition or when the threshold changes;
        // the distinct group keys keep the two branches' slots apart.
        if (spec == fallback) {
            composer.startReplaceGroup(1144115775);
            boolean invalid = true;
            // The changed bits under mask 896 are consulted first, composer.changedFloat is asked
            // only when they do not settle it, and a value of 256 in the 384 bits always leaves
            // invalid true.
            if ((((changed & 896) ^ 384) <= 256 || !composer.changedFloat(threshold)) && (changed & 384) != 256) {
                invalid = false;
            }
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == DefaultHolder.DEFAULT) {
                remembered = AnimationSpecs.spring(0.0f, 0.0f, threshold, 3);
                composer.updateRememberedValue(remembered);
            }
            resolved = (ScrollSpec) remembered;
            composer.endReplaceGroup(false);
        } else {
            composer.startReplaceGroup(1144225701);
            resolved = spec;
            composer.endReplaceGroup(false);
        }
        // A threshold of exactly 0.01 is passed as null so animateValue sees no override, while
        // 0.001 is passed boxed. The low four flag bits for the target pass through and the bits
        // shifted left by three fill the label slot.
        return animateValue(Float.valueOf(targetValue), CoroutineUtils.floatConverter, resolved, threshold == 0.01f ? null : Float.valueOf(threshold), label, composer, (changed & 14) | ((changed << 3) & 57344), 0);
    }

    public static final ValueSource animateValue(Object obj, AnimationSpec animationSpec, Converter converter, Float f, String str, Composer composer, int changed, int defaults) {
        Float threshold;
        // The 8 bit of defaults discards any threshold argument.
        if ((defaults & 8) != 0) {
            threshold = null;
        } else {
            threshold = f;
        }
        // Each rememberedValue and updateRememberedValue pair takes the next slot in order, so
        // these calls must keep the same sequence on every recomposition; DEFAULT marks a slot
        // that is still empty on first composition.
        Object remembered = composer.rememberedValue();
        Any any = DefaultHolder.DEFAULT;
        if (remembered == any) {
            remembered = AtomicHelper.mutableStateOf(null);
            composer.updateRememberedValue(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        Object rememberedAnimatable = composer.rememberedValue();
        if (rememberedAnimatable == any) {
            // Built once with the first target; later targets reach it only through the channel.
            rememberedAnimatable = new AnimatableFloat(obj, animationSpec, threshold);
            composer.updateRememberedValue(rememberedAnimatable);
        }
        AnimatableFloat animatableFloat = (AnimatableFloat) rememberedAnimatable;
        MutableState listenerState = AtomicHelper.rememberUpdatedState(null, composer);
        // A spring whose visibility threshold differs from the requested one is copied with the
        // same damping and stiffness, so the threshold applies without changing the caller's spec
        // object.
        if (threshold != null && (converter instanceof ScrollSpec) && !Objects2.areEqual(((ScrollSpec) converter).visibilityThreshold, threshold)) {
            converter = new ScrollSpec(((ScrollSpec) converter).dampingRatio, ((ScrollSpec) converter).stiffness, threshold);
        }
        // Holding the spec in updated state lets the running block see the latest spec through
        // specState.
        MutableState specState = AtomicHelper.rememberUpdatedState(converter, composer);
        Object rememberedChannel = composer.rememberedValue();
        if (rememberedChannel == any) {
            rememberedChannel = DrawContextHelper.createChannel(-1, 6, null);
            composer.updateRememberedValue(rememberedChannel);
        }
        EventChannel channel = (EventChannel) rememberedChannel;
        // The target counts as changed when the channel instance differs, when the target's bits
        // under mask 14 are uncertain and the instance changed, or when those bits are exactly 4.
        boolean targetChanged = composer.changedInstance(channel) | (((changed & 14) ^ 6) > 4 && composer.changedInstance(obj)) | ((changed & 6) == 4);
        Object sendAction = composer.rememberedValue();
        if (targetChanged || sendAction == any) {
            // The action tagged 6 carries the channel and the target; rebuilding it on a change is
            // what makes the side effect see the new target.
            sendAction = new TaggedAction(6, channel, obj);
            composer.updateRememberedValue(sendAction);
        }
        CoroutineUtils.sideEffect((Function0) sendAction, composer);
        boolean inputsChanged = composer.changedInstance(channel) | composer.changedInstance(animatableFloat) | composer.changed(specState) | composer.changed(listenerState);
        Object block = composer.rememberedValue();
        if (inputsChanged || block == any) {
            AnimateValueBlock animateValueBlock = new AnimateValueBlock(channel, animatableFloat, specState, listenerState, null, 0);
            composer.updateRememberedValue(animateValueBlock);
            block = animateValueBlock;
        }
        // The effect is keyed on the channel, and the block object is rebuilt when the channel,
        // animatable, spec state or listener state changes.
        CoroutineUtils.launchedEffect((BinaryInvokable) block, composer, channel);
        ValueSource valueSource = (ValueSource) mutableState.getValue();
        // The holder's source wins when set; otherwise the animatable's value state is returned.
        return valueSource == null ? animatableFloat.valueState : valueSource;
    }
}
