/*
 * One invokable holds nine behaviours, chosen by caseIndex at construction, and each one reads the
 * same hints list. Cases 0 to 8 are composable bodies: invoke receives a UiComposer and an Integer
 * of change flags, then emits UI or hands the list to another composable, and returns UnitValue.
 * The default case has nothing to do with UI. It receives a CharSequence and a start index and
 * returns the earliest position where any string in the list occurs, paired with that string's
 * length, or null if none occurs. Within a case, each branch passes its own key to
 * startReplaceGroup, so switching branches gives the composer a different group.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.ButtonPromptConfig;
import com.k2.consolelauncher.core.presentation.UiAmbientsKt;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClHint;
import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage;
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessageType;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementRow;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.ProfileStatSpec;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderListHeaderKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.EditHint;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditHintsKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;
import com.k2.consolelauncher.feature.home.presentation.m3.HomeHint;
import com.k2.consolelauncher.feature.home.presentation.m3.HomeHintAction;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBarKt;
import com.k2.consolelauncher.settings.presentation.components.NestedPageBarKt;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeHintsContent implements BinaryInvokable {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 8 goes to the string search.
     */
    public final int caseIndex;
    /**
     * Untyped list whose element type depends on caseIndex, for example EditHint, HomeHint,
     * TextMessage, ProfileStatSpec, PauseAchievementRow or String.
     */
    public final List hints;

    public HomeHintsContent(List list, int i) {
        this.caseIndex = i;
        this.hints = list;
    }

    /**
     * caseIndex comes from the third argument; the middle int is not stored.
     */
    public HomeHintsContent(List list, int i, int i2) {
        this.caseIndex = i2;
        this.hints = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        boolean z = false;
        UnitValue unitValue = UnitValue.INSTANCE;
        List list2 = this.hints;
        switch (i) {
            case 0: {
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only type-checked; the delegate gets a fresh
                // changedFlags(1) and handles the list itself. Case 1 does the same.
                FolderListHeaderKt.renderHeaderInfo(list2, composer2, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 1: {
                UiComposer composer3 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                FolderListHeaderKt.renderHeaderInfo(list2, composer3, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 2: {
                UiComposer composer4 = (UiComposer) obj;
                int intValue = (Integer) obj2;
                CompositionLocalKey compositionLocal = HomeEditModeKt.editBannerEdgeLocal;
                // The body runs only when shouldExecute returns true. Its first argument is false
                // only when the low two flag bits equal 2, so flags of 2 give false and flags of 3
                // give true. Otherwise skipToGroupEnd keeps the earlier output.
                if (composer4.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    VerticalAlignment alignment = HorizontalArrangement.alignment;
                    CoroutineErrors coroutineErrors = new CoroutineErrors(12);
                    // The row's children are spaced 8.0 apart, and the padding values 20 and 12
                    // apply to the row itself.
                    SpacedArrangement spacedArrangement = new SpacedArrangement(8.0f, true, coroutineErrors);
                    ActionChain padded = LazyFactory.padding(modifierCompanion, 20.0f, 12.0f);
                    ModifierState modifierState = ModifierHelper.remember(spacedArrangement, alignment, composer4, 54);
                    int hashCode = Long.hashCode(composer4.compositeKeyHash);
                    LocalValueMap localMap = composer4.compositionContext();
                    ActionChain modifier = DrawContextHelper.composedModifier(composer4, padded);
                    ComposeNodeDefaults.instance.getClass();
                    NodeFactory constructor = ComposeNodeSlots.Constructor;
                    // Nodes are emitted in a fixed order: open a reusable node, create it on first
                    // insertion or reuse the existing one, then set the measure policy, locals
                    // map, key hash and modifier. The endGroup(true) after the branches closes the
                    // node.
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(constructor);
                    } else {
                        composer4.useNode();
                    }
                    Errors2.set(ComposeNodeSlots.SetMeasurePolicy, composer4, modifierState);
                    Errors2.set(ComposeNodeSlots.SetCompositionLocalMap, composer4, localMap);
                    Errors2.set(ComposeNodeSlots.SetCompositeKeyHash, composer4, Integer.valueOf(hashCode));
                    Errors2.init(ComposeNodeSlots.SetNoOp, composer4);
                    Errors2.set(ComposeNodeSlots.SetModifier, composer4, modifier);
                    List list3 = list2;
                    // 1 when the list is non-empty and no hint has any buttons.
                    int i2;
                    // Traces: an empty list gives 0 and falls through to the string resource; a
                    // list with one button-less hint and one hint with buttons gives 0 and a hint
                    // bar; two button-less hints give 1 and the joined text.
                    if (!list3.isEmpty()) {
                        i2 = 1;
                        Iterator listIterator = list3.iterator();
                        while (listIterator.hasNext()) {
                            if (!((EditHint) listIterator.next()).buttons.isEmpty()) {
                                i2 = 0;
                                break;
                            }
                        }
                    } else {
                        i2 = 0;
                    }
                    if (!list3.isEmpty() && i2 == 0) {
                        composer4.startReplaceGroup(674041239);
                        // Hints with buttons get the full hint bar, tagged "edit-hints".
                        ClHintBarKt.hintBar(HomeEditHintsKt.toHintItems(list3, composer4), TestTagModifier.testTag(modifierCompanion, "edit-hints"), null, composer4, 48, 4);
                        composer4.endGroup(false);
                    } else {
                        composer4.startReplaceGroup(673495422);
                        String stringResource;
                        if (i2 != 0) {
                            composer4.startReplaceGroup(673530266);
                            ArrayList hintItems = HomeEditHintsKt.toHintItems(list3, composer4);
                            Object remembered = composer4.rememberedValue();
                            // The lambda is built only when the composer has no stored value, then
                            // reused on later recompositions.
                            if (remembered == DefaultHolder.DEFAULT) {
                                remembered = new LauncherInitLambda(10);
                                composer4.updateRememberedValue(remembered);
                            }
                            // Button-less hints become one line of text, joined with a spaced
                            // middle dot.
                            stringResource = CollectionUtils.joinToString(hintItems, "  ·  ", null, null, (UnaryInvokable) remembered, 30);
                            composer4.endGroup(false);
                        } else {
                            // An empty list shows a fixed string resource instead.
                            stringResource = Strings.stringResource(composer4, 673635077, 2131886915, composer4, false);
                        }
                        CompositionLocalKey themeLocal = LocalThemeTokens.provider;
                        // Both text forms use the theme's body style and primary colour and carry
                        // the same "edit-hints" tag as the hint bar, so one tag finds any of the
                        // three forms.
                        TextAppearance body = ((ThemeTokens) composer4.consume(themeLocal)).typography.body;
                        long primary = ((ThemeTokens) composer4.consume(themeLocal)).colors.primary;
                        TextComposables.Text(stringResource, TestTagModifier.testTag(modifierCompanion, "edit-hints"), primary, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, body, composer4, 48, 24960, 110584);
                        composer4.endGroup(false);
                    }
                    composer4.endGroup(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitValue;
            }
            case 3: {
                UiComposer composer5 = (UiComposer) obj;
                int intValue = (Integer) obj2;
                int defaultCount = M3HintBarKt.defaultCount;
                if (composer5.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Hints render only while the ambient config reports a controller connected;
                    // otherwise an empty group is emitted, so this spot still holds a group.
                    if (((ButtonPromptConfig) composer5.consume(UiAmbientsKt.localAmbientOptions)).controllerConnected) {
                        composer5.startReplaceGroup(-1127539033);
                        composer5.startReplaceGroup(2041839722);
                        // Each HomeHint becomes a ClHint with its single button, its resolved
                        // label and its action priority; the list's capacity is set up front from
                        // the source list's size.
                        int collectionSize = IterableSizes.collectionSizeOrDefault(list2, 10);
                        ArrayList list = new ArrayList<>(collectionSize);
                        for (HomeHint hint : (List<HomeHint>) list2) {
                            ButtonType button = hint.button;
                            HomeHintAction action = hint.action;
                            List list4 = Collections2.listOf(button);
                            String label = StringResources.resolveLabel(action.label, composer5);
                            int priority = action.priority;
                            list.add(new ClHint(list4, label, null, priority, null, 20, null));
                        }
                        composer5.endGroup(false);
                        // The pill is aligned with HorizontalArrangement.alignment and drawn in
                        // the theme's primary colour.
                        ClHintBarKt.hintPill(list, SizeModifier.alignedTo(modifierCompanion, HorizontalArrangement.alignment, true), null, true, ClTheme.tokensFrom(composer5).colors.primary, composer5, 3120, 4);
                        composer5.endGroup(false);
                    } else {
                        composer5.startReplaceGroup(-1127121959);
                        composer5.endGroup(false);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unitValue;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // Zero change flags, passed to every colour provider call below.
                Integer changed = 0;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ActionChain fillWidth = SizeModifier.fraction(modifierCompanion, 1.0f);
                    // The column fills the full width.
                    ColumnLayoutPolicy columnPolicy = RowColumnLayout.measurePolicy(ComposeUtilsKt.noOpHandler, HorizontalArrangement.arrangement, composer, 0);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap localMap = composer.compositionContext();
                    ActionChain modifier = DrawContextHelper.composedModifier(composer, fillWidth);
                    ComposeNodeDefaults.instance.getClass();
                    NodeFactory constructor = ComposeNodeSlots.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Errors2.set(ComposeNodeSlots.SetMeasurePolicy, composer, columnPolicy);
                    Errors2.set(ComposeNodeSlots.SetCompositionLocalMap, composer, localMap);
                    Errors2.set(ComposeNodeSlots.SetCompositeKeyHash, composer, Integer.valueOf(hashCode));
                    Errors2.init(ComposeNodeSlots.SetNoOp, composer);
                    // The remembered iterator receives the modifier, its setter slot and the list,
                    // and yields the messages that the loop emits.
                    Iterator rememberIterator = Strings.rememberIterator(composer, modifier, ComposeNodeSlots.SetModifier, -378510100, list2);
                    while (rememberIterator.hasNext()) {
                        TextMessage next3 = (TextMessage) rememberIterator.next();
                        TextMessageType textMessageType = next3.toReadableMessage;
                        // A COMPLETE message gets a summary line above its row that counts WARNING
                        // messages in the whole list, not just earlier ones. With [WARNING,
                        // WARNING, COMPLETE], the count 2 is formatted and wrapped in newlines.
                        if (textMessageType == TextMessageType.COMPLETE) {
                            composer.startReplaceGroup(934373471);
                            int warnings;
                            if (list2.isEmpty()) {
                                warnings = 0;
                            } else {
                                Iterator it2 = list2.iterator();
                                warnings = 0;
                                while (it2.hasNext()) {
                                    // A counter that wraps to a negative value is treated as
                                    // overflow and thrown.
                                    if (((TextMessage) it2.next()).toReadableMessage == TextMessageType.WARNING && ++warnings < 0) {
                                        Collections2.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            String str = Strings.concat("\n", StringResources.formatString(2131886589, new Object[]{warnings}, composer), "\n");
                            TextComposables.Text(str, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(934540685);
                            composer.endGroup(false);
                        }
                        VerticalAlignment alignment = HorizontalArrangement.alignment;
                        CoroutineErrors coroutineErrors = new CoroutineErrors(12);
                        // Every message then gets its own row, with children spaced 8.0 apart.
                        ModifierState modifierState = ModifierHelper.remember(new SpacedArrangement(8.0f, true, coroutineErrors), alignment, composer, 54);
                        int rowHashCode = Long.hashCode(composer.compositeKeyHash);
                        LocalValueMap rowLocalMap = composer.compositionContext();
                        ActionChain actionChain = DrawContextHelper.composedModifier(composer, modifierCompanion);
                        ComposeNodeDefaults.instance.getClass();
                        NodeFactory rowConstructor = ComposeNodeSlots.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        Errors2.set(ComposeNodeSlots.SetMeasurePolicy, composer, modifierState);
                        Errors2.set(ComposeNodeSlots.SetCompositionLocalMap, composer, rowLocalMap);
                        Errors2.set(ComposeNodeSlots.SetCompositeKeyHash, composer, Integer.valueOf(rowHashCode));
                        Errors2.init(ComposeNodeSlots.SetNoOp, composer);
                        Errors2.set(ComposeNodeSlots.SetModifier, composer, actionChain);
                        FontSpec fontSpec = textMessageType.icon;
                        BinaryInvokable colorProvider = textMessageType.colorProvider;
                        // A type without an icon emits an empty group. Otherwise an icon of size
                        // 18 is drawn in the same colour the provider gives the text.
                        if (fontSpec == null) {
                            composer.startReplaceGroup(-1159068627);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1159068626);
                            long iconColor = ((ColorOps) colorProvider.invoke(composer, changed)).value;
                            FontIcon.render(fontSpec, null, SizeModifier.sizeOf(modifierCompanion, 18.0f), iconColor, composer, 432, 0);
                            composer.endGroup(false);
                        }
                        TextComposables.Text(next3.text, null, ((ColorOps) colorProvider.invoke(composer, changed)).value, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                        composer.endGroup(true);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 5: {
                UiComposer composer6 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // The flags are only type-checked, and PageBar gets the list with a fresh
                // changedFlags(1); case 6 does the same.
                NestedPageBarKt.PageBar(list2, composer6, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 6: {
                UiComposer composer7 = (UiComposer) obj;
                ((Integer) obj2).getClass();
                NestedPageBarKt.PageBar(list2, composer7, ChangedFlags.changedFlags(1));
                return unitValue;
            }
            case 7: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CoroutineErrors coroutineErrors2 = new CoroutineErrors(12);
                    // Row aligned with alignmentStart; each stat gets the same weight of 1.0.
                    ModifierState modifierState = ModifierHelper.remember(new SpacedArrangement(8.0f, true, coroutineErrors2), HorizontalArrangement.alignmentStart, composer, 6);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap localMap = composer.compositionContext();
                    ActionChain modifier = DrawContextHelper.composedModifier(composer, modifierCompanion);
                    ComposeNodeDefaults.instance.getClass();
                    NodeFactory constructor = ComposeNodeSlots.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Errors2.set(ComposeNodeSlots.SetMeasurePolicy, composer, modifierState);
                    Errors2.set(ComposeNodeSlots.SetCompositionLocalMap, composer, localMap);
                    Errors2.set(ComposeNodeSlots.SetCompositeKeyHash, composer, Integer.valueOf(hashCode));
                    Errors2.init(ComposeNodeSlots.SetNoOp, composer);
                    Iterator listIterator = Strings.rememberIterator(composer, modifier, ComposeNodeSlots.SetModifier, 1195489919, list2);
                    while (listIterator.hasNext()) {
                        PauseAchievementsOverviewKt.ProfileStat((ProfileStatSpec) listIterator.next(), new WeightModifier(1.0f, true), composer, 0);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 8: {
                UiComposer composer8 = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer8.shouldExecute((intValue & 3) != 2 ? true : z, intValue & 1)) {
                    // Only the first row is read, for its title and badge URL; later rows are
                    // ignored.
                    PauseOverviewKt.headerRow(((PauseAchievementRow) CollectionUtils.first(list2)).title, null,
                            ((PauseAchievementRow) CollectionUtils.first(list2)).badgeUrl, null, composer8, 3120);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                // Finds the first of the strings that occurs at or after the start index; the result pairs
                // the match index with the match length.
                CharSequence charSequence = (CharSequence) obj;
                int intValue = (Integer) obj2;
                charSequence.getClass();
                ClassBinding bw;
                // With a single string, indexOf searches from the start index exactly as passed
                // in.
                if (list2.size() == 1) {
                    String str2 = (String) CollectionUtils.single(list2);
                    int intValue2 = StringUtils.indexOf(charSequence, str2, intValue, false, 4);
                    if (intValue2 >= 0) {
                        bw = new ClassBinding(Integer.valueOf(intValue2), str2);
                    } else {
                        bw = null;
                    }
                } else {
                    Object emptyRange = ValueSource2.EMPTY;
                    // With several strings, a negative start becomes 0. Each position from start
                    // through last is tried in turn, and at each position the strings are tried in
                    // list order. So the earliest position wins, and a tie goes to the string
                    // listed first.
                    if (intValue < 0) {
                        intValue = 0;
                    }
                    int length = charSequence.length();
                    IntProgression range = new ValueSource2(intValue, length, 1);
                    boolean isString = charSequence instanceof String;
                    int step = range.step;
                    int last = range.last;
                    bw = null;
                    if (isString) {
                        // When start is past last, this guard skips the scan and the result stays
                        // null. Example: for text "a=b==c" with strings ["==", "="] and start 0,
                        // nothing matches at 0; at 1, "==" fails against "=b" and "=" matches,
                        // giving index 1 and length 1.
                        if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                            while (true) {
                                String match = null;
                                Iterator listIterator = list2.iterator();
                                while (listIterator.hasNext()) {
                                    String candidate = (String) listIterator.next();
                                    if (candidate.regionMatches(0, (String) charSequence, intValue, candidate.length())) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    bw = new ClassBinding(Integer.valueOf(intValue), match);
                                    break;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue += step;
                            }
                        }
                    } else {
                        // Other CharSequence types use StringUtils.regionMatches, passing the same
                        // false flag as the single-string path, and the scan is otherwise the
                        // same.
                        if (step > 0 && intValue <= last || step < 0 && last <= intValue) {
                            while (true) {
                                String match = null;
                                Iterator listIterator2 = list2.iterator();
                                while (listIterator2.hasNext()) {
                                    String candidate = (String) listIterator2.next();
                                    if (StringUtils.regionMatches(candidate, 0, charSequence, intValue, candidate.length(), false)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    bw = new ClassBinding(Integer.valueOf(intValue), match);
                                    break;
                                }
                                if (intValue == last) {
                                    break;
                                }
                                intValue += step;
                            }
                        }
                    }
                }
                ClassBinding result;
                if (bw != null) {
                    // The matched string is replaced by its length, so the caller gets only the
                    // index and the length.
                    result = new ClassBinding(bw.index, Integer.valueOf(((String) bw.text).length()));
                } else {
                    result = null;
                }
                return result;
            }
        }
    }
}
