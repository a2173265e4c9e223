/*
 * Packs one of many composable calls into a single ComposableFunction2: a variant number picks the
 * call, four untyped slots hold its arguments and changedBits holds its change flags. The
 * constructors write the slots in different orders, and each case in invoke casts them back to the
 * types its callee needs. The constructor used must therefore match the variant's slot layout, or
 * the casts fail. Most cases forward changedBits with bit 0 set through ChangedFlags.update.
 * Variants 18, 19 and 23 instead check the changed argument to decide whether to skip, and they
 * reuse changedBits in other ways.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.domain.WallpaperReactorLink;
import com.k2.consolelauncher.core.domain.online.ReportTarget;
import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.model.AchievementsSubject;
import com.k2.consolelauncher.core.model.ThemeApplyGroup;
import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.Choice;
import com.k2.consolelauncher.core.presentation.components.dialogs.CheckListDialogKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.PathDialogKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityKt;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSystemPageKt;
import com.k2.consolelauncher.core.presentation.safety.SafetySheetsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.feature.home.domain.BackdropHub;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingCallbacks;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingFlowContentKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.SteamSectionKt;
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoState;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropContentKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoActions;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoOverlayKt;
import com.k2.consolelauncher.play.domain.NoPlayerInstallOffer;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoPacksSectionKt;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoState;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.presentation.RandomGameContentKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutOptions;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.TileMenuKt;
import com.k2.consolelauncher.steam.presentation.SteamSignInActions;
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContentRenderer2 implements ComposableFunction2 {
    /**
     * Picks the branch in invoke. Values 0 to 24 have their own cases, and every other value,
     * negatives included, falls to the wallpaper promo overlay in the default branch.
     */
    public final int variant;
    /**
     * The four slots are untyped. Their meaning depends on variant and on which constructor filled
     * them, since the constructors do not store their parameters in a common order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Change flags for the callee in most variants. Variant 19 also passes it as an item index,
     * variant 23 shows it as a count when positive, and variant 18 derives the menu's flags from
     * it.
     */
    public final int changedBits;

    // Dispatches to the composable selected by variant, passing the captured arguments.
    @Override
    public final Object invoke(Object composer, Object changed) {
        int variant = this.variant;
        // Sentinel for an empty remembered slot. Variants 18 and 23 compare rememberedValue()
        // against it to know when to create and store a fresh callback.
        Any empty = DefaultHolder.DEFAULT;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        UnitValue unitValue = UnitValue.INSTANCE;
        int changedBits = this.changedBits;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    AchievementsBrowserHost browserHost = (AchievementsBrowserHost) first;
                    AchievementsSubject subject = (AchievementsSubject) second;
                    // Arguments go out in the order first, second, fourth, third. That is the
                    // parameter order of the general constructor, which stores its third parameter
                    // in fourth and its fourth in third, and most variants follow this pattern.
                    AchievementsGameRef gameRef = (AchievementsGameRef) fourth;
                    String title = (String) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    // The changed argument is only unboxed here. The callee gets changedBits with
                    // bit 0 forced on, so a stored 4 is passed as update(5) and a stored 5 stays
                    // update(5).
                    AchievementsBrowserPagesKt.AchievementsBrowserPage(browserHost, subject, gameRef, title, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 1:
                {
                    Callback onClick = (Callback) first;
                    UiModifier modifier = (UiModifier) second;
                    ComposableContent content = (ComposableContent) fourth;
                    ComposeSlot composeSlot = (ComposeSlot) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    ClickableSurfaces.ClickableSurface(onClick, modifier, content, composeSlot, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 2:
                {
                    BackdropHub hub = (BackdropHub) first;
                    ComposeSlot addMenuMinHeight = (ComposeSlot) second;
                    BackdropMetrics metrics = (BackdropMetrics) fourth;
                    UiModifier modifier = (UiModifier) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    BackdropContentKt.renderBackdropHub(hub, addMenuMinHeight, metrics, modifier, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 3:
                {
                    PickerState startDate = (PickerState) first;
                    MutableValue year = (MutableValue) second;
                    UiModifier modifier = (UiModifier) fourth;
                    ComposeSlot month = (ComposeSlot) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    CoreUtils.Footer(startDate, year, modifier, month, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 4:
                {
                    ComposeSlot title = (ComposeSlot) first;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    // Unlike the other variants, bit 0 is set after ChangedFlags.update rather
                    // than on its input. The slot content is then invoked directly with second,
                    // fourth and third.
                    int flags = ChangedFlags.update(changedBits) | 1;
                    title.call(this.second, this.fourth, this.third, composer1, flags);
                    return unitValue;
                }
            case 5:
                {
                    // The slots are cast to ArrayList, List and two Sets, so a renderer built with
                    // other types fails here with ClassCastException.
                    ArrayList content = (ArrayList) first;
                    List onClipboard = (List) second;
                    Set onDismiss = (Set) fourth;
                    Set onClick = (Set) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    BaseMessage.MessageContent(content, onClipboard, onDismiss, onClick, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 6:
                {
                    ScopeProvider2 onPaste = (ScopeProvider2) fourth;
                    UnaryCallback callback = (UnaryCallback) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    int i2 = ChangedFlags.update(changedBits | 1);
                    // first must hold a Boolean for this call, while second is passed on without
                    // any cast.
                    ContextOps.ToggleContent((Boolean) first, this.second, onPaste, callback, composer1, i2);
                    return unitValue;
                }
            case 7:
                {
                    // Reads first, third, second, fourth. This matches the constructor whose
                    // second parameter is a String stored in third and whose fourth is a Callback
                    // stored in fourth.
                    FontSpec icon = (FontSpec) first;
                    String text = (String) third;
                    ClLayout colors = (ClLayout) second;
                    Callback onClick = (Callback) fourth;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    M3TopBarKt.M3IconLabelPill(icon, text, colors, onClick, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 8:
                {
                    AppNavigator navigator = (AppNavigator) first;
                    StateHolder3 stateHolder = (StateHolder3) second;
                    Callback onRequestReadPermission = (Callback) fourth;
                    Callback callback = (Callback) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    ComposableFactory.Content(navigator, stateHolder, onRequestReadPermission, callback, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 9:
                {
                    NoPlayerInstallOffer noPlayerInstallOffer = (NoPlayerInstallOffer) first;
                    Callback onInstallCallback = (Callback) second;
                    Callback onCancel = (Callback) fourth;
                    Callback onDismiss = (Callback) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    // The offer in first is the receiver of the call, so only the three callbacks
                    // and the flags are passed as arguments.
                    noPlayerInstallOffer.Content(onInstallCallback, onCancel, onDismiss, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 10:
                {
                    OnboardingSection section = (OnboardingSection) first;
                    OnboardingState state = (OnboardingState) second;
                    Drawable appIcon = (Drawable) fourth;
                    OnboardingCallbacks callbacks = (OnboardingCallbacks) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    OnboardingFlowContentKt.OnboardingSectionContent(section, state, appIcon, callbacks, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 11:
                {
                    // first must be a Map, second a plain callback, and third and fourth
                    // single-argument callbacks.
                    Map stateOf = (Map) first;
                    Callback onDismissRequest = (Callback) second;
                    UnaryCallback onConfirm = (UnaryCallback) fourth;
                    UnaryCallback onDismiss = (UnaryCallback) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    PathDialogKt.PathPickerDialog(stateOf, onDismissRequest, onConfirm, onDismiss, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 12:
                {
                    ContainerScope animSpec = (ContainerScope) first;
                    PauseActivityState onContentCallback = (PauseActivityState) second;
                    UnaryCallback onFetchActivities = (UnaryCallback) fourth;
                    ColumnLayoutScope onRetry = (ColumnLayoutScope) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    PauseActivityKt.ActivityList(animSpec, onContentCallback, onFetchActivities, onRetry, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 13:
                {
                    // Reading third, first, second, fourth restores the parameter order of the
                    // constructor that takes two Strings first and stores them in third and first.
                    String ratioText = (String) third;
                    String label = (String) first;
                    String content = (String) second;
                    AchievementSource source = (AchievementSource) fourth;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    PauseOverviewKt.OverviewStat(ratioText, label, content, source, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 14:
                {
                    Callback onSignInClick = (Callback) first;
                    // The title String in third and the retry Callback in fourth fit the
                    // constructor that takes a String second and a Callback fourth.
                    String title = (String) third;
                    String description = (String) second;
                    Callback onRetry = (Callback) fourth;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    PausePagesKt.SignedOutState(onSignInClick, title, description, onRetry, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 15:
                {
                    // Uses the same slot order as the overview stat case: both Strings come from
                    // the two-String constructor layout.
                    String label = (String) third;
                    String content = (String) first;
                    UiModifier modifier = (UiModifier) second;
                    ComposeSlot title = (ComposeSlot) fourth;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    PauseSystemPageKt.PauseDetailTile(label, content, modifier, title, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 16:
                {
                    ShortcutEntity shortcutEntity = (ShortcutEntity) first;
                    UiModifier modifier = (UiModifier) second;
                    String shape = (String) third;
                    Boolean useRoundedCorners = (Boolean) fourth;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    RandomGameContentKt.randomGameImage(shortcutEntity, modifier, shape, useRoundedCorners, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 17:
                {
                    ReportTarget target = (ReportTarget) first;
                    UnaryCallback onSubmit = (UnaryCallback) second;
                    Callback onDismiss = (Callback) fourth;
                    UiModifier modifier = (UiModifier) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    SafetySheetsKt.ReportBottomSheet(target, onSubmit, onDismiss, modifier, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 18:
                {
                    List options = (List) first;
                    UnaryCallback onSelect = (UnaryCallback) fourth;
                    MutableValue expanded = (MutableValue) third;
                    UiComposer composer1 = (UiComposer) composer;
                    // Unlike the forwarding cases, the changed argument is read. When its low two
                    // bits equal 2 the composer may skip the body: changed 2 gives false for the
                    // first flag, while 3 gives true.
                    int i = (Integer) changed;
                    RowKey key = SettingsRowsKt.focusShape;
                    if (composer1.shouldExecute((i & 3) != 2, i & 1)) {
                        // The outer box node, aligned top-start, holds the row and the choice
                        // menu, and it stays open until the final end(true).
                        LayoutPolicy boxPolicy = StateFactory.boxPolicy(HorizontalArrangement.topStart, false);
                        int hashCode = Long.hashCode(composer1.compoundKeyHash);
                        CompositionLocals composition = composer1.currentLocals();
                        UiModifier modifier = DrawContextHelper.materialize(composer1, companion);
                        ComposeNodeDefaults.INSTANCE.getClass();
                        ComposeNodeFactory nodeFactory = ComposeNodeSlots.nodeFactory;
                        composer1.startReusableNode();
                        // A node is created while the composer is inserting and reused on
                        // recomposition. The setters that follow apply the measure policy, the
                        // locals, the key hash, the deactivation hook and the modifier, in that
                        // order.
                        if (composer1.inserting) {
                            composer1.createNode(nodeFactory);
                        } else {
                            composer1.useNode();
                        }
                        ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.measurePolicySetter;
                        ComposeUtils.set(setMeasurePolicy, composer1, boxPolicy);
                        ComposeNodeSetter setLocalMap = ComposeNodeSlots.localMapSetter;
                        ComposeUtils.set(setLocalMap, composer1, composition);
                        Integer num = hashCode;
                        ComposeNodeSetter setKeyHash = ComposeNodeSlots.keyHashSetter;
                        ComposeUtils.set(setKeyHash, composer1, num);
                        NodeSetter onDeactivate = ComposeNodeSlots.deactivationHook;
                        ComposeUtils.run(onDeactivate, composer1);
                        ComposeNodeSetter setModifier = ComposeNodeSlots.modifierSetter;
                        ComposeUtils.set(setModifier, composer1, modifier);
                        VerticalAlignment centerVertically = HorizontalArrangement.centerVertically;
                        // The inner row uses 8-unit spacing, is centred vertically and holds the
                        // selected label and the expand icon. Its node is opened the same way as
                        // the box's.
                        RowLayoutPolicy rowPolicy = ModifierHelper.rowPolicy(new SpacedArrangement(8.0F, true, new CoroutineErrors(12)), centerVertically, composer1, 54);
                        int hashCode2 = Long.hashCode(composer1.compoundKeyHash);
                        CompositionLocals composition2 = composer1.currentLocals();
                        UiModifier modifier2 = DrawContextHelper.materialize(composer1, companion);
                        composer1.startReusableNode();
                        if (composer1.inserting) {
                            composer1.createNode(nodeFactory);
                        } else {
                            composer1.useNode();
                        }
                        ComposeUtils.set(setMeasurePolicy, composer1, rowPolicy);
                        ComposeUtils.set(setLocalMap, composer1, composition2);
                        Strings.setKeyHash(hashCode2, composer1, setKeyHash, composer1, onDeactivate);
                        ComposeUtils.set(setModifier, composer1, modifier2);
                        // Linear search for the first option whose value equals second, so
                        // duplicate values resolve to the earliest option. Every element visited
                        // is cast to Choice. With options whose values are a and b and second
                        // equal to b, the loop stops on the b option.
                        Iterator iterator = options.iterator();
                        Object selected;
                        Object next;
                        do {
                            boolean hasNext = iterator.hasNext();
                            // selected is read on each pass, so it is set even when options is
                            // empty and the loop exits on its first check.
                            selected = this.second;
                            if (!hasNext) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!ObjectUtils.areEqual(((Choice) next).value, selected));
                        Choice choice = (Choice) next;
                        // When nothing matches, or the match has a null label, an empty string is
                        // shown.
                        String state = choice != null ? choice.label : null;
                        SettingsRowsKt.subtitleText(state == null ? "" : state, 1.0F, composer1, 48, 0);
                        long textPrimary = ((ThemeTokens2) composer1.consume(LocalThemeTokens.current)).colors.textPrimary;
                        UiModifier modifier3 = SizeModifier.size(companion, SettingsRowsKt.maxContentWidth);
                        ClIconSetKt.DrawClIcon(ClIcon.ExpandCollapse, null, modifier3, textPrimary, composer1, 438, 0);
                        // Closes the row only. The box stays open for the menu below.
                        composer1.end(true);
                        boolean booleanValue = (Boolean) expanded.getValue();
                        // The toggle action is created only when the slot is empty, so it keeps
                        // the first expanded instance it was given across recompositions.
                        Object rememberedValue = composer1.rememberedValue();
                        if (rememberedValue == empty) {
                            rememberedValue = new ToggleStateAction(expanded, 16);
                            composer1.updateRememberedValue(rememberedValue);
                        }
                        // The menu's flags keep bit 3 of changedBits >> 6, move it to bit 12 and
                        // add 0x30. For changedBits 512: 512 >> 6 = 8, then 8 << 9 = 4096, giving
                        // 4144. For changedBits 0 the flags are just 0x30.
                        ClChoiceMenuKt.ClChoiceMenu(booleanValue, (Callback) rememberedValue, options, selected, onSelect, null, composer1, (changedBits >> 6 & 8) << 9 | 0x30);
                        composer1.end(true);
                        return unitValue;
                    }
                    // On the skip path the composer jumps to the end of this group without
                    // emitting the box, row or menu.
                    composer1.skipToGroupEnd();
                    return unitValue;
                }
            case 19:
                {
                    ComposeSlot itemsProvider = (ComposeSlot) first;
                    ItemScope wrapperContext = (ItemScope) second;
                    ShortcutViewState wrapperHandler = (ShortcutViewState) fourth;
                    BrowseItems suggestionsContent = (BrowseItems) third;
                    UiComposer composer1 = (UiComposer) composer;
                    int i = (Integer) changed;
                    // Uses the same skip check as variant 18. When run, changedBits is passed as
                    // the item index and also selects that item's shortcut data. The flags are the
                    // fixed value 25088, not derived from changedBits.
                    if (composer1.shouldExecute((i & 3) != 2, i & 1)) {
                        itemsProvider.invoke(wrapperContext, Integer.valueOf(changedBits), wrapperHandler, suggestionsContent.getShortcutData(changedBits), composer1, Integer.valueOf(25088));
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 20:
                {
                    StartupVideoState state = (StartupVideoState) first;
                    ActionCallback actions = (ActionCallback) second;
                    UnaryCallback onPlaybackComplete = (UnaryCallback) fourth;
                    Callback onPreviewCleared = (Callback) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    StartupVideoPacksSectionKt.StartupVideoPacksSection(state, actions, onPlaybackComplete, onPreviewCleared, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 21:
                {
                    SteamSignInUiState uiState = (SteamSignInUiState) first;
                    String url = (String) third;
                    SteamSignInActions actions = (SteamSignInActions) second;
                    Callback onSteamWebReady = (Callback) fourth;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    SteamSectionKt.SteamSignInContent(uiState, url, actions, onSteamWebReady, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 22:
                {
                    ShortcutViewState wrapperPosition = (ShortcutViewState) first;
                    ShortcutGroups onToggleExpand = (ShortcutGroups) second;
                    Callback arrangement = (Callback) fourth;
                    Callback callback = (Callback) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    // Follows the general first, second, fourth, third slot order, with both
                    // trailing callbacks taken from fourth and then third.
                    ShortcutGroupRows.Content(wrapperPosition, onToggleExpand, arrangement, callback, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
            case 23:
                {
                    int i2;
                    List cloudApplyGroups = (List) first;
                    List appliedThemeId = (List) second;
                    Set localApplyGroups = (Set) fourth;
                    UnaryCallback onToggleGroup = (UnaryCallback) third;
                    UiComposer composer1 = (UiComposer) composer;
                    int i = (Integer) changed;
                    // Uses the same skip check as variant 18. When run, a column with 12-unit
                    // spacing and start alignment holds up to three sections, each inside its own
                    // replace group.
                    if (composer1.shouldExecute((i & 3) != 2, i & 1)) {
                        ColumnLayoutPolicy measurePolicy = RowColumnLayout.columnPolicy(new SpacedArrangement(12.0F, true, new CoroutineErrors(12)), HorizontalArrangement.start, composer1, 6);
                        int hashCode3 = Long.hashCode(composer1.compoundKeyHash);
                        CompositionLocals composition3 = composer1.currentLocals();
                        UiModifier modifier4 = DrawContextHelper.materialize(composer1, companion);
                        ComposeNodeDefaults.INSTANCE.getClass();
                        ComposeNodeFactory nodeFactory2 = ComposeNodeSlots.nodeFactory;
                        composer1.startReusableNode();
                        if (composer1.inserting) {
                            composer1.createNode(nodeFactory2);
                        } else {
                            composer1.useNode();
                        }
                        ComposeUtils.set(ComposeNodeSlots.measurePolicySetter, composer1, measurePolicy);
                        ComposeUtils.set(ComposeNodeSlots.localMapSetter, composer1, composition3);
                        Integer num2 = hashCode3;
                        ComposeUtils.set(ComposeNodeSlots.keyHashSetter, composer1, num2);
                        ComposeUtils.run(ComposeNodeSlots.deactivationHook, composer1);
                        ComposeUtils.set(ComposeNodeSlots.modifierSetter, composer1, modifier4);
                        // The cloud groups section appears only when its list is non-empty. The
                        // empty branch still opens and closes a replace group, under its own key.
                        if (!cloudApplyGroups.isEmpty()) {
                            composer1.startReplaceGroup(859441362);
                            TextComposables.Text(StringResources.string(2131889111, composer1), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer1.consume(LocalThemeTokens.current)).typography.bodyText, composer1, 0, 0, 131070);
                            // Each element is cast to ThemeApplyGroup. Ordinals 0 to 3 each select
                            // a different resource id for the row's label.
                            for (ThemeApplyGroup group : (List<ThemeApplyGroup>) cloudApplyGroups) {
                                switch (group.ordinal()) {
                                    case 0:
                                        i2 = 2131889118;
                                        break;
                                    case 1:
                                        i2 = 2131889115;
                                        break;
                                    case 2:
                                        i2 = 2131889116;
                                        break;
                                    case 3:
                                        i2 = 2131889117;
                                        break;
                                    default:
                                        CoroutineErrors.noWhenBranch();
                                        return null;
                                }
                                String label = StringResources.string(i2, composer1);
                                // A row is checked when the local set holds the same group.
                                boolean contains = localApplyGroups.contains(group);
                                // The | operator runs both change checks every time. The click
                                // handler is rebuilt when the callback or the group's ordinal
                                // changed, or when nothing is remembered yet.
                                boolean z = composer1.changed(onToggleGroup) | composer1.changedInt(group.ordinal());
                                Object remembered = composer1.rememberedValue();
                                if (z || remembered == empty) {
                                    remembered = new ShortcutClickHandler(27, onToggleGroup, group);
                                    composer1.updateRememberedValue(remembered);
                                }
                                // Each row is tagged with applyGroup. followed by the constant's
                                // name, so every group gets a distinct tag.
                                CheckListDialogKt.CheckListRow(0, (Callback) remembered, composer1, ModifierTag.tag(companion, "applyGroup." + group.name()), label, contains);
                            }
                            composer1.end(false);
                        } else {
                            composer1.startReplaceGroup(859967990);
                            composer1.end(false);
                        }
                        // changedBits is shown as a formatted count only when positive. Zero or a
                        // negative value opens an empty group under another key, and the single
                        // end below closes whichever branch opened.
                        if (changedBits > 0) {
                            composer1.startReplaceGroup(1274668209);
                            TextComposables.Text(StringResources.format(2131889113, new Object[]{changedBits}, composer1), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 262142);
                        } else {
                            composer1.startReplaceGroup(860075126);
                        }
                        composer1.end(false);
                        // A non-empty appliedThemeId list is rendered through a flow row with
                        // 6-unit gaps on both axes.
                        if (!appliedThemeId.isEmpty()) {
                            composer1.startReplaceGroup(860135607);
                            SettingsKeys.flowRow(null, new SpacedArrangement(6.0F, true, new CoroutineErrors(12)), new SpacedArrangement(6.0F, true, new CoroutineErrors(12)), null, 0, 0,
                                    CoreUtils.composableLambda(-991448412, new ChipListContent(appliedThemeId, 5), composer1), composer1, 1573296, 57);
                            composer1.end(false);
                        } else {
                            composer1.startReplaceGroup(860442166);
                            composer1.end(false);
                        }
                        // Closes the column node opened at the top of this branch.
                        composer1.end(true);
                    } else {
                        composer1.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 24:
                {
                    ShortcutOptions options = (ShortcutOptions) first;
                    Callback dismiss = (Callback) second;
                    PackPaddingScope animSpec = (PackPaddingScope) fourth;
                    ComposableFunction2 consequent = (ComposableFunction2) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    // TileMenuDialog takes the flags first and the options last, so this call does
                    // not follow the slot order of the other cases.
                    TileMenuKt.TileMenuDialog(ChangedFlags.update(changedBits | 1), dismiss, consequent, composer1, animSpec, options);
                    return unitValue;
                }
            // Any variant outside 0 to 24 lands here and treats the slots as promo state, link,
            // modifier and actions.
            default:
                {
                    WallpaperPromoState animSpec = (WallpaperPromoState) first;
                    WallpaperReactorLink autoTagRow = (WallpaperReactorLink) second;
                    WallpaperPromoActions consequent = (WallpaperPromoActions) fourth;
                    UiModifier modifier = (UiModifier) third;
                    UiComposer composer1 = (UiComposer) composer;
                    ((Integer) changed).intValue();
                    WallpaperPromoOverlayKt.WallpaperPromoOverlay(animSpec, autoTagRow, consequent, modifier, composer1, ChangedFlags.update(changedBits | 1));
                    return unitValue;
                }
        }
    }

    /**
     * General constructor: its third parameter goes to fourth and its fourth to third, which is
     * why most cases read first, second, fourth, third. Callers must pass the variant explicitly.
     */
    public ContentRenderer2(Object first, Object selectedValue, Object second, Object third, int changedBits, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = selectedValue;
        this.fourth = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    /**
     * Puts the String in third and the Callback in fourth. Variants that read first, third,
     * second, fourth, such as the icon pill, the signed-out state and the sign-in content, match
     * this layout.
     */
    public ContentRenderer2(Object supportsContentHints, String saveCaptureAction, Object onSave, Callback routeSizeWidth, int changedBits, int variant) {
        this.variant = variant;
        this.first = supportsContentHints;
        this.third = saveCaptureAction;
        this.second = onSave;
        this.fourth = routeSizeWidth;
        this.changedBits = changedBits;
    }

    /**
     * Stores the two Strings in third and first. This matches the cases that read third, first,
     * second, fourth, such as the overview stat and the detail tile.
     */
    public ContentRenderer2(String displayId, String item, Object activity, Object ratio, int changedBits, int variant) {
        this.variant = variant;
        this.third = displayId;
        this.first = item;
        this.second = activity;
        this.fourth = ratio;
        this.changedBits = changedBits;
    }

    /**
     * Fixes variant 19. changedBits here is the item index that invoke boxes into the call and
     * uses to fetch shortcut data.
     */
    public ContentRenderer2(ComposeSlot itemsProvider, ItemScope wrapperContext, int changedBits, ShortcutViewState wrapperHandler, BrowseItems suggestionsContent) {
        super();
        this.variant = 19;
        this.first = itemsProvider;
        this.second = wrapperContext;
        this.changedBits = changedBits;
        this.fourth = wrapperHandler;
        this.third = suggestionsContent;
    }

    /**
     * Fixes variant 23. cloudApplyGroups must hold ThemeApplyGroup values, because that case casts
     * each element.
     */
    public ContentRenderer2(List cloudApplyGroups, int changedBits, List appliedThemeId, Set localApplyGroups, UnaryCallback onToggleGroup) {
        super();
        this.variant = 23;
        this.first = cloudApplyGroups;
        this.changedBits = changedBits;
        this.second = appliedThemeId;
        this.fourth = localApplyGroups;
        this.third = onToggleGroup;
    }

    /**
     * Fixes variant 16, with the slots filled in the order the random game image call reads them.
     */
    public ContentRenderer2(ShortcutEntity shortcutEntity, UiModifier modifier, String shape, Boolean useRoundedCorners, int changedBits) {
        super();
        this.variant = 16;
        this.first = shortcutEntity;
        this.second = modifier;
        this.third = shape;
        this.fourth = useRoundedCorners;
        this.changedBits = changedBits;
    }

    /**
     * Fixes variant 18. onSelect goes to fourth and expanded to third, matching that case's reads.
     * selectedValue in second is compared with each option's value.
     */
    public ContentRenderer2(List options, Object selectedValue, UnaryCallback onSelect, int changedBits, MutableValue expanded) {
        super();
        this.variant = 18;
        this.first = options;
        this.second = selectedValue;
        this.fourth = onSelect;
        this.changedBits = changedBits;
        this.third = expanded;
    }
}
