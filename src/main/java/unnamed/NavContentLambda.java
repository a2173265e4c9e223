/*
 * Holds ten captured values and a selector id, and on invoke casts the values to the arguments of
 * one of two screens. Id 0 builds a lazy list for a lounge tab, with bottom padding made of the
 * window inset plus extra space. Its remembered item-content lambda is rebuilt whenever any
 * captured input changes. Any other id passes a settings route and nine settings states to the
 * settings navigation body. Both branches follow the composer's skip protocol and return the unit
 * value.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.WindowInsetsModifiersKt;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.domain.LoungeContent;
import com.k2.consolelauncher.feature.home.domain.LoungeTab;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeMetrics;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsNavBodyKt;

import java.util.List;
import java.util.Map;

public final class NavContentLambda implements ComposableFunction3 {
    /**
     * Selects the branch in invoke. The ten generic fields mean different things in each branch,
     * so the caller must pass them in the order that branch casts them.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;

    public NavContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, Object eighth, Object ninth, Object tenth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int id = this.id;
        UnitResult unit = UnitResult.INSTANCE;
        Object tenth = this.tenth;
        Object ninth = this.ninth;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                {
                    LoungeTab tab = (LoungeTab) first;
                    Map listStates = (Map) second;
                    LoungeActions actions = (LoungeActions) third;
                    ComposeSlot slot = (ComposeSlot) fourth;
                    LoungeContent content = (LoungeContent) fifth;
                    LoungeMetrics metrics = (LoungeMetrics) sixth;
                    String selectedKey = (String) seventh;
                    LoungeCard card = (LoungeCard) eighth;
                    List list = (List) ninth;
                    NullaryCallback onClick = (NullaryCallback) tenth;
                    SizedScope scope = (SizedScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // When the caller has not given the scope's change state, the composer
                    // compares the scope, adding 4 for changed or 2 for unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(scope) ? 4 : 2;
                    }
                    // The list is skipped only when the masked bits equal 18: scope unchanged (2),
                    // bit 16 set and the low bit clear.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        WindowInsetsSpec insets = WindowInsetsModifiersKt.currentInsets(composer);
                        // Only the bottom side of the current insets is used. It is added to the
                        // list's bottom padding so the content can scroll above it.
                        float bottomInset = InsetPadding.toPadding(new InsetsSide(insets, 32), composer).bottom();
                        LoungeTab forYou = LoungeTab.ForYou;
                        float bottomSpace = 32.0F;
                        // Other tabs keep 32. For ForYou, an available size of 200 gives 152,
                        // while 60 gives 12, which is raised to the floor of 32.
                        if (tab == forYou) {
                            // available size minus 48, but never less than 32
                            float remaining = scope.availableSize() - 48.0F;
                            DpValue remainingDp = new DpValue(remaining);
                            DpValue minDp = new DpValue(32.0F);
                            bottomSpace = (remainingDp.compareTo(minDp) < 0 ? minDp : remainingDp).value;
                        }
                        // The list state is looked up by tab, so each tab keeps its own state in
                        // the map.
                        ListenerType listState = (ListenerType) MapExtensions.getValue(listStates, tab);
                        UiModifier listModifier = GridComposables.testTag(
                                SizeModifiers.fillMaxSize(ModifierRoot.INSTANCE, 1.0F), "loungeList");
                        // Only the bottom padding is non-zero: the chosen space plus the inset.
                        Padding padding = PaddingModifier.sides(0.0F, 0.0F, 0.0F, bottomSpace + bottomInset, 7);
                        // Items are spaced 4 apart.
                        SpacedArrangement arrangement = new SpacedArrangement(4.0F, true, new ErrorThrower(12));
                        // Every input captured by the item-content lambda takes part in this
                        // check. Leaving one out would keep a stale lambda that shows old data.
                        boolean anyChanged = composer.changed(actions) | composer.changed(slot)
                                | composer.changedInt(tab.ordinal()) | composer.changedInstance(content)
                                | composer.changed(metrics) | composer.changed(selectedKey)
                                | composer.changedInstance(card) | composer.changedInstance(list)
                                | composer.changed(onClick);
                        Object itemContent = composer.rememberedValue();
                        if (anyChanged || itemContent == ComposerSlots.EMPTY) {
                            LoungeListContent listContent = new LoungeListContent(tab, content, metrics, selectedKey,
                                    card, list, actions, slot, onClick, 0);
                            composer.updateRememberedValue(listContent);
                            itemContent = listContent;
                        }
                        LazyLists.column(listModifier, listState, padding, arrangement, null, null, false, null,
                                (UnaryCallback) itemContent, composer, 24582, 488);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    SettingsRoute route = (SettingsRoute) first;
                    SettingsState secondState = (SettingsState) second;
                    SettingsState thirdState = (SettingsState) third;
                    SettingsState fourthState = (SettingsState) fourth;
                    SettingsState fifthState = (SettingsState) fifth;
                    SettingsState sixthState = (SettingsState) sixth;
                    SettingsState seventhState = (SettingsState) seventh;
                    SettingsState eighthState = (SettingsState) eighth;
                    SettingsState ninthState = (SettingsState) ninth;
                    SettingsState tenthState = (SettingsState) tenth;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    Map navEntries = SettingsNavBodyKt.navEntries;
                    // This branch does not compare the scope argument. Only the caller's bit 16
                    // and the low bit decide between composing the settings body and skipping.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        SettingsNavBodyKt.settingsNavBody(route, secondState, thirdState, fourthState, fifthState,
                                sixthState, seventhState, eighthState, ninthState, tenthState, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
