/*
 * Measures one child and animates the size it reports. The lookahead pass stores its constraints
 * and the child's measured size. The main pass measures the child with those stored constraints
 * and reports a size taken from an AnimatableValue kept in animationState, launching
 * AnimateSizeTask whenever the target moves. resetState drops the stored target, so the main pass
 * falls back to its own constraints; disposeState drops the animation, so the next main pass
 * builds a new one.
 */
package unnamed;

public final class AnimatedOffsetNode
extends LayoutModifierNodeBase {
    public Converter config;
    public boolean hasTarget;
    public long initialSize;
    public final MutableState2 animationState = StateFactory.createMutableState(null);
    /**
     * Holds the size measured in the latest lookahead pass; it starts at, and resetState restores,
     * a marker value that measure tests with SizeChecks.isValid before using it as the target.
     */
    public long animatedOffset = -9223372034707292160L;

    public AnimatedOffsetNode(Converter animationConfig) {
        super(1);
        this.config = animationConfig;
        // Placeholder constraints; they are only read after a lookahead pass has set hasTarget.
        this.initialSize = ConstraintsUtils.createConstraints(0, 0, 0, 0, 15);
    }

    @Override
    public final void disposeState() {
        this.animationState.setValue(null);
    }

    @Override
    public final LayoutResult measure(LayoutMeasureScope measureScope, LayoutMeasurable measurable, long constraints) {
        MeasuredPlaceable placeable;
        if (measureScope.isLookingAhead()) {
            this.initialSize = constraints;
            this.hasTarget = true;
            placeable = measurable.measure(constraints);
        } else {
            // Measuring with the lookahead constraints lets the child take its final size at once
            // while the reported size animates toward it.
            placeable = measurable.measure(this.hasTarget ? this.initialSize : constraints);
        }
        // Packs width into the high 32 bits and height into the low 32, e.g. 100 x 40 gives (100
        // << 32) | 40.
        long measuredSize = (long)placeable.width << 32 | 0xFFFFFFFFL & (long)placeable.height;
        long size = measuredSize;
        long placedSize;
        if (measureScope.isLookingAhead()) {
            this.animatedOffset = measuredSize;
            placedSize = measuredSize;
        } else {
            long targetSize = SizeChecks.isValid(this.animatedOffset) ? this.animatedOffset : measuredSize;
            AnimData animData = (AnimData) this.animationState.getValue();
            if (animData != null) {
                AnimatableValue anim = animData.anim;
                PackedSize current = (PackedSize) anim.currentValue();
                placedSize = measuredSize;
                // Restart when the size changed and no animation is running
                boolean restart = !PackedSize.areEqual(targetSize, current.packed) && !anim.isRunning();
                if (!PackedSize.areEqual(targetSize, ((PackedSize) anim.targetState.getValue()).packed) || restart) {
                    // Records the current animated value as the start before launching, so the new
                    // animation departs from where the old one stood.
                    animData.startSize = ((PackedSize) anim.currentValue()).packed;
                    ComposeUtilsKt.asyncInScopeWithDefaults(this.getCoroutineScope(), null, null, new AnimateSizeTask(animData, targetSize, this, null), 3);
                }
            } else {
                placedSize = measuredSize;
                // 4294967297L packs a size of 1 x 1
                animData = new AnimData(new AnimatableValue(new PackedSize(targetSize), VectorConverters.INT_SIZE, new PackedSize(4294967297L), 8), targetSize);
            }
            this.animationState.setValue(animData);
            // The reported size is the animated value clamped to the incoming constraints, e.g. an
            // animated 300 x 200 under a maximum width of 250 reports 250 x 200.
            size = ConstraintsUtils.constrain(constraints, ((PackedSize) animData.anim.currentValue()).packed);
        }
        int finalWidth = (int)(size >> 32);
        int finalHeight = (int)(size & 0xFFFFFFFFL);
        PlaceAnimatedContent placementBlock = new PlaceAnimatedContent(this, placedSize, finalWidth, finalHeight, measureScope, placeable);
        return measureScope.layout(finalWidth, finalHeight, EmptyAlignmentLines.VALUE, placementBlock);
    }

    @Override
    public final void resetState() {
        this.animatedOffset = -9223372034707292160L;
        this.hasTarget = false;
    }
}
