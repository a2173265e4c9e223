/*
 * One three-argument composable that draws one of nine small pieces of UI, chosen by caseIndex: a
 * hint chip, a wrapped content slot, a dialog body with buttons, a sign-in or message area, a
 * Wi-Fi tile, a widget label, two settings rows, a top bar with edit hints, or a draggable
 * modifier. Each case casts payload and extra to its own types and reads the Composer from p2.
 * Most cases read change flags from p3 and skip to the group end when composer.shouldExecute
 * declines. Each case except the last returns the shared UnitValue, and the last returns a
 * Modifier. Every replace group and node a branch opens is closed before the case returns, so both
 * sides of each if leave the composer balanced.
 */
package unnamed;

import com.k2.consolelauncher.core.model.WifiState;
import com.k2.consolelauncher.core.presentation.components.ClHint;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSignInEmptyStateKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemActions;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemPageKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditHintsKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.feature.widgets.ui.WidgetUiKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$ShortcutPlatformSettingsTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsTabKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import kotlin.reflect.KProperty;

@SuppressWarnings("unchecked")
public final class ComposeLambda implements ComposableFunction3 {
    /**
     * Selects the branch of invoke. The third constructor fixes it at 4, and the other two take it
     * from the caller.
     */
    public final int caseIndex;
    /**
     * This is the first value for each case, cast in invoke to the type that case needs, such as
     * ClHint in case 0 or WifiState in case 4. A caseIndex that does not match the stored objects
     * fails at that cast.
     */
    public final Object payload;
    public final Object extra;
    /**
     * Per-case switch: for example it gives an icon-only hint in case 0, the offline card in case
     * 3, and interactive rows in case 6.
     */
    public final boolean flag;

    public ComposeLambda(boolean z, Object payload1, Object payload2, int caseIndex1) {
        this.caseIndex = caseIndex1;
        this.flag = z;
        this.payload = payload1;
        this.extra = payload2;
    }

    /**
     * Stores the same four fields as the constructor above, which takes flag first. Only the
     * parameter order differs.
     */
    public ComposeLambda(Object payload1, boolean z, Object payload2, int caseIndex1) {
        this.caseIndex = caseIndex1;
        this.payload = payload1;
        this.flag = z;
        this.extra = payload2;
    }

    /**
     * Fixes caseIndex at 4, with the Wi-Fi state as payload and the system actions as extra.
     */
    public ComposeLambda(WifiState payload1, PauseSystemActions payload2, boolean z) {
        this.caseIndex = 4;
        this.payload = payload1;
        this.extra = payload2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int caseIndex = this.caseIndex;
        // This is the shared starting modifier. Inside its offline branch, case 3 reassigns it to
        // a test-tagged copy before using it.
        Modifier baseModifier = ModifierCompanion.instance;
        UnitValue unit = UnitValue.instance;
        Object extra = this.extra;
        boolean flag = this.flag;
        Object payload = this.payload;
        switch (caseIndex) {
            case 0:
                {
                    ClHint hint = (ClHint) payload;
                    TextProvider textProvider = hint.icon;
                    float iconSize = ((ClLayout) extra).hintKey;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    // When flag is set, only the icon is drawn, with the label as its content
                    // description. Otherwise an optional icon and a 6-unit spacer come before the
                    // label text, drawn in the theme caption style.
                    if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                        if (flag) {
                            composer.startReplaceGroup(799059424);
                            IconComposables.icon(textProvider, hint.label, SizeModifier.size(baseModifier, iconSize), 0L, composer, 0, 8);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(799202427);
                            // With no icon there is no spacer either, so the label starts flush.
                            // The empty group keeps the group calls paired on this path.
                            if (textProvider != null) {
                                composer.startReplaceGroup(799230606);
                                IconComposables.icon(textProvider, null, SizeModifier.size(baseModifier, iconSize), 0L, composer, 48, 8);
                                SpacerComposables.spacer(composer, SizeModifier.width(baseModifier, 6));
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(799230605);
                                composer.endGroup(false);
                            }
                            String label = hint.label;
                            CompositionLocal compositionLocal = LocalThemeTokens.local;
                            TextComposables.text(label, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, ((ThemeTokens2) composer.consume(compositionLocal)).typography.captionStyle, composer, 0, 24576, 114686);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposableLambda2 content = (ComposableLambda2) payload;
                    ValueState scope = (ValueState) extra;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    // If the caller set neither bit 2 nor bit 4 (flags & 6 is 0), the lambda adds
                    // 4 when p1 changed and 2 otherwise. For example, flags 0 with an unchanged p1
                    // becomes 2. Then flags & 19 is 2, not 18, so shouldExecute receives true.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(p1) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                        // With flag set, the content is not drawn at all. Only an empty group is
                        // opened, so that the endGroup below still has a group to close.
                        if (!flag) {
                            composer.startReplaceGroup(1414677356);
                            boolean changed = composer.changed(scope);
                            Object remembered = composer.rememberedValue();
                            // The StateActions wrapper is rebuilt only when scope changes or
                            // nothing has been stored yet. Otherwise content receives the same
                            // Action0 on every recomposition.
                            if (changed || remembered == CoroutineDispatchers.empty) {
                                remembered = new StateActions(scope, 10);
                                composer.updateRememberedValue(remembered);
                            }
                            // Only flags & 14 is forwarded, which keeps bits 2, 4 and 8 and drops
                            // the rest.
                            content.invoke(p1, (Action0) remembered, composer, Integer.valueOf(flags & 14));
                        } else {
                            composer.startReplaceGroup(905351986);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ComposableFunction2 bodyContent = (ComposableFunction2) payload;
                    ComposableFunction2 buttonsContent = (ComposableFunction2) extra;
                    ContentScope contentScope = (ContentScope) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    KProperty[] delegated = ClDialogsKt.delegatedProperties;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(p1) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                        // When body content is present, it goes in a box aligned to the end if
                        // flag is set and centred otherwise. The theme content color is provided
                        // around it.
                        if (bodyContent != null) {
                            composer.startReplaceGroup(-1670257212);
                            Modifier aligned = contentScope.align(flag ? HorizontalArrangement.endAlignment : HorizontalArrangement.centerAlignment);
                            MutableState measurePolicy = StateFactory.measurePolicy(HorizontalArrangement.topStartAlignment, false);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocals locals = composer.currentLocals();
                            Modifier materialized = ModifierMaterializer.materialize(composer, aligned);
                            NodeFactory composeUiNode = ComposeNodeSlots.constructor;
                            composer.startNode();
                            // While inserting, the composer creates a fresh node. On recomposition
                            // it reuses the existing node, and the setters below then update its
                            // measure policy, locals, key hash and modifier.
                            if (composer.inserting) {
                                composer.createNode(composeUiNode);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                            NodeUpdater.set(ComposeNodeSlots.setLocals, composer, locals);
                            NodeUpdater.set(ComposeNodeSlots.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
                            NodeUpdater.apply(ComposeNodeSlots.keyHashUpdate, composer);
                            NodeUpdater.set(ComposeNodeSlots.setModifier, composer, materialized);
                            ProvidableLocal contentLocal = ContentColors.local;
                            LocalProviders.provide(Strings.provides(((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.contentColor, contentLocal), CoreUtils.rememberCachedState(-1525533108, new ContentLambda(10, bodyContent), composer), composer, 56);
                            // endGroup(true) closes the node started above, and endGroup(false)
                            // closes the replace group around it.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1669931433);
                            composer.endGroup(false);
                        }
                        // When buttons are present, they are drawn after the body with the theme
                        // button text style provided to them. A null slot opens only an empty
                        // group.
                        if (buttonsContent != null) {
                            composer.startReplaceGroup(-1669875199);
                            CompositionLocal themeLocal = LocalThemeTokens.local;
                            TextComposables.provideTextStyle(((ThemeTokens2) composer.consume(themeLocal)).typography.buttonStyle, CoreUtils.rememberCachedState(-1751170706, new ContentLambda(11, buttonsContent), composer), composer, 48);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1669731049);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ComposableLambda2 content = (ComposableLambda2) payload;
                    PauseFriendsActions actions = (PauseFriendsActions) extra;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    if (composer.shouldExecute(1 & flags, (flags & 17) != 16)) {
                        // The leading content is drawn on every executed pass, before whichever of
                        // the three messages follows it.
                        content.invoke(composer, Integer.valueOf(0));
                        // flag is checked before onSignIn, so the offline card shows even when a
                        // sign-in action exists. The plain message card appears only when flag is
                        // off and onSignIn is null.
                        if (flag) {
                            composer.startReplaceGroup(-419244264);
                            // The box holding the offline card carries the test tag pauseOffline.
                            baseModifier = ModifierTag.testTag(baseModifier, "pauseOffline");
                            MutableState measurePolicy = StateFactory.measurePolicy(HorizontalArrangement.topStartAlignment, false);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocals locals = composer.currentLocals();
                            Modifier materialized = ModifierMaterializer.materialize(composer, baseModifier);
                            NodeFactory composeUiNode = ComposeNodeSlots.constructor;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(composeUiNode);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                            NodeUpdater.set(ComposeNodeSlots.setLocals, composer, locals);
                            NodeUpdater.set(ComposeNodeSlots.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
                            NodeUpdater.apply(ComposeNodeSlots.keyHashUpdate, composer);
                            NodeUpdater.set(ComposeNodeSlots.setModifier, composer, materialized);
                            String offlineText = StringRes.get(2131887733, composer);
                            PauseDashboardCardsKt.messageCard(offlineText, composer, 0);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else if (actions.onSignIn != null) {
                            composer.startReplaceGroup(-419005564);
                            String heading = StringRes.get(2131887742, composer);
                            String body = StringRes.get(2131887741, composer);
                            String signInLabel = StringRes.get(2131887858, composer);
                            String dismissLabel = StringRes.get(2131887856, composer);
                            Action0 onSignIn = actions.onSignIn;
                            // The sign-in buttons are clickable only while isBusy returns false.
                            boolean clickable = !actions.isBusy();
                            PauseSignInEmptyStateKt.signInEmptyState(heading, body, signInLabel, dismissLabel, onSignIn, null, actions.onSteamSignIn, actions.onDiscordSignIn, clickable, composer, 0, 32);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-418194232);
                            String body2 = StringRes.get(2131887740, composer);
                            PauseDashboardCardsKt.messageCard(body2, composer, 0);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    WifiState state = (WifiState) payload;
                    PauseSystemActions actions = (PauseSystemActions) extra;
                    Modifier modifier = (Modifier) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    // This uses the same change-bit step as case 1, but tests the modifier passed
                    // in p1.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(modifier) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                        int ordinal = state.ordinal();
                        // Ordinal 1 picks one status string and ordinal 3 another. Every other
                        // ordinal falls through to the third string, including any WifiState value
                        // added later.
                        String text = StringRes.get(ordinal != 1 ? ordinal != 3 ? 2131887866 : 2131887865 : 2131887867, composer);
                        String title = StringRes.get(2131887898, composer);
                        // The tile is marked active only when state is Connected. Its size comes
                        // from tileSizeModifier, which receives flag and the bits flags & 14.
                        PauseSystemPageKt.systemTile("wifi", title, ClIcons.icon(ClIcon.Wifi), actions.onOpenWifi, PausePagePartsKt.tileSizeModifier(modifier, flag, composer, flags & 14, 2), text, state == WifiState.Connected, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    String label = (String) payload;
                    String inputValue = (String) extra;
                    ItemScope scope = (ItemScope) p1;
                    Composer composer = (Composer) p2;
                    // This case has no shouldExecute check, so the label is always drawn in the
                    // widget text color at 15 sp and weight 700. The secondary line, below a 4.0
                    // spacer, is added only when flag is set.
                    ColorSource textColor = ((WidgetColors) composer.consume(WidgetLocals.colors)).textColor;
                    long fontSize = TextUnits.sp(15);
                    TextSize size = new TextSize(fontSize);
                    WeightSpec weight = new WeightSpec(700);
                    WidgetText.text(label, null, new WidgetTextStyle(textColor, size, weight, null, 120), 2, composer, 3072, 2);
                    if (flag) {
                        composer.startReplaceGroup(-1244541881);
                        WidgetSpacer.spacer(WidgetSizes.height(WidgetModifier.instance, 4.0F), composer, 0);
                        WidgetUiKt.secondaryText(inputValue, 0, composer, 0, 2);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1244463079);
                        composer.endGroup(false);
                    }
                    return unit;
                }
            case 6:
                {
                    ValueState launcherState = (ValueState) payload;
                    ValueState apexState = (ValueState) extra;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    // Both rows are always shown, and flag only decides whether they are
                    // interactive. Without flag, each row gets disabledModifier and a null click
                    // action.
                    if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                        String launcherTitle = StringRes.get(2131887966, composer);
                        String launcherDescription = StringRes.get(2131887969, composer);
                        TextProvider launcherIcon = FontSpec.launcherGlyph();
                        Action0 launcherAction = null;
                        Action0 apexAction = null;
                        if (flag) {
                            composer.startReplaceGroup(1835525211);
                            boolean changed = composer.changed(launcherState);
                            Object remembered = composer.rememberedValue();
                            // Each StateSetterLambda is remembered and rebuilt only when its own
                            // state object changes or nothing has been stored yet.
                            if (changed || remembered == CoroutineDispatchers.empty) {
                                remembered = new StateSetterLambda(launcherState, 16);
                                composer.updateRememberedValue(remembered);
                            }
                            launcherAction = (Action0) remembered;
                            composer.endGroup(false);
                        } else {
                            // The launcher row closes its group inside each branch, while the apex
                            // row below closes its group once after the if. Each path still has
                            // one open and one close.
                            composer.startReplaceGroup(1835554381);
                            composer.endGroup(false);
                        }
                        Modifier modifier2 = flag ? baseModifier : ShortcutPlatformSettingsTabKt.disabledModifier();
                        // Both rows share this same item content slot.
                        ComposableLambda2 content3 = ComposableSingletons$ShortcutPlatformSettingsTabKt.itemContent;
                        SettingsListItemsKt.settingsListItem(launcherTitle, modifier2, launcherDescription, launcherIcon, true, false, null, launcherAction, null, null, false, false, false, content3, null, composer, 24576, 24576, 48992);
                        String apexTitle = StringRes.get(2131887949, composer);
                        String apexDescription = StringRes.get(2131887948, composer);
                        TextProvider apexIcon = Collections2.apexGlyph();
                        if (flag) {
                            composer.startReplaceGroup(1836038106);
                            boolean changed = composer.changed(apexState);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == CoroutineDispatchers.empty) {
                                remembered = new StateSetterLambda(apexState, 17);
                                composer.updateRememberedValue(remembered);
                            }
                            apexAction = (Action0) remembered;
                        } else {
                            composer.startReplaceGroup(1836068237);
                        }
                        composer.endGroup(false);
                        Modifier modifier3 = !flag ? ShortcutPlatformSettingsTabKt.disabledModifier() : baseModifier;
                        SettingsListItemsKt.settingsListItem(apexTitle, modifier3, apexDescription, apexIcon, true, false, null, apexAction, null, null, false, false, false, content3, null, composer, 24576, 24576, 48992);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ShortcutListSession session = (ShortcutListSession) payload;
                    TopViewState topViewState = (TopViewState) extra;
                    M3HomeMetrics metrics = (M3HomeMetrics) p1;
                    Composer composer = (Composer) p2;
                    int flags = (Integer) p3;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(metrics) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
                        // Builds an outer full-width box that holds an inner box with the
                        // edit-mode modifier. The top bar sits in the inner box, and the edit
                        // hints follow it inside the outer box.
                        BoxAlignment alignment = HorizontalArrangement.topStartAlignment;
                        Modifier fillMaxWidth = SizeModifier.fillMaxWidth(baseModifier, 1.0f);
                        MutableState measurePolicy = StateFactory.measurePolicy(alignment, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals locals = composer.currentLocals();
                        Modifier materialized = ModifierMaterializer.materialize(composer, fillMaxWidth);
                        NodeFactory composeUiNode = ComposeNodeSlots.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(composeUiNode);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                        NodeUpdater.set(ComposeNodeSlots.setLocals, composer, locals);
                        NodeUpdater.set(ComposeNodeSlots.setCompositeKeyHash, composer, Integer.valueOf(keyHash));
                        NodeUpdater.apply(ComposeNodeSlots.keyHashUpdate, composer);
                        NodeUpdater.set(ComposeNodeSlots.setModifier, composer, materialized);
                        Modifier editModifier = HomeEditModeKt.editModeModifier(baseModifier, flag);
                        MutableState innerMeasurePolicy = StateFactory.measurePolicy(alignment, false);
                        int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals innerLocals = composer.currentLocals();
                        Modifier innerMaterialized = ModifierMaterializer.materialize(composer, editModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(composeUiNode);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ComposeNodeSlots.setMeasurePolicy, composer, innerMeasurePolicy);
                        NodeUpdater.set(ComposeNodeSlots.setLocals, composer, innerLocals);
                        Strings.updateCompositeKeyHash(innerKeyHash, composer, ComposeNodeSlots.setCompositeKeyHash, composer, ComposeNodeSlots.keyHashUpdate);
                        NodeUpdater.set(ComposeNodeSlots.setModifier, composer, innerMaterialized);
                        // The change bits for metrics are shifted before being passed on. For
                        // example, flags 4 gives (4 << 3) & 112 = 32, which is then ORed with
                        // 0x30000.
                        M3TopBarKt.topBar(topViewState, metrics, null, null, false, null, composer, (flags << 3) & 112 | 0x30000, 28);
                        // This closes only the inner box node. The outer node stays open until the
                        // last endGroup(true).
                        composer.endGroup(true);
                        if (flag) {
                            composer.startReplaceGroup(-1096656294);
                            // The hints are built from the session's current selection state and
                            // move state, so they are shown only while flag is set.
                            HomeEditModeKt.editHints(HomeEditHintsKt.hintsFor(session.editState.selectionState(), session.editState.moveState()), composer, 6);
                        } else {
                            composer.startReplaceGroup(363472058);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Holder holder = (Holder) payload;
                    MutableState2 orientationState = holder.orientation;
                    Holder2 data = (Holder2) extra;
                    Modifier modifier = (Modifier) p1;
                    Composer composer = (Composer) p2;
                    // Unlike the other cases, this one always runs, wraps its work in one replace
                    // group, and returns a Modifier instead of UnitValue.
                    composer.startReplaceGroup(-2137546592);
                    LayoutDirection value = (LayoutDirection) composer.consume(LocalDensity.layoutDirection);
                    // notReversed is false only when the orientation is not Vertical and the
                    // layout direction is Rtl.
                    boolean notReversed = ((Orientation2) orientationState.getValue()) == Orientation2.Vertical || value != LayoutDirection.Rtl;
                    boolean changed = composer.changed(holder);
                    // rememberedValue takes no key, so each call here reads the next stored value
                    // in turn. The callback, the state holder and the drag target must keep this
                    // order.
                    Object callback = composer.rememberedValue();
                    if (changed || callback == CoroutineDispatchers.empty) {
                        Dispatcher2 proc = new Dispatcher2(holder, 16);
                        composer.updateRememberedValue(proc);
                        callback = proc;
                    }
                    // rememberUpdated yields a ValueState that follows the latest callback. This
                    // lets the holder created once below keep seeing new callbacks without being
                    // rebuilt.
                    ValueState latestCallback = AtomicHelper.rememberUpdated((Action1) callback, composer);
                    Object placeholder = composer.rememberedValue();
                    Object placeholderObj = placeholder;
                    // This value is created only when nothing is stored. Unlike the other two, it
                    // is never rebuilt when holder changes.
                    if (placeholder == CoroutineDispatchers.empty) {
                        Holder3 pair = new Holder3(latestCallback, 8);
                        Object holder2 = new Holder4(pair);
                        composer.updateRememberedValue(holder2);
                        placeholderObj = holder2;
                    }
                    Holder5 stateHolder = (Holder5) placeholderObj;
                    boolean cond = composer.changed(stateHolder) | composer.changed(holder);
                    Object dragTarget = composer.rememberedValue();
                    // The drag target is rebuilt whenever either the state holder or holder
                    // changes.
                    if (cond || dragTarget == CoroutineDispatchers.empty) {
                        dragTarget = new Holder6(stateHolder, holder);
                        composer.updateRememberedValue(dragTarget);
                    }
                    Holder6 holder7 = (Holder6) dragTarget;
                    Orientation2 orientationValue = (Orientation2) orientationState.getValue();
                    // Dragging is enabled only when flag is set and holder.maxValue is non-zero. A
                    // maxValue of 0.0 disables it even with flag true.
                    boolean enteringToVisible = flag && holder.maxValue.floatValue() != 0.0f;
                    Modifier animated = Holder7.draggable(holder7, orientationValue, enteringToVisible, notReversed, data);
                    composer.endGroup(false);
                    return animated;
                }
        }
    }
}
