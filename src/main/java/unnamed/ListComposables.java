/*
 * Two composables lay out a list as a column or a row. Each computes which parameters changed and
 * skips its body when none did. Otherwise it remembers a coroutine scope and a ListMeasurePolicy,
 * which is rebuilt when the list or the pixel spacing changes. It then emits one layout node with
 * a column or row measure policy and invokes itemContent once per item with a per-item scope, the
 * index, the item and a Boolean. Afterwards each registers a restart lambda so the runtime can
 * re-run it with the same arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ListComposables {
    public static final ScrollSpec itemPlacementSpec = AnimationSpecs.spring(0.0F, 400.0F, null, 5);

    /**
     * changed holds three bits per parameter starting at bit 1, with bit 0 outside any slot. Bits
     * the caller already set for a parameter are kept; otherwise the composer is asked whether
     * that argument changed.
     */
    public static final void verticalList(ArrayList list, BinaryInvokable content, ActionChain modifier, Arrangement arrangement, Alignment alignment, Function0 containerSize, ComposableLambda2 itemContent, Composer composer, int changed) {
        composer.startRestartGroup(-2139677382);
        // Collect which parameters changed since the previous composition.
        int dirty;
        // For list, caller bits under mask 6 win. Otherwise the slot gets 4 if the instance
        // changed and 2 if it did not. Later slots follow the same pattern at 0x30, 0x180, 0xc00,
        // 0x30000 and 0x180000.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // arrangement is compared with changed (equality) rather than changedInstance. The
        // alignment slot is ORed with 0x6000 unconditionally, so alignment never causes a
        // recompose on its own.
        int dirty2 = ((changed & 0xc00) == 0 ? dirty | (composer.changed(arrangement) ? 2048 : 1024) : dirty) | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirty2 |= composer.changedInstance(containerSize) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty2 |= composer.changedInstance(itemContent) ? 1048576 : 524288;
        }
        Alignment usedAlignment;
        // Equality needs bit 0 clear and every slot holding its unchanged value:
        // 2+16+128+1024+8192 (from 0x6000)+65536+524288 = 599186. If the list instance changed,
        // its slot holds 4 instead of 2, bit 1 clears, and the body runs.
        if ((0x92493 & dirty2) == 599186 && composer.skipping()) {
            composer.skipToGroupEnd();
            // When skipping, the caller's alignment is kept only so the restart lambda receives
            // it.
            usedAlignment = alignment;
        } else {
            // A composing pass always lays out with DEFAULT_HORIZONTAL whatever alignment was
            // passed.
            usedAlignment = HorizontalArrangement.DEFAULT_HORIZONTAL;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // EMPTY marks the first composition of this slot, so the coroutine scope is created
            // once and then reused across recompositions.
            if (remembered == empty) {
                CoroutineScope newScope = CoroutineUtils.createScope(composer);
                ScopeHolder holder = new ScopeHolder(newScope);
                composer.updateRememberedValue(holder);
                remembered = holder;
            }
            CoroutineScope scope = ((ScopeHolder) remembered).scope;
            // Spacing is converted to pixels with the current density, so a density change alone
            // alters spacing and rebuilds the policy.
            float spacing = ((DensityScope) composer.consume(Locals.density)).toPx(arrangement.spacing());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(Locals.layoutDirection);
            composer.startReplaceGroup(1669545761);
            // The non-short-circuit | runs both checks on every pass, so each one records its
            // current value even when the first already reports a change.
            boolean invalid = composer.changed(list) | composer.changedValue(spacing);
            Object policyValue = composer.rememberedValue();
            if (invalid || policyValue == empty) {
                // The policy captures list.size() at creation. With the same list and spacing, the
                // remembered policy is reused even if containerSize, content or layoutDirection
                // changed.
                policyValue = new ListMeasurePolicy(list.size(), spacing, containerSize, content, scope, Orientation.Vertical, layoutDirection);
                composer.updateRememberedValue(policyValue);
            }
            ListMeasurePolicy policy = (ListMeasurePolicy) policyValue;
            composer.endGroup(false);
            // Dropping six bits moves modifier to bits 1-3, arrangement to 4-6 and alignment to
            // 7-9. The next line then keeps bits 1-9, shifts by 3 and masks 0x7e, handing
            // arrangement and alignment to the measure policy as its first two slots.
            int shifted = dirty2 >> 6;
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, usedAlignment, composer, (shifted & 0x3fe) >> 3 & 0x7e);
            // The compound key hash is folded to an int. It is written to the node only on insert
            // or when it differs from the remembered value, so an unchanged node is not touched.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentCompositionLocalScope();
            ActionChain materialized = ComposedModifier.materialize(composer, modifier);
            NodeConstructor constructor = ComposeNodeSlots.constructor;
            composer.startNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeNodeSlots.measurePolicy, composer, measurePolicy);
            ComposeUtils.set(ComposeNodeSlots.compositionLocals, composer, locals);
            SlotSetter hashSetter = ComposeNodeSlots.hashSetter;
            if (composer.inserting || !Objects2.matches(composer.rememberedValue(), hashCode)) {
                composer.updateRememberedValue(hashCode);
                composer.apply(hashSetter, hashCode);
            }
            ComposeUtils.set(ComposeNodeSlots.modifier, composer, materialized);
            composer.startReplaceGroup(-1399888292);
            int index = 0;
            for (Object item : list) {
                int next = index + 1;
                // index can only be negative after wrapping past Integer.MAX_VALUE, which
                // throwIndexOverflow reports.
                if (index < 0) {
                    Collections2.throwIndexOverflow();
                    throw null;
                }
                // Each item gets two state holders over the same index and policy that differ only
                // in the last argument. The 0 reader supplies the scope's Boolean and the 1 reader
                // supplies the Boolean passed to itemContent.
                StateHolder itemFlag = AtomicHelper.mutableStateOf(new ItemStateReader(index, policy, 1));
                StateHolder scopeFlag = AtomicHelper.mutableStateOf(new ItemStateReader(index, policy, 0));
                ListItemScope listItemScope = new ListItemScope(policy, index, (Boolean) scopeFlag.getValue());
                Integer boxedIndex = index;
                Boolean value = (Boolean) itemFlag.getValue();
                // 0xe000 & shifted forwards itemContent's own change slot (dirty2 bits 19-21,
                // moved to 13-15 by the shift) as the changed argument.
                itemContent.invoke(listItemScope, boxedIndex, item, value, composer, Integer.valueOf(0xe000 & shifted));
                index = next;
            }
            composer.endGroup(false);
            // This closes the item group, then the node group opened by startNode.
            composer.endGroup(true);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        // When the runtime returns a restart scope, it gets a lambda that re-calls this function
        // with the same arguments and the original changed flags. The trailing 1 versus
        // horizontalList's 2 is the only difference between the two restart lambdas.
        if (updateScope != null) {
            updateScope.updateBlock = new ListRestartLambda(list, content, modifier, arrangement, usedAlignment, containerSize, itemContent, changed, 1);
        }
    }

    /**
     * Row counterpart of verticalList with the same change-flag layout, skip test and policy
     * caching, but Orientation.Horizontal, a row measure policy and DEFAULT_VERTICAL alignment.
     */
    public static final void horizontalList(List list, BinaryInvokable content, ActionChain modifier, Spacing arrangement, VerticalAlignment alignment, Function0 containerSize, ComposableLambda2 itemContent, Composer composer, int changed) {
        composer.startRestartGroup(534678208);
        // Collect which parameters changed since the previous composition.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(list) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int dirty2 = ((changed & 0xc00) == 0 ? dirty | (composer.changed(arrangement) ? 2048 : 1024) : dirty) | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirty2 |= composer.changedInstance(containerSize) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty2 |= composer.changedInstance(itemContent) ? 1048576 : 524288;
        }
        VerticalAlignment usedAlignment;
        if ((0x92493 & dirty2) == 599186 && composer.skipping()) {
            composer.skipToGroupEnd();
            usedAlignment = alignment;
        } else {
            usedAlignment = HorizontalArrangement.DEFAULT_VERTICAL;
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (remembered == empty) {
                CoroutineScope newScope = CoroutineUtils.createScope(composer);
                ScopeHolder holder = new ScopeHolder(newScope);
                composer.updateRememberedValue(holder);
                remembered = holder;
            }
            CoroutineScope scope = ((ScopeHolder) remembered).scope;
            float spacing = ((DensityScope) composer.consume(Locals.density)).toPx(arrangement.spacing());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(Locals.layoutDirection);
            composer.startReplaceGroup(1756180159);
            boolean invalid = composer.changed(list) | composer.changedValue(spacing);
            Object policyValue = composer.rememberedValue();
            if (invalid || policyValue == empty) {
                // The only differences from the vertical policy are the orientation and the list
                // type.
                policyValue = new ListMeasurePolicy(list.size(), spacing, containerSize, content, scope, Orientation.Horizontal, layoutDirection);
                composer.updateRememberedValue(policyValue);
            }
            ListMeasurePolicy policy = (ListMeasurePolicy) policyValue;
            composer.endGroup(false);
            int shifted = dirty2 >> 6;
            RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, usedAlignment, composer, (shifted & 0x3fe) >> 3 & 0x7e);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentCompositionLocalScope();
            ActionChain materialized = ComposedModifier.materialize(composer, modifier);
            NodeConstructor constructor = ComposeNodeSlots.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeNodeSlots.measurePolicy, composer, measurePolicy);
            ComposeUtils.set(ComposeNodeSlots.compositionLocals, composer, locals);
            SlotSetter hashSetter = ComposeNodeSlots.hashSetter;
            if (composer.inserting || !Objects2.matches(composer.rememberedValue(), hashCode)) {
                composer.updateRememberedValue(hashCode);
                composer.apply(hashSetter, hashCode);
            }
            // This one helper takes the modifier slot, a group key and the list, and its iterator
            // drives the item loop. verticalList instead sets the modifier and starts the item
            // group separately.
            Iterator iterator = NodeHelpers.setModifierAndIterate(composer, materialized, ComposeNodeSlots.modifier, 886238165, list);
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int next = index + 1;
                if (index < 0) {
                    Collections2.throwIndexOverflow();
                    throw null;
                }
                StateHolder itemFlag = AtomicHelper.mutableStateOf(new ItemStateReader(index, policy, 1));
                StateHolder scopeFlag = AtomicHelper.mutableStateOf(new ItemStateReader(index, policy, 0));
                // Items get a ListItemPlacement rather than the ListItemScope used for columns,
                // built from the same policy, index and flag.
                ListItemPlacement listItemPlacement = new ListItemPlacement(policy, index, (Boolean) scopeFlag.getValue());
                Integer boxedIndex = index;
                Boolean value = (Boolean) itemFlag.getValue();
                itemContent.invoke(listItemPlacement, boxedIndex, item, value, composer, Integer.valueOf(0xe000 & shifted));
                index = next;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        }
        RecomposeScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Trailing 2 marks the horizontal restart path.
            updateScope.updateBlock = new ListRestartLambda(list, content, modifier, arrangement, usedAlignment, containerSize, itemContent, changed, 2);
        }
    }
}
