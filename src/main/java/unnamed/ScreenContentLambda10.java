/*
 * Packs the arguments of one of many composable calls into a single two-argument function object
 * and replays that call when it is invoked with a composer and changed-flags. A constructor stores
 * up to four arguments in primary through quaternary, plus one boolean and a case number. invoke
 * switches on the case number, casts the stored objects to the types that case needs and calls the
 * matching composable. Pass-through cases build the callee's flags from a constant with
 * ChangedFlags.updateChangedFlags and ignore the incoming flags. Cases 1, 2, 3, 5, 7, 9, 10 and
 * the default build content inline and read the flags to decide whether to run or skip.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.HeldInsets;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.HomeOrientationKt;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.HomeThemes;
import com.k2.consolelauncher.core.model.PortraitLayout;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.ClHint;
import com.k2.consolelauncher.core.presentation.components.ClHintBarKt;
import com.k2.consolelauncher.core.presentation.components.ClHintBarStyle;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.RadioListDialogKt;
import com.k2.consolelauncher.core.presentation.pause.PauseCard;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseMotionKt;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseQuickSettingsKt;
import com.k2.consolelauncher.core.presentation.pause.QuickSettingId;
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsState;
import com.k2.consolelauncher.core.presentation.safety.SafetySheetsKt;
import com.k2.consolelauncher.feature.home.presentation.ComposableSingletons$HomePreviewHostKt;
import com.k2.consolelauncher.feature.home.presentation.CustomizeHomeEntryKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.HomePreviewHostKt;
import com.k2.consolelauncher.feature.home.presentation.HomeThemeContent;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenPartsKt;
import com.k2.consolelauncher.feature.home.presentation.InfoViewModel;
import com.k2.consolelauncher.feature.home.presentation.MainScreenKt;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListFocusKt;
import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamCellMetrics;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3DockKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.market.MarketAppItem;
import com.k2.consolelauncher.market.MarketAppSheetKt;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoPacksSectionKt;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableSurfaceKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;
import com.k2.consolelauncher.themes.data.StartupVideoPackOption;
import com.k2.consolelauncher.ui.theme.ClLayout;

import java.util.Map;
import java.util.Set;

/**
 * One instance stands for one call. The constructor used and caseId together fix which composable
 * invoke runs and how the four object slots line up with that composable's parameters.
 */
public final class ScreenContentLambda10 implements ComposableFunction2 {

    /**
     * Argument slots whose meaning depends on caseId. In case 2, primary is the click callback and
     * quaternary the modifier; in case 6, primary is a DockState and secondary a DockId. A
     * non-null value of the wrong type fails with a ClassCastException when invoke casts it.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * The one boolean that every case uses. Most cases pass it straight on; cases 1, 9 and 3 also
     * branch on it to pick a variant.
     */
    public final boolean enabled;
    /**
     * Selects the branch in invoke. Cases 0 through 16 each have their own branch; any other value
     * falls to the default branch, which treats primary as a slot taking four arguments.
     */
    public final int caseId;

    /**
     * Builds the case 2 call. onClick lands in primary, textProvider and label in secondary and
     * tertiary, and modifier in quaternary, which matches the casts in case 2 of invoke.
     */
    public ScreenContentLambda10(final Function0 onClick,
                                 final Modifier modifier,
                                 final boolean enabled,
                                 final TextProvider textProvider,
                                 final String label) {
        this.caseId = 2;
        this.primary = onClick;
        this.quaternary = modifier;
        this.enabled = enabled;
        this.secondary = textProvider;
        this.tertiary = label;
    }

    /**
     * General constructor with an explicit case number. The Function0 type of secondary only
     * narrows what callers pass, because invoke casts every slot again for its own case.
     */
    public ScreenContentLambda10(final Object primary,
                                 final Function0 secondary,
                                 final Object tertiary,
                                 final boolean enabled,
                                 final Object quaternary,
                                 final int caseId) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.enabled = enabled;
        this.quaternary = quaternary;
    }

    /**
     * Variant that puts the Modifier in quaternary, the slot from which cases such as 11 and 13
     * read their modifier. The int named ignored is not stored.
     */
    public ScreenContentLambda10(final Object primary,
                                 final FunctionBase secondary,
                                 final Modifier quaternary,
                                 final boolean enabled,
                                 final Object tertiary,
                                 final int ignored,
                                 final int caseId) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
        this.quaternary = quaternary;
        this.enabled = enabled;
        this.tertiary = tertiary;
    }

    /**
     * Same slots as the general constructor, but enabled comes third. The int named ignored is not
     * stored.
     */
    public ScreenContentLambda10(final Object primary,
                                 final Object secondary,
                                 final boolean enabled,
                                 final Object tertiary,
                                 final Object quaternary,
                                 final int ignored,
                                 final int caseId) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Fixed to case 14. The two strings, the TextProvider, enabled and the Function0 are later
     * handed to DisabledSettingsItem in this same order.
     */
    public ScreenContentLambda10(final String primary,
                                 final String secondary,
                                 final TextProvider tertiary,
                                 final boolean enabled,
                                 final Function0 quaternary,
                                 final int ignored) {
        this.caseId = 14;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.enabled = enabled;
        this.quaternary = quaternary;
    }

    /**
     * Variant with enabled second, matching calls whose boolean follows the first argument, as in
     * cases 8 and 16. The int named ignored is not stored.
     */
    public ScreenContentLambda10(final Object primary,
                                 final boolean enabled,
                                 final Object secondary,
                                 final Object tertiary,
                                 final Object quaternary,
                                 final int ignored,
                                 final int caseId) {
        this.caseId = caseId;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Variant that takes the case number first and enabled last.
     */
    public ScreenContentLambda10(final int caseId,
                                 final Object primary,
                                 final Object secondary,
                                 final Object tertiary,
                                 final Object quaternary,
                                 final boolean enabled) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Fixed to case 10. The slots hold the notifications state, the Action1, a Function0 and the
     * map of focus listeners keyed by PauseCard.
     */
    public ScreenContentLambda10(final PauseNotificationsState state,
                                 final Action1 secondary,
                                 final Function0 tertiary,
                                 final Map quaternary,
                                 final boolean enabled) {
        this.caseId = 10;
        this.primary = state;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.enabled = enabled;
    }

    /**
     * Fixed to case 3. tertiary must hold a Set and quaternary a HomeSettings as their
     * MutableState values, because case 3 reads both.
     */
    public ScreenContentLambda10(final boolean enabled,
                                 final HomeThemes homeThemes,
                                 final MainScreenViewModel mainScreenViewModel,
                                 final MutableState tertiary,
                                 final MutableState quaternary) {
        this.caseId = 3;
        this.enabled = enabled;
        this.primary = homeThemes;
        this.secondary = mainScreenViewModel;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Takes the composer and the changed-flags as Objects. The inline cases unbox flagsArg, so
     * there it must be an Integer; the pass-through cases never read it.
     */
    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        switch (caseId) {
            case 13: {
                // Pass-through case. The stored arguments are reordered into SafetyBottomSheet's
                // parameter order, and the constant becomes its changed-flags through
                // updateChangedFlags; the incoming flags are not consulted.
                SafetySheetsKt.SafetyBottomSheet(
                        (Action1) primary,
                        (Function0) secondary,
                        (Modifier) quaternary,
                        enabled,
                        (String) tertiary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(385));
                // Branches return the Unit value to satisfy the two-argument function type. The
                // one exception is case 3 when no store owner is found, which returns null.
                return UnitValue.INSTANCE;
            }
            case 6: {
                // The argument order differs from slot order: enabled sits between secondary and
                // tertiary. The DockState, DockId, M3HomeMetrics and Modifier must therefore be in
                // primary, secondary, tertiary and quaternary.
                M3DockKt.dockItem(
                        (DockState) primary,
                        (DockId) secondary,
                        enabled,
                        (M3HomeMetrics) tertiary,
                        (Modifier) quaternary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 15: {
                // Both tertiary and quaternary must be Function0 values here, and secondary is the
                // Map passed alongside the String in primary.
                ShortcutListFocusKt.initialFocusEffect(
                        (String) primary,
                        (Map) secondary,
                        enabled,
                        (Function0) tertiary,
                        (Function0) quaternary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(27697));
                return UnitValue.INSTANCE;
            }
            case 11: {
                // secondary is itself a two-argument composable function and is passed through
                // unchanged, followed by the modifier, enabled and the QuickSettingId.
                PauseQuickSettingsKt.quickSettingsToggle(
                        (QuickSettingsState) primary,
                        (ComposableFunction2) secondary,
                        (Modifier) quaternary,
                        enabled,
                        (QuickSettingId) tertiary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Inline case: unlike the pass-through cases, this one reads the incoming flags
                // and emits its own groups.
                final Composer composer = (Composer) composerArg;
                int n = (Integer) flagsArg;
                final HeldInsets previewInsets = HomePreviewHostKt.previewInsets;
                // shouldExecute gets whether the low two bits of the flags differ from 2, together
                // with the lowest bit. When it answers false, the whole body is skipped with
                // skipToGroupEnd. For flags 2 the first argument is false; for flags 0 or 3 it is
                // true.
                if (composer.shouldExecute(
                        (n & 3) != 2, n & 1)) {
                    // isInfoScreenPinned uses the size of the set in tertiary, the portrait layout
                    // from the settings in quaternary, and enabled to decide which of the two
                    // branches runs.
                    int size = ((Set) ((MutableState) tertiary).getValue()).size();
                    final PortraitLayout portraitLayout = ((HomeSettings) ((MutableState) quaternary).getValue()).portraitLayout;
                    if (HomeOrientationKt.isInfoScreenPinned(enabled, size, portraitLayout)) {
                        // Each branch opens a group with its own key, so the pinned and unpinned
                        // contents sit in separately keyed groups.
                        composer.startGroup(917725443);
                        // The theme content is wrapped as a cached slot for StackedStreamContent.
                        // HomeThemeLambda gets the same theme, view model and enabled flag that
                        // the unpinned branch passes to HomeThemeContent directly.
                        final ComposeSlot slot = ComposableLambdas.rememberCachedState(
                                -860709665,
                                new HomeThemeLambda((HomeThemes) primary, (MainScreenViewModel) secondary, enabled, 0, (byte) 0),
                                composer);
                        // Resolve the InfoViewModel from the current store owner
                        composer.startGroup(-924953623);
                        // The ViewModel lookup runs inside its own group, and the store owner
                        // comes from the composer's current local.
                        final ModelStoreOwner owner = StoreOwnerLocal.current(composer);
                        // Without an owner, Checks.fail is called and invoke returns null instead
                        // of the Unit value.
                        if (owner == null) {
                            Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        // The owner's default extras and the current injection scope are passed
                        // with the InfoViewModel class and the owner's store to resolveViewModel.
                        final ExtrasBundle extras = StoreOwnerExtras.defaultExtras(owner);
                        final InjectionScope scope = InjectionScopes.current(composer);
                        final BaseViewModel viewModel = ContextOps.resolveViewModel(
                                KClassRef.factory.getOrCreateKotlinClass(InfoViewModel.class), owner.store(), extras, scope);
                        composer.endGroup(false);
                        // hideBar comes from the InfoViewModel's current state. The next flag is
                        // true for every theme other than Stream: HomeThemes.Stream gives false,
                        // and any other theme gives true.
                        StackedStreamHomeKt.StackedStreamContent(ComposableSingletons$HomePreviewHostKt.homePreviewHostContent, slot, ((InfoViewModel) viewModel).currentState().hideBar, primary != HomeThemes.Stream, false, false, composer, 54, 48);
                        composer.endGroup(false);
                    } else {
                        // Unpinned branch: HomeThemeContent is called directly with the same
                        // theme, view model and enabled flag.
                        composer.startGroup(918215336);
                        MainScreenKt.HomeThemeContent((HomeThemes) primary, (MainScreenViewModel) secondary, enabled, composer, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                // Here enabled is the second argument, right after the StartupVideoPackOption, and
                // the String comes from secondary.
                StartupVideoPacksSectionKt.StartupVideoPackItem(
                        (StartupVideoPackOption) primary,
                        enabled,
                        (String) secondary,
                        (Function0) tertiary,
                        (Modifier) quaternary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(49));
                return UnitValue.INSTANCE;
            }
            case 12: {
                // The two strings go first, then enabled, then the callback in tertiary and the
                // modifier in quaternary.
                RadioListDialogKt.SwitchListItem(
                        (String) primary,
                        (String) secondary,
                        enabled,
                        (Function0) tertiary,
                        (Modifier) quaternary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 5: {
                final Composer composer = (Composer) composerArg;
                int n = (Integer) flagsArg;
                if (composer.shouldExecute(
                        (n & 3) != 2, n & 1)) {
                    // The chain starts from a full-fraction modifier and clips it to the Shape in
                    // primary. It then adds the forwarding focus behaviour, using a
                    // ShapeActionLambda that holds the same Shape and the Function0 in secondary.
                    final Modifier modifier = ClForwardingModifier.clForwardingFocusableOnCloseDpadFocus(
                            ModalHelper.clip(SelectionTrap.fraction(ModifierCompanion.INSTANCE, 1.0f),
                                    (Shape) primary),
                            new ShapeActionLambda(10,
                                    (Shape) primary, (Function0) secondary));
                    // The box aligns its children to the top start. The compound key hash, the
                    // current local map and the materialized modifier are all obtained before the
                    // node is opened, so they can be set on it below.
                    final LayoutPolicy policy = BoxLayouts.boxPolicy(Alignments.topStart, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final LocalMap localMap = composer.currentLocalMap();
                    final Modifier materialized = ClForwardingModifier.materializeModifier(composer, modifier);
                    final NodeConstructor nodeConstructor = UiNodeOps.createNode;
                    // Box layout node: create or reuse it, then apply policy, locals, key hash and modifier
                    composer.startReusableNode();
                    // When inserting, a new node is built from the constructor; otherwise the
                    // existing node is reused, and the set calls that follow update it in either
                    // case.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeOps.setPolicy, composer, policy);
                    NodeUpdater.set(UiNodeOps.setLocals, composer, localMap);
                    NodeUpdater.set(UiNodeOps.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.apply(UiNodeOps.checkNode, composer);
                    NodeUpdater.set(UiNodeOps.setModifier, composer, materialized);
                    // The badges are the box's content. They are drawn from the ShortcutViewState
                    // in tertiary, enabled and the slot in quaternary, with a fixed false third
                    // argument.
                    LaunchableSurfaceKt.renderBadges(
                            (ShortcutViewState) tertiary,
                            enabled,
                            false,
                            (ComposeSlot) quaternary,
                            composer,
                            6, 4);
                    // endGroup(true) closes the node opened by startReusableNode, so these two
                    // calls must stay paired.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                // Arguments are taken in slot order, which is why the case 14 constructor fills
                // the slots in exactly this sequence.
                ShortcutGameInfoTabKt.DisabledSettingsItem(
                        (String) primary,
                        (String) secondary,
                        (TextProvider) tertiary,
                        enabled,
                        (Function0) quaternary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 9: {
                // Lays out up to three parts, leading, content and trailing. Each part is provided
                // a local value that enabled picks from the SlotValues in secondary.
                final Composer composer = (Composer) composerArg;
                int n = (Integer) flagsArg;
                if (composer.shouldExecute(
                        (n & 3) != 2, n & 1)) {
                    final ComposableFunction2 leading = (ComposableFunction2) primary;
                    final SlotValues values = (SlotValues) secondary;
                    // When leading is null, an empty group with a different key stands in its
                    // place, so the two outcomes remain distinct groups.
                    if (leading != null) {
                        composer.startGroup(-864613344);
                        // With enabled true, values.leading is provided; otherwise
                        // values.disabledLeading. The leading function is wrapped in a cached
                        // ContentLambda so it runs with that value under LaunchableKeys.LOCAL.
                        ContextOps.provideLocal(ComposeUtils.provides(
                                        enabled ? values.leading : values.disabledLeading,
                                        LaunchableKeys.LOCAL),
                                ComposableLambdas.rememberCachedState(
                                        1241781204,
                                        new ContentLambda(21, leading),
                                        composer),
                                composer, 56);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-864297175);
                        composer.endGroup(false);
                    }

                    final ComposableFunction2 p1 = (ComposableFunction2) tertiary;
                    final ComposeSlot slot = (ComposeSlot) quaternary;
                    // The content part always runs, whether or not leading or trailing exist. Its
                    // PauseActionLambda receives leading, the trailing function (possibly null)
                    // and the slot from quaternary.
                    ContextOps.provideLocal(ComposeUtils.provides(
                                    enabled ? values.content : values.disabledContent,
                                    LaunchableKeys.LOCAL),
                            ComposableLambdas.rememberCachedState(
                                    -893579015,
                                    new PauseActionLambda(
                                            leading,
                                            p1,
                                            slot),
                                    composer),
                            composer, 56);
                    // The trailing part mirrors the leading one, using values.trailing or
                    // values.disabledTrailing, and an empty keyed group stands in when it is null.
                    if (p1 != null) {
                        composer.startGroup(-863399043);
                        ContextOps.provideLocal(ComposeUtils.provides(
                                        enabled ? values.trailing : values.disabledTrailing,
                                        LaunchableKeys.LOCAL),
                                ComposableLambdas.rememberCachedState(
                                        -782441013,
                                        new ContentLambda(22, p1),
                                        composer),
                                composer, 56);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-863079991);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                int n = (Integer) flagsArg;
                if (composer.shouldExecute(
                        (n & 3) != 2, n & 1)) {
                    // Falls back to a string resource when primary holds no text; otherwise an
                    // empty keyed group is emitted in its place.
                    String text = (String) primary;
                    if (text == null) {
                        text = ComposeUtils.stringResource(composer, 443564919, 2131886191, composer, false);
                    } else {
                        composer.startGroup(443564423);
                        composer.endGroup(false);
                    }
                    // The click handler is rebuilt only when either callback changed or nothing is
                    // remembered yet; otherwise the ClickHandler from the last composition is
                    // reused. The non-short-circuit | makes both changed checks run every time.
                    boolean changed = composer.changed((Function0) secondary) | composer.changed((Function0) tertiary);

                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == RememberedSlots.EMPTY) {
                        rememberedValue = new ClickHandler(
                                0,
                                (Function0) secondary,
                                (Function0) tertiary);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    // enabled switches the button. true gives the Error kind, no button hint and
                    // the plain modifier. false gives the Filled kind, the BUTTON_X hint and a
                    // modifier carrying the FocusListener from quaternary.
                    ClDialogButtonKt.ClDialogButton(
                            text,
                            (Function0) rememberedValue,
                            enabled ? ClDialogButtonKind.Error : ClDialogButtonKind.Filled,
                            enabled ? null : ButtonType.BUTTON_X,
                            enabled ? ModifierCompanion.INSTANCE : ModifierUtils.then(ModifierCompanion.INSTANCE, (FocusListener) quaternary),
                            false,
                            false,
                            null, false, composer, 0, 480);
                    // Only the false variant calls ClFocusOnOpen with that same FocusListener. The
                    // true variant emits an empty group under a different key instead.
                    if (!enabled) {
                        composer.startGroup(866165069);
                        ClKeysKt.ClFocusOnOpen((FocusListener) quaternary, composer, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(866223690);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                // enabled follows the MarketAppItem. secondary and quaternary are Function0
                // callbacks, and tertiary is an Action1.
                MarketAppSheetKt.MarketAppSheet(
                        (MarketAppItem) primary,
                        enabled,
                        (Function0) secondary,
                        (Action1) tertiary,
                        (Function0) quaternary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 4: {
                // The two ButtonType values in primary and secondary come before enabled, followed
                // by the layout in tertiary and the modifier in quaternary.
                InfoScreenPartsKt.InfoKeyHints(
                        (ButtonType) primary,
                        (ButtonType) secondary,
                        enabled,
                        (ClLayout) tertiary,
                        (Modifier) quaternary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 0: {
                // secondary holds the HintRowScope the item is placed in, and tertiary holds the
                // bar style.
                ClHintBarKt.hintItem(
                        (ClHint) primary,
                        enabled,
                        (HintRowScope) secondary,
                        (ClHintBarStyle) tertiary,
                        (Modifier) quaternary,
                        (Composer) composerArg,
                        ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) composerArg;
                int n = (Integer) flagsArg;
                if (composer.shouldExecute(
                        (n & 3) != 2, n & 1)) {
                    // The label row is a cached slot built from the TextProvider and label string.
                    // It becomes the focusable surface's content alongside the click callback,
                    // modifier and enabled, with the two null arguments left unset.
                    final ComposeSlot slot = ComposableLambdas.rememberCachedState(
                            -1301085432,
                            new TextRowContent((TextProvider) secondary, (String) tertiary),
                            composer);
                    ClForwardingModifier.focusableSurface((Function0) primary,
                            (Modifier) quaternary,
                            enabled,
                            null,
                            null,
                            slot,
                            composer,
                            1572864, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                final Composer composer = (Composer) composerArg;
                int n = (Integer) flagsArg;
                if (composer.shouldExecute(
                        (n & 3) != 2, n & 1)) {
                    // The entry fills the full width and carries the test tag homeThemeRoot. Its
                    // content is a cached HomeThemeContent built from the theme, view model,
                    // enabled and the two states in tertiary and quaternary.
                    CustomizeHomeEntryKt.customizeHomeEntry(
                            ModifierTag.testTag(
                                    SelectionTrap.fraction(ModifierCompanion.INSTANCE, 1.0f),
                                    "homeThemeRoot"),
                            ComposableLambdas.rememberCachedState(1909856821,
                                    new HomeThemeContent(
                                            (HomeThemes) primary,
                                            (MainScreenViewModel) secondary,
                                            enabled,
                                            (StateValue) tertiary,
                                            (StateValue) quaternary),
                                    composer),
                            composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                final Composer composer = (Composer) composerArg;
                int n = (Integer) flagsArg;
                final Set pauseCards = PauseDashboardKt.pauseCards;
                if (composer.shouldExecute(
                        (n & 3) != 2, n & 1)) {
                    // The ActionSwitchCallback wraps the Action1 in secondary. It is rebuilt only
                    // when that action changes or nothing is remembered yet, so recomposing with
                    // the same action keeps the same callback object.
                    final PauseNotificationsState pauseNotificationsState = (PauseNotificationsState) primary;
                    final boolean changed = composer.changed((Action1) secondary);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == RememberedSlots.EMPTY) {
                        rememberedValue = new ActionSwitchCallback(
                                (Action1) secondary,
                                20);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    // The card's FocusListener is looked up in the map in quaternary under
                    // PauseCard.Notifications. Its modifier gets full width plus the notifications
                    // motion, and enabled is passed last.
                    PauseOverviewKt.notificationsCard(
                            pauseNotificationsState,
                            (Function0) rememberedValue,
                            (Function0) tertiary,
                            (FocusListener) MapUtils.getValue(
                                    (Map) quaternary,
                                    PauseCard.Notifications),
                            PauseMotionKt.motion(SelectionTrap.fraction(ModifierCompanion.INSTANCE, 1.0f), PauseCard.Notifications, composer), enabled, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Reached for any caseId outside 0 to 16. primary must be a slot taking four
                // arguments plus the composer and flags.
                final Composer composer = (Composer) composerArg;
                int n = (Integer) flagsArg;
                final float streamCellGap = StreamMenuKt.streamCellGap;
                // When run, the slot receives the scope, enabled boxed as a Boolean, the cell
                // state, the metrics, the composer and a zero flag.
                if (composer.shouldExecute(
                        (n & 3) != 2, n & 1)) {
                    ((ComposeSlot) primary).invoke(
                            (StreamCellScope) secondary,
                            Boolean.valueOf(enabled),
                            (StreamCellState) tertiary,
                            (StreamCellMetrics) quaternary,
                            composer,
                            Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
