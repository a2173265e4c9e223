/*
 * Renders one of five composable bodies chosen by kind, using three untyped slots (data, extra,
 * callback) whose types depend on the kind, plus a spacing value. Each constructor fixes the kind
 * and fills the slots; invoke casts them back and receives the scope or modifier, the composer and
 * the change flags. Kinds 0, 1 and 4 emit one onboarding row per list item, with a row shape
 * computed from the item's index and the list size. Kind 2 lays out a row of card groups with
 * computed widths, and kind 3 shows either a media card or an empty card. Every kind skips its
 * body when the composer says so, and returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.FoundFolderChoice;
import com.k2.consolelauncher.core.domain.NowPlaying;
import com.k2.consolelauncher.core.domain.UpdateChannel;
import com.k2.consolelauncher.core.model.DiscordPresence;
import com.k2.consolelauncher.core.presentation.components.dialogs.PathDialogKt;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLayout;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsPageKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.FoundFolderSummary;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUpdatesState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingRowAction;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.ComposableSingletons$CreatePlatformsSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdatesAndOptimisationSectionKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * kind selects the branch of invoke; any value other than 0 to 3 runs the update-channel branch.
 */
public final class OnboardingSectionLambda implements ComposeLambda32 {

    public final int kind;
    /**
     * Slot contents by kind: 0 holds folder choices, a summary map and a click callback; 1 holds
     * presence entries, a selected set and a toggle; 2 holds minimum widths, groups and weights; 3
     * holds the now-playing value, actions and a visibility listener; 4 holds channels, state and
     * a click callback.
     */
    public final Object data;
    public final Object extra;
    public final Object callback;

    /**
     * Passed to each OnboardingRow in kinds 0 and 4, raised by 8 for kind 1's rows, used as the
     * gap between panels in kind 2, and used as padding in kind 3.
     */
    public final float spacing;

    /**
     * Builds the kind 3 body; a null nowPlaying selects the empty card.
     */
    public OnboardingSectionLambda(float controlColumnSpacingDp, NowPlaying nowPlaying, PauseNotificationsActions actions, FocusListener onNowPlayingVisible) {
        this.kind = 3;
        this.spacing = controlColumnSpacingDp;
        this.data = nowPlaying;
        this.extra = actions;
        this.callback = onNowPlayingVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        // Marks a remembered slot that was never filled; kinds 1 and 4 compare against it to
        // decide whether to build a fresh callback.
        EmptyMarker empty = ComposerCompanion.empty;
        float spacing = this.spacing;
        ModifierCompanion companion = ModifierCompanion.instance;
        UnitValue unit = UnitValue.instance;
        Object callback = this.callback;
        Object extra = this.extra;
        Object data = this.data;
        switch (kind) {
            case 0: {
                List list = (List) data;
                LinkedHashMap map = (LinkedHashMap) extra;
                UnaryCallback unaryCallback = (UnaryCallback) callback;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The first argument is false only when bits 0x11 of the flags equal exactly 16.
                // For example, flags 16 or 18 give false, while 17 gives true. When shouldExecute
                // returns false, the else branch calls skipToGroupEnd instead of emitting rows.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    Iterator iterator = list.iterator();
                    int i2 = 0;
                    while (iterator.hasNext()) {
                        Object obj4 = iterator.next();
                        int i3 = i2 + 1;
                        // A negative index means the hand-kept counter wrapped past
                        // Integer.MAX_VALUE items; throwIndexOverflow reports this before any row
                        // is built for that item.
                        if (i2 < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        // The raw root path feeds the title, is the key into the summary map,
                        // suffixes the row tag and is handed to the trailing content's callback.
                        String smartShortcutPath = ((FoundFolderChoice) obj4).root.path;
                        String sectionTitle = PathDialogKt.joinPathLabel(PathDialogKt.normalizeStoragePath(smartShortcutPath), "",
                                StringResources.stringResource(2131887582, composer),
                                StringResources.stringResource(2131887583, composer));
                        // The summary is looked up by the raw path, not the normalized one used in
                        // the title.
                        FoundFolderSummary sFound = (FoundFolderSummary) ListUtils.getValue(map, smartShortcutPath);
                        int count = sFound.count;
                        List names = sFound.names;
                        int more = sFound.more;
                        String strI;
                        // A count of 1 shows only the first name. Otherwise a positive more
                        // selects the format that takes the count, the comma-joined names and the
                        // rest; count 5, names [a, b] and more 3 give the arguments 5, "a, b", 3.
                        // When more is 0, the format takes only the count and the names.
                        if (count == 1) {
                            // Each branch opens its own replace group with a distinct key and
                            // closes it, so a switch of branch between recompositions replaces
                            // that part of the composition instead of reusing it.
                            composer.startReplaceGroup(-551272868);
                            strI = StringResources.formattedStringResource(2131887459, new Object[]{CollectionUtils.first(names)}, composer);
                            composer.end(false);
                        } else if (more > 0) {
                            composer.startReplaceGroup(-551270123);
                            strI = StringResources.formattedStringResource(2131887458,
                                    new Object[]{count, CollectionUtils.joinToString(names, ", ", null, null, null, 62), more}, composer);
                            composer.end(false);
                        } else {
                            Object[] args = new Object[2];
                            composer.startReplaceGroup(-551266742);
                            args[0] = count;
                            args[1] = CollectionUtils.joinToString(names, ", ", null, null, null, 62);
                            strI = StringResources.formattedStringResource(2131887457, args, composer);
                            composer.end(false);
                        }
                        Painter2 painter2OnboardingRowShape = OnboardingControlsKt.onboardingRowShape(i2, list.size(), composer);
                        // The tag embeds the path, so folder rows get distinct tags as long as
                        // their paths differ.
                        Modifier modifierY = ModifierTag.tag(companion, "onboarding-found-folder:".concat(smartShortcutPath));
                        // Trailing content is cached under a fixed key and built from the title,
                        // the click callback and the path.
                        ComposableLambda2 trailing = CoreUtils.rememberCachedState(-261424139, new ScreenLambda2(sectionTitle, unaryCallback, smartShortcutPath), composer);
                        OnboardingControlsKt.OnboardingRow(sectionTitle, painter2OnboardingRowShape, modifierY, strI, null, this.spacing,
                                ComposableSingletons$CreatePlatformsSectionKt.platformsLambda2, trailing, composer, 14155776, 16);
                        i2 = i3;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                List entries = (List) data;
                Set selected = (Set) extra;
                BinaryInvokable onToggle = (BinaryInvokable) callback;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                int sectionKey = DiscordSectionKt.sectionKey;
                if (composer2.shouldExecute((intValue2 & 0x11) != 16, intValue2 & 1)) {
                    Iterator iterator = entries.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object obj5 = iterator.next();
                        int i4 = index + 1;
                        if (index < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        // Each entry is a triple of the presence value, its icon, and a pair of
                        // string resource ids for the row's main and secondary text.
                        ValueTriple entry = (ValueTriple) obj5;
                        DiscordPresence presence = (DiscordPresence) entry.first;
                        FontSpec icon = (FontSpec) entry.second;
                        ClassBinding labels = (ClassBinding) entry.third;
                        // The toggle is on when the selected set contains this presence. The set
                        // is only read here; changes go through onToggle.
                        boolean z = selected.contains(presence);
                        String strH = StringResources.stringResource(((Number) labels.first).intValue(), composer2);
                        String strH2 = StringResources.stringResource(((Number) labels.second).intValue(), composer2);
                        Painter2 painter2OnboardingRowShape2 = OnboardingControlsKt.onboardingRowShape(index, entries.size(), composer2);
                        // Rows in this section get 8 more than the shared spacing, so 16 becomes
                        // 24.
                        float f = spacing + 8.0F;
                        // Using | rather than || makes both changed calls run every time. A new
                        // callback is built only when either reports a change, or when the slot
                        // still holds the empty marker on first composition. Otherwise the
                        // remembered callback is reused, so the Toggle action keeps the same
                        // listener across recompositions.
                        boolean zF = composer2.changed(onToggle) | composer2.changedInt(presence.ordinal());
                        Object objN = composer2.rememberedValue();
                        if (zF || objN == empty) {
                            objN = new LambdaDispatcher5(29, onToggle, presence);
                            composer2.updateRememberedValue(objN);
                        }
                        UnaryCallback unaryCallback2 = (UnaryCallback) objN;
                        OnboardingRowAction.Toggle toggle = new OnboardingRowAction.Toggle(z, unaryCallback2);
                        Modifier modifierY2 = ModifierTag.tag(companion, "discord-presence-" + presence.name());
                        Modifier flexible;
                        // Only the first row requests focus when it appears. Other rows open and
                        // immediately close an empty group with a different key, so each branch
                        // still has its own group.
                        if (index == 0) {
                            composer2.startReplaceGroup(1422192326);
                            flexible = OnboardingControlsKt.onboardingFocusOnAppear(companion, false, composer2, 6, 1);
                            composer2.end(false);
                        } else {
                            composer2.startReplaceGroup(1422193301);
                            composer2.end(false);
                            flexible = companion;
                        }
                        // The icon lambda fills the leading slot that kind 0 fills with a shared
                        // singleton, and the cached lambda over the toggle state fills the
                        // trailing slot.
                        OnboardingControlsKt.OnboardingRow(strH, painter2OnboardingRowShape2, modifierY2.then(flexible), strH2, toggle, f,
                                CoreUtils.rememberCachedState(-551074945, new IconContentLambda(icon, 3), composer2),
                                CoreUtils.rememberCachedState(266820416, new ComposableSectionLambda(z, 1), composer2),
                                composer2, 14155776, 0);
                        index = i4;
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                List minimumWidths = (List) data;
                List list3 = (List) extra;
                List weights = (List) callback;
                // Kind 2 receives a constraints scope as its first argument, and the scope's
                // maxWidth drives the widths.
                BoxWithConstraintsScopeImpl scope = (BoxWithConstraintsScopeImpl) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                // When the caller left the scope's change bits (mask 6) unset, they are filled
                // from composer.changed: 4 if changed, 2 if not. The skip test then masks with
                // 0x13 against 18, so flags 16 with an unchanged scope become 18 and the body is
                // skipped.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(scope) ? 4 : 2;
                }
                if (composer3.shouldExecute((intValue3 & 0x13) != 18, intValue3 & 1)) {
                    // Panel widths from the weights, clamped to each panel's minimum
                    // while the minimums still fit; null means plain weights are used.
                    ArrayList<DpValue> arrayList;
                    if (!minimumWidths.isEmpty()) {
                        // maxHeight holds the width left for panels: maxWidth minus one spacing
                        // per gap between groups. For example, a width of 208 with 2 groups and
                        // spacing 8 leaves 200.
                        float maxHeight = scope.maxWidth() - (list3.size() - 1) * spacing;
                        float f2H1 = CollectionUtils.sumFloats(weights);
                        arrayList = new ArrayList<>(CollectionSizer.sizeOrDefault(weights, 10));
                        Iterator it = weights.iterator();
                        while (it.hasNext()) {
                            // Each weight takes its share of that width, so weights [1, 1] give
                            // [100, 100].
                            float weight = ((Number) it.next()).floatValue() / f2H1 * maxHeight;
                            arrayList.add(new DpValue(weight));
                        }
                        IndexRange range = Collections2.indices(arrayList);
                        ArrayList<DpValue> result = new ArrayList<>(CollectionSizer.sizeOrDefault(range, 10));
                        Iterator it2 = range.iterator();
                        while (true) {
                            IndexIterator indexIterator = (IndexIterator) it2;
                            if (!indexIterator.hasMore) {
                                break;
                            }
                            int index = indexIterator.nextInt();
                            // Each weighted index gets its minimum, or 0 where minimumWidths is
                            // shorter; minimums [120, 40] give [120, 40].
                            float minimum = ((DpValue) (index >= 0 && index < minimumWidths.size() ? minimumWidths.get(index)
                                    : new DpValue(0.0F))).value;
                            result.add(new DpValue(minimum));
                        }
                        float fE = 0.0F;
                        for (DpValue dpValue : result) {
                            fE += dpValue.value;
                        }
                        // Clamping happens only when all minimums fit, as with 160 <= 200 in the
                        // example. Otherwise arrayList keeps the plain weighted widths, so the
                        // panels still get fixed widths rather than weights.
                        if (DpValue.compare(fE, maxHeight) <= 0) {
                            IndexRange range2 = Collections2.indices(arrayList);
                            ArrayList<DpValue> clamped = new ArrayList<>(CollectionSizer.sizeOrDefault(range2, 10));
                            Iterator it3 = range2.iterator();
                            while (true) {
                                IndexIterator indexIterator = (IndexIterator) it3;
                                if (!indexIterator.hasMore) {
                                    break;
                                }
                                int i5 = indexIterator.nextInt();
                                // Each width is raised to at least its minimum, so [100, 100] with
                                // minimums [120, 40] becomes [120, 100].
                                float value = ((DpValue) ComparisonUtils.atLeast((Comparable) arrayList.get(i5),
                                        (Comparable) result.get(i5))).value;
                                clamped.add(new DpValue(value));
                            }
                            arrayList = new ArrayList<>(clamped);
                            float f3 = 0.0F;
                            for (DpValue dpValue2 : arrayList) {
                                f3 += dpValue2.value;
                            }
                            // The overshoot after raising is 220 - 200 = 20 in the example.
                            float f4 = f3 - maxHeight;
                            IndexRange range3 = Collections2.indices(arrayList);
                            ArrayList<DpValue> result2 = new ArrayList<>(CollectionSizer.sizeOrDefault(range3, 10));
                            Iterator it4 = range3.iterator();
                            while (true) {
                                IndexIterator indexIterator = (IndexIterator) it4;
                                if (!indexIterator.hasMore) {
                                    break;
                                }
                                int iNextInt = indexIterator.nextInt();
                                // Flex is how far each panel sits above its minimum, never below
                                // zero: [0, 60] in the example, for a total of 60.
                                float flex = arrayList.get(iNextInt).value - result.get(iNextInt).value;
                                DpValue dpValue3 = new DpValue(flex);
                                DpValue zero = new DpValue(0.0F);
                                if (dpValue3.compareTo(zero) < 0) {
                                    dpValue3 = zero;
                                }
                                result2.add(new DpValue(dpValue3.value));
                            }
                            float f6 = 0.0F;
                            for (DpValue dpValue4 : result2) {
                                f6 += dpValue4.value;
                            }
                            // Panels shrink only when there is both overshoot and some flex. Each
                            // panel gives up its flex times overshoot divided by total flex, with
                            // the scale capped at 1 so no panel drops under its minimum. In the
                            // example, [120, 100] loses 0 and 20 and becomes [120, 80], which
                            // totals 200 again.
                            if (DpValue.compare(f4, 0.0F) > 0 && DpValue.compare(f6, 0.0F) > 0) {
                                float f7 = f4 / f6;
                                Iterator it5 = Collections2.indices(arrayList).iterator();
                                while (true) {
                                    IndexIterator indexIterator = (IndexIterator) it5;
                                    if (!indexIterator.hasMore) {
                                        break;
                                    }
                                    int iNextInt2 = indexIterator.nextInt();
                                    float f8 = arrayList.get(iNextInt2).value;
                                    float f9 = result2.get(iNextInt2).value;
                                    float scale = f7 > 1.0F ? 1.0F : f7;
                                    arrayList.set(iNextInt2, new DpValue(f8 - f9 * scale));
                                }
                            }
                        }
                    } else {
                        arrayList = null;
                    }
                    // The row spaces its children by the same spacing that was reserved per gap
                    // above, so the computed widths and the gaps fit together.
                    SpacedArrangement horizontal = new SpacedArrangement(spacing, true, new LayoutLambda(12));
                    Modifier modifierC = SizeModifier.fillMaxWidth(companion, 1.0F);
                    RowMeasurePolicy rowMeasurePolicy = ModifierHelper.rowMeasurePolicy(horizontal, HorizontalArrangement.rowDefault, composer3, 0);
                    int integer = Long.hashCode(composer3.compoundKeyHash);
                    CompositionContext compositionContextL = composer3.currentLocalMap();
                    Modifier modifierM0J = DrawContextHelper.materialize(composer3, modifierC);
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.constructor;
                    composer3.startReusableNode();
                    // A layout node is created only while the composer is inserting; otherwise the
                    // existing node is reused. The update calls that follow then set the measure
                    // policy, locals, key hash and modifier on it.
                    if (composer3.inserting) {
                        composer3.createNode(composeNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeUtils.update(ComposeNodeSlots.setMeasurePolicy, composer3, rowMeasurePolicy);
                    ComposeUtils.update(ComposeNodeSlots.setLocals, composer3, compositionContextL);
                    Integer integerValueOf = integer;
                    ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer3, integerValueOf);
                    ComposeUtils.initialize(ComposeNodeSlots.initNode, composer3);
                    // The modifier is applied and an iterator over the groups is returned; each
                    // group becomes one PauseCardRow.
                    Iterator iterator = ComposeSteps.setModifierAndIterate(composer3, modifierM0J, ComposeNodeSlots.setModifier, -667688555, list3);
                    int i6 = 0;
                    while (iterator.hasNext()) {
                        Object obj6 = iterator.next();
                        int i7 = i6 + 1;
                        if (i6 < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        List shortcuts = (List) obj6;
                        Modifier sized;
                        // Without minimum widths, each group gets a weight, which must be positive
                        // and is capped at Float.MAX_VALUE. With computed widths, it gets a fixed
                        // width by index. Either way, weights must have an entry for each group.
                        if (arrayList == null) {
                            float weight = ((Number) weights.get(i6)).floatValue();
                            if (!(weight > 0.0)) {
                                Preconditions.fail("invalid weight; must be greater than zero");
                            }
                            sized = new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                        } else {
                            sized = SizeModifier.width(companion, arrayList.get(i6).value);
                        }
                        PauseDetailCardsKt.PauseCardRow(spacing, 0, composer3, SizeModifier.fillMaxHeight(sized, 1.0F), shortcuts);
                        i6 = i7;
                    }
                    // The group opened for the children closes first, then the layout node, in the
                    // reverse of the order they were opened.
                    composer3.end(false);
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                NowPlaying nowPlaying = (NowPlaying) data;
                PauseNotificationsActions actions = (PauseNotificationsActions) extra;
                FocusListener onVisible = (FocusListener) callback;
                // Kind 3 receives a modifier as its first argument, and that modifier is padded
                // and used for the column.
                Modifier modifier = (Modifier) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                NotificationActions defaultActions = PauseNotificationsPageKt.defaultActions;
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.changed(modifier) ? 4 : 2;
                }
                if (composer4.shouldExecute((intValue4 & 0x13) != 18, intValue4 & 1)) {
                    PauseLayoutLocal layoutLocal = PausePagePartsKt.LocalPauseLayout;
                    boolean compact;
                    // compact is true for every layout except Large.
                    if (composer4.consume(layoutLocal) != PauseLayout.Large) {
                        compact = true;
                    } else {
                        compact = false;
                    }
                    // The first padding value is 6 in the Portrait layout and spacing otherwise;
                    // the second padding value is always spacing.
                    Modifier padded = LazyFactory.paddingSymmetric(modifier,
                            composer4.consume(layoutLocal) == PauseLayout.Portrait ? 6.0F : spacing, spacing);
                    MeasurePolicy measurePolicy2 = RowColumnLayout.columnMeasurePolicy(CenterAlignment.standard, HorizontalArrangement.columnDefault, composer4, 0);
                    int i8 = Long.hashCode(composer4.compoundKeyHash);
                    CompositionContext lVarL2 = composer4.currentLocalMap();
                    Modifier modifierD2 = DrawContextHelper.materialize(composer4, padded);
                    ComposeNodeFactory composeNodeFactory2 = ComposeNodeSlots.constructor;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(composeNodeFactory2);
                    } else {
                        composer4.useNode();
                    }
                    ComposeUtils.update(ComposeNodeSlots.setMeasurePolicy, composer4, measurePolicy2);
                    ComposeUtils.update(ComposeNodeSlots.setLocals, composer4, lVarL2);
                    Integer numValueOf2 = i8;
                    ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer4, numValueOf2);
                    ComposeUtils.initialize(ComposeNodeSlots.initNode, composer4);
                    ComposeUtils.update(ComposeNodeSlots.setModifier, composer4, modifierD2);
                    // A null nowPlaying shows the empty card with only the compact flag. Otherwise
                    // the media card gets the media, open-player and seek handlers from actions,
                    // plus onVisible. Each branch uses its own group key, and both share the
                    // end(false) that follows.
                    if (nowPlaying != null) {
                        composer4.startReplaceGroup(-1127364026);
                        NowPlayingCardKt.nowPlayingCard(nowPlaying, actions.onMedia, compact, null, actions.onOpenPlayer, actions.onSeek, onVisible, composer4, 1572872, 8);
                    } else {
                        composer4.startReplaceGroup(-1127359178);
                        NowPlayingCardKt.nothingPlayingCard(compact, null, composer4, 0);
                    }
                    composer4.end(false);
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reached for kind 4 and for any kind not handled above. Each item pairs a channel
                // with a title resource id.
                List channels = (List) data;
                OnboardingUpdatesState uiState = (OnboardingUpdatesState) extra;
                UnaryCallback onChannelClick = (UnaryCallback) callback;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                int sectionKey = UpdatesAndOptimisationSectionKt.sectionKey;
                if (composer5.shouldExecute((intValue5 & 0x11) != 16, intValue5 & 1)) {
                    Iterator iterator = channels.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        Object obj4 = iterator.next();
                        int next = i + 1;
                        if (i < 0) {
                            Collections2.throwIndexOverflow();
                            throw null;
                        }
                        ClassBinding classBinding = (ClassBinding) obj4;
                        UpdateChannel channel = (UpdateChannel) classBinding.first;
                        int titleRes = ((Number) classBinding.second).intValue();
                        boolean changed;
                        // A row is chosen when its channel is the one in uiState; if no channel
                        // matches, no row is chosen.
                        if (uiState.channel == channel) {
                            changed = true;
                        } else {
                            changed = false;
                        }
                        String title = StringResources.stringResource(titleRes, composer5);
                        Painter2 shape = OnboardingControlsKt.onboardingRowShape(i, channels.size(), composer5);
                        // The click callback is remembered in the same way as kind 1's toggle
                        // callback, and is rebuilt only when onChannelClick or the channel ordinal
                        // is reported as changed.
                        boolean zF = composer5.changed(onChannelClick) | composer5.changedInt(channel.ordinal());
                        Object objN = composer5.rememberedValue();
                        if (zF || objN == empty) {
                            objN = new CallbackBinder(3, onChannelClick, channel);
                            composer5.updateRememberedValue(objN);
                        }
                        NoArgCallback onClick = (NoArgCallback) objN;
                        OnboardingRowAction.Choose choose = new OnboardingRowAction.Choose(changed, onClick);
                        Modifier modifierY = ModifierTag.tag(companion, "onboarding-updates-channel-" + channel.name());
                        ComposableLambda2 composableLambda2RememberCachedState = CoreUtils.rememberCachedState(1934617098, new ComposableSectionLambda(changed, 14), composer5);
                        // Unlike kind 0's rows, this row passes null for both the secondary text
                        // and the leading content.
                        OnboardingControlsKt.OnboardingRow(title, shape, modifierY, null, choose, this.spacing, null, composableLambda2RememberCachedState, composer5, 12582912, 72);
                        i = next;
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 2 constructor. list holds minimum widths, and an empty list means weights are used.
     * groups holds one card list per panel, and weights holds one value per panel.
     */
    public OnboardingSectionLambda(List list, float controlColumnSpacingDp, List groups, List weights) {
        this.kind = 2;
        this.data = list;
        this.spacing = controlColumnSpacingDp;
        this.extra = groups;
        this.callback = weights;
    }

    /**
     * Kind 4 constructor: channel pairs, the current state and the click callback.
     */
    public OnboardingSectionLambda(List list, OnboardingUpdatesState state, UnaryCallback onChannelClick, float controlColumnSpacingDp) {
        this.kind = 4;
        this.data = list;
        this.extra = state;
        this.callback = onChannelClick;
        this.spacing = controlColumnSpacingDp;
    }

    /**
     * General constructor for kinds without a dedicated one. The caller must supply slot types
     * that match the kind, or the casts in invoke fail.
     */
    public OnboardingSectionLambda(List list, Object extra, float controlColumnSpacingDp, CallbackBase callback, int kind) {
        this.kind = kind;
        this.data = list;
        this.extra = extra;
        this.spacing = controlColumnSpacingDp;
        this.callback = callback;
    }
}
