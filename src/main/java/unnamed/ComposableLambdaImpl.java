/*
 * Packs the arguments of one of twelve branches into a single object, so it can be invoked later
 * with a Composer and a changed-flags Integer. classId selects the branch; the typed constructors
 * fix it, while the three generic ones take it as an argument. invoke casts the stored slots back
 * to the callee's parameter types and passes the saved changed value with bit 0 forced on through
 * ChangedFlags.update. Every branch returns UnitValue.INSTANCE. Ids 0 to 10 delegate to a named
 * composable, while classId 11, or any unmatched id, renders an inline dropdown row.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionCardsKt;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdatesDialogKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenPartsKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeHeroKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ComposableLambdaImpl implements BinaryInvokable {
    /**
     * Selects the branch in invoke: 0 to 10 delegate to a named composable, and anything else runs
     * the inline dropdown row.
     */
    public final int classId;
    /**
     * The five slots are untyped and each branch decides what they hold, so a constructor and its
     * classId must agree on slot order, or invoke's casts throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed to each branch as a boolean argument; in the inline row it suppresses the choice menu
     * when true.
     */
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    /**
     * The caller's saved changed bits; each call reuses them with bit 0 set, and the inline row
     * also reads bit 30.
     */
    public final int changed;

    /**
     * Fixes classId 9, matching saveSummaryChip's order: title, onClick, subtitle, detail, flag,
     * content.
     */
    public ComposableLambdaImpl(String title, Function0 onClick, String subtitle, String detail, boolean z, ComposableLambda2 content, int i) {
        this.classId = 9;
        this.first = title;
        this.second = onClick;
        this.third = subtitle;
        this.fourth = detail;
        this.flag = z;
        this.fifth = content;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.classId;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object fifthValue = this.fifth;
        int changedValue = this.changed;
        Object firstValue = this.first;
        Object fourthValue = this.fourth;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                SectionData section = (SectionData) firstValue;
                DataSet moreLabel = (DataSet) secondValue;
                CoroutineScope fontTintColor = (CoroutineScope) thirdValue;
                boolean z = this.flag;
                MutableState weight = (MutableState) fourthValue;
                ComposableLambda2 modifier = (ComposableLambda2) fifthValue;
                Composer sectionComposer = (Composer) p0;
                ((Integer) p1).intValue();
                // changed | 1 through ChangedFlags.update forces bit 0 in the flags the callee
                // gets, whatever bits were saved; for example, a saved 6 is passed as update(7).
                CoreUtils.Section(section, moreLabel, fontTintColor, z, weight, modifier, sectionComposer, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 1:
                // Slot order differs from the callee's: fifth holds the content lambda, which goes
                // first.
                BrowseBarKt.showBrowseTitle((ComposableLambda2) fifthValue, (String) firstValue, (String) secondValue, (Function0) thirdValue, (ActionChain) fourthValue, this.flag, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 2:
                LazyFactory.Content(this.flag, (KeyMap) firstValue, (ActionChain) secondValue, (ThemeColors2) thirdValue, (StrokeStyle) fourthValue, (StrokeStyle) fifthValue, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 3:
                boolean z2 = this.flag;
                Function0 onDismiss = (Function0) firstValue;
                List sections = (List) secondValue;
                // third is passed uncast as the selected value.
                Object selected = this.third;
                ClChoiceMenuKt.ClChoiceMenu(z2, onDismiss, sections, selected, (UnaryCallback) fourthValue, (ActionChain) fifthValue, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 4:
                ContextMenuItems.Item((String) firstValue, this.flag, (ContextMenuColors) secondValue, (ActionChain) thirdValue, (ComposeLambda32) fourthValue, (Function0) fifthValue, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 5:
                EmulatorUpdatesDialogKt.showEmulatorUpdatesDialog((List) firstValue, (Map) secondValue, this.flag, (UnaryCallback) thirdValue, (Function0) fourthValue, (Function0) fifthValue, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 6:
                ModifierHelper.RoundedSurface((ActionChain) firstValue, (Function0) secondValue, this.flag, (Shape) thirdValue, (LongQuadruple) fourthValue, (BinaryInvokable) fifthValue, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 7:
                InfoScreenPartsKt.InfoKeyItem((String) firstValue, (FontSpec) secondValue, (ButtonType) thirdValue, this.flag, (ClLayout) fourthValue, (ClSurface) fifthValue, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 8:
                LoungeHeroKt.LoungeButton((String) firstValue, (FontSpec) secondValue, (LoungeMetrics) thirdValue, (Function0) fourthValue, (ActionChain) fifthValue, this.flag, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 9:
                PauseGameOverviewKt.saveSummaryChip((String) this.first, (Function0) secondValue, (String) thirdValue, (String) fourthValue, this.flag, (ComposableLambda2) fifthValue, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            case 10:
                // fourth holds the Integer and fifth the lambda, matching the classId 10
                // constructor, but fifth is passed first.
                PauseSessionCardsKt.sessionCard((String) firstValue, (String) this.second, (ActionChain) thirdValue, (ComposableLambda2) fifthValue, (Integer) fourthValue, this.flag, (Composer) p0, ChangedFlags.update(changedValue | 1));
                return unitValue;
            default:
                // Used for classId 11 and any unmatched id. The slots are read as the MutableState
                // constructor fills them: fourth is the expanded state, first the sections, second
                // the selected value, third the mapping callback and fifth the label.
                MutableState mutableState = (MutableState) fourthValue;
                ArrayList sections2 = (ArrayList) firstValue;
                UnaryCallback onMapped = (UnaryCallback) thirdValue;
                String content = (String) fifthValue;
                Composer composer = (Composer) p0;
                int flags = (Integer) p1;
                LayoutMetricsLocal d = SettingsListItemsKt.balancedFlowPolicy;
                // When the low two bits equal 2, the arguments are reported unchanged, so
                // shouldExecute may skip the body and skipToGroupEnd keeps the previous output;
                // for example, flags 2 can skip, while flags 0 or 3 ask it to run.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    MeasurePolicy measurePolicy = StateFactory.boxMeasurePolicy(HorizontalArrangement.TOP_START, false);
                    // The compound key hash is folded to an int and written to the node below,
                    // along with the local map and modifier.
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext cl = composer.currentLocalMap();
                    ModifierCompanion linkButton = ModifierCompanion.INSTANCE;
                    ActionChain current = ModifierHelper.materialize(composer, linkButton);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    ComposeNodeFactory hierarchyUpdated = ComposeNodeSlots.NODE_FACTORY;
                    // On first composition the composer is inserting and builds a new layout node;
                    // on recomposition the existing node at this slot is reused, and the setters
                    // then refresh its measure policy, local map, hash and modifier.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(hierarchyUpdated);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter hasResults = ComposeNodeSlots.SET_MEASURE_POLICY;
                    Errors2.set(hasResults, composer, measurePolicy);
                    ComposeNodeSetter secondary = ComposeNodeSlots.SET_LOCAL_MAP;
                    Errors2.set(secondary, composer, cl);
                    ComposeNodeSetter parameterScope = ComposeNodeSlots.SET_HASH;
                    Errors2.set(parameterScope, composer, Integer.valueOf(hash));
                    NodeSetter hashSetter = ComposeNodeSlots.SET_COMPOSITE_HASH;
                    Errors2.apply(hashSetter, composer);
                    ComposeNodeSetter initGraph = ComposeNodeSlots.SET_MODIFIER;
                    Errors2.set(initGraph, composer, current);
                    PaddingModifier hairlineStroke = HorizontalArrangement.CENTER_VERTICALLY;
                    // A nested row goes inside the box and follows the same create-or-reuse steps.
                    RowMeasurePolicy current2 = RowPolicies.rowMeasurePolicy(new BorderStroke(8.0f, true, new CoroutineErrors(12)), hairlineStroke, composer, 54);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext cl2 = composer.currentLocalMap();
                    ActionChain current3 = ModifierHelper.materialize(composer, linkButton);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(hierarchyUpdated);
                    } else {
                        composer.useNode();
                    }
                    Errors2.set(hasResults, composer, current2);
                    Errors2.set(secondary, composer, cl2);
                    // Applies the row's hash through the same SET_HASH and SET_COMPOSITE_HASH
                    // setters used for the box above.
                    Strings.setCompositeHash(rowHash, composer, parameterScope, composer, hashSetter);
                    Errors2.set(initGraph, composer, current3);
                    CompositionLocal outline = LocalThemeTokens.local;
                    // Typography and content color come from the LocalThemeTokens composition
                    // local, so the label and icon follow the current theme.
                    TextStyles textStyles = ((ThemeTokens2) composer.consume(outline)).typography;
                    long textColor = ((ThemeTokens2) composer.consume(outline)).colors.contentColor;
                    // The label is styled with the theme's labelStyle and is followed by a 20-unit
                    // ExpandCollapse icon tinted with the same content color.
                    TextComposables.Text(content, new RowScope(1.0f, false), textColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyles.labelStyle, composer, 0, 0, 131064);
                    long iconColor = ((ThemeTokens2) composer.consume(outline)).colors.contentColor;
                    ActionChain iconModifier = SizeModifiers.size(linkButton, 20.0f);
                    ClIconSetKt.IconView(ClIcon.ExpandCollapse, null, iconModifier, iconColor, composer, 438, 0);
                    // Closes the row node; the box stays open until the final end(true).
                    composer.end(true);
                    if (this.flag) {
                        // The two branches use distinct replace-group keys, so the composer keeps
                        // separate slot groups for them; when flag is set the group is left empty
                        // and no menu is composed.
                        composer.startReplaceGroup(1084763954);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1084459317);
                        boolean expanded = ((Boolean) mutableState.getValue()).booleanValue();
                        // The toggle action is remembered and rebuilt only when the state object
                        // differs from the last composition or nothing has been stored yet, which
                        // the DefaultHolder.DEFAULT marker shows.
                        boolean stateChanged = composer.changed(mutableState);
                        Object action = composer.rememberedValue();
                        if (stateChanged || action == DefaultHolder.DEFAULT) {
                            action = new ToggleStateAction(mutableState, 12);
                            composer.updateRememberedValue(action);
                        }
                        // The remembered toggle serves as the dismiss callback. (changed >> 27) &
                        // 8 keeps only bit 30 of the saved flags, and << 9 moves it to 4096, so
                        // the menu gets either 0 or 4096.
                        ClChoiceMenuKt.ClChoiceMenu(expanded, (Function0) action, sections2, secondValue, onMapped, null, composer, ((changedValue >> 27) & 8) << 9);
                        composer.end(false);
                    }
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
        }
    }

    /**
     * Generic form: the caller supplies classId and the slots in first, second, third, flag,
     * fourth, fifth order.
     */
    public ComposableLambdaImpl(Object first, Object second, Object third, boolean flag, Object fourth, Object fifth, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Same as the generic form, but flag comes right after second and fifth is a FunctionMarker.
     */
    public ComposableLambdaImpl(Object first, Object second, boolean flag, Object third, Object fourth, FunctionMarker fifth, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes classId 1 for showBrowseTitle and stores the content lambda in fifth.
     */
    public ComposableLambdaImpl(ComposableLambda2 composableLambda2, String title, String subtitle, Function0 onClick, ActionChain modifier, boolean z, int i) {
        this.classId = 1;
        this.fifth = composableLambda2;
        this.first = title;
        this.second = subtitle;
        this.third = onClick;
        this.fourth = modifier;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Fixes classId 8 for LoungeButton.
     */
    public ComposableLambdaImpl(String label, FontSpec fontSpec, LoungeMetrics metrics, Function0 onClick, ActionChain modifier, boolean z, int i) {
        this.classId = 8;
        this.first = label;
        this.second = fontSpec;
        this.third = metrics;
        this.fourth = onClick;
        this.fifth = modifier;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Fixes classId 10 for sessionCard.
     */
    public ComposableLambdaImpl(String title, String subtitle, ActionChain modifier, ComposableLambda2 composableLambda2, Integer num, boolean z, int i) {
        this.classId = 10;
        this.first = title;
        this.second = subtitle;
        this.third = modifier;
        this.fifth = composableLambda2;
        this.fourth = num;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Fixes classId 4 for ContextMenuItems.Item, with onClick in fifth.
     */
    public ComposableLambdaImpl(String label, boolean z, ContextMenuColors contextMenuColors, ActionChain modifier, ComposeLambda32 composeLambda32, Function0 onClick, int i) {
        this.classId = 4;
        this.first = label;
        this.flag = z;
        this.second = contextMenuColors;
        this.third = modifier;
        this.fourth = composeLambda32;
        this.fifth = onClick;
        this.changed = i;
    }

    /**
     * Fixes classId 11, the inline dropdown row handled by invoke's default branch.
     */
    public ComposableLambdaImpl(boolean z, MutableState mutableState, ArrayList arrayList, Object selected, UnaryCallback unaryCallback, int i, String label) {
        this.classId = 11;
        this.flag = z;
        this.fourth = mutableState;
        this.first = arrayList;
        this.second = selected;
        this.third = unaryCallback;
        this.changed = i;
        this.fifth = label;
    }

    /**
     * Generic form with flag leading; the slots follow in first-through-fifth order.
     */
    public ComposableLambdaImpl(boolean flag, Object first, Object second, Object third, Object fourth, Object fifth, int changed, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }
}
