/*
 * Packs many small UI callbacks into one class. Each instance records a lambdaId, three captured
 * objects and a compact flag, and invoke(p0, p1) switches on the id, casts the captured slots and
 * renders the matching composable with p0 as the composer. Constructors either fix the id or take
 * it as a parameter, and they place arguments into captured1 to captured3 in differing orders, so
 * the slot order has to agree with the casts in the chosen case. Some cases read p1 as change bits
 * and either emit content or skip the group, while the rest forward to a composable with a fixed
 * flag value.
 */
package unnamed;

import com.k2.consolelauncher.core.model.EntitlementsSettings;
import com.k2.consolelauncher.core.model.PauseAchievement;
import com.k2.consolelauncher.core.presentation.UiAmbientsKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClHint;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFocusedAction;
import com.k2.consolelauncher.core.presentation.pause.PauseHostPagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PausePagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseProfileActions;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdateUi;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdatesController;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdatesDialogKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.CoreDownloadState;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerScreenKt;
import com.k2.consolelauncher.feature.home.presentation.RowTileSizes;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowCellKt;
import com.k2.consolelauncher.feature.home.presentation.WelcomeDialogKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropArtKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoCardKt;
import com.k2.consolelauncher.market.MarketAppItem;
import com.k2.consolelauncher.market.MarketShelvesKt;
import com.k2.consolelauncher.profiles.ProfileRow;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherContentKt;
import com.k2.consolelauncher.settings.presentation.customize.PackPageKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.themes.data.WallpaperPackDetail;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiContentLambda implements BinaryInvokable {
    /**
     * Selects the branch in invoke: ids 0 through 17 each have a case, and any other value falls
     * to the welcome-dialog default.
     */
    public final int lambdaId;
    /**
     * The types held by captured1 through captured3 depend on lambdaId. A mismatch is not caught
     * by the constructor and only surfaces as a ClassCastException when invoke runs.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    /**
     * Passed as the boolean argument of most targets; in cases 3, 6, 9 and 14 it also decides
     * which content is emitted.
     */
    public final boolean compact;

    /**
     * Fixes lambdaId at 17. The first function goes to captured1 and the second to captured2,
     * which is the order case 17 passes them on; the trailing int is not stored.
     */
    public MultiContentLambda(Function0 function0, Function0 function02, Modifier modifier, boolean z, int i) {
        this.lambdaId = 17;
        this.captured1 = function0;
        this.captured2 = function02;
        this.captured3 = modifier;
        this.compact = z;
    }

    /**
     * Takes the id from i and rotates the objects: p2 goes to captured1, p0 to captured2 and p1 to
     * captured3.
     */
    public MultiContentLambda(boolean z, Object p0, Object p1, Object p2, int i) {
        this.lambdaId = i;
        this.compact = z;
        this.captured2 = p0;
        this.captured3 = p1;
        this.captured1 = p2;
    }

    /**
     * Fixed id 11: the actions, swipe event and content lambda go to captured2, captured3 and
     * captured1, the order case 11 passes them to PausePageEntry.
     */
    public MultiContentLambda(ListActions listActions, SwipeEvent2 swipeEvent2, ComposableLambda2 composableLambda2, boolean z, int i) {
        this.lambdaId = 11;
        this.captured2 = listActions;
        this.captured3 = swipeEvent2;
        this.captured1 = composableLambda2;
        this.compact = z;
    }

    /**
     * Fixed id 4: the update list, the row-state map looked up by update id, and the click
     * callback that case 4 wires into every row.
     */
    public MultiContentLambda(List list, Map map, boolean z, UnaryCallback unaryCallback) {
        this.lambdaId = 4;
        this.captured2 = list;
        this.captured3 = map;
        this.compact = z;
        this.captured1 = unaryCallback;
    }

    /**
     * Fixed id 3: the button action, the focus listener attached to either button variant, and the
     * fallback button content lambda.
     */
    public MultiContentLambda(boolean z, Function0 function0, FocusListener focusListener, ComposableLambda2 composableLambda2) {
        this.lambdaId = 3;
        this.compact = z;
        this.captured1 = function0;
        this.captured2 = focusListener;
        this.captured3 = composableLambda2;
    }

    /**
     * Fixed id 10 for the profile actions page; the trailing int is not stored.
     */
    public MultiContentLambda(boolean z, PauseProfileActions pauseProfileActions, Modifier modifier, BinaryInvokable binaryInvokable, int i) {
        this.lambdaId = 10;
        this.compact = z;
        this.captured2 = pauseProfileActions;
        this.captured3 = modifier;
        this.captured1 = binaryInvokable;
    }

    /**
     * The id comes from the last int, p3, and the int i before it is not stored.
     */
    public MultiContentLambda(Object p0, boolean z, Modifier modifier, Function0 function0, int i, int p3) {
        this.lambdaId = p3;
        this.captured2 = p0;
        this.compact = z;
        this.captured3 = modifier;
        this.captured1 = function0;
    }

    /**
     * The id comes from i2; baseFunction goes to captured1 and obj2 to captured3.
     */
    public MultiContentLambda(Object obj, boolean z, BaseFunction baseFunction, Object obj2, int i, int i2) {
        this.lambdaId = i2;
        this.captured2 = obj;
        this.compact = z;
        this.captured1 = baseFunction;
        this.captured3 = obj2;
    }

    /**
     * Same slot layout as the constructor above, but both objects come before the flag in the
     * parameter list.
     */
    public MultiContentLambda(Object obj, Object obj2, boolean z, BaseFunction baseFunction, int i, int i2) {
        this.lambdaId = i2;
        this.captured2 = obj;
        this.captured3 = obj2;
        this.compact = z;
        this.captured1 = baseFunction;
    }

    /**
     * Fixed id 1: the label string is in captured2, and the two functions are in captured1 and
     * captured3.
     */
    public MultiContentLambda(String str, Function0 function0, Function0 function02, boolean z, int i) {
        this.lambdaId = 1;
        this.captured2 = str;
        this.captured1 = function0;
        this.captured3 = function02;
        this.compact = z;
    }

    /**
     * Fixed id 6: the list is in captured2, the empty-state action in captured1 and the item
     * callback in captured3.
     */
    public MultiContentLambda(boolean z, List list, Function0 function0, UnaryCallback unaryCallback) {
        this.lambdaId = 6;
        this.compact = z;
        this.captured2 = list;
        this.captured1 = function0;
        this.captured3 = unaryCallback;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object p0, Object p1) {
        // The unit instance returned by every branch.
        UnitValue unitRef = UnitValue.INSTANCE;
        ModifierCompanion empty = ModifierCompanion.INSTANCE;
        // Sentinel compared with composer.rememberedValue() to spot a slot with nothing stored
        // yet. This lets a remembered lambda be built on first composition even when no input
        // reports a change.
        Any dpUnspecified = DefaultHolder.DEFAULT;
        boolean z = this.compact;
        switch (this.lambdaId) {
            // Forwarding cases like this pass the captured slots in the callee's parameter order,
            // together with a flag produced by updateChangedFlags.
            case 0:
                AchievementsBrowserPagesKt.AchievementItem((PauseAchievement) this.captured2, this.compact, (Modifier) this.captured3, (Function0) this.captured1, (Composer) p0, ComposeFlags.updateChangedFlags(1));
                return unitRef;
            case 1:
                AppDrawerScreenKt.DrawerItem((String) this.captured2, (Function0) this.captured1, (Function0) this.captured3, this.compact, (Composer) p0, ComposeFlags.updateChangedFlags(1));
                return unitRef;
            case 2:
                BackdropArtKt.BackdropArt((String) this.captured2, (Modifier) this.captured3, this.compact, (ComposableLambda2) this.captured1, (Composer) p0, ComposeFlags.updateChangedFlags(3073));
                return unitRef;
            case 3:
                Composer composer = (Composer) p0;
                int iIntValue3 = ((Integer) p1).intValue();
                // The first argument is bit 0 of p1, and the second is false only when the low two
                // bits equal 2. For example, p1 = 2 gives (0, false) and p1 = 3 gives (1, true).
                // When the call returns false, the group is skipped and nothing in the branch
                // runs.
                if (composer.shouldSkip(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    ClDialogButtonKind clDialogButtonKind = ClDialogButtonKind.Filled;
                    // When compact is true, the built-in filled button is drawn with a
                    // string-resource label and captured1 as its action. Otherwise the caller's
                    // lambda in captured3 gets the same Filled kind and focus-attached modifier,
                    // so both paths use the one focus listener.
                    if (z) {
                        // Each branch opens a replace group under its own key and closes it before
                        // leaving, so the group structure stays balanced whichever branch runs.
                        composer.startReplaceGroup(-1402195884);
                        ClDialogButtonKt.ClDialogButton(StringResources.stringResource(2131886711, composer), (Function0) this.captured1, clDialogButtonKind, ButtonType.BUTTON_X, FocusModifiers.attach(empty, (FocusListener) this.captured2), false, false, null, false, composer, 3456, 480);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1401834951);
                        ((ComposableLambda2) this.captured3).invoke(clDialogButtonKind, FocusModifiers.attach(empty, (FocusListener) this.captured2), composer, Integer.valueOf(390));
                        composer.end(false);
                    }
                    // Runs after either branch and hands ClFocusOnOpen the same listener that was
                    // attached to the button.
                    ClKeysKt.ClFocusOnOpen((FocusListener) this.captured2, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitRef;
            case 4:
                Composer composer6 = (Composer) p0;
                int iIntValue4 = ((Integer) p1).intValue();
                if (composer6.shouldSkip(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    List list = (List) this.captured2;
                    // An empty update list shows one line of text from a string resource in the
                    // body style, and no column node is created.
                    if (list.isEmpty()) {
                        composer6.startReplaceGroup(-477565675);
                        TextComposables.Text(StringResources.stringResource(2131886703, composer6), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens) composer6.consume(ThemeLocals.LocalThemeTokens)).typography.body, composer6, 0, 0, 131070);
                        composer6.end(false);
                    } else {
                        composer6.startReplaceGroup(-477414209);
                        ListItemInteraction listItemInteraction3 = new ListItemInteraction(12);
                        // Builds a column with 8-unit spacing and start alignment. The node is
                        // created while the composer is inserting and reused otherwise. Its
                        // measure policy, locals, key hash and layout direction are set before the
                        // rows.
                        ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(new DividerSpec(8.0f, true, listItemInteraction3), HorizontalArrangement.startAlignment, composer6, 6);
                        int compoundKeyHash = Long.hashCode(composer6.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalMap = composer6.currentCompositionLocalMap();
                        Modifier modifierWrap = DrawContextHelper.wrap(composer6, empty);
                        ComposeNodeDefaults.modifier.getClass();
                        ComposeNodeFactory composeNodeFactory2 = ComposeNodeSlots.constructor;
                        composer6.startReusableNode();
                        if (composer6.inserting) {
                            composer6.createNode(composeNodeFactory2);
                        } else {
                            composer6.useNode();
                        }
                        ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer6, columnMeasurePolicy);
                        ComposeUtils.set(ComposeNodeSlots.setCompositionLocalMap, composer6, currentCompositionLocalMap);
                        ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer6, Integer.valueOf(compoundKeyHash));
                        ComposeUtils.setDefault(ComposeNodeSlots.setLayoutDirection, composer6);
                        // Sets the column's modifier and returns an iterator over the list, so
                        // rows are emitted in list order.
                        Iterator iterator = ComposeShortcuts.setModifierAndIterate(composer6, modifierWrap, ComposeNodeSlots.setModifier, 105267988, list);
                        Map map = (Map) this.captured3;
                        UnaryCallback unaryCallback = (UnaryCallback) this.captured1;
                        while (iterator.hasNext()) {
                            EmulatorUpdateUi emulatorUpdateUi = (EmulatorUpdateUi) iterator.next();
                            // Map.get returns null for an id with no entry, and that null row
                            // state is passed to the row unchanged.
                            EmulatorUpdatesController.RowState rowState = (EmulatorUpdatesController.RowState) map.get(emulatorUpdateUi.id);
                            // The non-short-circuit | makes both checks run every time. The click
                            // lambda wrapping the callback and this update is rebuilt only when
                            // either input changed or the slot is empty.
                            boolean zChanged = composer6.changed(unaryCallback) | composer6.changed(emulatorUpdateUi);
                            Object objRememberedValue = composer6.rememberedValue();
                            if (zChanged || objRememberedValue == dpUnspecified) {
                                objRememberedValue = new MultiActionLambda(8, unaryCallback, emulatorUpdateUi);
                                composer6.updateRememberedValue(objRememberedValue);
                            }
                            EmulatorUpdatesDialogKt.EmulatorUpdateRow(emulatorUpdateUi, rowState, this.compact, (Function0) objRememberedValue, composer6, 0);
                        }
                        // Closes the groups opened for the column node after the last row.
                        ComposeShortcuts.endGroups(composer6, false, true, false);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitRef;
            case 5:
                EmulatorUpdatesDialogKt.EmulatorUpdateRow((EmulatorUpdateUi) this.captured2, (EmulatorUpdatesController.RowState) this.captured3, this.compact, (Function0) this.captured1, (Composer) p0, ComposeFlags.updateChangedFlags(1));
                return unitRef;
            case 6:
                Composer composer7 = (Composer) p0;
                int iIntValue5 = ((Integer) p1).intValue();
                if (composer7.shouldSkip(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    List list2 = (List) this.captured2;
                    // When compact is true, the loading page is shown and the list is never
                    // examined. Only when compact is false does the list's emptiness choose
                    // between the next two branches.
                    if (z) {
                        composer7.startReplaceGroup(-2024301804);
                        PackPageKt.PackPageLoading(0, composer7);
                        composer7.end(false);
                    } else if (list2.isEmpty()) {
                        composer7.startReplaceGroup(-2024300029);
                        // An empty list shows the empty-state page, whose action is captured1,
                        // with a title and message taken from two string resources.
                        PackPageKt.PackPageEmpty((Function0) this.captured1, StringResources.stringResource(2131889144, composer7), StringResources.stringResource(2131889143, composer7), composer7, 0, 0);
                        composer7.end(false);
                    } else {
                        composer7.startReplaceGroup(-2024292065);
                        UnaryCallback unaryCallback2 = (UnaryCallback) this.captured3;
                        // The item lambda built from the list and callback is rebuilt only when
                        // either one reports a change or nothing is remembered yet.
                        boolean zChanged3 = composer7.changedInstance(list2) | composer7.changed(unaryCallback2);
                        Object objRememberedValue3 = composer7.rememberedValue();
                        if (zChanged3 || objRememberedValue3 == dpUnspecified) {
                            objRememberedValue3 = new ListContentLambda(6, list2, unaryCallback2);
                            composer7.updateRememberedValue(objRememberedValue3);
                        }
                        PackPageKt.PreviewFrame(null, 0.0f, (UnaryCallback) objRememberedValue3, composer7, 0, 3);
                        composer7.end(false);
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unitRef;
            case 7:
                Composer composer2 = (Composer) p0;
                int iIntValue6 = ((Integer) p1).intValue();
                if (composer2.shouldSkip(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    AlignmentSpec top = HorizontalArrangement.top;
                    // The card gets 8-unit spacing aligned to the top, 4-unit spacing between its
                    // items and centre alignment. Its content is a cached lambda that captures
                    // compact, the callback, the install item and the download state.
                    DividerSpec dividerSpec = new DividerSpec(8.0f, true, new AlignmentLambda(top, 2));
                    ListItemInteraction listItemInteraction = new ListItemInteraction(12);
                    KeyedItem.card(null, dividerSpec, new DividerSpec(4.0f, true, listItemInteraction), HorizontalArrangement.centerAlignment, 0, 0, CoreUtils.rememberCachedState(1914011683, new OnboardingItemLambda(this.compact, (UnaryCallback) this.captured2, (OnboardingPlatformInstallItem) this.captured3, (CoreDownloadState) this.captured1, 0), composer2), composer2, 1576368, 49);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitRef;
            case 8:
                MarketShelvesKt.MarketAppTile((MarketAppItem) this.captured2, z, (UnaryCallback) this.captured1, (Modifier) this.captured3, (Composer) p0, ComposeFlags.updateChangedFlags(1));
                return unitRef;
            case 9:
                Composer composer3 = (Composer) p0;
                int iIntValue = ((Integer) p1).intValue();
                Set set = PauseDashboardKt.DASHBOARD_COMPACT_LEVELS;
                if (composer3.shouldSkip(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // In compact mode, only an empty replace group is opened and then closed at
                    // the shared end call, so no hint bar is drawn.
                    if (!z) {
                        composer3.startReplaceGroup(233097299);
                        PauseNavState pauseNavState = (PauseNavState) this.captured2;
                        String str = (String) ((PauseFocusedAction) this.captured3).focused.getValue();
                        Function0 function0 = (Function0) this.captured1;
                        // z3 is true on the overview page. It picks the fallback label of the A
                        // hint, and the B hint's icon: Close on the overview, Back on any other
                        // page.
                        boolean z3 = pauseNavState.page == PausePage.Overview;
                        List listOf = CollectionsKt.listOf(ButtonType.BUTTON_A);
                        String fallback = StringResources.stringResource(z3 ? 2131887748 : 2131887749, composer3);
                        // The focused action's label is shown only if it is 1 to 16 characters and at most two words long
                        if (str != null) {
                            // The length and word checks use the trimmed text, but a label that
                            // passes keeps its original str value.
                            String trimmed = StringHelpers.trim(str).toString();
                            if (trimmed.length() > 0 && trimmed.length() <= 16) {
                                Pattern pattern = Pattern.compile("\\s+");
                                StringHelpers.checkLimit(0);
                                Matcher matcher = pattern.matcher(trimmed);
                                List words;
                                if (!matcher.find()) {
                                    words = CollectionsKt.listOf(trimmed.toString());
                                } else {
                                    // Each match adds the text before it and moves start past it.
                                    // The text after the last match is added once the loop ends,
                                    // so "Save and quit" yields ["Save", "and", "quit"].
                                    ArrayList parts = new ArrayList<>(10);
                                    int start = 0;
                                    do {
                                        parts.add(trimmed.subSequence(start, matcher.start()).toString());
                                        start = matcher.end();
                                    } while (matcher.find());
                                    parts.add(trimmed.subSequence(start, trimmed.length()).toString());
                                    words = parts;
                                }
                                // "Quick save" has two words and is kept, while "Save and quit"
                                // has three, so str becomes null and the fallback below replaces
                                // it.
                                if (words.size() > 2) {
                                    str = null;
                                }
                            } else {
                                // Reached for a label that is blank after trimming or longer than
                                // 16 characters; a 17-character label, for example, falls back.
                                str = null;
                            }
                            if (str == null) {
                                str = fallback;
                            }
                        } else {
                            str = fallback;
                        }
                        // The A hint carries no action of its own; only the B hint below gets
                        // captured1 as its action.
                        ClHint clHint = new ClHint(listOf, str, null, 0, null, 28, null);
                        List listOf2 = CollectionsKt.listOf(ButtonType.BUTTON_B);
                        // The B label is chosen in priority order: a non-null subPage wins, then a
                        // page other than the overview, then the overview itself. So the overview
                        // with a subPage set uses the subPage label, while its icon stays Close.
                        String strStringResource = StringResources.stringResource(pauseNavState.subPage != null ? 2131887747 : !z3 ? 2131887794 : 2131887693, composer3);
                        FontSpec icon = ClIcons.toImageVector(z3 ? ClIcon.Close : ClIcon.Back);
                        PauseChromeKt.HintBar(0, composer3, null, CollectionsKt.listOfArray(new ClHint[]{clHint, new ClHint(listOf2, strStringResource, function0, 0, icon, 8, null)}));
                    } else {
                        composer3.startReplaceGroup(-1363864505);
                    }
                    // Closes whichever replace group either branch opened.
                    composer3.end(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitRef;
            case 10:
                PauseHostPagesKt.ProfileActionsPage(this.compact, (PauseProfileActions) this.captured2, (Modifier) this.captured3, (BinaryInvokable) this.captured1, (Composer) p0, ComposeFlags.updateChangedFlags(3073));
                return unitRef;
            case 11:
                PausePagesKt.PausePageEntry((ListActions) this.captured2, (SwipeEvent2) this.captured3, (ComposableLambda2) this.captured1, z, (Composer) p0, ComposeFlags.updateChangedFlags(1));
                return unitRef;
            case 12:
                ProfileSwitcherContentKt.ProfileRowItem((ProfileRow) this.captured2, this.compact, (Modifier) this.captured3, (Function0) this.captured1, (Composer) p0, ComposeFlags.updateChangedFlags(1));
                return unitRef;
            case 13:
                ShortcutRowCellKt.ShortcutRowCell((ShortcutViewState) this.captured2, (RowTileSizes) this.captured3, z, (ComposableLambda2) this.captured1, (Composer) p0, ComposeFlags.updateChangedFlags(3081));
                return unitRef;
            case 14:
                Composer composer4 = (Composer) p0;
                int iIntValue7 = ((Integer) p1).intValue();
                if (composer4.shouldSkip(iIntValue7 & 1, (iIntValue7 & 3) != 2)) {
                    boolean z4 = this.compact;
                    ClLayout clLayout = (ClLayout) this.captured2;
                    ItemAlignment horizontal = HorizontalArrangement.centerAlignment;
                    ListItemInteraction listItemInteraction2 = new ListItemInteraction(12);
                    // In compact mode the horizontal padding is badgePadH; otherwise it is a fixed
                    // 6. The vertical padding is always badgePadV.
                    Modifier modifierPadding = LazyFactory.padding(empty, z4 ? clLayout.badgePadH : 6.0f, clLayout.badgePadV);
                    // Builds a row with 3-unit spacing and centre alignment. As in case 4, the
                    // node is created while inserting and reused otherwise, then configured before
                    // the icon is drawn.
                    MeasurePolicy measurePolicyRemember = ModifierHelper.remember(new DividerSpec(3.0f, true, listItemInteraction2), horizontal, composer4, 54);
                    int compoundKeyHash3 = Long.hashCode(composer4.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap3 = composer4.currentCompositionLocalMap();
                    Modifier modifierWrap3 = DrawContextHelper.wrap(composer4, modifierPadding);
                    ComposeNodeDefaults.modifier.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(composeNodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer4, measurePolicyRemember);
                    ComposeUtils.set(ComposeNodeSlots.setCompositionLocalMap, composer4, currentCompositionLocalMap3);
                    Integer numValueOf = Integer.valueOf(compoundKeyHash3);
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer4, numValueOf);
                    ComposeUtils.setDefault(ComposeNodeSlots.setLayoutDirection, composer4);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer4, modifierWrap3);
                    // The icon size is badgeIcon minus 4 in compact mode, so a badgeIcon of 20
                    // gives 16; otherwise it is a fixed 10.
                    ClIconSetKt.DrawClIcon((ClIcon) this.captured3, null, SizeModifier.size(empty, z4 ? clLayout.badgeIcon - 4.0f : 10.0f), 0L, composer4, 48, 8);
                    // The text label from captured1 appears only when not compact, drawn in the
                    // label typography merged with a 12 sp size.
                    if (!z4) {
                        composer4.startReplaceGroup(2047963673);
                        ThemeTokens themeTokensLocalThemeTokens = (ThemeTokens) composer4.consume(ThemeLocals.LocalThemeTokens);
                        TextComposables.Text((String) this.captured1, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, TextStyles.merge(themeTokensLocalThemeTokens.typography.label, 0L, 0L, null, null, 0L, null, MathUtils.sp(12), null, 0, 16646143), composer4, 0, 27648, 106494);
                    } else {
                        composer4.startReplaceGroup(2048072266);
                    }
                    // The first end call closes the replace group. The second, with true, closes
                    // the group opened around the row node by startReusableNode.
                    composer4.end(false);
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitRef;
            case 15:
                UiAmbientsKt.EntitlementsProvider((EntitlementsSettings) this.captured2, this.compact, (Function0) this.captured1, (ComposableLambda2) this.captured3, (Composer) p0, ComposeFlags.updateChangedFlags(3073));
                return unitRef;
            case 16:
                Composer composer5 = (Composer) p0;
                int iIntValue2 = ((Integer) p1).intValue();
                Set set2 = WallpaperPackDetailPaneKt.videoExtensions;
                if (composer5.shouldSkip(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // The remembered effect handler, built from compact, the list, the pack detail
                    // and the callback, is rebuilt only when any of them reports a change or
                    // nothing is remembered yet.
                    boolean zChanged2 = composer5.changed(z) | composer5.changedInstance(this.captured2) | composer5.changedInstance(this.captured3) | composer5.changed(this.captured1);
                    Object objRememberedValue2 = composer5.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == dpUnspecified) {
                        objRememberedValue2 = new ComposeEffectHandler(z, (List) this.captured2, (WallpaperPackDetail) this.captured3, (BinaryInvokable) this.captured1, 3);
                        composer5.updateRememberedValue(objRememberedValue2);
                    }
                    // The preview frame is drawn with 300 as its second argument, unlike the 0
                    // used by case 6.
                    PackPageKt.PreviewFrame(null, 300.0f, (UnaryCallback) objRememberedValue2, composer5, 48, 1);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unitRef;
            case 17:
                WallpaperPromoCardKt.WallpaperPromoCard((Function0) this.captured1, (Function0) this.captured2, (Modifier) this.captured3, this.compact, (Composer) p0, ComposeFlags.updateChangedFlags(1));
                return unitRef;
            // Handles every id outside 0 to 17, including any value given to a constructor that
            // takes its id as a parameter.
            default:
                WelcomeDialogKt.WelcomeDialogContent((String) this.captured2, (String) this.captured3, this.compact, (Function0) this.captured1, (Composer) p0, ComposeFlags.updateChangedFlags(1));
                return unitRef;
        }
    }
}
