/*
 * Exposes a lookahead node's geometry through Coordinates, mostly by forwarding to the node's
 * coordinator. Window and screen conversions into local space add the corner offset after
 * converting; root, window and screen conversions out of local space add it before converting.
 * localPositionOf measures positions in whole-pixel offsets when both sides are wrappers. It then
 * either packs the result as floats or, when there is no common lookahead ancestor, hands it to
 * the roots' parent coordinators. Bounding boxes, transforms and attachment are forwarded
 * unchanged.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements Coordinates {
    public final LookaheadNode node;

    public LayoutCoordinatesWrapper(LookaheadNode node) {
        this.node = node;
    }

    @Override
    public final long windowToLocal(long j) {
        return PackedOffset.plus(this.node.coordinator.windowToLocal(j), getCornerOffset());
    }

    @Override
    public final long localPositionOf(Coordinates source, long j) {
        return localPositionOf(source, j, true);
    }

    @Override
    public final long localToRoot(long j) {
        // The j argument is shifted by the corner offset before it is converted.
        return this.node.coordinator.localToRoot(PackedOffset.plus(j, getCornerOffset()));
    }

    // Position relative to the lookahead root minus the coordinator's position relative to the root coordinator.
    public final long getCornerOffset() {
        final LookaheadNode lookaheadDelegate = this.node;
        LookaheadNode rootDelegate = LookaheadUtils.rootOf(lookaheadDelegate);
        // Example: a node at (10, 20) from its lookahead root, whose coordinator sits at (4, 5)
        // from the root coordinator, gives an offset of (6, 15).
        return PackedOffset.minus(localPositionOf(rootDelegate.coordinates, 0L, true), lookaheadDelegate.coordinator.localPositionOf(rootDelegate.coordinator, 0L, true));
    }

    @Override
    public final long screenToLocal(long j) {
        return PackedOffset.plus(this.node.coordinator.screenToLocal(j), getCornerOffset());
    }

    @Override
    public final long localPositionOf(Coordinates source, long j, boolean z) {
        boolean isWrapper = source instanceof LayoutCoordinatesWrapper;
        LookaheadNode ownNode = this.node;
        if (isWrapper) {
            LookaheadNode sourceNode = ((LayoutCoordinatesWrapper) source).node;
            CoordinatorNode sourceCoordinator = sourceNode.coordinator;
            // The source coordinator is marked as used before the ancestor search, just as the
            // non-wrapper path below does for its own delegate.
            sourceCoordinator.onCoordinatesUsed();
            LookaheadNode commonNode = ownNode.coordinator.findCommonAncestor(sourceCoordinator).getLookahead();
            if (commonNode != null) {
                boolean excludeMotion = !z;
                // Works in whole pixels: j is rounded and added to the source's position in the
                // common ancestor, and the own position is subtracted. For example, source (30,
                // 40), j (2, 0) and own (10, 10) give (22, 30).
                long relative = IntOffsets.minus(IntOffsets.plus(sourceNode.positionIn(commonNode, excludeMotion), OffsetRounding.round(j)), ownNode.positionIn(commonNode, excludeMotion));
                // Each int component is widened to float and its raw bits are packed, x in the
                // high 32 bits and y in the low 32, with masking so a negative y cannot overwrite
                // x.
                return (long) Float.floatToRawIntBits((int) (relative >> 32)) << 32
                        | Float.floatToRawIntBits((int) (relative & 0xffffffffL)) & 0xffffffffL;
            }
            // Without a common lookahead ancestor, each side is measured to its own lookahead root
            // plus that root's position, and the difference is then bridged by the roots' parent
            // coordinators.
            LookaheadNode sourceRoot = LookaheadUtils.rootOf(sourceNode);
            boolean excludeMotion = !z;
            long sourceOffset = IntOffsets.plus(IntOffsets.plus(sourceNode.positionIn(sourceRoot, excludeMotion), sourceRoot.position), OffsetRounding.round(j));
            LookaheadNode ownRoot = LookaheadUtils.rootOf(ownNode);
            long relative = IntOffsets.minus(sourceOffset, IntOffsets.plus(ownNode.positionIn(ownRoot, excludeMotion), ownRoot.position));
            long highBits = Float.floatToRawIntBits((int) (relative >> 32));
            long packed = Float.floatToRawIntBits((int) (relative & 0xffffffffL)) & 0xffffffffL | highBits << 32;
            CoordinatorNode ownParent = ownRoot.coordinator.parent;
            // getClass() throws NullPointerException if either root has no parent coordinator.
            ownParent.getClass();
            CoordinatorNode sourceParent = sourceRoot.coordinator.parent;
            sourceParent.getClass();
            return ownParent.localPositionOf(sourceParent, packed, z);
        }
        // For a source that is not a wrapper, j is first mapped from the root's coordinates and
        // the root's position is removed. The position of the source origin in the root delegate's
        // parent (or in the delegate itself when it has no parent) is then added.
        LookaheadNode rootNode = LookaheadUtils.rootOf(ownNode);
        CoordinatorNode delegate = rootNode.coordinator;
        long local = localPositionOf(rootNode.coordinates, j, z);
        long rootPosition = rootNode.position;
        long highBits = Float.floatToRawIntBits((int) (rootPosition >> 32));
        long offset = PackedOffset.minus(local, 0xffffffffL & Float.floatToRawIntBits((int) (rootPosition & 0xffffffffL)) | highBits << 32);
        if (!delegate.tailNode().attached) {
            LayoutChecks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        delegate.onCoordinatesUsed();
        CoordinatorNode parent = delegate.parent;
        return PackedOffset.plus(offset, (parent != null ? parent : delegate).localPositionOf(source, 0L, z));
    }

    @Override
    public final long localToWindow(long j) {
        return this.node.coordinator.localToWindow(PackedOffset.plus(j, getCornerOffset()));
    }

    @Override
    public final Coordinates parentCoordinates() {
        if (!isAttached()) {
            LayoutChecks.fail("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // Climbs from the outer coordinator of the node's layout node; returns null when that
        // coordinator has no parent or the parent has no lookahead.
        CoordinatorNode parent = ((CoordinatorNode) this.node.coordinator.layoutNode.nodes.outerCoordinator).parent;
        if (parent != null) {
            LookaheadNode lookahead = parent.getLookahead();
            if (lookahead != null) {
                return lookahead.coordinates;
            }
        }
        return null;
    }

    @Override
    public final long localToScreen(long j) {
        return this.node.coordinator.localToScreen(PackedOffset.plus(j, getCornerOffset()));
    }

    @Override
    public final BoundsRect localBoundingBoxOf(Coordinates source, boolean z) {
        // Forwarded without the corner offset, as are both transform methods below.
        return this.node.coordinator.localBoundingBoxOf(source, z);
    }

    @Override
    public final long size() {
        MeasuredBox box = this.node;
        // Width goes in the high 32 bits and height in the low 32, masked so a negative height
        // cannot sign-extend into the width; for example, 100 by 50 packs as (100L << 32) | 50.
        return (long) box.width << 32 | box.height & 0xffffffffL;
    }

    @Override
    public final void transformToScreen(float[] fArr) {
        this.node.coordinator.transformToScreen(fArr);
    }

    @Override
    public final void transformFrom(Coordinates source, float[] fArr) {
        this.node.coordinator.transformFrom(source, fArr);
    }

    @Override
    public final boolean isAttached() {
        return this.node.coordinator.tailNode().attached;
    }
}
