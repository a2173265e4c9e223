/*
 * One composable lambda class whose mode, fixed at construction, picks one of thirty bodies that
 * each render the stored content slot in a different way. Most bodies first ask the composer
 * whether to run, using the low bits of the changed flags, and otherwise skip to the end of the
 * group; others only null-check changed and call a screen-level composable with recomputed flags.
 * Modes 0 and 11 build a layout node directly through the composer's node-creation sequence, and
 * modes 6 and 7 wrap the same slot in a new instance of this class with mode 8 or 9, remembered
 * under a fixed key, so those pairs run together.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.StableInsetsKt;
import com.k2.consolelauncher.core.presentation.components.ClNoExtractUiKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClSystemBarsKt;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerHostKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsFitKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.ui.theme.ClRingRoomScrollKt;

public final class ComposeSlotLambda2 implements ComposableFunction2 {
    /**
     * Chooses the branch in invoke; any value without its own case falls to the default branch.
     */
    public final int mode;
    public final ComposeSlot content;

    public ComposeSlotLambda2(ComposeSlot composeSlot, int i) {
        this.mode = i;
        this.content = composeSlot;
    }

    /**
     * The first argument is not stored, so this overload builds the same object as the
     * two-argument one with the mode and slot swapped in order.
     */
    public ComposeSlotLambda2(int ignored, int mode, ComposeSlot composeSlot) {
        this.mode = mode;
        this.content = composeSlot;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        UnitValue unitValue = UnitValue.INSTANCE;
        ColumnArrangement columnArrangement = ColumnArrangement.INSTANCE;
        MaxSizeModifier maxSizeModifier = MaxSizeModifier.INSTANCE;
        ComposeSlot composeSlot = this.content;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The first argument is false only when the two low bits of changed equal 2 (for
                // example changed = 2 or 6), and the second is the lowest bit; when shouldExecute
                // returns false the body is skipped with skipToGroupEnd.
                if (composer.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // The default text size comes packed in one long, and its height and width
                    // parts set the box size layered on the max-size modifier.
                    long packedSize = SubtitleFormatHandler.defaultTextSize();
                    Modifier sized = SizeModifier.size(maxSizeModifier, PackedDpSize.heightOf(packedSize), PackedDpSize.widthOf(packedSize));
                    MeasurePolicy measurePolicy = StateFactory.boxMeasurePolicy(HorizontalArrangement.center, false);
                    // The key hash, locals and materialized modifier are captured here and written
                    // into the node through the setters below.
                    int intValue = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    Modifier materialized = ComposedModifier.materialize(composer, sized);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    NodeFactory nodeFactory = ComposeNodeSlots.nodeFactory;
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already at this position is reused, and either way the setters that
                    // follow update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, Integer.valueOf(intValue));
                    // initNode runs after the policy, locals and key hash are set and before the
                    // modifier, the same order case 11 uses.
                    ComposeUtils.init(ComposeNodeSlots.initNode, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                    // The content slot is rendered inside the box node just set up.
                    NodeContent.render(0, composeSlot, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // Modes 1, 19 and 21 share this body: the slot is invoked with the composer
                    // and the flag value 6.
                    composeSlot.invoke(composer2, (Integer) 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            case 2:
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // The slot receives a full-width modifier built from the max-size modifier at
                    // fraction 1.0.
                    composeSlot.invoke(SizeModifier.fillMaxWidth(maxSizeModifier, 1.0f), composer3, (Integer) 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
            case 3:
                Composer composer4 = (Composer) obj;
                if (composer4.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // Mode 3 passes false and mode 4 passes true to the same slot with flags 54;
                    // mode 28 repeats mode 4.
                    composeSlot.invoke(Boolean.FALSE, composer4, (Integer) 54);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitValue;
            case 4:
                Composer composer5 = (Composer) obj;
                if (composer5.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    composeSlot.invoke(Boolean.TRUE, composer5, (Integer) 54);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unitValue;
            case 5:
                Composer composer6 = (Composer) obj;
                if (composer6.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // Same call as mode 17.
                    FocusPlayerHostKt.FocusPlayerKeys(composeSlot, composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitValue;
            case 6:
                Composer composer7 = (Composer) obj;
                if (composer7.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // Provides null for holdCache around a remembered mode 8 instance wrapping
                    // this slot, so the system bar calls of mode 8 run before the slot.
                    ContextOps.provide(StableInsetsKt.holdCache.provides(null), CoreUtils.rememberCachedState(-769305470, new ComposeSlotLambda2(composeSlot, 8), composer7), composer7, 56);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unitValue;
            case 7:
                Composer composer8 = (Composer) obj;
                if (composer8.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // Wraps the slot in a remembered mode 9 instance and passes it as the focus
                    // guard content, leaving the first argument null.
                    ClFocusGuardKt.ClFocusGuard(null, CoreUtils.rememberCachedState(1937123765, new ComposeSlotLambda2(composeSlot, 9), composer8), composer8, 48, 1);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unitValue;
            case 8:
                Composer composer9 = (Composer) obj;
                if (composer9.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // Both system bar effects are issued with flags 0 before the slot renders.
                    ClSystemBarsKt.KeepSystemBarIconsReadable(0, composer9);
                    ClSystemBarsKt.KeepSystemBarsHidden(0, composer9);
                    composeSlot.invoke(composer9, (Integer) 0);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unitValue;
            case 9:
                Composer composer10 = (Composer) obj;
                if (composer10.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // Modes 9, 10 and 26 invoke the slot with flags 0 and nothing else.
                    composeSlot.invoke(composer10, (Integer) 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unitValue;
            case 10:
                Composer composer11 = (Composer) obj;
                if (composer11.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    composeSlot.invoke(composer11, (Integer) 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unitValue;
            case 11:
                Composer composer12 = (Composer) obj;
                if (composer12.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // A column measure policy from top and start alignment drives this node, which
                    // is materialized from the max-size modifier alone.
                    ColumnMeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(CenterAlignment.top, HorizontalArrangement.start, composer12, 0);
                    int intValue2 = Long.hashCode(composer12.compoundKeyHash);
                    CompositionLocals locals2 = composer12.currentLocals();
                    Modifier materialized2 = ComposedModifier.materialize(composer12, maxSizeModifier);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    NodeFactory nodeFactory2 = ComposeNodeSlots.nodeFactory;
                    composer12.startReusableNode();
                    if (composer12.inserting) {
                        composer12.createNode(nodeFactory2);
                    } else {
                        composer12.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer12, columnPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer12, locals2);
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer12, Integer.valueOf(intValue2));
                    ComposeUtils.init(ComposeNodeSlots.initNode, composer12);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer12, materialized2);
                    // The slot receives the column scope so its children lay out inside this
                    // column.
                    composeSlot.invoke(columnArrangement, composer12, (Integer) 6);
                    // Closes the node opened by startReusableNode.
                    composer12.end(true);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unitValue;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Number) changed).getClass();
                ClNoExtractUiKt.ClNoExtractUi(composeSlot, composer13, ChangedFlags.update(7));
                return unitValue;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Number) changed).getClass();
                ClRingRoomScrollKt.ProvideClRingRoomScroll(composeSlot, composer14, ChangedFlags.update(7));
                return unitValue;
            case 14:
                Composer composer15 = (Composer) obj;
                if (composer15.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // The slot gets the Text button kind and the max-size modifier, with flags
                    // 438.
                    composeSlot.invoke(ClDialogButtonKind.Text, maxSizeModifier, composer15, (Integer) 438);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unitValue;
            case 15:
                Composer composer16 = (Composer) obj;
                if (composer16.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // The slot receives the page scope singleton as its receiver.
                    composeSlot.invoke(PageScope.INSTANCE, composer16, (Integer) 6);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unitValue;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Number) changed).getClass();
                // Same as mode 18.
                FocusPlayerHostKt.FocusPlayerHost(composeSlot, composer17, ChangedFlags.update(7));
                return unitValue;
            case 17:
                Composer composer18 = (Composer) obj;
                if (composer18.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    FocusPlayerHostKt.FocusPlayerKeys(composeSlot, composer18, 0);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unitValue;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Number) changed).getClass();
                FocusPlayerHostKt.FocusPlayerHost(composeSlot, composer19, ChangedFlags.update(7));
                return unitValue;
            case 19:
                Composer composer20 = (Composer) obj;
                if (composer20.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    composeSlot.invoke(composer20, (Integer) 6);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unitValue;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Number) changed).getClass();
                IconFactory.wrapContent(composeSlot, composer21, ChangedFlags.update(7));
                return unitValue;
            case 21:
                Composer composer22 = (Composer) obj;
                if (composer22.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    composeSlot.invoke(composer22, (Integer) 6);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unitValue;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Number) changed).getClass();
                PauseAchievementsFitKt.fitDroppable(composeSlot, composer23, ChangedFlags.update(7));
                return unitValue;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Number) changed).getClass();
                PauseDashboardKt.PauseOverlay(composeSlot, composer24, ChangedFlags.update(7));
                return unitValue;
            case 24:
                Composer composer25 = (Composer) obj;
                if (composer25.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // The modifier is a RowScope built from 1.0 and true, filled to full height,
                    // and the collected content is a remembered SwitchComposeLambda2 in mode 16
                    // wrapping this slot.
                    ModuleCollector.collect(SizeModifier.fillMaxHeight(new RowScope(1.0f, true), 1.0f), null, CoreUtils.rememberCachedState(-171640583, new SwitchComposeLambda2(composeSlot, 16), composer25), composer25, 3072, 6);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unitValue;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Number) changed).getClass();
                PauseDashboardKt.PausePagePanel(composeSlot, composer26, ChangedFlags.update(7));
                return unitValue;
            case 26:
                Composer composer27 = (Composer) obj;
                if (composer27.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    composeSlot.invoke(composer27, (Integer) 0);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unitValue;
            case 27:
                Composer composer28 = (Composer) obj;
                if (composer28.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    // Passes the column scope like mode 11 but builds no column node and uses
                    // flags 0.
                    composeSlot.invoke(columnArrangement, composer28, (Integer) 0);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unitValue;
            case 28:
                Composer composer29 = (Composer) obj;
                if (composer29.shouldExecute((((Number) changed).intValue() & 3) != 2, ((Number) changed).intValue() & 1)) {
                    composeSlot.invoke(Boolean.TRUE, composer29, (Integer) 54);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unitValue;
            default:
                // Every mode without its own case hosts the slot through ContentHost with fixed
                // flags.
                Composer composer30 = (Composer) obj;
                ((Number) changed).getClass();
                ContentHost.host(composeSlot, composer30, ChangedFlags.update(7));
                return unitValue;
        }
    }
}
