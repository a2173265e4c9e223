/*
 * Emits one of three pieces of UI, chosen by variant: a hint bar, a grid of install cards, or the
 * header of a settings search-result group. For the grid, the items are split into rows of index
 * columns (at least 1). One column node holds one row node per chunk, every card and padding
 * spacer gets weight 1, and each card's click is routed to onSelect with its own item through a
 * remembered callback. In every branch, when shouldExecute returns false, the composer skips to
 * the end of the group, and the branch then returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.InstallCardItem;
import com.k2.consolelauncher.core.presentation.components.PlayerInstallCardsKt;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBarKt;
import com.k2.consolelauncher.settings.domain.SettingsSearchGroup;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InstallCardsComposable implements Lambda3 {
    /**
     * 0 draws the hint bar, 1 draws the card grid, and any other value draws the settings header.
     */
    public final int variant;
    /**
     * In variant 1 this is the column count, in variant 0 it is passed on to HintBar, and in the
     * header variant only whether it is zero matters.
     */
    public final int index;
    /**
     * A ClLayout in variant 0, the ArrayList of InstallCardItem in variant 1, and the header title
     * String otherwise.
     */
    public final Object first;
    /**
     * A Lambda0 click handler in variant 0, the Lambda1 that receives the chosen item in variant
     * 1, and a SettingsSearchGroup otherwise.
     */
    public final Object second;

    /**
     * Always builds the card-grid variant, with columns stored in index, items in first and
     * onSelect in second.
     */
    public InstallCardsComposable(int columns, ArrayList items, Lambda1 onSelect) {
        variant = 1;
        index = columns;
        first = items;
        second = onSelect;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int variant = this.variant;
        float f = 8.0F;
        UnitValue unit = UnitValue.INSTANCE;
        Object secondArg = second;
        int count = index;
        Object firstArg = first;
        switch (variant) {
            case 0:
                {
                    // The casts assume the caller built this object with the argument types listed
                    // for variant 0; a mismatch throws ClassCastException.
                    ClLayout layout = (ClLayout) firstArg;
                    Lambda0 onClick = (Lambda0) secondArg;
                    RowReceiver row = (RowReceiver) receiver;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    int flags = M3HintBarKt.stableFlags;
                    // getClass() is called only to throw NullPointerException early if the
                    // receiver is null.
                    row.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // The hint bar gets the layout's controllerIcon value reduced by 8,
                        // together with the count and the click handler.
                        M3HintBarKt.HintBar(layout.controllerIcon - 8.0F, count, onClick, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ArrayList items = (ArrayList) firstArg;
                    Lambda1 onSelect = (Lambda1) secondArg;
                    BoxConstraintsScope scope = (BoxConstraintsScope) receiver;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    // When the caller left both change bits for the scope (mask 6) unset, the
                    // composer is asked directly: 4 marks the scope as changed and 2 marks it as
                    // the same.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        float ringRoom = ClRingRoom.ringRoomSmall;
                        // The gap between cards in a row is derived from the available maximum
                        // height divided by the column count. The count is clamped to 1 so that a
                        // zero or negative count cannot divide by zero.
                        float rowSpacing = ClRingRoom.ringRoomExtent(scope.getMaxHeight() / (count < 1 ? 1 : count));
                        float columnSpacing = ClRingRoom.ringRoomExtent(160.0F);
                        SpacedBy columnArrangement = new SpacedBy(columnSpacing, true, new CornerShape(12));
                        EmptyModifier empty = EmptyModifier.INSTANCE;
                        UiModifier columnModifier = SizeModifiers.fillWidth(empty, 1.0F);
                        VerticalMeasurer columnMeasurer = VerticalLayouts.measurer(columnArrangement, Alignments.horizontalDefault, composer, 0);
                        // The column node receives the current compound key hash, local values and
                        // materialized modifier through the setters that follow.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValuesMap localMap = composer.currentLocalMap();
                        UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        NodeSetup.COMPANION.getClass();
                        NodeConstructor constructor = NodeUpdaters.nodeConstructor;
                        // startReusableNode must come first; a fresh node is created only while
                        // the composer is inserting, otherwise the existing node is reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The measure policy, locals, key hash and modifier are applied in this
                        // order to the node just created or reused.
                        NodeUpdates.set(NodeUpdaters.setMeasurePolicy, composer, columnMeasurer);
                        NodeUpdates.set(NodeUpdaters.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdates.set(NodeUpdaters.setKeyHash, composer, keyHashValue);
                        NodeUpdates.invokeOn(NodeUpdaters.applyKeyHash, composer);
                        NodeUpdates.set(NodeUpdaters.setModifier, composer, columnMaterialized);
                        composer.startReplaceGroup(1376661722);
                        // chunked splits the items into rows of the clamped count; for example,
                        // five items with count 2 give rows [a, b], [c, d] and [e].
                        for (List rowItems : (ArrayList<List>) CollectionHelpers.chunked(items, count < 1 ? 1 : count)) {
                            SpacedBy rowArrangement = new SpacedBy(rowSpacing, true, new CornerShape(12));
                            UiModifier rowModifier = IntrinsicModifiers.intrinsicHeight(SizeModifiers.fillWidth(empty, 1.0F));
                            HorizontalMeasurer rowMeasurer = HorizontalLayouts.measurer(rowArrangement, Alignments.verticalDefault, composer, 0);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValuesMap rowLocalMap = composer.currentLocalMap();
                            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                            NodeSetup.COMPANION.getClass();
                            NodeConstructor rowConstructor = NodeUpdaters.nodeConstructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.set(NodeUpdaters.setMeasurePolicy, composer, rowMeasurer);
                            NodeUpdates.set(NodeUpdaters.setLocalMap, composer, rowLocalMap);
                            Integer rowKeyHashValue = rowKeyHash;
                            NodeUpdates.set(NodeUpdaters.setKeyHash, composer, rowKeyHashValue);
                            NodeUpdates.invokeOn(NodeUpdaters.applyKeyHash, composer);
                            // Applies the row modifier and returns an iterator over this row's
                            // items, which drives one card per item.
                            Iterator iterator = ComposeSteps.setModifierAndIterate(composer, rowMaterialized, NodeUpdaters.setModifier, -243585435, rowItems);
                            while (iterator.hasNext()) {
                                InstallCardItem item = (InstallCardItem) iterator.next();
                                IconSource icon = item.icon;
                                String text = item.label;
                                String hint = item.note;
                                boolean enabled = item.enabled;
                                if (!(1.0F > 0.0)) {
                                    Failures.throwIllegalArgument("invalid weight; must be greater than zero");
                                }
                                // Each card has weight 1 and fills the width of its slot, so every
                                // card in a row gets the same share of the row width.
                                UiModifier cardModifier = SizeModifiers.fillWidth(new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 1.0F);
                                // The click callback is rebuilt only when onSelect or this item
                                // changed, or when nothing has been remembered yet; otherwise the
                                // stored callback is reused.
                                boolean invalid = composer.changed(onSelect) | composer.changed(item);
                                Object onClick = composer.rememberedValue();
                                if (invalid || onClick == ComposerSentinel.EMPTY) {
                                    onClick = new CallbackDispatcher(16, onSelect, item);
                                    composer.updateRememberedValue(onClick);
                                }
                                // The card shows the item's icon, label, note and enabled flag,
                                // and calls the remembered callback when clicked.
                                PlayerInstallCardsKt.PlayerInstallCard(icon, text, (Lambda0) onClick, cardModifier, hint, enabled, composer, 0);
                            }
                            composer.end(false);
                            composer.startReplaceGroup(-243571389);
                            // Fill the rest of a short row with empty weighted spacers.
                            int missing = (count < 1 ? 1 : count) - rowItems.size();
                            // With 3 columns and a last row of 1 item, missing is 2, so two
                            // weight-1 spacers take the absent cards' places and the lone card
                            // keeps the same width as cards in full rows.
                            for (int i = 0; i < missing; i++) {
                                if (!(1.0F > 0.0)) {
                                    Failures.throwIllegalArgument("invalid weight; must be greater than zero");
                                }
                                Spacers.place(composer, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                            }
                            composer.end(false);
                            // end(true) closes the row node opened by startReusableNode. The start
                            // and end calls in this block must stay balanced or the composer's
                            // group structure breaks.
                            composer.end(true);
                        }
                        composer.end(false);
                        // Closes the replace group around the rows and then the outer column node,
                        // mirroring the two starts made before the row loop.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    String title = (String) firstArg;
                    SettingsSearchGroup group = (SettingsSearchGroup) secondArg;
                    AnimatedScope scope = (AnimatedScope) receiver;
                    ComposerHandle composer = (ComposerHandle) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Only the header with index 0 gets no top padding; every other group
                        // header is pushed down by 8.
                        float top = count == 0 ? 0.0F : f;
                        // The tag joins a fixed prefix with the group's page, so each header can
                        // be found by its page.
                        SettingsListItemsKt.settingsHeader(0, 0, composer,
                                ModifierTag.tag(LazyFactory.withPadding(EmptyModifier.INSTANCE, 0.0F, top, 0.0F, 0.0F, 13), "settings-result-group-" + group.page), title);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor used for variant 0 and for the header variant; note that variant is the
     * last argument here.
     */
    public InstallCardsComposable(Object first, int index, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.index = index;
        this.second = second;
    }
}
