/*
 * Packs many small Compose content lambdas into one ComposableFunction3 type: each instance stores
 * up to four captured values in first to fourth plus an integer kind, and invoke switches on kind
 * to cast those fields back to concrete types and run the matching body. Kinds 0 to 8 and the
 * default branch are written inline in invoke, and kinds 9 to 16 forward to the private methods.
 * The bodies build pause-screen friend menus and cards, smart-folder rules, the home hint bar, a
 * stream chip, a text-cursor modifier, onboarding update options, the chat input, dropdown choices
 * and the upgrade sheet. Kind 5 ignores the composer and reports download progress instead. Each
 * body casts the fields without checking, so the constructor, the kind number and the field order
 * that body reads must agree.
 */
package unnamed;

import android.view.View;

import com.k2.consolelauncher.core.domain.UpdateChannel;
import com.k2.consolelauncher.core.model.AchievementsGameDetail;
import com.k2.consolelauncher.core.model.AchievementsGameEntry;
import com.k2.consolelauncher.core.model.AchievementsSubject;
import com.k2.consolelauncher.core.model.HomeOrientationKt;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.InputSettings;
import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.model.PortraitLayout;
import com.k2.consolelauncher.core.model.PortraitTopScreen;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec;
import com.k2.consolelauncher.core.presentation.ButtonPromptConfig;
import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.chat.ComposableSingletons$ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.AdaptiveContentKt;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.components.SourceLogoKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.FriendRowAction;
import com.k2.consolelauncher.core.presentation.pause.PauseCard;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardTag;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlot;
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlotKt;
import com.k2.consolelauncher.feature.home.domain.AchievementsFact;
import com.k2.consolelauncher.feature.home.domain.TopGameInfo;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUpdatesState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdatesAndOptimisationSectionKt;
import com.k2.consolelauncher.feature.home.presentation.HeaderFact;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderListHeaderKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.ComposableSingletons$StreamMenuKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamChipAction;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HintBarKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.romm.download.DefaultRommDownloads;
import com.k2.consolelauncher.romm.download.DownloadKey;
import com.k2.consolelauncher.romm.download.DownloadPlan;
import com.k2.consolelauncher.romm.download.DownloadState;
import com.k2.consolelauncher.romm.download.PlannedFile;
import com.k2.consolelauncher.scraper.data.ScraperSources;
import com.k2.consolelauncher.settings.upgrade.domain.UpgradeViewModel;
import com.k2.consolelauncher.settings.upgrade.presentation.UpgradeSheetKt;
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.SmartRulesState;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClOnArt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.ColorKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Every instance is immutable after construction. Which of the three invoke arguments matter, and
 * how they are read, depends entirely on kind: some bodies take a scope, a composer and a changed
 * mask, while kind 5 takes an index, an unused value and a byte count.
 */
public final class ComposeLambdaHolder implements ComposableFunction3 {
    /**
     * Chooses the branch in invoke. Values 9 to 16 delegate to private methods. Any value outside
     * 0 to 16 falls into the default branch, which renders the upgrade sheet and casts first to an
     * UpgradeViewModel.
     */
    public final int kind;
    /**
     * The four captured values have no fixed type. Each body casts them to its own types, so a
     * wrong non-null type only shows up as a ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds a kind-4 labelled menu item. The four parameters are stored in the same order that
     * case 4 reads them back.
     */
    public ComposeLambdaHolder(ComposableFunction2 label, ContentSlotHost host, ComposableFunction3 content, Function0 onClick) {
        this.kind = 4;
        this.first = label;
        this.second = host;
        this.third = content;
        this.fourth = onClick;
    }

    /**
     * Builds a kind-3 chat input row. The placeholder goes into third and the input state into
     * fourth, the reverse of the parameter order, and case 3 reads them in that swapped layout.
     */
    public ComposeLambdaHolder(ComposableFunction3 leading, Function0 onSend, MutableState input, String placeholder) {
        this.kind = 3;
        this.first = leading;
        this.second = onSend;
        this.fourth = input;
        this.third = placeholder;
    }

    /**
     * General constructor used for every other kind. The caller must pass the values in the order
     * the chosen body casts them, because nothing here checks that pairing.
     */
    public ComposeLambdaHolder(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Emits one dropdown item per FriendRowAction in the captured list for the captured friend.
     * Each action is rendered only when its handler in PauseFriendsActions is non-null. Join, chat
     * and view-profile clicks go through a FriendActionRunner that also receives clearPending. The
     * two management actions both go through onManage.
     */
    private final Object friendActionItems(Object scope, Object composer, Object changed) {
        Iterable actions2 = (List) this.first;
        PauseFriend friend = (PauseFriend) this.second;
        PauseFriendsActions actions = (PauseFriendsActions) this.third;
        Function0 clearPending = (Function0) this.fourth;
        Composer c = (Composer) composer;
        int ch = (Integer) changed;
        // When c.S returns false, c.V is called and no items are emitted. Tracing the second
        // argument: ch = 0b10000 gives 0b10000 & 0b10001 = 0b10000, which is false; ch = 1 gives
        // 1, which is true.
        if (!c.S(ch & 0b1, (ch & 0b10001) != 0b10000)) {
            c.V();
            return Unit.INSTANCE;
        }

        // index counts positions in the list, including actions whose handler is null. The index
        // == 0 argument is therefore true only for the list's first entry, even if that entry
        // renders nothing.
        int index = 0;
        for (Object element : actions2) {
            // index can only go negative after wrapping past Integer.MAX_VALUE. In that case
            // ModuleCollector.throwIndexOverflow is called, and the throw null after it ends the
            // method if that call returns.
            if (index < 0) {
                ModuleCollector.throwIndexOverflow();
                throw null;
            }
            FriendRowAction action = (FriendRowAction) element;
            // The test tag combines the friend id and the enum constant name. For example, a
            // friend with id f1 and a constant named X gives "friend-action:f1:X", so every item
            // is unique per friend and action.
            String testId = "friend-action:" + friend.id + ":" + action.name();
            Modifier actionModifier = ModifierTag.testTag(MaxSizeModifier.INSTANCE, testId);
            // Ordinal 0 renders join, 1 chat, 2 view profile, 3 remove (PersonRemove icon) and 4
            // block (Block icon). Any other ordinal reaches the default branch, which throws.
            // Adding an enum constant therefore needs a new case here.
            switch (action.ordinal()) {
                case 1 -> {
                    // Each case opens a c.c0 group that the last c.q(false) in the case closes,
                    // with a separate inner c.c0/c.q(false) pair for the missing-handler and
                    // present-handler paths. Keep both pairs balanced when editing a branch.
                    c.c0(1963688169);
                    Action1 actionRunner = actions.onChat;
                    if (actionRunner == null) {
                        c.c0(1963688168);
                        c.q(false);
                    } else {
                        c.c0(1963688169);
                        String string = StringRes.get(2131887719, c);
                        IconVector icon = ClIcons.get(ClIcon.Chat);
                        // The cached click callback is reused unless one of the three checks on
                        // the handler, the friend or clearPending reports true, or the slot read
                        // by c.N is EMPTY. The trailing number given to FriendActionRunner matches
                        // the ordinal this case handles.
                        boolean invalid = c.f(actionRunner) | c.h(friend) | c.f(clearPending);
                        Object it = c.N();
                        if (invalid || it == DefaultHolder.EMPTY) {
                            it = new FriendActionRunner(actionRunner, friend, clearPending, 1);
                            c.m0(it);
                        }
                        Function0 onClick = (Function0) it;
                        ClDropdownItemKt.ClDropdownItem(string, icon, onClick, actionModifier, false, index == 0, false, false, c, 0, 208);
                        c.q(false);
                    }
                    c.q(false);
                }
                case 2 -> {
                    c.c0(1963962023);
                    Action1 actionRunner = actions.onViewProfile;
                    if (actionRunner == null) {
                        c.c0(1963962022);
                        c.q(false);
                    } else {
                        c.c0(1963962023);
                        String string = StringRes.get(2131887720, c);
                        IconVector icon = ClIcons.get(ClIcon.Person);
                        boolean invalid = c.f(actionRunner) | c.h(friend) | c.f(clearPending);
                        Object it = c.N();
                        if (invalid || it == DefaultHolder.EMPTY) {
                            it = new FriendActionRunner(actionRunner, friend, clearPending, 2);
                            c.m0(it);
                        }
                        Function0 onClick = (Function0) it;
                        ClDropdownItemKt.ClDropdownItem(string, icon, onClick, actionModifier, false, index == 0, false, false, c, 0, 208);
                        c.q(false);
                    }
                    c.q(false);
                }
                case 0 -> {
                    c.c0(1963417508);
                    Action1 actionRunner = actions.onJoin;
                    if (actionRunner == null) {
                        c.c0(1963417507);
                        c.q(false);
                    } else {
                        c.c0(1963417508);
                        String string = StringRes.get(2131887718, c);
                        IconVector icon = ClIcons.get(ClIcon.Groups);
                        boolean invalid = c.f(actionRunner) | c.h(friend) | c.f(clearPending);
                        Object it = c.N();
                        if (invalid || it == DefaultHolder.EMPTY) {
                            it = new FriendActionRunner(actionRunner, friend, clearPending, 0);
                            c.m0(it);
                        }
                        Function0 onClick = (Function0) it;
                        ClDropdownItemKt.ClDropdownItem(string, icon, onClick, actionModifier, false, index == 0, false, false, c, 0, 208);
                        c.q(false);
                    }
                    c.q(false);
                }
                // Both management cases read onManage and hand the action itself to
                // FriendActionRunnable, so the remove item and the block item share one handler.
                // Their cache key uses action.ordinal in place of clearPending, and clearPending
                // is not passed.
                case 3 -> {
                    c.c0(1964362667);
                    ComposableFunction2 forbidden = actions.onManage;
                    if (forbidden == null) {
                        c.c0(1964362666);
                        c.q(false);
                    } else {
                        c.c0(1964362667);
                        String string = StringRes.get(2131887721, c);
                        IconVector icon = ClIcons.get(ClIcon.PersonRemove);
                        boolean invalid = c.f(forbidden) | c.d(action.ordinal()) | c.h(friend);
                        Object it = c.N();
                        if (invalid || it == DefaultHolder.EMPTY) {
                            it = new FriendActionRunnable(forbidden, action, friend, 0);
                            c.m0(it);
                        }
                        Function0 onClick = (Function0) it;
                        // Unlike the three cases above, the management items pass true as the
                        // fifth argument, along with different flag values.
                        ClDropdownItemKt.ClDropdownItem(string, icon, onClick, actionModifier, true, index == 0, false, false, c, 24576, 192);
                        c.q(false);
                    }
                    c.q(false);
                }
                case 4 -> {
                    c.c0(1964655059);
                    ComposableFunction2 forbidden = actions.onManage;
                    if (forbidden == null) {
                        c.c0(1964655058);
                        c.q(false);
                    } else {
                        c.c0(1964655059);
                        String string = StringRes.get(2131887717, c);
                        IconVector icon = ClIcons.get(ClIcon.Block);
                        boolean invalid = c.f(forbidden) | c.d(action.ordinal()) | c.h(friend);
                        Object it = c.N();
                        if (invalid || it == DefaultHolder.EMPTY) {
                            it = new FriendActionRunnable(forbidden, action, friend, 1);
                            c.m0(it);
                        }
                        Function0 onClick = (Function0) it;
                        ClDropdownItemKt.ClDropdownItem(string, icon, onClick, actionModifier, true, index == 0, false, false, c, 24576, 192);
                        c.q(false);
                    }
                    c.q(false);
                }
                // Reached only for an ordinal with no case above. It throws instead of skipping
                // the item, so an unexpected action stops composition of the whole menu.
                default -> throw WhenBranches.noBranchMatched(1587355318, c, false);
            }
            index++;
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the suspended-game overview card inside a row. It hides the subtitle when the
     * overview reports friends, and moves focus to the fallback target when the lead has no items.
     */
    private final Object suspendedOverview(Object overviewHasFriends, Object composer, Object changed) {
        Function0 onResume = (Function0) this.first;
        FocusTarget itemsFocus = (FocusTarget) this.second;
        FocusTarget fallbackFocus = (FocusTarget) this.third;
        PauseLead.Suspended lead = (PauseLead.Suspended) this.fourth;
        boolean hasFriends = (Boolean) overviewHasFriends;
        Composer c = (Composer) composer;
        int ch = (Integer) changed;
        // If bits 1 and 2 of ch are both clear, bit 2 is set when c.g returns true for hasFriends,
        // and bit 1 otherwise. For example, ch = 0 with a true result becomes 4, and 4 & 0b10011 =
        // 0 differs from 0b10010, so the check below gets true.
        if ((ch & 0b110) == 0) {
            ch |= c.g(hasFriends) ? 0b100 : 0b10;
        }
        if (!c.S(ch & 0b1, (ch & 0b10011) != 0b10010)) {
            c.V();
            return Unit.INSTANCE;
        }
        float spacing = ClRingRoom.spacing;
        HorizontalAlignment alignment = Alignments.centerHorizontally;
        // The row places children with ClRingRoom.spacing between them, centred horizontally, and
        // aligns them to the top.
        RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(new SpacedArrangement(spacing, true, new AlignmentAdapter(alignment, 2)), Alignments.top, c, 0);
        int keyHash = Long.hashCode(c.T);
        CompositionLocalMap locals = c.l();
        Modifier rootModifier = ComposeUi.materialize(c, MaxSizeModifier.INSTANCE);
        NodeConstructor node = ComposeNodeSlots.nodeConstructor;
        // This is the node-building order used by every layout in this class. c.g0 runs first,
        // then c.k(node) or c.p0 depending on c.S, then the measure policy, locals, key hash,
        // deferred action and modifier setters, in that order. The node is ended by the matching
        // c.q(true) below.
        c.g0();
        if (c.S) {
            c.k(node);
        } else {
            c.p0();
        }
        ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, c, measurePolicy);
        ComposeUtils.set(ComposeNodeSlots.setLocals, c, locals);
        Integer keyHashValue = keyHash;
        ComposeUtils.set(ComposeNodeSlots.setKeyHash, c, keyHashValue);
        ComposeUtils.apply(ComposeNodeSlots.applyDeferred, c);
        ComposeUtils.set(ComposeNodeSlots.setModifier, c, rootModifier);
        // The subtitle string is always looked up, then discarded when hasFriends is true. The
        // same resource id is also passed as the card's last text argument, so that text stays
        // even when the subtitle is hidden.
        String subtitle = StringRes.get(2131887829, c);
        if (hasFriends) {
            subtitle = null;
        }
        // An empty item list clears itemsFocus, so the card below receives fallbackFocus.
        // Otherwise it receives the items' focus target.
        if (lead.items.isEmpty()) {
            itemsFocus = null;
        }
        PauseOverviewKt.OverviewCard(subtitle, onResume, itemsFocus == null ? fallbackFocus : itemsFocus, PauseDashboardTag.forCard(PauseCard.Suspended), null,
                StringRes.get(2131887829, c), c, 0, 16);
        c.q(true);
        return Unit.INSTANCE;
    }

    /**
     * Shows the smart-folder query and, when the folder has rules, a row that opens the advanced
     * rules view. Read-only state turns the query into a static settings item and hides the rules
     * row.
     */
    private final Object smartRulesContent(Object scope, Object composer, Object changed) {
        SmartRulesState state = (SmartRulesState) this.first;
        SmartFolderSpec spec = (SmartFolderSpec) this.second;
        Action1 setQuery = (Action1) this.third;
        Function0 showAdvanced = (Function0) this.fourth;
        Composer c = (Composer) composer;
        int ch = (Integer) changed;
        List ruleOptions = ShortcutSmartRulesTabKt.ruleOptions;
        if (!c.S(ch & 0b1, (ch & 0b10001) != 0b10000)) {
            c.V();
            return Unit.INSTANCE;
        }

        // In read-only mode, spec.query is shown as the value of a plain SettingsItem. Otherwise
        // it is an editable text field whose edits go to setQuery, with the same two strings as
        // title and supporting text.
        if (state.readOnly) {
            c.c0(1320370256);
            SettingsListItemsKt.SettingsItem(StringRes.get(2131888943, c), null, StringRes.get(2131888944, c), null, false, false, null, null, spec.query, null, false, false, false, null, null, c, 0, 0, 65274);
            c.q(false);
        } else {
            c.c0(1320664508);
            String string = StringRes.get(2131888943, c);
            SettingsListItemsKt.SettingsTextField(string, spec.query, setQuery, null, StringRes.get(2131888944, c), c, 0, 40);
            c.q(false);
        }
        // The rules row needs both a non-empty rules list and an editable state. For example, with
        // three rules the formatted summary receives 3 and a click runs showAdvanced.
        if (spec.rules.isEmpty() || state.readOnly) {
            c.c0(1321369696);
            c.q(false);
        } else {
            c.c0(1321030463);
            SettingsListItemsKt.SettingsItem(StringRes.get(2131888950, c), null, StringRes.format(2131888949, new Object[]{spec.rules.size()}, c), TrailingIcons.chevron(), false, false, null, showAdvanced, null, null, false, false, false, null, null, c, 0, 0, 65394);
            c.q(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the home hint bar from the current input settings and button-prompt layout, sized to
     * the remembered height in pixels. The bar's callback is tied to the screen state.
     */
    private final Object hintBarContent(Object metricsM3HomeMetrics, Object composer, Object changed) {
        ButtonPromptConfig buttonPromptConfig = (ButtonPromptConfig) this.first;
        ScreenState screenState = (ScreenState) this.second;
        State inputSettings = (State) this.third;
        State rememberedHeightPx = (State) this.fourth;
        M3HomeMetrics metrics = (M3HomeMetrics) metricsM3HomeMetrics;
        Composer c = (Composer) composer;
        int ch = (Integer) changed;
        // Same bit fill as in suspendedOverview, here driven by c.f on the metrics argument. It
        // only runs when the caller left bits 1 and 2 of ch clear.
        if ((ch & 0b110) == 0) {
            ch |= c.f(metrics) ? 0b100 : 0b10;
        }
        if (c.S(ch & 0b1, (ch & 0b10011) != 0b10010)) {
            // The hints are recomputed on every run of this body from three inputs: the current
            // InputSettings value, the prompt layout, and the adaptive info read from the
            // composer.
            HintList hints = M3HintBarKt.buildHints((InputSettings) inputSettings.getValue(), buttonPromptConfig.layout, AdaptiveContentKt.currentAdaptiveInfo(c));
            boolean enabled = buttonPromptConfig.enabled;
            Modifier modifier = SizeModifier.fillMaxSize(MaxSizeModifier.INSTANCE, 1.0F);
            // The height is read from a State holding a Number and truncated to int. A stored 48.9
            // would become 48.
            int heightPx = ((Number) rememberedHeightPx.getValue()).intValue();
            boolean invalid = c.h(screenState);
            Object it = c.N();
            // The ActionSwitchCallback built around screenState is rebuilt only when c.h on
            // screenState is true or no value has been stored yet.
            if (invalid || it == DefaultHolder.EMPTY) {
                it = new ActionSwitchCallback(screenState, 3);
                c.m0(it);
            }
            // The changed bits are shifted into the next argument's position. For example, ch = 4
            // gives 4 << 6 = 0x100; masked with 0x380 it stays 0x100, and OR with 0xc00 gives
            // 0xd00.
            M3HintBarKt.M3HintBar(hints, enabled, metrics, modifier, heightPx, (Function0) it, c, ch << 6 & 0x380 | 0xc00, 0);
        } else {
            c.V();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one chip in the stream menu using the theme's chip surface and shape. The chip carries
     * semantics built from the item text, and a click runs a StreamChipAction built from the
     * controller, selection and motion. The changed argument is not read.
     */
    private final Object streamChip(Object scope, Object composer, Object changed) {
        String item = (String) this.first;
        MenuController controller = (MenuController) this.second;
        StreamSelection selection = (StreamSelection) this.third;
        ClMotion motion = (ClMotion) this.fourth;
        Composer c = (Composer) composer;
        float itemGap = StreamMenuKt.itemGap;
        SurfaceKind surfaceKind = SurfaceKind.Chip;
        ClSurface surface = ClTheme.current(c).surfaces.get(surfaceKind);
        SurfaceShape shape = ClTheme.current(c).shapes.chip;
        long contentColor = ((ThemeTokens) c.j(LocalThemeTokens.tokens)).colors.onSurfaceVariant;
        Modifier sized = SizeModifier.size(MaxSizeModifier.INSTANCE, StreamMenuKt.chipSize);
        // The ModifierLambdas block has no keys, so it is created once on the first run and reused
        // on every later run.
        Object block = c.N();
        if (block == DefaultHolder.EMPTY) {
            block = new ModifierLambdas(12);
            c.m0(block);
        }
        Modifier withBlock = ModifierBlocks.withBlock(sized, (Action1) block);
        // The semantics block depends only on the item string and is rebuilt when c.f reports it
        // as changed.
        boolean itemChanged = c.f(item);
        Object semanticsBlock = c.N();
        if (itemChanged || semanticsBlock == DefaultHolder.EMPTY) {
            semanticsBlock = new TextSemantics(item, 5);
            c.m0(semanticsBlock);
        }
        Modifier withSemantics = SemanticsModifier.semantics(withBlock, false, (Action1) semanticsBlock);
        ClickRole role = new ClickRole(0);
        // The click action is rebuilt when any of the controller, selection or motion checks is
        // true. A new controller therefore yields a new callback even if the selection is
        // unchanged.
        boolean invalid = c.h(controller) | c.f(selection) | c.f(motion);
        Object onClick = c.N();
        if (invalid || onClick == DefaultHolder.EMPTY) {
            onClick = new StreamChipAction(controller, selection, motion, 1);
            c.m0(onClick);
        }
        // The fixed content ComposableSingletons$StreamMenuKt.chipContent fills the chip. The
        // clickable modifier wraps the semantics modifier, which wraps the sized modifier.
        ClSurfaceContainerKt.ClSurfaceContainer(surface, shape, ClickableModifier.clickable(withSemantics, false, null, role, (Function0) onClick, 11), contentColor, 1.0F, null,
                ComposableSingletons$StreamMenuKt.chipContent, c, 1597440, 32);
        return Unit.INSTANCE;
    }

    /**
     * Returns a Modifier, not Unit. When drawing conditions hold, it wraps the given modifier with
     * a drawWithContent layer that paints a blinking caret. The blink state comes from the
     * platform blink setting.
     */
    private final Object achievementsModifier(Object modifierArg, Object composer, Object changed) {
        CursorBrush brush = (CursorBrush) this.first;
        TextInputState inputState = (TextInputState) this.second;
        TextValue value = (TextValue) this.third;
        OffsetMapper offsetMapper = (OffsetMapper) this.fourth;
        Modifier modifier = (Modifier) modifierArg;
        Composer c = (Composer) composer;
        // The outer c.c0 here is closed by the final c.q(false). Each branch below adds its own
        // c.c0/c.q(false) pair inside it.
        c.c0(-84507373);
        boolean blinkEnabled = (Boolean) c.j(PlatformLocals.cursorBlinkEnabled);
        boolean blinkChanged = c.g(blinkEnabled);
        Object remembered = c.N();
        // The CursorBlinkState is recreated whenever the blink setting read from PlatformLocals
        // changes, so toggling that setting resets the blink state.
        if (blinkChanged || remembered == DefaultHolder.EMPTY) {
            remembered = new CursorBlinkState(blinkEnabled);
            c.m0(remembered);
        }
        CursorBlinkState blinkState = (CursorBlinkState) remembered;
        // 16L marks a brush without a color
        int hasColor = brush.colorValue == 16L ? 0 : 1;
        Modifier result;
        // The caret is drawn only when all four hold: the window is focused, the input has focus,
        // the selection is a single collapsed point, and the brush has a colour. Selecting two or
        // more characters takes the else branch.
        if (((WindowStateImpl) c.j(PlatformLocals.windowInfo)).isFocused() && inputState.hasFocus() && TextSelectionRange.isCollapsed(value.selection) && hasColor != 0) {
            c.c0(-707487962);
            StyledText text = value.text;
            long selection = value.selection;
            TextSelectionRange range = new TextSelectionRange(selection);
            boolean stateChanged = c.h(blinkState);
            Object effect = c.N();
            if (stateChanged || effect == DefaultHolder.EMPTY) {
                effect = new CursorBlinkEffect(blinkState, null, 29);
                c.m0(effect);
            }
            // The effect is keyed on the text and the selection range, so typing or moving the
            // caret restarts it with the same blink state.
            Effects.launched(text, range, (ComposableFunction2) effect, c);
            // The drawer captures the blink state, offset mapper, value, input state and brush. It
            // is rebuilt when any check on them is true, so a new caret position is drawn from the
            // current value.
            boolean invalid = c.h(blinkState) | c.h(offsetMapper) | c.f(value) | c.h(inputState) | c.f(brush);
            Object drawer = c.N();
            if (invalid || drawer == DefaultHolder.EMPTY) {
                CursorDrawer cursorDrawer = new CursorDrawer(blinkState, offsetMapper, value, inputState, brush, 11);
                c.m0(cursorDrawer);
                drawer = cursorDrawer;
            }
            result = ComposeUi.drawWithContent(modifier, (Action1) drawer);
            c.q(false);
        } else {
            c.c0(-705473241);
            c.q(false);
            // Without the caret conditions, the result is MaxSizeModifier.INSTANCE itself, not the
            // modifier passed in.
            result = MaxSizeModifier.INSTANCE;
        }
        c.q(false);
        return result;
    }

    /**
     * Draws the top game's message line, whose layout depends on whether the game has achievement
     * facts.
     */
    private final Object topGameSubtitle(Object scope, Object composer, Object changed) {
        TopGameInfo game = (TopGameInfo) this.first;
        ClOnArt theme = (ClOnArt) this.second;
        String message = (String) this.third;
        TextStyle style = (TextStyle) this.fourth;
        Composer c = (Composer) composer;
        AchievementsFact achievement = game.achievements;
        // With achievements, the text uses TextAlignment value 5 and 4.0F of top padding. Without
        // them, it uses value 3 and no padding.
        int alignment = achievement == null ? 3 : 5;
        float top = achievement == null ? 0.0F : 4.0F;
        long color = theme.secondaryText;
        TextComposables.Text(message, PaddingModifier.padding(SizeModifier.fillMaxWidth(MaxSizeModifier.INSTANCE, 1.0F), 0.0F, top, 0.0F, 0.0F, 13), color, null, 0L, null, null, null, 0L, new TextAlignment(alignment), 0L,
                2, false, 1, 0, null, style, c, 0, 24960, 109560);
        return Unit.INSTANCE;
    }

    /**
     * Lays out the onboarding updates section as a column. It shows a status banner when updates
     * are applied, always shows the toggle group, adds a channel picker when channels are shown,
     * and adds a skip option only when skipping is allowed and nothing is applied yet.
     */
    private final Object onboardingUpdatesContent(Object scope, Object composer, Object changed) {
        OnboardingUpdatesState updatesState = (OnboardingUpdatesState) this.first;
        Action1 onToggle = (Action1) this.second;
        Action1 setChannel = (Action1) this.third;
        Function0 onSkipDownloadUpdates = (Function0) this.fourth;
        Composer c = (Composer) composer;
        int ch = (Integer) changed;
        int sectionSpacing = UpdatesAndOptimisationSectionKt.sectionSpacing;
        if (!c.S(ch & 0b1, (ch & 0b10001) != 0b10000)) {
            c.V();
            return Unit.INSTANCE;
        }

        // All three groups below share itemWidth, read from the onboarding metrics composition
        // local, so they line up at the same width.
        float itemWidth = ((OnboardingMetrics) c.j(OnboardingStepLayoutKt.localMetrics)).itemWidth;
        // The column stacks children with 12.0F spacing and aligns them to the start edge.
        ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlignment(12)), Alignments.start, c, 6);
        int keyHash = Long.hashCode(c.T);
        CompositionLocalMap locals = c.l();
        Modifier columnModifier = ComposeUi.materialize(c, MaxSizeModifier.INSTANCE);
        NodeConstructor node = ComposeNodeSlots.nodeConstructor;
        c.g0();
        if (c.S) {
            c.k(node);
        } else {
            c.p0();
        }
        ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, c, columnMeasurePolicy);
        ComposeUtils.set(ComposeNodeSlots.setLocals, c, locals);
        Integer keyHashValue = keyHash;
        ComposeUtils.set(ComposeNodeSlots.setKeyHash, c, keyHashValue);
        ComposeUtils.apply(ComposeNodeSlots.applyDeferred, c);
        ComposeUtils.set(ComposeNodeSlots.setModifier, c, columnModifier);
        // Both branches open a c.c0 group, and the single c.q(false) after the if closes whichever
        // one ran.
        if (updatesState.updatesApplied) {
            c.c0(1028865538);
            UpdatesAndOptimisationSectionKt.StatusBanner(0, c);
        } else {
            c.c0(1830077906);
        }
        c.q(false);
        // The toggle row is wrapped by ComposableLambdas.remember with a fixed key, and it
        // captures the state, width and onToggle callback.
        OnboardingControlsKt.OnboardingGroup(null, ComposableLambdas.remember(-167734386, new UpdatesToggleRow(updatesState, itemWidth, onToggle, 2), c), c, 48, 1);
        if (updatesState.showChannels) {
            c.c0(1831380340);
            // The channel options are listed in the order Stable, Beta, Alpha. Each channel is
            // paired with its label resource id, and that order sets the order of choices in the
            // picker.
            Pair[] channelOptions = new Pair[3];
            Integer stableLabel = 2131887556;
            channelOptions[0] = new Pair(UpdateChannel.Stable, stableLabel);
            Integer betaLabel = 2131887555;
            channelOptions[1] = new Pair(UpdateChannel.Beta, betaLabel);
            Integer alphaLabel = 2131887554;
            channelOptions[2] = new Pair(UpdateChannel.Alpha, alphaLabel);
            List channels = ModuleCollector.listOf(channelOptions);
            String updateChannelLabel = StringRes.get(2131887557, c);
            ProvidableLocal tokensLocal = LocalThemeTokens.tokens;
            TextStyle labelStyle = ((ThemeTokens) c.j(tokensLocal)).typography.bodySmall;
            TextComposables.Text(updateChannelLabel, null, ((ThemeTokens) c.j(tokensLocal)).colors.onSurfaceVariant, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
                    c, 0, 0, 131066);
            OnboardingControlsKt.OnboardingGroup(null, ComposableLambdas.remember(578681952, new ChannelPickerContent(channels, updatesState, setChannel, itemWidth), c), c, 48, 1);
            c.q(false);
        } else {
            c.c0(1832731506);
            c.q(false);
        }
        // The skip group appears only if canSkip is true and updatesApplied is false. For example,
        // canSkip true with updates already applied shows the banner but no skip option.
        if (updatesState.canSkip && !updatesState.updatesApplied) {
            c.c0(1832817004);
            OnboardingControlsKt.OnboardingGroup(null, ComposableLambdas.remember(349892001, new SkipUpdatesContent(itemWidth, 2, onSkipDownloadUpdates), c), c, 48, 1);
            c.q(false);
        } else {
            c.c0(1833591570);
            c.q(false);
        }
        c.q(true);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                // Kind 0 hosts content against an optional target. It keeps a controller and a
                // state holder for the lifetime of this call site, attaches a view-bound binder
                // when a target is present, and lays out the content through LayoutHelpers.host.
                TargetSpec target = (TargetSpec) this.first;
                Modifier modifier = (Modifier) this.second;
                ContentHost content = (ContentHost) this.third;
                MutableState requestState = (MutableState) this.fourth;
                SceneScope scope = (SceneScope) p1;
                Composer c = (Composer) p2;
                // The controller has no keys, so it keeps the scope and requestState captured on
                // the first run even if later runs pass different ones.
                Object remembered = c.N();
                if (remembered == DefaultHolder.EMPTY) {
                    StateCallback callback = new StateCallback(requestState, 8);
                    remembered = new TargetController(scope, callback);
                    c.m0(remembered);
                }
                TargetController controller = (TargetController) remembered;
                // The holder is created once around a ControllerState that points at the
                // controller above and starts with a fresh ItemRegistry.
                Object rememberedHolder = c.N();
                if (rememberedHolder == DefaultHolder.EMPTY) {
                    ControllerState state = new ControllerState();
                    state.controller = controller;
                    ItemRegistry emptyRegistry = Registries.EMPTY;
                    state.registry = new ItemRegistry();
                    rememberedHolder = new StateHolder(state);
                    c.m0(rememberedHolder);
                }
                StateHolder holder = (StateHolder) rememberedHolder;
                // Only a non-null target sets up the binder and the disposable effect. A null
                // target opens and closes an empty group and skips both.
                if (target != null) {
                    c.c0(1743490539);
                    c.c0(887527095);
                    // A non-null ViewBinders.override takes precedence. Otherwise a binder is
                    // looked up on, or created for, the current Android view.
                    ViewBinder binder = ViewBinders.override;
                    if (binder != null) {
                        c.c0(1345554384);
                        c.q(false);
                    } else {
                        c.c0(1345603457);
                        View view = (View) c.j(AndroidLocals.localView);
                        boolean viewChanged = c.f(view);
                        Object viewBinder = c.N();
                        if (viewChanged || viewBinder == DefaultHolder.EMPTY) {
                            // The binder is stored as a View tag. Any other composable using the
                            // same tag id on the same view then reuses that binder instead of
                            // creating a second one, and a tag of another type is ignored and
                            // overwritten.
                            Object tag = view.getTag(2131362028);
                            ViewBinder existing;
                            if (tag instanceof ViewBinder) {
                                existing = (ViewBinder) tag;
                            } else {
                                existing = null;
                            }
                            if (existing == null) {
                                viewBinder = new ViewTagBinder(view);
                                view.setTag(2131362028, viewBinder);
                            } else {
                                viewBinder = existing;
                            }
                            c.m0(viewBinder);
                        }
                        binder = (ViewBinder) viewBinder;
                        c.q(false);
                    }
                    c.q(false);
                    // These four keys drive both the cached TargetEffect and the
                    // DisposableEffectHandle below. A change to the target, controller, holder or
                    // binder rebuilds both.
                    Object[] keys = {target, controller, holder, binder};
                    boolean invalid = c.f(target) | c.h(controller) | c.h(holder) | c.h(binder);
                    Object effect = c.N();
                    if (invalid || effect == DefaultHolder.EMPTY) {
                        effect = new TargetEffect(target, controller, holder, binder, 13);
                        c.m0(effect);
                    }
                    Action1 effectBlock = (Action1) effect;
                    Object[] keyCopy = Arrays.copyOf(keys, 4);
                    boolean anyChanged = false;
                    // The loop ORs c.f over a copy of the four keys. If any of them reports true,
                    // or the slot is EMPTY, a new DisposableEffectHandle wrapping the current
                    // effect block is stored.
                    for (Object key : keyCopy) {
                        anyChanged |= c.f(key);
                    }
                    Object handle = c.N();
                    if (anyChanged || handle == DefaultHolder.EMPTY) {
                        c.m0(new DisposableEffectHandle(effectBlock));
                    }
                    c.q(false);
                } else {
                    c.c0(1744076749);
                    c.q(false);
                }
                int modifierVersion = TargetModifiers.version;
                // A TargetElement for the target is chained onto the incoming modifier. If then
                // returns null, the original modifier is kept.
                if (target != null) {
                    Modifier withTarget = modifier.then(new TargetElement(target));
                    if (withTarget != null) {
                        modifier = withTarget;
                    }
                }
                // The layout content closure captures the controller and content, and is rebuilt
                // when either check reports true.
                boolean contentChanged = c.f(controller) | c.f(content);
                Object layoutContent = c.N();
                if (contentChanged || layoutContent == DefaultHolder.EMPTY) {
                    layoutContent = new ContentLambda(24, controller, content);
                    c.m0(layoutContent);
                }
                LayoutHelpers.host(holder, modifier, (ComposableFunction2) layoutContent, c, 8);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 draws an achievements game header. It shows art, the title, a row with
                // the source logo and subtitle, optional points, and a row with the unlocked count
                // and a progress bar.
                AchievementsGameEntry entry = (AchievementsGameEntry) this.first;
                String heroUrl = entry.heroImageUrl;
                String boxArtUrl = entry.boxArtUrl;
                PaneColors colors = (PaneColors) this.second;
                AchievementSource source = (AchievementSource) this.third;
                AchievementsGameDetail detail = (AchievementsGameDetail) this.fourth;
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                if (c.S(changed & 0b1, (changed & 0b10001) != 0b10000)) {
                    Integer totalPoints = entry.totalPoints;
                    Integer earnedPoints = entry.earnedPoints;
                    // Art falls back from the hero image to box art to the icon. For example, with
                    // no hero image but a box-art URL, the box art is used.
                    String artUrl = heroUrl == null ? boxArtUrl == null ? entry.iconUrl : boxArtUrl : heroUrl;
                    // Large art (112.0F) is used when a hero or box-art URL exists, otherwise
                    // 96.0F. The fifth GameArt argument is true in the same case.
                    float artHeight = heroUrl == null && boxArtUrl == null ? 96.0F : 112.0F;
                    AchievementsBrowserPagesKt.GameArt(artUrl, artHeight, SizeModifier.fillMaxWidth(MaxSizeModifier.INSTANCE, 1.0F), true, heroUrl != null || boxArtUrl != null, c, 3456, 0);
                    String title = entry.title;
                    ProvidableLocal tokensLocal = LocalThemeTokens.tokens;
                    TextStyle titleStyle = ((ThemeTokens) c.j(tokensLocal)).typography.titleSmall;
                    TextComposables.Text(title, null, colors.primary, null, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, null, titleStyle, c, 0,
                            24960, 110586);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    ArrangementAlignment rowAlignment = new ArrangementAlignment(12);
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(6.0F, true, rowAlignment), centerVertically, c, 54);
                    int keyHash = Long.hashCode(c.T);
                    CompositionLocalMap locals = c.l();
                    Modifier rowModifier = ComposeUi.materialize(c, MaxSizeModifier.INSTANCE);
                    NodeConstructor node = ComposeNodeSlots.nodeConstructor;
                    c.g0();
                    if (c.S) {
                        c.k(node);
                    } else {
                        c.p0();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(setMeasurePolicy, c, rowPolicy);
                    NodeSetter setLocals = ComposeNodeSlots.setLocals;
                    ComposeUtils.set(setLocals, c, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.set(setKeyHash, c, keyHashValue);
                    NodeAction applyDeferred = ComposeNodeSlots.applyDeferred;
                    ComposeUtils.apply(applyDeferred, c);
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(setModifier, c, rowModifier);
                    // The source logo is drawn only when an AchievementSource was supplied. The
                    // subtitle text follows it in the same row.
                    if (source == null) {
                        c.c0(-1444107141);
                        c.q(false);
                    } else {
                        c.c0(-1444107140);
                        SourceLogoKt.SourceLogo(source, null, 16.0F, colors.secondary, c, 384, 2);
                        c.q(false);
                    }
                    String consoleName = entry.consoleName;
                    AchievementsSubject subject = detail.subject;
                    String subjectName = subject.displayName;
                    // Null parts are filtered out and the rest are joined with a middle dot. A
                    // console "SNES" with a subject other than the player gives "SNES · <name>",
                    // while the player's own entry gives just "SNES".
                    String subtitle = CollectionUtils.joinToString(ArraysHelper.filterNotNull(new String[]{consoleName, !subject.isSelf() ? subjectName : null}), " \u00b7 ", null, null, null,
                            62);
                    TextStyle subtitleStyle = ((ThemeTokens) c.j(tokensLocal)).typography.bodyMedium;
                    TextComposables.Text(subtitle, null, colors.secondary, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, c, 0,
                            24960, 110586);
                    c.q(true);
                    // Points appear only when both earned and total are non-null. For example, 40
                    // and 100 are formatted into the points string, and either value missing hides
                    // the line.
                    if (earnedPoints != null && totalPoints != null) {
                        c.c0(-1196207888);
                        String pointsText = StringRes.format(2131887608, new Object[]{earnedPoints, totalPoints}, c);
                        TextStyle pointsStyle = ((ThemeTokens) c.j(tokensLocal)).typography.labelSmall;
                        TextComposables.Text(pointsText, null, ColorKt.accentColor(c), null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0,
                                null, pointsStyle, c, 0, 24576, 114682);
                        c.q(false);
                    } else {
                        c.c0(-1196032676);
                        c.q(false);
                    }
                    ArrangementAlignment progressAlignment = new ArrangementAlignment(12);
                    RowMeasurePolicy progressPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, progressAlignment), centerVertically, c, 54);
                    int progressKeyHash = Long.hashCode(c.T);
                    CompositionLocalMap progressLocals = c.l();
                    Modifier progressModifier = ComposeUi.materialize(c, MaxSizeModifier.INSTANCE);
                    c.g0();
                    if (c.S) {
                        c.k(node);
                    } else {
                        c.p0();
                    }
                    ComposeUtils.set(setMeasurePolicy, c, progressPolicy);
                    ComposeUtils.set(setLocals, c, progressLocals);
                    ComposeErrors.setKeyHashAndApply(progressKeyHash, c, setKeyHash, c, applyDeferred);
                    ComposeUtils.set(setModifier, c, progressModifier);
                    // The count text is built directly, so 3 unlocked of 10 shows "3 / 10".
                    String countText = entry.unlockedCount + " / " + entry.totalCount;
                    TextStyle countStyle = ((ThemeTokens) c.j(tokensLocal)).typography.labelMedium;
                    TextComposables.Text(countText, null, colors.primary, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, countStyle, c, 0,
                            24576, 114682);
                    long progressColor = ColorKt.accentColor(c);
                    SurfaceKind trackKind = SurfaceKind.ProgressTrack;
                    PauseColors pauseColors = PauseCardColorsKt.defaultColors;
                    long trackColor = ClTheme.current(c).surfaces.get(trackKind).color;
                    // The bar takes the remaining row width through a weight of 1 and is 6.0F
                    // tall. Its track colour comes from the theme's ProgressTrack surface.
                    Modifier barModifier = SizeModifier.height(new WeightModifier(1.0F, true), 6.0F);
                    boolean entryChanged = c.h(entry);
                    Object progress = c.N();
                    // The progress fraction lambda is keyed on the entry, so a new entry gives a
                    // new fraction. The decoration is built once with no keys.
                    if (entryChanged || progress == DefaultHolder.EMPTY) {
                        progress = new ProgressFraction(entry, 0);
                        c.m0(progress);
                    }
                    Function0 progressValue = (Function0) progress;
                    Object decoration = c.N();
                    if (decoration == DefaultHolder.EMPTY) {
                        decoration = new ProgressDecoration(12);
                        c.m0(decoration);
                    }
                    ProgressBarHelper.linearProgress(progressValue, barModifier, progressColor, trackColor, 0, 0.0F, (Action1) decoration, c, 1769472, 16);
                    c.q(true);
                } else {
                    c.V();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 shows the portrait top stack. It decides whether the stack is fixed from
                // orientation, stack count and settings, injects the slot, and passes visibility
                // flags derived from the navigator's current screen.
                AppNavigator navigator = (AppNavigator) this.first;
                State stackState = (State) this.second;
                State settingsState = (State) this.third;
                ThemeDevBus bus = (ThemeDevBus) this.fourth;
                BoxWithConstraintsScope constraints = (BoxWithConstraintsScope) p1;
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                // Same bit fill as the other scope-taking bodies, here driven by c.f on the
                // constraints scope.
                if ((changed & 0b110) == 0) {
                    changed |= c.f(constraints) ? 0b100 : 0b10;
                }
                if (c.S(changed & 0b1, (changed & 0b10011) != 0b10010)) {
                    // Orientation is computed from the constraint scope's c() and b() values,
                    // which are passed in that order to HomeOrientationKt.isPortrait.
                    boolean portrait = HomeOrientationKt.isPortrait(constraints.c(), constraints.b());
                    int stackCount = ((Set) stackState.getValue()).size();
                    PortraitLayout portraitLayout = ((HomeSettings) settingsState.getValue()).portraitLayout;
                    PortraitTopScreen portraitTopScreen = ((HomeSettings) settingsState.getValue()).portraitTopScreen;
                    // The stack is fixed only when showsTopStack is true for this orientation,
                    // stack size and layout, and the settings choose PortraitTopScreen.Fixed.
                    boolean fixedTop = HomeOrientationKt.showsTopStack(portrait, stackCount, portraitLayout) && portraitTopScreen == PortraitTopScreen.Fixed;
                    c.c0(-1156384838);
                    Object slotValue;
                    // In inspection mode, or before DependencyContainer.instance exists, the slot
                    // is null and PortraitTopStack receives null. Otherwise the slot is injected
                    // from the current scope.
                    if ((Boolean) c.j(InspectionLocals.inspectionMode) || DependencyContainer.instance == null) {
                        c.q(false);
                        slotValue = null;
                    } else {
                        DependencyScope dependencyScope = ScopeLocals.currentScope(c);
                        boolean scopeChanged = c.f(dependencyScope);
                        Object cached = c.N();
                        if (scopeChanged || cached == DefaultHolder.EMPTY) {
                            // The injected PortraitTopStackSlot is cached per dependency scope and
                            // re-injected only when c.f reports the scope as changed.
                            cached = Injector.inject(ReflectionFactory.INSTANCE, PortraitTopStackSlot.class, dependencyScope, null, c);
                            c.m0(cached);
                        }
                        slotValue = cached;
                        c.q(false);
                    }
                    PortraitTopStackSlot slot = (PortraitTopStackSlot) slotValue;
                    SharedScreen screen = navigator.currentScreen();
                    // The third flag is false on the Startup, Onboarding and OnboardingPreview
                    // screens and true elsewhere. The fourth is true only while the current screen
                    // is a SharedScreen.Main.
                    PortraitTopStackSlotKt.PortraitTopStack(slot, fixedTop,
                            !screen.equals(SharedScreen.Startup.INSTANCE)
                            && !screen.equals(SharedScreen.Onboarding.INSTANCE)
                            && !screen.equals(SharedScreen.OnboardingPreview.INSTANCE),
                            navigator.currentScreen() instanceof SharedScreen.Main,
                            ComposableLambdas.remember(148298401, new NavigatorContent(8, navigator, bus), c), c, 24576);
                } else {
                    c.V();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 is the chat input. A column holds an optional leading row, then a row
                // with the optional leading content, the text field and a send button.
                ComposableFunction3 leading = (ComposableFunction3) this.first;
                Function0 onSend = (Function0) this.second;
                MutableState input = (MutableState) this.fourth;
                String placeholder = (String) this.third;
                BoxWithConstraintsScope constraints = (BoxWithConstraintsScope) p1;
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                List presets = ChatPaneKt.presets;
                VerticalAlignment centerVertically = Alignments.centerVertically;
                // Value 6 is passed as the changed argument every time leading is invoked.
                Integer leadingChanged = 6;
                if ((changed & 0b110) == 0) {
                    changed |= c.f(constraints) ? 0b100 : 0b10;
                }
                if (c.S(changed & 0b1, (changed & 0b10011) != 0b10010)) {
                    // narrow panes put the leading content on its own row above the input
                    int compact = leading != null && DpCompare.compare(constraints.c(), ChatPaneKt.compactWidth) < 0 ? 1 : 0;
                    float baseRoom = ClRingRoom.base;
                    // Row spacing comes from ClRingRoom.forWidth for the available width. The
                    // column's horizontal padding is also width-based, with 10.0F of vertical
                    // padding.
                    float rowSpacing = ClRingRoom.forWidth(constraints.c());
                    Modifier padded = PaddingModifier.paddingSymmetric(MaxSizeModifier.INSTANCE, ClFocusTokens.horizontalPadding(constraints.c()), 10.0F);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, c, 0);
                    int keyHash = Long.hashCode(c.T);
                    CompositionLocalMap locals = c.l();
                    Modifier columnModifier = ComposeUi.materialize(c, padded);
                    NodeConstructor node = ComposeNodeSlots.nodeConstructor;
                    c.g0();
                    if (c.S) {
                        c.k(node);
                    } else {
                        c.p0();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(setMeasurePolicy, c, columnPolicy);
                    NodeSetter setLocals = ComposeNodeSlots.setLocals;
                    ComposeUtils.set(setLocals, c, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.set(setKeyHash, c, keyHashValue);
                    NodeAction applyDeferred = ComposeNodeSlots.applyDeferred;
                    ComposeUtils.apply(applyDeferred, c);
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(setModifier, c, columnModifier);
                    RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                    // In compact mode the top row holds the leading content and ends with
                    // c.q(true). Otherwise only an empty group is opened. The c.q(false) after the
                    // if closes either group.
                    if (compact != 0) {
                        c.c0(1391047465);
                        ArrangementAlignment topAlignment = new ArrangementAlignment(12);
                        RowMeasurePolicy topRowPolicy = RowLayout.measurePolicy(new SpacedArrangement(rowSpacing, true, topAlignment), centerVertically, c, 48);
                        int topKeyHash = Long.hashCode(c.T);
                        CompositionLocalMap topLocals = c.l();
                        Modifier topModifier = ComposeUi.materialize(c, MaxSizeModifier.INSTANCE);
                        c.g0();
                        if (c.S) {
                            c.k(node);
                        } else {
                            c.p0();
                        }
                        ComposeUtils.set(setMeasurePolicy, c, topRowPolicy);
                        ComposeUtils.set(setLocals, c, topLocals);
                        ComposeErrors.setKeyHashAndApply(topKeyHash, c, setKeyHash, c, applyDeferred);
                        ComposeUtils.set(setModifier, c, topModifier);
                        if (leading == null) {
                            c.c0(-549903142);
                        } else {
                            c.c0(-2095948793);
                            leading.invoke(rowScope, c, leadingChanged);
                        }
                        c.q(false);
                        c.q(true);
                    } else {
                        c.c0(1391169512);
                    }
                    c.q(false);
                    ArrangementAlignment inputAlignment = new ArrangementAlignment(12);
                    RowMeasurePolicy inputRowPolicy = RowLayout.measurePolicy(new SpacedArrangement(rowSpacing, true, inputAlignment), centerVertically, c, 48);
                    int inputKeyHash = Long.hashCode(c.T);
                    CompositionLocalMap inputLocals = c.l();
                    Modifier inputRowModifier = ComposeUi.materialize(c, MaxSizeModifier.INSTANCE);
                    c.g0();
                    if (c.S) {
                        c.k(node);
                    } else {
                        c.p0();
                    }
                    ComposeUtils.set(setMeasurePolicy, c, inputRowPolicy);
                    ComposeUtils.set(setLocals, c, inputLocals);
                    ComposeErrors.setKeyHashAndApply(inputKeyHash, c, setKeyHash, c, applyDeferred);
                    ComposeUtils.set(setModifier, c, inputRowModifier);
                    // Leading content is placed in the input row only when compact is 0, so it
                    // appears in exactly one of the two rows.
                    if (compact == 0) {
                        c.c0(-200602814);
                        if (leading == null) {
                            c.c0(-1923719937);
                        } else {
                            c.c0(-200602814);
                            leading.invoke(rowScope, c, leadingChanged);
                        }
                        c.q(false);
                    } else {
                        c.c0(-1923708404);
                    }
                    c.q(false);
                    String value = (String) input.getValue();
                    ProvidableLocal tokensLocal = LocalThemeTokens.tokens;
                    // The field style is bodyLarge with one property replaced by the matching
                    // property of bodyMedium. All other properties stay as in bodyLarge.
                    TextStyle inputStyle = TextStyle.a(((ThemeTokens) c.j(tokensLocal)).typography.bodyLarge, 0L, ((ThemeTokens) c.j(tokensLocal)).typography.bodyMedium.a.b, null, null, 0L, null, 0L,
                            null, 0, 16777213);
                    CornerShape fieldShape = ((ThemeTokens) c.j(tokensLocal)).shapes.medium;
                    KeyboardConfig keyboardConfig = new KeyboardConfig(0, 4, 119);
                    boolean sendChanged = c.f(onSend);
                    Object imeAction = c.N();
                    // The IME action and the send button each wrap onSend in their own cached
                    // object. Both are rebuilt only when c.f reports onSend as changed.
                    if (sendChanged || imeAction == DefaultHolder.EMPTY) {
                        imeAction = new SendAction(2, onSend);
                        c.m0(imeAction);
                    }
                    Action1 onImeSend = (Action1) imeAction;
                    KeyboardHandlers keyboardHandlers = new KeyboardHandlers(null, null, null, onImeSend, 31);
                    // The field is weighted 1 so it fills the row width left after the leading
                    // content and the send button. It is tagged "chat_input" for tests.
                    Modifier inputModifier = ModifierTag.testTag(rowScope.weight(MaxSizeModifier.INSTANCE, 1.0F, true), "chat_input");
                    boolean inputChanged = c.f(input);
                    Object onValueChange = c.N();
                    // Edits go through a StateSetter over the input state, so the field's value is
                    // read back from input on the next run.
                    if (inputChanged || onValueChange == DefaultHolder.EMPTY) {
                        onValueChange = new StateSetter(input, 17);
                        c.m0(onValueChange);
                    }
                    ComposeUtils.textField(value, (Action1) onValueChange, inputModifier, false, false, inputStyle, null, ComposableLambdas.remember(1923725853, new PlaceholderText(placeholder, 5), c), null,
                            null, null, false, null, keyboardConfig, keyboardHandlers, true, 0, 0, fieldShape, null, c, 12582912, 12779520, 0,
                            6061912);
                    // Sending is enabled only for non-blank text. An empty string or "   "
                    // disables the button, while "hi" enables it.
                    boolean canSend = !StringUtils.isBlank((String) input.getValue());
                    Modifier sendModifier = ModifierTag.testTag(MaxSizeModifier.INSTANCE, "chat_send");
                    boolean sendClickChanged = c.f(onSend);
                    Object sendClick = c.N();
                    if (sendClickChanged || sendClick == DefaultHolder.EMPTY) {
                        sendClick = new SendClick(1, onSend);
                        c.m0(sendClick);
                    }
                    ComposeUi.iconButton((Function0) sendClick, sendModifier, canSend, null, null, ComposableSingletons$ChatPaneKt.sendIcon, c, 1572912, 56);
                    c.q(true);
                    c.q(true);
                } else {
                    c.V();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 renders a labelled menu item. The label composable must produce non-blank
                // text, and the item is drawn by ModuleCollector.labeledItem with the scope,
                // content and click handler.
                ComposableFunction2 label = (ComposableFunction2) this.first;
                ContentSlotHost holder = (ContentSlotHost) this.second;
                ComposableFunction3 content = (ComposableFunction3) this.third;
                Function0 onClick = (Function0) this.fourth;
                MenuItemScope scope = (MenuItemScope) p1;
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 0b110) == 0) {
                    changed |= c.f(scope) ? 0b100 : 0b10;
                }

                if (!c.S(changed & 0b1, (changed & 0b10011) != 0b10010)) {
                    c.V();
                    return Unit.INSTANCE;
                }

                // The label is produced by invoking the composable with changed 0. Blank text,
                // such as an empty string or only spaces, makes Preconditions.fail run.
                String text = (String) label.invoke(c, 0);
                if (StringUtils.isBlank(text)) {
                    Preconditions.fail("Label must not be blank");
                }
                // holder.getClass() throws NullPointerException when holder is null. holder is not
                // read anywhere else in this branch.
                holder.getClass();
                ComposableFunction8 itemContent = ModuleCollector.labeledItem;
                Boolean enabled = Boolean.TRUE;
                // For example, changed = 4 gives 4 << 9 = 0x800, and masking with 0x1c00 keeps
                // 0x800.
                Integer flags = changed << 9 & 0x1c00;
                itemContent.invoke(MaxSizeModifier.INSTANCE, text, enabled, scope, content, onClick, c, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 is a progress callback, not UI. The first argument is the current file
                // index, the third is the bytes transferred, and the second is ignored.
                DefaultRommDownloads downloads = (DefaultRommDownloads) this.first;
                DownloadKey key = (DownloadKey) this.second;
                String name = (String) this.third;
                DownloadPlan plan = (DownloadPlan) this.fourth;
                int fileIndex = (Integer) p1;
                long transferred = (Long) p3;
                List queue = DefaultRommDownloads.queue;
                int fileCount = plan.files.size();
                Iterator iterator = plan.files.iterator();
                long totalBytes = 0L;
                // The total is recalculated from the plan on every callback. A plan with files of
                // 100 and 300 bytes reports 400 as the total and 2 as the file count.
                while (iterator.hasNext()) {
                    totalBytes += ((PlannedFile) iterator.next()).sizeBytes;
                }
                // Each call replaces the download's state for this key with a fresh Downloading
                // value carrying the name, file position, transferred bytes and total bytes.
                downloads.updateState(key, new DownloadState.Downloading(name, fileIndex, fileCount, transferred, totalBytes));
                return Unit.INSTANCE;
            }
            case 6: {
                // Kind 6 draws a folder header line: an optional primary title, then achievement
                // progress from the first Achievements fact, then the last-played text from the
                // first Played fact.
                String titlePrimary = (String) this.first;
                PaneColors colors = (PaneColors) this.second;
                TextStyle textStyle = (TextStyle) this.third;
                Iterable facts = (List) this.fourth;
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                if (!c.S(changed & 0b1, (changed & 0b10001) != 0b10000)) {
                    c.V();
                    return Unit.INSTANCE;
                }

                // An empty title skips the text but still opens and closes a group.
                if (titlePrimary.length() > 0) {
                    c.c0(-1711201739);
                    TextComposables.Text(titlePrimary, null, colors.secondary, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, c,
                            0, 24960, 110586);
                    c.q(false);
                } else {
                    c.c0(-1711088992);
                    c.q(false);
                }
                // Only the first Achievements fact counts. Later ones are ignored, and with none
                // the progress row is left out.
                ArrayList achievementFacts = new ArrayList<>();
                for (Object fact : facts) {
                    if (fact instanceof HeaderFact.Achievements) {
                        achievementFacts.add(fact);
                    }
                }
                HeaderFact.Achievements achievements = (HeaderFact.Achievements) CollectionUtils.firstOrNull(achievementFacts);
                if (achievements == null) {
                    c.c0(-1710992707);
                    c.q(false);
                } else {
                    AchievementProgress progress = achievements.progress;
                    c.c0(-1710992706);
                    boolean complete = progress.isComplete();
                    ArrangementAlignment rowAlignment = new ArrangementAlignment(12);
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(3.0F, true, rowAlignment), Alignments.centerVertically, c, 54);
                    int keyHash = Long.hashCode(c.T);
                    CompositionLocalMap locals = c.l();
                    Modifier rowModifier = ComposeUi.materialize(c, MaxSizeModifier.INSTANCE);
                    NodeConstructor node = ComposeNodeSlots.nodeConstructor;
                    c.g0();
                    if (c.S) {
                        c.k(node);
                    } else {
                        c.p0();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, c, rowPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, c, locals);
                    Integer keyHashValue = keyHash;
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, c, keyHashValue);
                    ComposeUtils.apply(ComposeNodeSlots.applyDeferred, c);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, c, rowModifier);
                    // A complete set switches both the icon and the tint: the complete icon with
                    // the accent colour, otherwise the progress icon with the muted colour.
                    IconVector icon = complete ? CompleteIcon.vector() : ProgressIcon.vector();
                    String description = StringRes.get(2131886841, c);
                    long tint = complete ? colors.accent : colors.muted;
                    IconComposables.Icon(icon, description, SizeModifier.size(MaxSizeModifier.INSTANCE, 16.0F), tint, c, 384, 0);
                    // The count text is built directly, so 5 unlocked of 12 shows "5/12". It is
                    // tagged "folderHeaderAchievements".
                    String countText = progress.unlocked + "/" + progress.total;
                    long countColor = colors.primary;
                    TextComposables.Text(countText, ModifierTag.testTag(MaxSizeModifier.INSTANCE, "folderHeaderAchievements"), countColor, null, 0L, null, null, null, 0L, null, 0L,
                            0, false, 1, 0, null, textStyle, c, 48, 24576, 114680);
                    c.q(true);
                    c.q(false);
                }
                // facts is scanned a second time for Played entries. As with achievements, only
                // the first one is shown.
                ArrayList playedFacts = new ArrayList<>();
                for (Object fact : facts) {
                    if (fact instanceof HeaderFact.Played) {
                        playedFacts.add(fact);
                    }
                }
                HeaderFact.Played played = (HeaderFact.Played) CollectionUtils.firstOrNull(playedFacts);
                if (played == null) {
                    c.c0(-1710212313);
                    c.q(false);
                } else {
                    c.c0(-1710212312);
                    TextComposables.Text(FolderListHeaderKt.formatPlayed(played.lastPlayed, c), null, colors.secondary, null, 0L, null, null, null, 0L, null,
                            0L, 0, false, 1, 0, null, textStyle, c, 0, 24576, 114682);
                    c.q(false);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7 lists string groups as dropdown choices. The choice equal to title is
                // marked selected, and a click selects the group through OptionSelect.
                Iterable groups = (List) this.first;
                Action1 onSelect = (Action1) this.second;
                String title = (String) this.third;
                MutableState expanded = (MutableState) this.fourth;
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                if (!c.S(changed & 0b1, (changed & 0b10001) != 0b10000)) {
                    c.V();
                    return Unit.INSTANCE;
                }

                for (String group : (Iterable<String>) groups) {
                    // The click closure is keyed on onSelect and the group but not on the expanded
                    // state. That state is captured when the closure is first built.
                    boolean selectChanged = c.f(onSelect) | c.f(group);
                    Object it = c.N();
                    if (selectChanged || it == DefaultHolder.EMPTY) {
                        it = new OptionSelect(onSelect, group, expanded, 6);
                        c.m0(it);
                    }
                    Function0 onClick = (Function0) it;
                    // Semantics are rebuilt when the group or the title changes, so a new
                    // selection refreshes every item's semantics.
                    boolean semanticsChanged = c.f(group) | c.f(title);
                    Object semantics = c.N();
                    if (semanticsChanged || semantics == DefaultHolder.EMPTY) {
                        semantics = new SelectedSemantics(group, title, 4);
                        c.m0(semantics);
                    }
                    ClDropdownItemKt.ClDropdownChoice(onClick, SemanticsModifier.semantics(MaxSizeModifier.INSTANCE, false, (Action1) semantics), LayoutHelpers.areEqual(group, title),
                            ComposableLambdas.remember(-1971407512, new OptionLabel(group, title, 2), c), c, 3072, 0);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Kind 8 lists every ScraperSources entry as a dropdown choice, selected when it
                // equals the current source. It adds a custom-image item when a permission
                // callback is present.
                Function0 onRequestPermission = (Function0) this.first;
                ScraperSources source = (ScraperSources) this.second;
                Action1 setMetadata = (Action1) this.third;
                MutableState expanded = (MutableState) this.fourth;
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                if (c.S(changed & 0b1, (changed & 0b10001) != 0b10000)) {
                    // This group wraps the whole loop and is closed by the c.q(false) after it.
                    c.c0(1320573552);
                    for (ScraperSources option : (Iterable<ScraperSources>) ScraperSources.entries) {
                        // Options are compared by ordinal int, plus c.f on setMetadata, so a new
                        // current source rebuilds every option's click closure.
                        boolean selectChanged = c.d(option.ordinal()) | c.d(source.ordinal()) | c.f(setMetadata);
                        Object base = c.N();
                        if (selectChanged || base == DefaultHolder.EMPTY) {
                            base = new SourceSelect(13, expanded, option, source, setMetadata);
                            c.m0(base);
                        }
                        Function0 handleSelect = (Function0) base;
                        boolean semanticsChanged = c.d(option.ordinal()) | c.d(source.ordinal());
                        Object semantics = c.N();
                        if (semanticsChanged || semantics == DefaultHolder.EMPTY) {
                            semantics = new SourceSemantics(28, option, source);
                            c.m0(semantics);
                        }
                        ClDropdownItemKt.ClDropdownChoice(handleSelect, SemanticsModifier.semantics(MaxSizeModifier.INSTANCE, false, (Action1) semantics), option == source,
                                ComposableLambdas.remember(360167783, new SourceLabel(1, option, source), c), c, 3072, 0);
                    }
                    c.q(false);
                    // The custom-image item appears only when onRequestPermission is non-null. Its
                    // action is rebuilt when that callback changes and also captures expanded.
                    if (onRequestPermission != null) {
                        c.c0(-2010726967);
                        String contentDescription = StringRes.get(2131886947, c);
                        IconVector icon = ClIcons.get(ClIcon.ImageAlt);
                        boolean initialize = c.f(onRequestPermission);
                        Object action = c.N();
                        if (initialize || action == DefaultHolder.EMPTY) {
                            action = new CustomImageAction(onRequestPermission, expanded, 4);
                            c.m0(action);
                        }
                        ClDropdownItemKt.ClDropdownItem(contentDescription, icon, (Function0) action, null, false, false, false, false, c, 0, 248);
                        c.q(false);
                    } else {
                        c.c0(-2010405993);
                        c.q(false);
                    }
                } else {
                    c.V();
                }
                return Unit.INSTANCE;
            }
            // Kinds 9 to 16 hand all three invoke arguments to a private method. Each method reads
            // the same four fields under its own types.
            case 9:
                return friendActionItems(p1, p2, p3);
            case 10:
                return suspendedOverview(p1, p2, p3);
            case 11:
                return smartRulesContent(p1, p2, p3);
            case 12:
                return hintBarContent(p1, p2, p3);
            case 13:
                return streamChip(p1, p2, p3);
            case 14:
                return achievementsModifier(p1, p2, p3);
            case 15:
                return topGameSubtitle(p1, p2, p3);
            case 16:
                return onboardingUpdatesContent(p1, p2, p3);
            // Any kind not listed above lands here and renders the upgrade sheet. Its content
            // depends on whether the view model reports the upgrade as unlocked.
            default: {
                UpgradeViewModel vm = (UpgradeViewModel) this.first;
                Function0 onFulfilled = (Function0) this.second;
                FocusTarget successFocus = (FocusTarget) this.third;
                FocusTarget offerFocus = (FocusTarget) this.fourth;
                Composer c = (Composer) p2;
                int changed = (Integer) p3;
                if (!c.S(changed & 0b1, (changed & 0b10001) != 0b10000)) {
                    c.V();
                    return Unit.INSTANCE;
                }

                // Once unlocked is true, the success view replaces the offer and focus moves to
                // successFocus. Until then, the offer is shown and focus goes to offerFocus.
                if ((Boolean) vm.unlocked.getValue()) {
                    c.c0(679455095);
                    UpgradeSheetKt.UpgradeSuccess(onFulfilled, successFocus, c, 48);
                    ClKeysKt.AutoFocus(successFocus, c, 6);
                    c.q(false);
                } else {
                    c.c0(679610219);
                    UpgradeSheetKt.UpgradeOffer(vm.offer, onFulfilled, offerFocus, ComposableLambdas.remember(1825193543, new UpgradeActions(vm, 7), c), c, 3456);
                    ClKeysKt.AutoFocus(offerFocus, c, 6);
                    c.q(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
