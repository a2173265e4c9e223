/*
 * Tracks which node handles read which keys, and resets those readers when this node's placement
 * changes. addObserver prunes dead readers and empty keys, then records a weak reference to the
 * reader under its key in observerMap. updatePlacement detects a change from the result's overlay
 * callback or, when the lookahead delegate is dirty, from the measured size and baseline. On a
 * change it refreshes observerHolder and calls notifyObservers, which drains pendingChanges,
 * resets readers of changed keys and looks up cleared keys in the nearest ancestor that tracks
 * them. A null overlay instead resets every recorded reader and empties observerMap.
 */
package unnamed;

import java.util.Map;

public abstract class LayoutNode extends Placeable implements EnabledListener, DensityScope2 {
    public final InvalidateRunnable invalidateBlock = new InvalidateRunnable(this, 0);
    /**
     * Created lazily by getLookaheadDelegate and read directly only there.
     */
    public WeightedValueHolder lookaheadDelegate;
    /**
     * Overlay callback of the last result that led to a notification; updatePlacement compares the
     * next overlay against it by reference.
     */
    public UnaryCallback placementBlock;
    /**
     * Maps each tracked key to a set of weak references to reader nodes; null until the first
     * addObserver, and emptied when a result has no overlay.
     */
    public ObserverMap observerMap;
    /**
     * Created on the first placement change and then reused, with only its placement field
     * replaced.
     */
    public ObserverHolder observerHolder;
    /**
     * Parallel key and op arrays plus two scratch sets; created on the first notifyObservers and
     * compacted there on each call.
     */
    public FloatKeyArray pendingChanges;
    public boolean isAttached;
    /**
     * While true, updatePlacement returns at once without comparing or notifying.
     */
    public boolean isLookingAhead;
    public boolean isPlacing;

    public abstract NodeHandle getLayoutNode();

    public abstract MeasureResult getMeasureResult();

    public abstract LayoutNode getChildNode();

    public abstract LayoutNode getParentNode();

    public abstract DrawScope getMeasuredSize();

    public abstract int getIntrinsicSize(AlignmentLine alignmentline);

    public abstract boolean hasLookahead();

    public abstract long getPlacementTime();

    public abstract void onPlacementChanged();

    /**
     * When the focus parent's node handle differs from this focus node's (a missing focus parent
     * gives null), the owner's focus manager is updated and the method returns. Only when both
     * share one node handle is the focus root's target updated instead, and nothing happens if the
     * root or its target is null.
     */
    public static void requestFocusUpdate(FocusNode parent) {
        FocusNode parentFocusNode = parent.focusParent;
        NodeHandle layoutNode = parent.node;
        NodeHandle layoutNode2 = parentFocusNode == null ? null : parentFocusNode.node;
        if (!Objects2.equal(layoutNode2, layoutNode)) {
            layoutNode.nodeState.owner.focusManager.update();
            return;
        }
        FocusTarget focusTarget;
        FocusOwner focusOwner = layoutNode.nodeState.owner.getFocusRoot();
        if (focusOwner != null) {
            focusTarget = focusOwner.focusTarget;
        } else {
            focusTarget = null;
        }
        if (focusTarget != null) {
            focusTarget.update();
        }
    }

    @Override
    public final MeasureResult createLayoutResult(
            int width,
            int height,
            Map alignmentLines,
            UnaryCallback placement,
            UnaryCallback unaryCallback3
    ) {
        // Each dimension must fit in 24 bits: masking with -16777216 (0xFF000000) leaves zero only
        // for 0 to 16777215, so negative values fail too; a width of 16777216 has bit 24 set and
        // takes the reporting path.
        if (((width & -16777216) == 0) && (-16777216 & height) == 0) {
            return new LayoutResult(width, height, alignmentLines, placement, unaryCallback3, this, 1);
        }
        // Both paths build the same LayoutResult; the size is only reported here, so whether the
        // next line runs depends on RangeChecks.check.
        RangeChecks.check("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        return new LayoutResult(width, height, alignmentLines, placement, unaryCallback3, this, 1);
    }

    /**
     * The delegate is created on first use and cached, so later calls, including those in
     * updatePlacement, share one instance.
     */
    public final WeightedValueHolder getLookaheadDelegate() {
        WeightedValueHolder delegate = this.lookaheadDelegate;
        if (delegate != null) {
            return delegate;
        }
        WeightedValueHolder newDelegate = new WeightedValueHolder(this);
        this.lookaheadDelegate = newDelegate;
        return newDelegate;
    }

    // Walks the occupied slots of the set (eight metadata bytes per group) and resets each still-live node.
    public final void clearObservers(SetSnapshot clearObservers) {
        // metadata.length - 2 is the index of the last group scanned, so a table with a single
        // metadata word gives -1 and nothing is walked.
        Object[] keys = clearObservers.keys;
        long[] metadata = clearObservers.metadata;
        int length = metadata.length - 2;
        if (length < 0) {
            return;
        }
        int i = 0;
        while (true) {
            long j = metadata[i];
            // Each byte of the word describes one slot; this test equals the mask only when every
            // byte has its high bit set and its low bit clear, and such a word is skipped whole.
            if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                int i2 = 8;
                // Groups before the last scan 8 slots; for the last group i - length is 0 and ~0
                // >>> 31 is 1, giving 7. With three metadata words, groups 0 and 1 are scanned,
                // with 8 and then 7 slots.
                int groupSize = 8 - ((~(i - length)) >>> 31);
                for (int i3 = 0; i3 < groupSize; i3++) {
                    // A byte below 128 has its high bit clear and marks an occupied slot, whose
                    // key sits at index group * 8 + slot.
                    if ((j & 255) < 128) {
                        WeakRef weakRef = (WeakRef) keys[(i << 3) + i3];
                        NodeHandle layoutNode = (NodeHandle) weakRef.get();
                        if (layoutNode != null) {
                            // Whether reads or writes are reset follows this node's
                            // isObservingReads, which returns false unless a subclass overrides
                            // it.
                            if (isObservingReads()) {
                                layoutNode.setObservingReads(false);
                            } else {
                                layoutNode.setObservingWrites(false);
                            }
                        }
                    }
                    // Shifting by eight bits brings the next slot's byte into the low position.
                    j >>= i2;
                }
                // Only the last group is shorter than 8, so the walk ends after it.
                if (groupSize != i2) {
                    return;
                }
            }
            if (i == length) {
                return;
            } else {
                i++;
            }
        }
    }

    @Override
    public final void onEnabledChanged(boolean z) {
        NodeHandle layoutNode;
        // When the parent's layout node handle equals this node's, the flag is copied with no
        // phase check.
        LayoutNode parentNode = getParentNode();
        if (parentNode != null) {
            layoutNode = parentNode.getLayoutNode();
        } else {
            layoutNode = null;
        }
        if (Objects2.equal(layoutNode, getLayoutNode())) {
            this.isPlacing = z;
            return;
        }
        LayoutPhase phase = null;
        if (layoutNode != null) {
            phase = layoutNode.nodeState.phase;
        }
        // Otherwise the flag is only updated while the parent node is laying out or lookahead
        // laying out; a missing parent leaves the phase null and the flag unchanged.
        if (phase != LayoutPhase.LayingOut && phase != LayoutPhase.LookaheadLayingOut) {
            return;
        }
        this.isPlacing = z;
    }

    @Override
    public final int getAlignmentOffset(AlignmentLine line) {
        // Without lookahead the result is Integer.MIN_VALUE, and that value from getIntrinsicSize
        // is passed through unchanged.
        if (hasLookahead()) {
            int intrinsicsize = getIntrinsicSize(line);
            if (intrinsicsize == Integer.MIN_VALUE) {
                return Integer.MIN_VALUE;
            }
            return ((int) (line instanceof VerticalAlignmentLine ? this.measuredSize >> 32 : this.measuredSize & 0xffffffffL)) + intrinsicsize;
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public boolean isObservingReads() {
        return false;
    }

    /**
     * Records node as a reader of object only after two pruning passes over the whole map, so
     * every call walks all keys and reader sets first.
     */
    public final void addObserver(NodeHandle node, TrackedKey object) {
        ObserverMap observerMap = this.observerMap;
        // Drop readers whose node is gone or no longer valid.
        if (observerMap != null) {
            Object[] values = observerMap.values;
            long[] metadata = observerMap.metadata;
            int length = metadata.length - 2;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = metadata[i];
                    if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                        int groupSize = 8 - ((~(i - length)) >>> 31);
                        for (int i2 = 0; i2 < groupSize; i2++) {
                            if ((j & 255) < 128) {
                                SetSnapshot readers = (SetSnapshot) values[(i << 3) + i2];
                                Object[] readerKeys = readers.keys;
                                long[] readerMetadata = readers.metadata;
                                int length2 = readerMetadata.length - 2;
                                if (length2 >= 0) {
                                    int i3 = 0;
                                    while (true) {
                                        long j2 = readerMetadata[i3];
                                        if ((((~j2) << 7) & j2 & -9187201950435737472L) != -9187201950435737472L) {
                                            int groupSize2 = 8 - ((~(i3 - length2)) >>> 31);
                                            for (int i4 = 0; i4 < groupSize2; i4++) {
                                                if ((j2 & 255) < 128) {
                                                    int index = (i3 << 3) + i4;
                                                    NodeHandle reader = (NodeHandle) ((WeakRef) readerKeys[index]).get();
                                                    // A reader is dropped once its weak reference is
                                                    // cleared or its node reports isValid() as false;
                                                    // removeAt takes the slot index being visited.
                                                    if (reader == null || !reader.isValid()) {
                                                        readers.removeAt(index);
                                                    }
                                                }
                                                j2 >>= 8;
                                            }
                                            if (groupSize2 != 8) {
                                                break;
                                            }
                                        }
                                        if (i3 == length2) {
                                            break;
                                        }
                                        i3++;
                                    }
                                }
                            }
                            j >>= 8;
                        }
                        if (groupSize != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
        }
        // Drop keys that have no readers left.
        ObserverMap observerMap0 = this.observerMap;
        if (observerMap0 != null) {
            long[] metadata = observerMap0.metadata;
            int length = metadata.length - 2;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = metadata[i];
                    if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                        int groupSize = 8 - ((~(i - length)) >>> 31);
                        for (int i2 = 0; i2 < groupSize; i2++) {
                            if ((j & 255) < 128) {
                                int index = (i << 3) + i2;
                                Object keyObject = observerMap0.keys[index];
                                SetSnapshot readers = (SetSnapshot) observerMap0.values[index];
                                TrackedKey trackedKey = (TrackedKey) keyObject;
                                // The key itself is not consulted; a key is removed only when its
                                // reader set is empty after the first pass.
                                if (readers.isEmpty()) {
                                    observerMap0.removeAt(index);
                                }
                            }
                            j >>= 8;
                        }
                        if (groupSize != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
        }
        // The map and a key's reader set are created on demand, so the first call for a new key
        // allocates its set.
        ObserverMap observerMap1 = this.observerMap;
        if (observerMap1 == null) {
            ObserverMap observerMap2 = new ObserverMap();
            this.observerMap = observerMap2;
            observerMap1 = observerMap2;
        }
        Object setSnapshot = observerMap1.get(object);
        if (setSnapshot == null) {
            setSnapshot = new SetSnapshot();
            observerMap1.put(object, setSnapshot);
        }
        ((SetSnapshot) setSnapshot).add(new WeakRef(node));
    }

    /**
     * j and l only reach the NotifyRunnable registered with the snapshot observer; the rest of the
     * method works on pendingChanges and the observer maps.
     */
    public final void notifyObservers(final ObserverHolder onValueChangedForAnyNode, long j, long l) {
        final ObserverMap observerMap = this.observerMap;
        FloatKeyArray floatKeyArray = this.pendingChanges;
        if (floatKeyArray == null) {
            floatKeyArray = new FloatKeyArray();
            this.pendingChanges = floatKeyArray;
        }
        // Registration is skipped when the layout node has no snapshot owner or that owner returns
        // no snapshot observer.
        SnapshotHolder snapshotHolder = getLayoutNode().snapshotOwner;
        if (snapshotHolder != null) {
            final SnapshotObserver snapshotObserver = ((SnapshotHost) snapshotHolder).getSnapshotObserver();
            if (snapshotObserver != null) {
                ObserveScope observeScope = ObserveScope.INSTANCE;
                NotifyRunnable handler = new NotifyRunnable(this, j, l, onValueChangedForAnyNode);
                snapshotObserver.builder.observe(onValueChangedForAnyNode, observeScope, handler);
            }
        }
        // Read once, so every reader in nodesToInvalidate is reset the same way at the end.
        boolean isObservingReads = isObservingReads();
        SetSnapshot setSnapshot = (SetSnapshot) floatKeyArray.nodesToInvalidate;
        SetSnapshot setSnapshot2 = (SetSnapshot) floatKeyArray.keysToClear;
        int size = floatKeyArray.size;
        // Op 3 queues the key to have its readers cleared through an ancestor, other non-zero ops
        // collect the key's current readers for reset, and op 0 entries are ignored. With no
        // observerMap only op 3 entries are collected.
        for (int i = 0; i < size; i++) {
            byte op = ((byte[]) floatKeyArray.ops)[i];
            if (op == 3) {
                TrackedKey key = ((TrackedKey[]) floatKeyArray.keys)[i];
                key.getClass();
                setSnapshot2.add(key);
            } else if (op != 0 && observerMap != null) {
                TrackedKey key2 = ((TrackedKey[]) floatKeyArray.keys)[i];
                key2.getClass();
                SetSnapshot setSnapshot3 = (SetSnapshot) observerMap.find(key2);
                if (setSnapshot3 != null) {
                    setSnapshot.addAll(setSnapshot3);
                }
            }
        }
        // Compact the pending keys, dropping entries whose op is already 2.
        int i = 0;
        // Kept entries shift left over dropped ones and are marked 2, so the next call drops them.
        // For ops [1, 2, 3], the second entry is dropped, keys become [k0, k2], the ops all read 2
        // and size falls from 3 to 2.
        for (int i2 = 0; i2 < size; i2++) {
            byte[] ops = (byte[]) floatKeyArray.ops;
            if (ops[i2] == 2) {
                i++;
            } else {
                if (i > 0) {
                    TrackedKey[] keys = (TrackedKey[]) floatKeyArray.keys;
                    keys[i2 - i] = keys[i2];
                }
                ops[i2] = 2;
            }
        }
        int length_idx = floatKeyArray.size;
        // The vacated tail slots are nulled so the key array keeps no references past the new
        // size.
        for (int i4 = length_idx - i; i4 < length_idx; i4++) {
            ((TrackedKey[]) floatKeyArray.keys)[i4] = null;
        }
        floatKeyArray.size -= i;
        LayoutNode parentNode = getParentNode();
        Object[] keysToClear = setSnapshot2.keys;
        long[] metadata = setSnapshot2.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i6 = 0;
            while (true) {
                long j2 = metadata[i6];
                if ((((~j2) << 7) & j2 & -9187201950435737472L) != -9187201950435737472L) {
                    int groupSize = 8 - ((~(i6 - length)) >>> 31);
                    for (int i7 = 0; i7 < groupSize; i7++) {
                        if ((255 & j2) < 128) {
                            TrackedKey key3 = (TrackedKey) keysToClear[(i6 << 3) + i7];
                            // The search starts at the parent, or at this node when it has no
                            // parent, and that starting node also performs the reset.
                            LayoutNode layoutNode = parentNode == null ? this : parentNode;
                            LayoutNode parentNode1 = layoutNode;
                            // Find the nearest ancestor that still tracks this key.
                            while (true) {
                                FloatKeyArray floatKeyArray2 = parentNode1.pendingChanges;
                                if (floatKeyArray2 != null && ArrayUtils.contains((TrackedKey[]) floatKeyArray2.keys, key3)) {
                                    break;
                                }
                                LayoutNode parentNode5 = parentNode1.getParentNode();
                                // If no node up to the root has the key pending, the root's
                                // observer map is used.
                                if (parentNode5 == null) {
                                    break;
                                }
                                parentNode1 = parentNode5;
                            }
                            ObserverMap observerMap3 = parentNode1.observerMap;
                            SetSnapshot setSnapshot4 = observerMap3 != null ? (SetSnapshot) observerMap3.find(key3) : null;
                            if (setSnapshot4 != null) {
                                // Readers found are reset by the starting node's clearObservers,
                                // so its isObservingReads chooses between reads and writes.
                                layoutNode.clearObservers(setSnapshot4);
                            }
                        }
                        j2 >>= 8;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i6 == length) {
                    break;
                }
                i6++;
            }
        }
        // Both scratch sets live in pendingChanges across calls, so each is cleared after use.
        setSnapshot2.clear();
        Object[] nodeRefs = setSnapshot.keys;
        long[] metadata3 = setSnapshot.metadata;
        int length2 = metadata3.length - 2;
        if (length2 >= 0) {
            int i5 = 0;
            while (true) {
                long j3 = metadata3[i5];
                if ((((~j3) << 7) & j3 & -9187201950435737472L) != -9187201950435737472L) {
                    int groupSize = 8 - ((~(i5 - length2)) >>> 31);
                    for (int i9 = 0; i9 < groupSize; i9++) {
                        if ((255 & j3) < 128) {
                            WeakRef weakRef = (WeakRef) nodeRefs[(i5 << 3) + i9];
                            // Collected readers whose nodes are already gone are skipped.
                            NodeHandle node = (NodeHandle) weakRef.get();
                            if (node != null) {
                                if (isObservingReads) {
                                    node.setObservingReads(false);
                                } else {
                                    node.setObservingWrites(false);
                                }
                            }
                        }
                        j3 >>= 8;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i5 == length2) {
                    break;
                }
                i5++;
            }
        }
        setSnapshot.clear();
    }

    public final void updatePlacement(MeasureResult invoke) {
        boolean z;
        long l;
        ObserverMap observerMap = this.observerMap;
        // During lookahead nothing is compared or notified, and placementBlock keeps its old
        // value.
        if (this.isLookingAhead) {
            return;
        }
        UnaryCallback coordinatesCallback = invoke.getOverlay();
        // A result without an overlay resets every reader of every key and then empties
        // observerMap; placementBlock is left unchanged.
        if (coordinatesCallback == null) {
            if (observerMap != null) {
                Object[] values = observerMap.values;
                long[] metadata = observerMap.metadata;
                int length_idx1 = metadata.length - 2;
                if (0 <= length_idx1) {
                    int i2 = 0;
                    while (true) {
                        long j2 = metadata[i2];
                        if ((((~j2) << 7) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                            int groupSize = 8 - ((~(i2 - length_idx1)) >>> 31);
                            for (int i3 = 0; i3 < groupSize; i3++) {
                                if ((j2 & 255) < 128) {
                                    clearObservers((SetSnapshot) values[(i2 << 3) + i3]);
                                }
                                j2 >>= 8;
                            }
                            if (groupSize != 8) {
                                break;
                            }
                        }
                        if (i2 == length_idx1) {
                            break;
                        }
                        i2++;
                    }
                }
                observerMap.clear();
                return;
            }
            return;
        }
        // A different overlay instance counts as a change, compared by reference.
        if (this.placementBlock != coordinatesCallback) {
            z = true;
        } else {
            z = false;
        }
        long l2;
        // With the same overlay, a change is still found when the lookahead delegate is dirty and
        // the packed measured size or the baseline differs from the delegate's cached values.
        if (!z && getLookaheadDelegate().dirty) {
            DrawScope measuredSize = getMeasuredSize();
            l2 = Curve25519Arithmetic.packSize(measuredSize.measureAxis(0L));
            l = measuredSize.baseline();
            if (!PackedLong.equal(l2, getLookaheadDelegate().cacheKey) || !IntSize.equal(l, getLookaheadDelegate().changeFlags)) {
                z = true;
            }
        } else {
            // On this path the notification receives a baseline of 0 and a fixed constant as the
            // size.
            l = 0;
            l2 = 9223372034707292159L;
        }
        if (z) {
            // One ObserverHolder is kept per node and updated in place with the new result.
            ObserverHolder onValueChangedForAnyNode = this.observerHolder;
            if (onValueChangedForAnyNode != null) {
                onValueChangedForAnyNode.placement = invoke;
            } else {
                onValueChangedForAnyNode = new ObserverHolder(invoke, this);
                this.observerHolder = onValueChangedForAnyNode;
            }
            notifyObservers(onValueChangedForAnyNode, l2, l);
            // placementBlock is updated only after notifying, so the next call compares against
            // this overlay.
            this.placementBlock = invoke.getOverlay();
        }
    }
}
