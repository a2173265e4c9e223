/*
 * Composable body that lays out a bar holding two slots, either stacked in a column or side by
 * side in a row. It reads maximum height from the constraints receiver and skips recomposition
 * when the changed bits allow it. The bar fills the full width and uses the layout's start and end
 * padding. Both slots receive !isCompact and a changed value of 48. Each emitted node follows the
 * same order: start a reusable node, create or reuse it, set measure policy, locals, key hash and
 * modifier, emit the children, then end the node.
 */
package unnamed;

import com.k2.consolelauncher.ui.theme.ClLayout;

public final class ThemedLayoutContent implements ComposeLambda32 {
    public final boolean isLarge;
    public final float spacing;
    public final boolean isCompact;
    public final ClLayout layout;
    public final FocusListener contentColor;
    public final ComposableLambda2 firstSlot;
    public final ComposableLambda2 secondSlot;

    public ThemedLayoutContent(boolean isLarge, float spacing, boolean isCompact, ClLayout layout, FocusListener contentColor, ComposableLambda2 firstSlot, ComposableLambda2 secondSlot) {
        this.isLarge = isLarge;
        this.spacing = spacing;
        this.isCompact = isCompact;
        this.layout = layout;
        this.contentColor = contentColor;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        LazyAnimationComposable constraints = (LazyAnimationComposable) receiver;
        GroupComposer composer = (GroupComposer) composerArg;
        int changed = (Integer) changedArg;

        TableBorders verticalArrangement = HorizontalArrangement.slotAlignment;
        Integer slotChanged = 48;
        // When the bits in mask 6 are clear, the receiver's change state is unknown. The composer
        // is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer.changed(constraints) ? 4 : 2;
        }

        // Example: changed = 18 gives 18 & 0x13 = 18, so the first argument is false and the group
        // may be skipped. changed = 20 gives 16, so it always runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            boolean isLarge = this.isLarge;
            // on short screens the two slots are stacked in a column
            boolean stacked = isLarge && DpValue.compare(constraints.maxHeight(), 560.0F) < 0;
            float spacing = this.spacing;
            // With spacing 40, a stacked bar is 80 high, making room for two boxes of height 40.
            float barHeight = stacked ? 2.0F * spacing : spacing;
            boolean expanded = !isCompact;
            ModifierCompanion base = ModifierCompanion.INSTANCE;

            Modifier fillMaxHeight = SizeModifier.height(SizeModifier.fillMaxWidth(base, 1.0F), barHeight);
            ClLayout layout = this.layout;
            // Horizontal padding comes from barStart and barEnd, and focus events on the bar go to
            // contentColor.
            Modifier barModifier = FlowUtils.transform(
                    FocusModifiers.onFocusEvent(LazyFactory.padding(fillMaxHeight, layout.barStart, 0.0F, layout.barEnd, 0.0F, 10), contentColor)
            );
            ComposableLambda2 firstSlot = this.firstSlot;
            ComposableLambda2 secondSlot = this.secondSlot;

            if (stacked) {
                // Each branch uses its own group key, so switching branches does not reuse the
                // other branch's slots.
                composer.startReplaceGroup(-1982476624);
                ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.verticalDefault, HorizontalArrangement.columnAlignment, composer, 0);
                // The key hash and locals are read before the node starts and are then written
                // into the new node.
                int columnHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap columnLocals = composer.currentLocalMap();
                Modifier columnModifier = DrawContextHelper.materialize(composer, barModifier);
                ComposeLambda2 factory = ComposeNodeSlots.factory;
                composer.startReusableNode();
                // A new node is created only while inserting. Otherwise the existing node at this
                // position is reused.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                Errors2.set(setMeasurePolicy, composer, columnPolicy);
                ComposeNodeSetter setLocalMap = ComposeNodeSlots.setLocalMap;
                Errors2.set(setLocalMap, composer, columnLocals);
                Integer columnHashObj = columnHash;
                ComposeNodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                Errors2.set(setKeyHash, composer, columnHashObj);
                NodeUpdater initNode = ComposeNodeSlots.initNode;
                // Initialization runs after the key hash is set and before the modifier.
                Errors2.init(initNode, composer);
                ComposeNodeSetter setModifier = ComposeNodeSlots.setModifier;
                Errors2.set(setModifier, composer, columnModifier);

                // Each stacked box is spacing high, so the two boxes together fill the doubled bar
                // height.
                Modifier fillMaxWidth = SizeModifier.height(SizeModifier.fillMaxWidth(base, 1.0F), spacing);
                // The first box aligns with boxAlignment, and the second uses slotAlignment.
                BoxPolicy firstPolicy = StateFactory.boxMeasurePolicy(HorizontalArrangement.boxAlignment, false);
                int firstHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap firstLocals = composer.currentLocalMap();
                Modifier firstModifier = DrawContextHelper.materialize(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Errors2.set(setMeasurePolicy, composer, firstPolicy);
                Errors2.set(setLocalMap, composer, firstLocals);
                NodeHelpers.applyKeyHash(firstHash, composer, setKeyHash, composer, initNode);
                Errors2.set(setModifier, composer, firstModifier);
                firstSlot.invoke(Boolean.valueOf(expanded), composer, slotChanged);
                // Closes the first box node before the second one starts.
                composer.end(true);

                Modifier fillMaxWidth2 = SizeModifier.height(SizeModifier.fillMaxWidth(base, 1.0F), spacing);
                BoxPolicy secondPolicy = StateFactory.boxMeasurePolicy(verticalArrangement, false);
                int secondHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap secondLocals = composer.currentLocalMap();
                Modifier secondModifier = DrawContextHelper.materialize(composer, fillMaxWidth2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Errors2.set(setMeasurePolicy, composer, secondPolicy);
                Errors2.set(setLocalMap, composer, secondLocals);
                NodeHelpers.applyKeyHash(secondHash, composer, setKeyHash, composer, initNode);
                Errors2.set(setModifier, composer, secondModifier);
                secondSlot.invoke(Boolean.valueOf(expanded), composer, slotChanged);
                // The ends mirror the starts: the second box, then the column node, then the
                // replace group.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1982154441);
                VerticalAlignment rowAlignment = HorizontalArrangement.rowAlignment;
                float statusGap = layout.statusGap;
                // The row is spaced by layout.statusGap, and 48 is passed as its changed value.
                RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(statusGap, true, new CoroutineErrors(12)), rowAlignment, composer, 48);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap rowLocals = composer.currentLocalMap();
                Modifier rowModifier = DrawContextHelper.materialize(composer, barModifier);
                ComposeLambda2 factory = ComposeNodeSlots.factory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                Errors2.set(setMeasurePolicy, composer, rowPolicy);
                ComposeNodeSetter setLocalMap = ComposeNodeSlots.setLocalMap;
                Errors2.set(setLocalMap, composer, rowLocals);
                Integer rowHashObj = rowHash;
                ComposeNodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                Errors2.set(setKeyHash, composer, rowHashObj);
                NodeUpdater initNode = ComposeNodeSlots.initNode;
                Errors2.init(initNode, composer);
                ComposeNodeSetter setModifier = ComposeNodeSlots.setModifier;
                Errors2.set(setModifier, composer, rowModifier);

                // The first slot appears only on large screens. Both paths still open a keyed
                // group, so the group structure stays the same whether or not the slot is emitted.
                if (isLarge) {
                    composer.startReplaceGroup(-1430315497);
                    firstSlot.invoke(Boolean.valueOf(expanded), composer, slotChanged);
                } else {
                    composer.startReplaceGroup(-1390095913);
                }
                // Closes whichever of the two groups was opened.
                composer.end(false);

                // A weight of 1 with fill lets the second slot's box take the remaining row width.
                WeightModifier weight = new WeightModifier(1.0F, true);
                BoxPolicy slotPolicy = StateFactory.boxMeasurePolicy(verticalArrangement, false);
                int slotHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap slotLocals = composer.currentLocalMap();
                Modifier slotModifier = DrawContextHelper.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Errors2.set(setMeasurePolicy, composer, slotPolicy);
                Errors2.set(setLocalMap, composer, slotLocals);
                NodeHelpers.applyKeyHash(slotHash, composer, setKeyHash, composer, initNode);
                Errors2.set(setModifier, composer, slotModifier);
                secondSlot.invoke(Boolean.valueOf(expanded), composer, slotChanged);
                // Closes the weighted box, then the row node, then the replace group.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            }
        } else {
            // Nothing is emitted in this case; the previous output is kept by skipping to the
            // group end.
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
