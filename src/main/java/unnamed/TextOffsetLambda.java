/*
 * One-argument callback that maps an AnimationState to a size or offset for a SizeAnimationNode,
 * with kind selecting which. Kind 0 returns an IntSize, kind 1 an alignment correction as an
 * IntOffset, and other kinds a slide offset as an IntOffset. Each is read from the node's
 * sourceState or targetState, starting from the stored long as a size.
 */
package unnamed;

public final class TextOffsetLambda extends LambdaBase implements UnaryCallback {
    public final int kind;
    public final SizeAnimationNode state;
    public final long offset;

    public TextOffsetLambda(SizeAnimationNode sizeAnimationNode, long l, int n) {
        super(1);
        this.kind = n;
        this.state = sizeAnimationNode;
        this.offset = l;
    }

    @Override
    public final Object invoke(Object object) {
        int n2 = this.kind;
        long l = 0L;
        long l2 = this.offset;
        Object object3 = null;
        SizeAnimationNode sizeAnimationNode = this.state;
        switch (n2) {
            case 0: {
                // Ordinal 0 applies the source state's size change to the stored size and ordinal
                // 2 the target state's. Ordinal 1, or a state with no size change, keeps the
                // stored size. Any other ordinal calls CoroutineErrors.f() and returns null.
                int ordinal = ((AnimationState)object).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            CoroutineErrors.f();
                            return object3;
                        }
                        SizeChangeSpec sizeChange = sizeAnimationNode.targetState.a.c;
                        if (sizeChange != null) {
                            l2 = ((IntSize)sizeChange.size.invoke(new IntSize(l2))).a;
                        }
                    }
                } else {
                    SizeChangeSpec sizeChange = sizeAnimationNode.sourceState.a.c;
                    if (sizeChange != null) {
                        l2 = ((IntSize)sizeChange.size.invoke(new IntSize(l2))).a;
                    }
                }
                object3 = new IntSize(l2);
                return object3;
            }
            case 1: {
                AnimationState animationState = (AnimationState)object;
                // Work happens only when a cached and a resolved alignment both exist and
                // Objects2.v does not hold for them. Otherwise the result is offset 0 and the
                // ordinal is never checked.
                if (sizeAnimationNode.cachedAlignment != null && sizeAnimationNode.resolveAlignment() != null && !Objects2.v(sizeAnimationNode.cachedAlignment, sizeAnimationNode.resolveAlignment())) {
                    int ordinal = animationState.ordinal();
                    // Ordinals 0 and 1 give offset 0, as does ordinal 2 when the target state has
                    // no size change. Other ordinals call CoroutineErrors.f() and return null.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            CoroutineErrors.f();
                            return object3;
                        }
                        SizeChangeSpec sizeChange = sizeAnimationNode.targetState.a.c;
                        if (sizeChange != null) {
                            // The target size is computed from the stored size. Both alignments
                            // place it with left-to-right direction, and IntOffset.c combines the
                            // two positions into the result.
                            long size = ((IntSize)sizeChange.size.invoke(new IntSize(this.offset))).a;
                            ContentAlignment alignment = sizeAnimationNode.resolveAlignment();
                            alignment.getClass();
                            BiasedAlignment biasedAlignment = (BiasedAlignment)alignment;
                            LayoutDirection layoutDirection = LayoutDirection.Ltr;
                            long targetPosition = biasedAlignment.a(this.offset, size, layoutDirection);
                            ContentAlignment cachedAlignment = sizeAnimationNode.cachedAlignment;
                            cachedAlignment.getClass();
                            l = IntOffset.c(targetPosition, cachedAlignment.a(this.offset, size, layoutDirection));
                        }
                    }
                }
                object3 = new IntOffset(l);
                return object3;
            }
            default: {
                AnimationState animationState = (AnimationState)object;
                // Both slide offsets are computed before the ordinal is checked, each 0 when its
                // state has no slide. Ordinal 0 picks the source offset, 2 the target one and 1
                // gives 0. Other ordinals call CoroutineErrors.f() and return null.
                OffsetAnimationHolder sourceSlide = sizeAnimationNode.sourceState.a.b;
                long sourceOffset = sourceSlide != null ? ((IntOffset)sourceSlide.a.invoke(new IntSize(l2))).a : 0L;
                OffsetAnimationHolder targetSlide = sizeAnimationNode.targetState.a.b;
                long targetOffset = targetSlide != null ? ((IntOffset)targetSlide.a.invoke(new IntSize(l2))).a : 0L;
                int ordinal = animationState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            CoroutineErrors.f();
                            return object3;
                        }
                        l = targetOffset;
                    }
                } else {
                    l = sourceOffset;
                }
                object3 = new IntOffset(l);
                return object3;
            }
        }
    }
}
