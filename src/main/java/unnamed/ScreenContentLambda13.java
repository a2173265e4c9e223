/*
 * Holds the arguments of one of three composable calls in shared fields and makes that call when
 * it is invoked with a Composer and an integer of changed flags. The constructor that is used sets
 * switchId, and invoke casts the generic fields back to the types that constructor stored. Id 0
 * forwards to the about sub-pages and 2 to a platform settings row. Id 1 builds a column inline:
 * browse-menu entry rows first, then one row per BrowseAction, numbered as one sequence, with
 * focus on the row whose number equals the clamped index. Remembered callbacks are rebuilt only
 * when their inputs change.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.browse.BrowseAction;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseMenuEntry;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseMenuKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;
import com.k2.consolelauncher.feature.home.presentation.browse.FindTypeToggle;
import com.k2.consolelauncher.frontend.presentation.PlatformConfigKt;
import com.k2.consolelauncher.frontend.presentation.PlatformReadinessIssue;
import com.k2.consolelauncher.settings.presentation.about.AboutState;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.settings.presentation.pages.LogExportPanel;
import com.k2.consolelauncher.settings.presentation.pages.UpdatesPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance serves one switchId for its whole life, because every field is final.
 */
public final class ScreenContentLambda13 implements BinaryInvokable {
    /**
     * Set to 0, 1 or 2 by the constructor and used by invoke to pick its branch.
     */
    public final int switchId;
    /**
     * These generic fields hold different arguments for each constructor, so their real type
     * depends on switchId; invoke must cast them with the same mapping the constructor used.
     */
    public final Object state;
    public final Object items;
    public final String text;
    public final Invokable function;
    public final Object value;
    public final UnaryCallback onSelect;
    public final Object actions;
    public final Object focus;
    public final int index;
    public final Object onAction;

    /**
     * The trailing changed argument is not stored, and invoke passes fixed flags to AboutSubPages
     * instead.
     */
    public ScreenContentLambda13(AboutState state, String text, int index, UnaryCallback onSelect, Function0 items,
            ComposableLambda2 value, LogExportPanel focus, UpdatesPanel onAction, Function0 function,
            ComposableLambda2 actions, int changed) {
        this.switchId = 0;
        this.state = state;
        this.text = text;
        this.index = index;
        this.onSelect = onSelect;
        this.items = items;
        this.value = value;
        this.focus = focus;
        this.onAction = onAction;
        this.function = function;
        this.actions = actions;
    }

    /**
     * For the find sheet, items are the extra action rows, text is the subtitle shown when every
     * type is selected, function formats a count of selected types out of the total, value is the
     * key for the sort formatter, and index is the requested focus row.
     */
    public ScreenContentLambda13(FindSheetState state, List items, String text, BinaryInvokable function, String value,
            UnaryCallback onSelect, FindSheetActions actions, FocusListener focus, int index, UnaryCallback onAction) {
        this.switchId = 1;
        this.state = state;
        this.items = items;
        this.text = text;
        this.function = function;
        this.value = value;
        this.onSelect = onSelect;
        this.actions = actions;
        this.focus = focus;
        this.index = index;
        this.onAction = onAction;
    }

    /**
     * In this form index carries the changed flags for the settings row, which invoke forwards
     * with the lowest bit set.
     */
    public ScreenContentLambda13(String text, PlatformReadinessIssue state, Function0 items, UnaryCallback onSelect,
            Function0 function, ComposableLambda2 value, String actions, Boolean focus, UnaryCallback onAction,
            int index) {
        this.switchId = 2;
        this.text = text;
        this.state = state;
        this.items = items;
        this.onSelect = onSelect;
        this.function = function;
        this.value = value;
        this.actions = actions;
        this.focus = focus;
        this.onAction = onAction;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the current Composer and obj2 the changed-flags bitmask, which only branch 1
        // reads.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.switchId) {
            case 0:
                AboutState aboutState = (AboutState) this.state;
                Function0 firstAction = (Function0) this.items;
                ComposableLambda2 firstContent = (ComposableLambda2) this.value;
                LogExportPanel logExportPanel = (LogExportPanel) this.focus;
                UpdatesPanel updatesPanel = (UpdatesPanel) this.onAction;
                Function0 secondAction = (Function0) this.function;
                ComposableLambda2 secondContent = (ComposableLambda2) this.actions;
                // Passes fixed changed flags rather than intValue.
                AboutPageKt.AboutSubPages(aboutState, this.text, this.index, this.onSelect, firstAction, firstContent,
                        logExportPanel, updatesPanel, secondAction, secondContent, composer,
                        ChangedFlags.update(805502977));
                return UnitValue.INSTANCE;
            case 1:
                FindSheetState findSheetState = (FindSheetState) this.state;
                List list = (List) this.items;
                BinaryInvokable binaryInvokable = (BinaryInvokable) this.function;
                String str2 = (String) this.value;
                FindSheetActions findSheetActions = (FindSheetActions) this.actions;
                FocusListener focusListener = (FocusListener) this.focus;
                UnaryCallback unaryCallback = (UnaryCallback) this.onAction;
                // The body runs only when shouldExecute allows it, given whether the low two flag
                // bits differ from 2; otherwise control goes to skipToGroupEnd below, and the
                // remembered slots stay untouched.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    BorderStroke borderStroke = new BorderStroke(2.0f, true, new CoroutineErrors(12));
                    // ComposerDefaults.EMPTY marks a slot that holds nothing yet, so the semantics
                    // callback is created on first composition only and then reused.
                    Object remembered = composer.rememberedValue();
                    Any any = ComposerDefaults.EMPTY;
                    if (remembered == any) {
                        remembered = new SwitchFunction(9);
                        composer.updateRememberedValue(remembered);
                    }
                    // The column modifier applies semantics, then full width, then 8 units of
                    // padding.
                    ActionChain columnModifier = LazyFactory.padding(FlowUtils.fillMaxWidth(
                            Interactions.semantics(ModifierCompanion.INSTANCE, (UnaryCallback) remembered)), 8.0f);
                    MeasurePolicy measurePolicy = RowColumnLayout.columnMeasurePolicy(borderStroke,
                            HorizontalArrangement.START, composer, 6);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionContext locals = composer.currentLocals();
                    ActionChain materialized = DrawContextHelper.materializeModifier(composer, columnModifier);
                    ComposeNodeDefaults.Companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.CONSTRUCTOR;
                    // Opens the column's layout node, creating it while inserting and reusing the
                    // existing one on recomposition; the setters that follow refresh its measure
                    // policy, locals, key hash and modifier, and endGroup(true) at the end closes
                    // it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.SET_MEASURE_POLICY, composer, measurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.SET_LOCALS, composer, locals);
                    Integer valueOf = Integer.valueOf(hashCode);
                    ComposeUtils.set(ComposeNodeSlots.SET_COMPOSITE_HASH, composer, valueOf);
                    ComposeUtils.apply(ComposeNodeSlots.APPLY_COMPOSITE_HASH, composer);
                    ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer, materialized);
                    // Keeps every menu entry except ShortcutTypes when the find state has no
                    // types, so an empty types list removes that row.
                    List list2 = findSheetState.types;
                    ArrayList arrayList = new ArrayList();
                    Iterator it = BrowseMenuEntry.ENTRIES.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        BrowseMenuEntry browseMenuEntry = (BrowseMenuEntry) next;
                        if (browseMenuEntry != BrowseMenuEntry.ShortcutTypes || !list2.isEmpty()) {
                            arrayList.add(next);
                        }
                    }
                    int size = arrayList.size();
                    // size2 is the total row count, menu entries plus actions, and it clamps the
                    // focus index; for example, 4 entries and 2 actions give 6 rows, so an index
                    // of 9 focuses row 5, the last action.
                    int size2 = list.size() + size;
                    // Replace group for the menu entry rows; it is closed by the endGroup after
                    // the loop.
                    composer.startReplaceGroup(-1443262778);
                    int i2 = 0;
                    for (Object obj3 : arrayList) {
                        int i3 = i2 + 1;
                        // i2 can only go below zero through int overflow, which is reported
                        // instead of producing a negative row number.
                        if (i2 < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        BrowseMenuEntry browseMenuEntry2 = (BrowseMenuEntry) obj3;
                        int ordinal = browseMenuEntry2.ordinal();
                        int titleRes;
                        // Maps each entry ordinal to its title string resource; no other ordinal
                        // can occur.
                        if (ordinal == 0) {
                            titleRes = 2131886266;
                        } else if (ordinal == 1) {
                            titleRes = 2131886831;
                        } else if (ordinal == 2) {
                            titleRes = 2131886830;
                        } else if (ordinal == 3) {
                            titleRes = 2131886832;
                        } else {
                            CoroutineErrors.unreachable();
                            return null;
                        }
                        String title = StringResources.stringResource(titleRes, composer);
                        // The sort formatter is rebuilt only when the value key changes or the
                        // slot is still empty.
                        boolean valueChanged = composer.changed(str2);
                        Object rememberedFormatter = composer.rememberedValue();
                        if (valueChanged || rememberedFormatter == any) {
                            rememberedFormatter = new SettingsReducer(str2, 4);
                            composer.updateRememberedValue(rememberedFormatter);
                        }
                        UnaryCallback formatter = (UnaryCallback) rememberedFormatter;
                        // Secondary text shown on the row; the categories row has none.
                        String subtitle = null;
                        int ordinal1 = browseMenuEntry2.ordinal();
                        // Ordinal 0 shows the trimmed query, or no subtitle when the query is
                        // blank.
                        if (ordinal1 == 0) {
                            String trimmed = StringExtensions.trim(findSheetState.query).toString();
                            if (trimmed.length() != 0) {
                                subtitle = trimmed;
                            }
                        } else if (ordinal1 == 2) {
                            // Counts the selected type toggles. When all are selected, text is
                            // shown; an empty list counts 0 of 0 and also shows text. Otherwise
                            // the count formatter gets selected and total, for example invoke(2,
                            // 5).
                            int selectedCount = 0;
                            if (!list2.isEmpty()) {
                                Iterator toggles = list2.iterator();
                                while (toggles.hasNext()) {
                                    if (((FindTypeToggle) toggles.next()).selected && ++selectedCount < 0) {
                                        Collections2.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            subtitle = selectedCount == list2.size() ? this.text
                                    : (String) binaryInvokable.invoke(Integer.valueOf(selectedCount),
                                            Integer.valueOf(list2.size()));
                        } else if (ordinal1 == 3) {
                            // Ordinal 3 shows the sort order rendered by the remembered formatter.
                            subtitle = (String) formatter.invoke(findSheetState.sortOrder);
                        } else if (ordinal1 != 1) {
                            // Ordinal 1 keeps a null subtitle; any ordinal past 3 is unreachable.
                            CoroutineErrors.unreachable();
                            return null;
                        }
                        int ordinal2 = browseMenuEntry2.ordinal();
                        Function0 onClick;
                        // Ordinals 1 and 3 run FindSheetClickAction variants 0 and 1 on the
                        // actions and state, and ordinals 0 and 2 call onSelect with the row
                        // number. Each choice sits in its own replace group, so its remembered
                        // slot does not collide with another branch's when an entry changes kind.
                        if (ordinal2 == 1) {
                            composer.startReplaceGroup(-1587315105);
                            boolean changed = composer.changed(findSheetActions)
                                    | composer.changedInstance(findSheetState);
                            Object clickAction = composer.rememberedValue();
                            if (changed || clickAction == any) {
                                clickAction = new FindSheetClickAction(0, findSheetActions, findSheetState);
                                composer.updateRememberedValue(clickAction);
                            }
                            onClick = (Function0) clickAction;
                            composer.endGroup(false);
                        } else if (ordinal2 == 3) {
                            composer.startReplaceGroup(-1587205179);
                            boolean changed = composer.changed(findSheetActions)
                                    | composer.changedInstance(findSheetState);
                            Object clickAction = composer.rememberedValue();
                            if (changed || clickAction == any) {
                                clickAction = new FindSheetClickAction(1, findSheetActions, findSheetState);
                                composer.updateRememberedValue(clickAction);
                            }
                            onClick = (Function0) clickAction;
                            composer.endGroup(false);
                        } else if (ordinal2 == 0 || ordinal2 == 2) {
                            composer.startReplaceGroup(-1587399394);
                            UnaryCallback selectCallback = this.onSelect;
                            // Rebuilt when the callback or the row number changes, so a row that
                            // moves after ShortcutTypes is hidden selects its new position.
                            boolean changed = composer.changed(selectCallback) | composer.changedInt(i2);
                            Object selectAction = composer.rememberedValue();
                            if (changed || selectAction == any) {
                                selectAction = new SelectLambda(i2, 0, selectCallback);
                                composer.updateRememberedValue(selectAction);
                            }
                            onClick = (Function0) selectAction;
                            composer.endGroup(false);
                        } else {
                            // Reached only for an ordinal outside 0 to 3.
                            throw SharedHelpers.invalidGroup(87337891, composer, false);
                        }
                        // The test tag uses the shared row number, which the action rows below
                        // continue.
                        ActionChain rowModifier = ModifierTag.tag(ModifierCompanion.INSTANCE, "browseMenuRow-" + i2);
                        // Only the row equal to the clamped index gets the focus modifier; an
                        // index of -3, for example, focuses row 0.
                        if (i2 == MathUtils.coerceIn(this.index, 0, size2 - 1)) {
                            rowModifier = FocusModifier.withFocus(rowModifier, focusListener);
                        }
                        // Passes no icon, and trailing content that is cached per call site and
                        // built from the entry and the find state.
                        BrowseMenuKt.FindSheet(title, subtitle, onClick, rowModifier, null,
                                CoreUtils.rememberCachedState(2099203424,
                                        new ComposeLambdaWrapper(15, browseMenuEntry2, findSheetState), composer),
                                composer, 196608, 16);
                        i2 = i3;
                    }
                    composer.endGroup(false);
                    // Second replace group, for the extra action rows.
                    composer.startReplaceGroup(-1443216105);
                    Iterator it2 = list.iterator();
                    int i4 = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        int i5 = i4 + 1;
                        if (i4 < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        BrowseAction browseAction = (BrowseAction) next2;
                        // Action rows number on from the menu entries; with 3 entries, the first
                        // action is row 3.
                        int size3 = arrayList.size() + i4;
                        String str3 = browseAction.label;
                        FontSpec fontSpec = browseAction.icon;
                        ActionChain actionModifier = ModifierTag.tag(ModifierCompanion.INSTANCE, "browseMenuRow-" + size3);
                        if (size3 == MathUtils.coerceIn(this.index, 0, size2 - 1)) {
                            actionModifier = FocusModifier.withFocus(actionModifier, focusListener);
                        }
                        // The click lambda is rebuilt when either the callback or the action
                        // itself changes.
                        boolean actionChanged = composer.changed(unaryCallback) | composer.changed(browseAction);
                        Object actionLambda = composer.rememberedValue();
                        if (actionChanged || actionLambda == any) {
                            actionLambda = new ActionLambda(unaryCallback, browseAction, 0);
                            composer.updateRememberedValue(actionLambda);
                        }
                        // Action rows show their label and icon, with no subtitle or trailing
                        // content.
                        BrowseMenuKt.FindSheet(str3, null, (Function0) actionLambda, actionModifier, fontSpec, null,
                                composer, 48, 32);
                        i4 = i5;
                    }
                    composer.endGroup(false);
                    // Closes the column node opened by startReusableNode.
                    composer.endGroup(true);
                    return UnitValue.INSTANCE;
                }
                // The skipped path must still move past this group so the composer stays aligned.
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            default:
                // The default branch serves switchId 2 and forwards the stored fields to the
                // platform settings row.
                PlatformReadinessIssue platformReadinessIssue = (PlatformReadinessIssue) this.state;
                Function0 primaryAction = (Function0) this.items;
                Function0 otherAction = (Function0) this.function;
                ComposableLambda2 rowContent = (ComposableLambda2) this.value;
                String str5 = (String) this.actions;
                Boolean bool = (Boolean) this.focus;
                UnaryCallback unaryCallback2 = (UnaryCallback) this.onAction;
                PlatformConfigKt.PlatformSettingsRow(this.text, platformReadinessIssue, primaryAction, this.onSelect,
                        otherAction, rowContent, str5, bool, unaryCallback2, composer,
                        ChangedFlags.update(this.index | 1));
                return UnitValue.INSTANCE;
        }
    }
}
