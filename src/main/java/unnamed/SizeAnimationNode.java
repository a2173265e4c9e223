/*
 * Layout node that animates a child's size, offset and layer during an enter or exit visibility
 * transition. In a lookahead pass measure records the child's measured size. In the main pass,
 * when useLookaheadSize returns true, it animates size toward that lookahead size, or toward the
 * current measurement when none is valid, adds alignment and slide offsets, and places the child
 * with alpha, scale and origin layer animations; otherwise the child is measured and placed as is.
 * lookaheadSize is state shared across passes and is cleared by onReset.
 */
package unnamed;

public final class SizeAnimationNode extends LayoutNodeBase {
    /**
     * Cleared whenever the transition has settled, and resolved only once per running transition
     * otherwise, falling back to Alignments.DEFAULT when no spec declares one.
     */
    public AlignmentRule currentAlignment;
    public ScopeContext scope;
    public LazyStateHolder slideIn;
    public LazyStateHolder fade;
    public LazyStateHolder scale;
    public EnterSpec sourceState;
    public ExitSpec targetState;
    public Function0 useLookaheadSize;
    public LayerAnimationSpec transitionData;
    /**
     * Width sits in the high 32 bits and height in the low 32 bits.
     */
    public long lookaheadSize;
    public final SpecProvider slideInSpec;
    public final SpecProvider scaleSpec;

    public SizeAnimationNode(ScopeContext scope, LazyStateHolder slideIn, LazyStateHolder fade, LazyStateHolder scale, EnterSpec sourceState, ExitSpec targetState, Function0 useLookaheadSize, LayerAnimationSpec transitionData) {
        super(1);
        this.scope = scope;
        this.slideIn = slideIn;
        this.fade = fade;
        this.scale = scale;
        this.sourceState = sourceState;
        this.targetState = targetState;
        this.useLookaheadSize = useLookaheadSize;
        this.transitionData = transitionData;
        // Both packed halves set to Int.MIN_VALUE: no lookahead size measured yet.
        this.lookaheadSize = -9223372034707292160L;
        ConstraintsUtil.create(0, 0, 0, 0, 15);
        // slideInSpec feeds the slideIn animation, which drives the size, and scaleSpec feeds the
        // scale animation, which drives the slide offset, both in measure.
        this.slideInSpec = new SpecProvider(this, 0);
        this.scaleSpec = new SpecProvider(this, 1);
    }

    @Override
    public final void onReset() {
        // Resetting to the unmeasured marker makes the next main pass target the child's current
        // measured size until a lookahead pass runs again.
        this.lookaheadSize = -9223372034707292160L;
    }

    public final AlignmentRule resolveAlignment() {
        // While entering from PreEnter to Visible, the enter spec's changeSize alignment wins,
        // otherwise the exit spec's; any other segment checks exit first. The result is null when
        // neither declares changeSize.
        if (this.scope.currentSegment().isTransitioningTo(VisibilityPhase.PreEnter, VisibilityPhase.Visible)) {
            ChangeSizeParams changeSizeParams = this.sourceState.data.changeSize;
            if (changeSizeParams != null) {
                return changeSizeParams.alignment;
            }
            ChangeSizeParams changeSizeParams2 = this.targetState.data.changeSize;
            if (changeSizeParams2 != null) {
                return changeSizeParams2.alignment;
            }
        } else {
            ChangeSizeParams changeSizeParams = this.targetState.data.changeSize;
            if (changeSizeParams != null) {
                return changeSizeParams.alignment;
            }
            ChangeSizeParams changeSizeParams2 = this.sourceState.data.changeSize;
            if (changeSizeParams2 != null) {
                return changeSizeParams2.alignment;
            }
        }
        return null;
    }

    @Override
    public final MeasureOutcome measure(DensityScope2 measure, IntrinsicMeasureScope2 measurable, long constraints) {
        // The current and target phases are compared by reference: equal means no transition is
        // running, so the cached alignment is dropped and resolved again next time.
        if (this.scope.stateHolder.current() == this.scope.target.getValue()) {
            this.currentAlignment = null;
        } else if (this.currentAlignment == null) {
            AlignmentRule resolved = resolveAlignment();
            this.currentAlignment = resolved == null ? Alignments.DEFAULT : resolved;
        }
        boolean lookingAhead = measure.isLookingAhead();
        AlignmentLineMap lines = AlignmentLineMap.EMPTY;
        if (lookingAhead) {
            Placeable placeable = measurable.measure(constraints);
            // Width goes into the high half and height into the low half; for example 100 by 40
            // packs to 100L << 32 | 40, and layout unpacks them with >> 32 and the low 32-bit
            // mask.
            long measuredSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            this.lookaheadSize = measuredSize;
            return measure.layout((int) (measuredSize >> 32), (int) (0xffffffffL & measuredSize), lines, new PlaceAction(placeable, 3));
        }
        // useLookaheadSize is evaluated on every main-pass measure, so the animated path can be
        // turned on or off between frames.
        if ((Boolean) this.useLookaheadSize.invoke()) {
            LayerAnimationSpec layerSpec = this.transitionData;
            LazyStateHolder alphaAnimation = layerSpec.alphaAnimation;
            LazyStateHolder scaleAnimation = layerSpec.scaleAnimation;
            ScopeContext layerTransition = layerSpec.transition;
            EnterSpec enter = layerSpec.enter;
            ExitSpec exit = layerSpec.exit;
            LazyStateHolder originAnimation = layerSpec.originAnimation;
            AnimatedState alphaState = alphaAnimation != null ? alphaAnimation.animate(new LayerSpecProvider(enter, exit, 0), new LayerSpecProvider(enter, exit, 1)) : null;
            AnimatedState scaleState = scaleAnimation != null ? scaleAnimation.animate(new LayerSpecProvider(enter, exit, 2), new LayerSpecProvider(enter, exit, 3)) : null;
            OriginValue origin;
            // The scale origin follows the same priority as the alignment: in PreEnter the enter
            // scale comes first, otherwise the exit scale, and the origin is null when neither has
            // a scale.
            if (layerTransition.stateHolder.current() == VisibilityPhase.PreEnter) {
                ScaleSpec enterScale = enter.data.scale;
                if (enterScale != null) {
                    origin = new OriginValue(enterScale.origin);
                } else {
                    ScaleSpec exitScale = exit.data.scale;
                    if (exitScale != null) {
                        origin = new OriginValue(exitScale.origin);
                    } else {
                        origin = null;
                    }
                }
            } else {
                ScaleSpec exitScale = exit.data.scale;
                if (exitScale != null) {
                    origin = new OriginValue(exitScale.origin);
                } else {
                    ScaleSpec enterScale = enter.data.scale;
                    if (enterScale != null) {
                        origin = new OriginValue(enterScale.origin);
                    } else {
                        origin = null;
                    }
                }
            }
            AnimatedState originState = originAnimation != null ? originAnimation.animate(SpecFunctions.ORIGIN, new TripleArgLambda(origin, enter, exit, 5)) : null;
            TripleArgLambda layerBlock = new TripleArgLambda(alphaState, scaleState, originState, 4);
            Placeable placeable = measurable.measure(constraints);
            long measuredSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            long targetSize;
            // When SizeChecks rejects the stored size, such as before any lookahead pass, the
            // animation targets the current measurement instead.
            if (SizeChecks.isValid(this.lookaheadSize)) {
                targetSize = this.lookaheadSize;
            } else {
                targetSize = measuredSize;
            }
            AnimatedState sizeState;
            if (this.slideIn != null) {
                TargetSizeProvider provider = new TargetSizeProvider(this, targetSize, 0);
                sizeState = this.slideIn.animate(this.slideInSpec, provider);
            } else {
                sizeState = null;
            }
            // Without a slideIn animation the measured size is used; either way the result is
            // clamped to the incoming constraints.
            long animatedSize = ConstraintsUtil.constrain(constraints, sizeState != null ? ((SizeBox) sizeState.getValue()).packed : measuredSize);
            long zeroOffset = 0L;
            // A missing fade or scale animation contributes a zero offset, so placement then
            // depends only on the remaining terms.
            long offset = this.fade != null ? ((IntOffsetValue) this.fade.animate(SpecFunctions.OFFSET, new TargetSizeProvider(this, targetSize, 1)).getValue()).packed : 0L;
            long slideOffset;
            if (this.scale != null) {
                TargetSizeProvider provider = new TargetSizeProvider(this, targetSize, 2);
                slideOffset = ((IntOffsetValue) this.scale.animate(this.scaleSpec, provider).getValue()).packed;
            } else {
                slideOffset = 0L;
            }
            AlignmentRule alignment = this.currentAlignment;
            // The alignment positions the target size within the animated size in left-to-right
            // direction before the slide offset is added; with no alignment only the slide offset
            // applies.
            long alignedOffset = IntOffsetValue.plus(alignment != null ? alignment.align(targetSize, animatedSize, LayoutDirection.Ltr) : zeroOffset, slideOffset);
            return measure.layout((int) (animatedSize >> 32), (int) (animatedSize & 0xffffffffL), lines, new AnimatedPlacement(placeable, alignedOffset, offset, layerBlock));
        }
        // Neither looking ahead nor using the lookahead size: the child is measured and placed at
        // its own size with no animation.
        Placeable placeable = measurable.measure(constraints);
        return measure.layout(placeable.width, placeable.height, lines, new PlaceAction(placeable, 4));
    }
}
