/*
 * Composable body for a browse section that picks one of three layouts. It shows a detail pane
 * when showDetail is set. For Row style with an onSelect callback, it builds a column that stacks
 * the onSelect header, a fixed-height content row and an 8-unit spacer. Otherwise it shows the
 * content alone, sized either to a fixed-height row or to the full space. All inputs are captured
 * once in the constructor and read on each invocation.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.browse.BrowseDetail;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListStyle;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseSurfaceKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;

public final class BrowseSectionLambda implements BinaryInvokable {
    public final boolean $showDetail;
    public final BrowseDetail $detail;
    public final boolean $detailActive;
    public final float $detailInset;
    public final float $detailWidth;
    public final ComposeSlot $content;
    public final BrowseListStyle $listStyle;
    public final ActionCallback $onSelect;
    public final float $rowHeight;
    public final float $spacing;

    public BrowseSectionLambda(float f, float f2, float f3, float f4, ComposeSlot composeSlot, ActionCallback actionCallback, BrowseDetail browseDetail, BrowseListStyle browseListStyle, boolean z, boolean z2) {
        this.$showDetail = z;
        this.$detail = browseDetail;
        this.$detailActive = z2;
        this.$detailInset = f;
        this.$detailWidth = f2;
        this.$content = composeSlot;
        this.$listStyle = browseListStyle;
        this.$onSelect = actionCallback;
        this.$rowHeight = f3;
        this.$spacing = f4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        Integer num = 48;
        // The first argument is false only when the low two bits of the flags equal 2; for example
        // 6 & 3 = 2 gives false, while 3 gives true. When shouldExecute refuses, skipToGroupEnd
        // leaves the group as it was last composed.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean showDetail = this.$showDetail;
            ComposeSlot content = this.$content;
            if (showDetail) {
                composer.startReplaceGroup(797658872);
                BrowseSurfaceKt.detailPane(this.$detail, this.$detailActive, this.$detailInset, this.$detailWidth, content, composer, 196608);
                composer.end(false);
            } else {
                float focusInset = ClFocusTokens.focusInset;
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                BrowseListStyle listStyle = this.$listStyle;
                float rowHeight = this.$rowHeight;
                BrowseListStyle row = BrowseListStyle.Row;
                ActionCallback onSelect;
                // onSelect is assigned inside the condition, so the column branch runs only for
                // Row style with a non-null callback. A Row style with a null callback falls
                // through to the plain branch below.
                if (listStyle == row && (onSelect = this.$onSelect) != null) {
                    composer.startReplaceGroup(798051115);
                    ActionChain fillModifier = SizeModifier.fillMaxSize(modifierCompanion, 1.0f);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(VerticalArrangement.top, HorizontalArrangement.start, composer, 0);
                    // The key hash, the local map and the materialized modifier are read before
                    // the node is started, so they can be written into it right after it is
                    // created or reused.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext localMap = composer.getCurrentCompositionLocalMap();
                    ActionChain materialized = DrawContextHelper.materialize(composer, fillModifier);
                    ComposeNodeDefaults.companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already at this position is reused, and the setters below update it in
                    // both cases.
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, columnPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer, localMap);
                    Integer keyHashValue = keyHash;
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, keyHashValue);
                    ComposeUtils.run(ComposeNodeSlots.finishSetup, composer);
                    // onSelect receives a full-width modifier built through
                    // applyModifierWithWeight with weight 1, plus the spacing wrapped as a
                    // DpValue.
                    onSelect.invoke(SizeModifier.fillMaxWidth(SharedHelpers.applyModifierWithWeight(composer, materialized, ComposeNodeSlots.setModifier, 1.0f, true), 1.0f), new DpValue(this.$spacing), composer, 0);
                    // The content row is rowHeight plus a focus inset on each side; with a
                    // focusInset of 4 and a rowHeight of 48 it would be 4 * 2 + 48 = 56 tall.
                    content.invoke(SizeModifier.height(SizeModifier.fillMaxWidth(modifierCompanion, 1.0f), focusInset * 2.0f + rowHeight), composer, num);
                    SpacerHelper.spacer(composer, SizeModifier.height(modifierCompanion, 8.0f));
                    // end(true) closes the reusable node started above and end(false) then closes
                    // the replace group, mirroring the two starts in reverse order.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(798527647);
                    ActionChain modifier;
                    // Row style reaches this point only when onSelect is null; the content then
                    // gets the same focus-padded row height, aligned to the box anchor, instead of
                    // filling the space.
                    if (listStyle == row) {
                        ActionChain sized = SizeModifier.height(SizeModifier.fillMaxWidth(modifierCompanion, 1.0f), focusInset * 2.0f + rowHeight);
                        AlignmentValue anchor = HorizontalArrangement.boxAnchor;
                        modifier = BoxAligner.INSTANCE.align(sized, anchor);
                    } else {
                        modifier = SizeModifier.fillMaxSize(modifierCompanion, 1.0f);
                    }
                    content.invoke(modifier, composer, num);
                    composer.end(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
