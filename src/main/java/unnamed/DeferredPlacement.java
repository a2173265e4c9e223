/*
 * Defers one of three layout steps for the node behind a PlacementOwner, chosen by kind. Kind 0
 * runs the child placement pass and reconciles which children were placed, and kind 1 remeasures
 * the outer placeable. Any other kind places the outer placeable at the owner's position and
 * zIndex. All three read the owner's nodeState, and kind 0 writes placement fields on every child,
 * so those fields carry results from one pass into the next.
 */
package unnamed;

public final class DeferredPlacement extends LambdaBase implements NullaryCallback {
    public final int kind;
    public final PlacementOwner owner;

    public DeferredPlacement(PlacementOwner owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        PlacementOwner placementOwner = this.owner;
        NodeState nodeState = placementOwner.nodeState;
        switch (this.kind) {
            case 0:
                // Resets nextPlaceOrder to 0 before this pass's placements begin.
                nodeState.nextPlaceOrder = 0;
                NodeList children = nodeState.node.childrenList();
                Object[] childArray = children.content;
                int childCount = children.size;
                for (int i = 0; i < childCount; i++) {
                    PlacementOwner childPlacement = ((NodeEntry) childArray[i]).nodeState.placement;
                    // Saves last pass's order for the comparison after placeChildren, and sets
                    // Integer.MAX_VALUE, the value the later check treats as not placed in this
                    // pass.
                    childPlacement.previousPlaceOrder = childPlacement.placeOrder;
                    childPlacement.placeOrder = Integer.MAX_VALUE;
                    childPlacement.placed = false;
                    UsageState usageState = childPlacement.usage;
                    UsageState usageState2 = UsageState.InLayoutBlock;
                    // Only InLayoutBlock usage is reset to NotUsed; other usage values carry over.
                    if (usageState == usageState2) {
                        childPlacement.usage = UsageState.NotUsed;
                    }
                }
                NodeEntry nodeEntry = nodeState.node;
                NodeEntry nodeEntry2 = nodeState.node;
                NodeList children2 = nodeEntry.childrenList();
                Object[] childArray2 = children2.content;
                int childCount2 = children2.size;
                for (int i = 0; i < childCount2; i++) {
                    ((NodeEntry) childArray2[i]).nodeState.placement.flags.usedByParent = false;
                }
                // While the inner coordinator places for alignment, each child's outer placeable
                // has the flag set only around the placeChildren call, and it is cleared right
                // after.
                if (placementOwner.innerCoordinator().placingForAlignment) {
                    NodeSet childNodes = (NodeSet) nodeEntry2.childNodes();
                    int nodeCount = ((NodeList) childNodes.backing).size;
                    for (int i = 0; i < nodeCount; i++) {
                        ((LookaheadPlaceable) ((NodeEntry) childNodes.get(i)).nodes.outer).placingForAlignment = true;
                    }
                }
                placementOwner.innerCoordinator().measureResult().placeChildren();
                if (placementOwner.innerCoordinator().placingForAlignment) {
                    NodeSet childNodes2 = (NodeSet) nodeEntry2.childNodes();
                    int nodeCount2 = ((NodeList) childNodes2.backing).size;
                    for (int i = 0; i < nodeCount2; i++) {
                        ((LookaheadPlaceable) ((NodeEntry) childNodes2.get(i)).nodes.outer).placingForAlignment = false;
                    }
                }
                NodeList children3 = nodeEntry2.childrenList();
                Object[] childArray3 = children3.content;
                int childCount3 = children3.size;
                for (int i = 0; i < childCount3; i++) {
                    NodeEntry nodeEntry3 = (NodeEntry) childArray3[i];
                    NodeState childState = nodeEntry3.nodeState;
                    // A child whose order changed, for example from 2 last pass to 0 now,
                    // invalidates the parent's layers and order even though it stays attached.
                    if (childState.placement.previousPlaceOrder != nodeEntry3.placeOrder()) {
                        nodeEntry2.invalidateLayers();
                        nodeEntry2.invalidateOrder();
                        // A child that was not placed in this pass is detached.
                        if (nodeEntry3.placeOrder() == Integer.MAX_VALUE) {
                            // Before it is detached, a child with a pending measure, or one that
                            // needs lookahead, gets requestRemeasure(false).
                            if (childState.measurePending || NodeUtils.needsLookahead(nodeEntry3)) {
                                NodeMeasurer nodeMeasurer = childState.measurer;
                                nodeMeasurer.getClass();
                                nodeMeasurer.requestRemeasure(false);
                            }
                            childState.placement.markDetached();
                        }
                    }
                }
                NodeList children4 = nodeEntry2.childrenList();
                Object[] childArray4 = children4.content;
                int childCount4 = children4.size;
                for (int i = 0; i < childCount4; i++) {
                    PlacementFlags placementFlags = ((NodeEntry) childArray4[i]).nodeState.placement.flags;
                    placementFlags.previouslyUsedByParent = placementFlags.usedByParent;
                }
                return unitValue;
            case 1:
                // Kind 1 only remeasures with the stored lookaheadConstraints and places nothing.
                nodeState.outerPlaceable().remeasure(placementOwner.lookaheadConstraints);
                return unitValue;
            default:
                // Uses the placement scope of the outer placeable's wrapping node when one exists;
                // otherwise it takes the scope from the owner found for the node.
                WrappingNode wrappingNode = nodeState.outerPlaceable().wrapping;
                PlacingScope placementScope = wrappingNode != null ? wrappingNode.placementScope : null;
                if (placementScope == null) {
                    placementScope = ((PlacementScopeSource) OwnerUtils.ownerOf(nodeState.node)).getPlacementScope();
                }
                UnaryCallback layerBlock = placementOwner.layerBlock;
                GraphicsLayerHandle graphicsLayerHandle = placementOwner.layer;
                // A graphics layer handle takes precedence over layerBlock, and with neither, the
                // placeable is placed with a null block. In each branch the position is the
                // owner's position plus the placeable's apparentOffset.
                if (graphicsLayerHandle != null) {
                    LookaheadPlaceable outerPlaceable = nodeState.outerPlaceable();
                    long position = placementOwner.position;
                    float zIndex = placementOwner.zIndex;
                    placementScope.getClass();
                    PlacingScope.prepare(placementScope, outerPlaceable);
                    outerPlaceable.placeWithLayer(OffsetMath.plus(position, outerPlaceable.apparentOffset), zIndex, graphicsLayerHandle);
                } else if (layerBlock == null) {
                    PlaceableItem placeable = nodeState.outerPlaceable();
                    long position2 = placementOwner.position;
                    float zIndex2 = placementOwner.zIndex;
                    placementScope.getClass();
                    PlacingScope.prepare(placementScope, placeable);
                    placeable.placeAt(OffsetMath.plus(position2, placeable.apparentOffset), zIndex2, null);
                } else {
                    PlaceableItem placeable2 = nodeState.outerPlaceable();
                    long position3 = placementOwner.position;
                    float zIndex3 = placementOwner.zIndex;
                    placementScope.getClass();
                    PlacingScope.prepare(placementScope, placeable2);
                    placeable2.placeAt(OffsetMath.plus(position3, placeable2.apparentOffset), zIndex3, layerBlock);
                }
                return unitValue;
        }
    }
}
