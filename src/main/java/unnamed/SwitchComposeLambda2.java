/*
 * Runs one of many composable bodies chosen by kind; each receives a scope, the composer and the
 * changed-flags integer, and returns Unit. Most cases gate their body on shouldExecute and skip to
 * the group end when the flags allow it. They then invoke the stored content slot, sometimes after
 * a settings title, inside a focus guard, inside a hand-built layout node, under provided locals
 * or on a themed surface. The constraint-scope cases read the available bounds to choose a layout,
 * an orientation or an enlarged font scale for the content.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClSystemBarsKt;
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuardKt;
import com.k2.consolelauncher.core.presentation.notifications.NotificationListKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLayout;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsSubPageTitleKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.settings.presentation.rows.SettingsAccountRowKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClWindowOverride;

import java.util.List;
import java.util.Set;

import kotlin.reflect.KProperty;

public final class SwitchComposeLambda2 implements ComposeLambda32 {
    /**
     * Picks the case in invoke; values 0 to 23 have their own case, and any other value runs the
     * scaling case.
     */
    public final int kind;
    /**
     * The slot that each case renders; depending on the case, it is invoked with the composer
     * alone or with a scope value first.
     */
    public final ComposeSlot content;

    public SwitchComposeLambda2(ComposeSlot composeSlot, int i) {
        this.kind = i;
        this.content = composeSlot;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Used by the cases that compare the flags against 16; it starts false, and only the case
        // that sets it reads it.
        boolean changed = false;
        switch (this.kind) {
            case 0:
                BoxScope boxScope = (BoxScope) p0;
                Composer composer3 = (Composer) p1;
                // p2 carries the caller's changed flags as a boxed integer.
                int intValue = ((Number) p2).intValue();
                List list = AboutPageKt.credits;
                boxScope.getClass();
                // Masking keeps bits 0 and 4. The body is a skip candidate only when the result is
                // exactly 16: flags 16 leave changed false, while 17 or 0 make it true.
                if ((intValue & 17) != 16) {
                    changed = true;
                }
                // When shouldExecute declines, skipToGroupEnd moves past this group without
                // running the title or the content.
                if (!composer3.shouldExecute(changed, intValue & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    // The localized title is emitted first and the content second; case 1 differs
                    // only in its string resource.
                    SettingsSubPageTitleKt.SettingsSubPageTitle(0, composer3, null, AbstractSerializerKt.stringResource(2131888086, composer3));
                    this.content.invoke(composer3, 0);
                }
                return UnitValue.INSTANCE;
            case 1:
                BoxScope boxScope2 = (BoxScope) p0;
                Composer composer4 = (Composer) p1;
                int intValue2 = ((Number) p2).intValue();
                List list2 = AboutPageKt.credits;
                boxScope2.getClass();
                if ((intValue2 & 17) != 16) {
                    changed = true;
                }
                if (!composer4.shouldExecute(changed, intValue2 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    SettingsSubPageTitleKt.SettingsSubPageTitle(0, composer4, null, AbstractSerializerKt.stringResource(2131888414, composer4));
                    this.content.invoke(composer4, 0);
                }
                return UnitValue.INSTANCE;
            case 2:
                ComposeScope composeScope = (ComposeScope) p0;
                Composer composer5 = (Composer) p1;
                int intValue3 = ((Number) p2).intValue();
                composeScope.getClass();
                if ((intValue3 & 17) != 16) {
                    changed = true;
                }
                if (!composer5.shouldExecute(changed, intValue3 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    // Content receives 6 as its flags rather than the caller's bits.
                    this.content.invoke(composer5, 6);
                }
                return UnitValue.INSTANCE;
            case 3:
                UpdatesScope updatesScope = (UpdatesScope) p0;
                Composer composer6 = (Composer) p1;
                int intValue4 = ((Number) p2).intValue();
                updatesScope.getClass();
                // When bits 1 and 2 are both clear, the scope's change state is unknown, so it is
                // compared now and recorded as 4 if changed or 2 if equal.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer6.changed(updatesScope) ? 4 : 2;
                }
                // Masking with 19 keeps bit 0, the scope bits and bit 4, and only a result of 18
                // (16 plus an unchanged scope) passes false. Flags 16 with an equal scope become
                // 18 and may skip; flags 16 with a changed scope become 20 and run.
                if (!composer6.shouldExecute((intValue4 & 19) != 18, intValue4 & 1)) {
                    composer6.skipToGroupEnd();
                } else {
                    // Only bits 1 to 3, the scope's change state, are forwarded to content along
                    // with the scope itself.
                    this.content.invoke(updatesScope, composer6, Integer.valueOf(intValue4 & 14));
                }
                return UnitValue.INSTANCE;
            case 4:
                ScopeReceiver scopeReceiver = (ScopeReceiver) p0;
                Composer composer7 = (Composer) p1;
                ((Number) p2).intValue();
                scopeReceiver.getClass();
                // Cases 4, 5 and 14 have no skip check: the flags are unboxed but not used, and
                // the content always runs.
                this.content.invoke(composer7, 0);
                return UnitValue.INSTANCE;
            case 5:
                ScopeReceiver scopeReceiver2 = (ScopeReceiver) p0;
                Composer composer8 = (Composer) p1;
                ((Number) p2).intValue();
                TouchEntryKey touchEntryKey = ClChoiceMenuKt.LocalMenuRowAnchor;
                scopeReceiver2.getClass();
                // Same as case 4, except that content gets flags 6 instead of 0.
                this.content.invoke(composer8, 6);
                return UnitValue.INSTANCE;
            case 6:
                LayoutScope layoutScope = (LayoutScope) p0;
                Composer composer9 = (Composer) p1;
                int intValue5 = ((Number) p2).intValue();
                layoutScope.getClass();
                if ((intValue5 & 17) != 16) {
                    changed = true;
                }
                if (!composer9.shouldExecute(changed, intValue5 & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    // The LayoutScope cases 6 to 9, 11, 12, 20 and 21 all use this same skip check
                    // and call content with flags 6.
                    this.content.invoke(composer9, 6);
                }
                return UnitValue.INSTANCE;
            case 7:
                LayoutScope layoutScope2 = (LayoutScope) p0;
                Composer composer10 = (Composer) p1;
                int intValue6 = ((Number) p2).intValue();
                layoutScope2.getClass();
                if ((intValue6 & 17) != 16) {
                    changed = true;
                }
                if (!composer10.shouldExecute(changed, intValue6 & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    this.content.invoke(composer10, 6);
                }
                return UnitValue.INSTANCE;
            case 8:
                LayoutScope layoutScope3 = (LayoutScope) p0;
                Composer composer11 = (Composer) p1;
                int intValue7 = ((Number) p2).intValue();
                layoutScope3.getClass();
                if ((intValue7 & 17) != 16) {
                    changed = true;
                }
                if (!composer11.shouldExecute(changed, intValue7 & 1)) {
                    composer11.skipToGroupEnd();
                } else {
                    this.content.invoke(composer11, 6);
                }
                return UnitValue.INSTANCE;
            case 9:
                LayoutScope layoutScope4 = (LayoutScope) p0;
                Composer composer12 = (Composer) p1;
                int intValue8 = ((Number) p2).intValue();
                layoutScope4.getClass();
                if ((intValue8 & 17) != 16) {
                    changed = true;
                }
                if (!composer12.shouldExecute(changed, intValue8 & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    this.content.invoke(composer12, 6);
                }
                return UnitValue.INSTANCE;
            case 10:
                BoxScope boxScope3 = (BoxScope) p0;
                Composer composer13 = (Composer) p1;
                int intValue9 = ((Number) p2).intValue();
                KProperty[] kPropertyArr = ClDialogsKt.properties;
                boxScope3.getClass();
                if ((intValue9 & 17) != 16) {
                    changed = true;
                }
                if (!composer13.shouldExecute(changed, intValue9 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    // System bars are kept hidden first; the focus guard then hosts a cached
                    // wrapper, built with kind 11, around content.
                    ClSystemBarsKt.KeepSystemBarsHidden(0, composer13);
                    ClFocusGuardKt.FocusGuard(null, ComposableLambdas.rememberCachedState(1870494037, new ComposeSlotLambda2(this.content, 11), composer13), composer13, 48, 1);
                }
                return UnitValue.INSTANCE;
            case 11:
                LayoutScope layoutScope5 = (LayoutScope) p0;
                Composer composer14 = (Composer) p1;
                int intValue10 = ((Number) p2).intValue();
                layoutScope5.getClass();
                if ((intValue10 & 17) != 16) {
                    changed = true;
                }
                if (!composer14.shouldExecute(changed, intValue10 & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    this.content.invoke(composer14, 6);
                }
                return UnitValue.INSTANCE;
            case 12:
                LayoutScope layoutScope6 = (LayoutScope) p0;
                Composer composer15 = (Composer) p1;
                int intValue11 = ((Number) p2).intValue();
                layoutScope6.getClass();
                if ((intValue11 & 17) != 16) {
                    changed = true;
                }
                if (!composer15.shouldExecute(changed, intValue11 & 1)) {
                    composer15.skipToGroupEnd();
                } else {
                    this.content.invoke(composer15, 6);
                }
                return UnitValue.INSTANCE;
            case 13:
                ScopeReceiver scopeReceiver3 = (ScopeReceiver) p0;
                Composer composer16 = (Composer) p1;
                ((Number) p2).intValue();
                TouchEntryKey touchEntryKey2 = InfoScreenKt.focusedArtState;
                scopeReceiver3.getClass();
                // Case 13 builds one layout node by hand: full width, tagged top-settings-scene
                // for tests, and measured by a box policy aligned to Start.
                Modifier testTag = ModifierTag.testTag(SizeModifier.fillMaxWidth(MaxSizeModifier.Companion, 1.0f), "top-settings-scene");
                ScopeStatementStatement rememberBoxMeasurePolicy = InputTransform.rememberBoxMeasurePolicy(HorizontalArrangement.Start, false);
                // The 64-bit composite key hash is folded to an int before it is stored on the
                // node.
                int hashCode = Long.hashCode(composer16.compositeKeyHash);
                CompositionLocals currentCompositionLocalScope = composer16.currentCompositionLocalScope();
                Modifier materialize = ComposedModifier.materialize(composer16, testTag);
                ComposeNodeDefaults.Companion.getClass();
                NodeFactory nodeFactory = ComposeNodeSlots.Constructor;
                // A node is created when the composer is inserting and reused otherwise; either
                // step has to come between startReusableNode and the setters below.
                composer16.startReusableNode();
                if (composer16.inserting) {
                    composer16.createNode(nodeFactory);
                } else {
                    composer16.useNode();
                }
                // The setters run in a fixed order: measure policy, current composition locals,
                // composite key hash, an init step, and then the materialized modifier.
                NodeUpdater.set(ComposeNodeSlots.SetMeasurePolicy, composer16, rememberBoxMeasurePolicy);
                NodeUpdater.set(ComposeNodeSlots.SetDensity, composer16, currentCompositionLocalScope);
                NodeUpdater.set(ComposeNodeSlots.SetLayoutDirection, composer16, Integer.valueOf(hashCode));
                NodeUpdater.init(ComposeNodeSlots.SetViewConfiguration, composer16);
                NodeUpdater.set(ComposeNodeSlots.SetModifier, composer16, materialize);
                // Content runs while the node is open, so whatever it emits nests inside this
                // node; endNode(true) then closes it.
                this.content.invoke(ProvidedValueHolder.INSTANCE, composer16, 6);
                composer16.endNode(true);
                return UnitValue.INSTANCE;
            case 14:
                ScopeReceiver scopeReceiver4 = (ScopeReceiver) p0;
                Composer composer17 = (Composer) p1;
                ((Number) p2).intValue();
                float f = NotificationListKt.swipeThreshold;
                scopeReceiver4.getClass();
                this.content.invoke(composer17, 0);
                return UnitValue.INSTANCE;
            case 15:
                ScopeReceiver scopeReceiver5 = (ScopeReceiver) p0;
                Composer composer18 = (Composer) p1;
                ((Number) p2).intValue();
                scopeReceiver5.getClass();
                TouchEntryKey touchEntryKey3 = LocalThemeTokens.key;
                // The theme tokens are consumed three times from the same key to get the shape's
                // painter, the background colour and the content colour.
                Painter2 painter2 = ((ThemeTokens2) composer18.consume(touchEntryKey3)).shapes.painter;
                long j = ((ThemeTokens2) composer18.consume(touchEntryKey3)).colors.background;
                long j2 = ((ThemeTokens2) composer18.consume(touchEntryKey3)).colors.contentColor;
                // The surface is padded by 16 on every side and limited to a width of at most 420,
                // with the content drawn inside it.
                Modifier padding = PaddingModifier.padding(MaxSizeModifier.Companion, 16.0f);
                ThemeSurfaces.drawSurface(SizeModifier.widthIn(padding, 0.0f, 420.0f, 1), painter2, j, j2, 6.0f, 6.0f, null, this.content, composer18, 221190, 64);
                return UnitValue.INSTANCE;
            case 16:
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) p0;
                Composer composer19 = (Composer) p1;
                int intValue12 = ((Number) p2).intValue();
                Set set = PauseDashboardKt.compactLevels;
                boxWithConstraintsScopeImpl.getClass();
                if ((intValue12 & 6) == 0) {
                    intValue12 |= composer19.changed(boxWithConstraintsScopeImpl) ? 4 : 2;
                }
                // Same flag handling as case 3, with the constraints scope in place of the updates
                // scope.
                if (!composer19.shouldExecute((intValue12 & 19) != 18, intValue12 & 1)) {
                    composer19.skipToGroupEnd();
                } else if (DpValue.compare(boxWithConstraintsScopeImpl.maxWidth(), boxWithConstraintsScopeImpl.maxHeight()) < 0) {
                    // Each branch opens its own replace group with a distinct key and closes it
                    // with endNode(false). Switching orientation therefore replaces the group
                    // instead of reusing the other branch's slots.
                    composer19.startReplaceGroup(-1737841521);
                    // In portrait, the content, wrapped with kind 26, runs with
                    // PauseLayout.Portrait provided to LocalPauseLayout; in the other branch
                    // nothing is provided.
                    ContextOps.ProvideLocal(PausePagePartsKt.LocalPauseLayout.provides(PauseLayout.Portrait), ComposableLambdas.rememberCachedState(1494070334, new ComposeSlotLambda2(this.content, 26), composer19), composer19, 56);
                    composer19.endNode(false);
                } else {
                    composer19.startReplaceGroup(-1737838654);
                    this.content.invoke(composer19, 0);
                    composer19.endNode(false);
                }
                return UnitValue.INSTANCE;
            case 17:
                BoxScope boxScope4 = (BoxScope) p0;
                Composer composer20 = (Composer) p1;
                int intValue13 = ((Number) p2).intValue();
                boxScope4.getClass();
                if ((intValue13 & 17) != 16) {
                    changed = true;
                }
                if (!composer20.shouldExecute(changed, intValue13 & 1)) {
                    composer20.skipToGroupEnd();
                } else {
                    this.content.invoke(composer20, 0);
                    // The muted message follows the content; case 18 is identical apart from its
                    // string resource.
                    PauseDashboardCardsKt.drawMutedMessage(AbstractSerializerKt.stringResource(2131887754, composer20), composer20, 0);
                }
                return UnitValue.INSTANCE;
            case 18:
                BoxScope boxScope5 = (BoxScope) p0;
                Composer composer21 = (Composer) p1;
                int intValue14 = ((Number) p2).intValue();
                boxScope5.getClass();
                if ((intValue14 & 17) != 16) {
                    changed = true;
                }
                if (!composer21.shouldExecute(changed, intValue14 & 1)) {
                    composer21.skipToGroupEnd();
                } else {
                    this.content.invoke(composer21, 0);
                    PauseDashboardCardsKt.drawMutedMessage(AbstractSerializerKt.stringResource(2131887729, composer21), composer21, 0);
                }
                return UnitValue.INSTANCE;
            case 19:
                UpdatesScope updatesScope2 = (UpdatesScope) p0;
                Composer composer22 = (Composer) p1;
                int intValue15 = ((Number) p2).intValue();
                updatesScope2.getClass();
                if ((intValue15 & 17) != 16) {
                    changed = true;
                }
                if (!composer22.shouldExecute(changed, intValue15 & 1)) {
                    composer22.skipToGroupEnd();
                } else {
                    // Unlike case 3, this updates-scope case neither compares the scope nor passes
                    // it on; content gets flags 0.
                    this.content.invoke(composer22, 0);
                }
                return UnitValue.INSTANCE;
            case 20:
                LayoutScope layoutScope7 = (LayoutScope) p0;
                Composer composer23 = (Composer) p1;
                int intValue16 = ((Number) p2).intValue();
                layoutScope7.getClass();
                if ((intValue16 & 17) != 16) {
                    changed = true;
                }
                if (!composer23.shouldExecute(changed, intValue16 & 1)) {
                    composer23.skipToGroupEnd();
                } else {
                    this.content.invoke(composer23, 6);
                }
                return UnitValue.INSTANCE;
            case 21:
                LayoutScope layoutScope8 = (LayoutScope) p0;
                Composer composer24 = (Composer) p1;
                int intValue17 = ((Number) p2).intValue();
                layoutScope8.getClass();
                if ((intValue17 & 17) != 16) {
                    changed = true;
                }
                if (!composer24.shouldExecute(changed, intValue17 & 1)) {
                    composer24.skipToGroupEnd();
                } else {
                    this.content.invoke(composer24, 6);
                }
                return UnitValue.INSTANCE;
            case 22:
                DpValue dpValue = (DpValue) p0;
                Composer composer25 = (Composer) p1;
                int intValue18 = ((Number) p2).intValue();
                int i = SettingsAccountRowKt.DefaultCount;
                if ((intValue18 & 6) == 0) {
                    // Here the first argument is a dp value, and its float is what gets compared
                    // to fill bits 1 and 2.
                    intValue18 |= composer25.changed(dpValue.value) ? 4 : 2;
                }
                if (!composer25.shouldExecute((intValue18 & 19) != 18, intValue18 & 1)) {
                    composer25.skipToGroupEnd();
                } else {
                    // The node is built as in case 13, but without fillMaxWidth and with the tag
                    // account-header-mark; content receives the dp value and its change bits.
                    Modifier testTag2 = ModifierTag.testTag(MaxSizeModifier.Companion, "account-header-mark");
                    ScopeStatementStatement rememberBoxMeasurePolicy2 = InputTransform.rememberBoxMeasurePolicy(HorizontalArrangement.Start, false);
                    int hashCode2 = Long.hashCode(composer25.compositeKeyHash);
                    CompositionLocals currentCompositionLocalScope2 = composer25.currentCompositionLocalScope();
                    Modifier materialize2 = ComposedModifier.materialize(composer25, testTag2);
                    ComposeNodeDefaults.Companion.getClass();
                    NodeFactory nodeFactory2 = ComposeNodeSlots.Constructor;
                    composer25.startReusableNode();
                    if (composer25.inserting) {
                        composer25.createNode(nodeFactory2);
                    } else {
                        composer25.useNode();
                    }
                    NodeUpdater.set(ComposeNodeSlots.SetMeasurePolicy, composer25, rememberBoxMeasurePolicy2);
                    NodeUpdater.set(ComposeNodeSlots.SetDensity, composer25, currentCompositionLocalScope2);
                    NodeUpdater.set(ComposeNodeSlots.SetLayoutDirection, composer25, Integer.valueOf(hashCode2));
                    NodeUpdater.init(ComposeNodeSlots.SetViewConfiguration, composer25);
                    NodeUpdater.set(ComposeNodeSlots.SetModifier, composer25, materialize2);
                    this.content.invoke(dpValue, composer25, Integer.valueOf(intValue18 & 14));
                    composer25.endNode(true);
                }
                return UnitValue.INSTANCE;
            case 23:
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl2 = (BoxWithConstraintsScopeImpl) p0;
                Composer composer26 = (Composer) p1;
                int intValue19 = ((Number) p2).intValue();
                TouchEntryKey touchEntryKey6 = StackedStreamHomeKt.screenEnterTransition;
                boxWithConstraintsScopeImpl2.getClass();
                if ((intValue19 & 6) == 0) {
                    intValue19 |= composer26.changed(boxWithConstraintsScopeImpl2) ? 4 : 2;
                }
                if (!composer26.shouldExecute((intValue19 & 19) != 18, intValue19 & 1)) {
                    composer26.skipToGroupEnd();
                } else {
                    // The window class is derived from maxHeight and maxWidth, in that order, and
                    // the layout for that class is provided to content through LocalClLayout.
                    ContextOps.ProvideLocal(ClLayoutKt.LocalClLayout.provides(ClLayout.Companion.forWindowClass(ClLayoutKt.windowClassOf(boxWithConstraintsScopeImpl2.maxHeight(), boxWithConstraintsScopeImpl2.maxWidth()))), this.content, composer26, 8);
                }
                return UnitValue.INSTANCE;
            default:
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl3 = (BoxWithConstraintsScopeImpl) p0;
                Composer composer27 = (Composer) p1;
                int intValue20 = ((Number) p2).intValue();
                boxWithConstraintsScopeImpl3.getClass();
                if ((intValue20 & 6) == 0) {
                    intValue20 |= composer27.changed(boxWithConstraintsScopeImpl3) ? 4 : 2;
                }
                if (!composer27.shouldExecute((intValue20 & 19) != 18, intValue20 & 1)) {
                    composer27.skipToGroupEnd();
                } else {
                    TouchEntryKey touchEntryKey7 = LocalDensity.current;
                    DensityScope2 densityScope2 = (DensityScope2) composer27.consume(touchEntryKey7);
                    long j3 = boxWithConstraintsScopeImpl3.constraints;
                    // Both axes must be bounded. Otherwise width and height stay 0, the minimum is
                    // 0, and no scaling applies.
                    boolean bounded = Constraints.hasBoundedWidth(j3) && Constraints.hasBoundedHeight(j3);
                    // The pixel size is divided by density, not by the font scale.
                    float widthDp = bounded ? Constraints.maxWidth(j3) / densityScope2.getDensity() : 0.0f;
                    float heightDp = bounded ? Constraints.maxHeight(j3) / densityScope2.getDensity() : 0.0f;
                    float min = Math.min(widthDp, heightDp);
                    // Scale up only above 480 units, capped at 8x
                    float f2 = 1.0f;
                    // For 1280 by 800, the minimum is 800 and the factor is 800/480 ≈ 1.667. For
                    // 5000 by 4000, the factor of 8.33 is cut to 8.
                    if (min > 480.0f && !Float.isInfinite(min)) {
                        float f3 = min / 480.0f;
                        if (f3 > 8.0f) {
                            f3 = 8.0f;
                        }
                        f2 = f3;
                    }
                    // A factor of exactly 1 runs content unchanged in its own replace group; any
                    // larger factor takes the other group.
                    if (f2 == 1.0f) {
                        composer27.startReplaceGroup(-878231241);
                        this.content.invoke(composer27, 0);
                        composer27.endNode(false);
                    } else {
                        composer27.startReplaceGroup(-878176774);
                        float fontScale = densityScope2.getFontScale();
                        float density = densityScope2.getDensity();
                        // The scaled density is remembered and rebuilt only when the font scale,
                        // density or factor changes, or on the first pass when the slot holds the
                        // empty marker.
                        boolean changed2 = composer27.changed(fontScale) | composer27.changed(density) | composer27.changed(f2);
                        Object rememberedValue = composer27.rememberedValue();
                        SlotMarker emptyMarker = CoroutineDispatchers.DEFAULT;
                        if (changed2 || rememberedValue == emptyMarker) {
                            // Only the font scale is multiplied and the pixel density is kept, so
                            // sp-based sizes grow while dp sizes stay the same.
                            rememberedValue = new Density(densityScope2.getFontScale() * f2, densityScope2.getDensity());
                            composer27.updateRememberedValue(rememberedValue);
                        }
                        DensityScope2 densityScope22 = (DensityScope2) rememberedValue;
                        // The two remember calls read consecutive slots, so their order must stay
                        // fixed.
                        boolean changed3 = composer27.changed(widthDp) | composer27.changed(heightDp) | composer27.changed(f2) | composer27.changed(densityScope22);
                        Object windowOverride = composer27.rememberedValue();
                        if (changed3 || windowOverride == emptyMarker) {
                            // The override reports the area divided by the factor: 1280 by 800 at
                            // about 1.667 becomes 768 by 480, together with the enlarged font
                            // scale.
                            windowOverride = new ClWindowOverride(MathUtils.roundToInt(widthDp / f2), MathUtils.roundToInt(heightDp / f2), densityScope22.getFontScale());
                            composer27.updateRememberedValue(windowOverride);
                        }
                        // Both the density local and the window override are replaced for
                        // everything composed under the content.
                        ProvidedEntry[] providedEntries = {touchEntryKey7.provides(densityScope22), ClLayoutKt.LocalClWindowOverride.provides((ClWindowOverride) windowOverride)};
                        // The content is wrapped with kind 14 and passed through
                        // rememberCachedState with a fixed key before it reaches ProvideLocals.
                        ContextOps.ProvideLocals(providedEntries, ComposableLambdas.rememberCachedState(120537894, new ComposeSlotLambda3(this.content, 14, (byte) 0), composer27), composer27, 56);
                        composer27.endNode(false);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
