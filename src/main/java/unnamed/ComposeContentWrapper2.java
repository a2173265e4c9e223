/*
 * Implements a two-argument callback whose behaviour is picked by an integer kind fixed at
 * construction, and every branch works on the single captured object. Most kinds read the
 * arguments as a Composer and a changed-flags mask, and then either emit UI content or skip their
 * group. Other kinds compute retry deadlines, forward values to a view model, gateway or callback,
 * or flush scope invalidations while holding a registry lock. Kinds 2 and 3 compose: kind 3 holds
 * another instance of this class, calls it for a deadline, and lets a Retry-After header push that
 * deadline later.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.model.PauseCompletion;
import com.k2.consolelauncher.core.model.PauseGameProgress;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogHeader;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.pause.AchievementsOverviewTag;
import com.k2.consolelauncher.core.presentation.pause.ManualViewerModel;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseButtonTestKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState;
import com.k2.consolelauncher.core.presentation.pause.PauseNotifications;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagesKt;
import com.k2.consolelauncher.core.presentation.slots.AccountPanel;
import com.k2.consolelauncher.di.LobbyEntryKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSectionKt;
import com.k2.consolelauncher.feature.home.presentation.GridColumnFocusKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.InfoViewModel;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.pauseoverlay.InviteOverlay;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemesPaneKt;
import com.k2.consolelauncher.settings.presentation.media.MixImagesPaneKt;
import com.k2.consolelauncher.settings.presentation.media.MixImagesViewModel;
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconViewKt;
import com.k2.consolelauncher.themes.data.MetaThemePackGroup;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Closure-style holder: the pair (captured, kind) fully determines what invoke does, and both
 * fields are final, so one instance always runs the same branch.
 */
public final class ComposeContentWrapper2 implements ComposableFunction2 {
    /**
     * Selects the switch branch in invoke; values 0 to 28 have their own case and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so constructing with a kind whose branch expects
     * another type fails with ClassCastException on first invoke, not at construction.
     */
    public final Object captured;

    public ComposeContentWrapper2(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Dispatches on kind and returns either a computed value (a Boolean for kind 0, a Long
     * deadline for kinds 2 and 3) or UnitValue.INSTANCE for branches run only for their effect.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // Shared locals declared before the switch: retryAfterMillis stays null unless kind 3
        // finds a parseable header, readyState stays null unless kind 26 sees a Ready state, and
        // noFlag is never assigned and serves as a constant false.
        Long retryAfterMillis = null;
        PauseFriendsState.Ready readyState = null;
        boolean noFlag = false;
        switch (kind) {
            case 0:
                {
                    ComposableFunction2[] predicates = (ComposableFunction2[]) captured;
                    Boolean enabled = (Boolean) first;
                    // getClass() on the boxed arguments throws NullPointerException for null input
                    // before the predicate is consulted.
                    enabled.getClass();
                    Integer index = (Integer) second;
                    index.getClass();
                    CompositionLocal cache = GridColumnFocusKt.cache;
                    ComposableFunction2 predicate = predicates[0];
                    // Only the first predicate in the captured array is used; a null slot yields
                    // false rather than an exception, and otherwise the predicate's Boolean result
                    // is returned as is.
                    return (predicate != null && ((Boolean) predicate.invoke(enabled, index)).booleanValue()) ? true : noFlag;
                }
            case 1:
                {
                    InfoViewModel model = (InfoViewModel) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    // Common restart pattern: the first argument is false only when the low two
                    // bits of the mask equal exactly 2 (for example mask 2 gives false, mask 3 or
                    // 0 gives true), and when shouldExecute declines, the group is skipped to its
                    // end instead of being rebuilt.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        InfoScreenKt.InfoScreenHost(model, false, composer, 0, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    RetryConfig builder = (RetryConfig) captured;
                    RetryAttempt retry = (RetryAttempt) first;
                    int intValue = (Integer) second;
                    retry.getClass();
                    // Exponential backoff in milliseconds, capped at one minute: attempt 1 gives
                    // 1000, attempt 3 gives 4000, attempt 7 gives 64000 capped to 60000, and
                    // attempt 0 gives 2^-1 * 1000 = 500.
                    long min = Math.min((long) (Math.pow(2.0d, intValue - 1) * 1000.0d), 60000L);
                    builder.getClass();
                    // Returns an absolute deadline (current system millis plus delay), not a
                    // delay, so callers compare it against clock time.
                    return Clock.SYSTEM.millis() + min;
                }
            case 3:
                {
                    ComposeContentWrapper2 self = (ComposeContentWrapper2) captured;
                    RetryAttempt retry = (RetryAttempt) first;
                    Integer index = (Integer) second;
                    index.getClass();
                    retry.getClass();
                    // Without an error response, headers or a parseable value, retryAfterMillis
                    // stays null and the header term below becomes 0, so the backoff deadline wins
                    // the max unchanged.
                    ErrorResponse response = retry.response;
                    if (response != null) {
                        Headers headers = response.rawResponse();
                        if (headers != null) {
                            List headerNames = HeaderNames.list;
                            String retryAfter = headers.get("Retry-After");
                            if (retryAfter != null) {
                                // Parsed in base 10 as whole seconds; a non-numeric value such as
                                // a date form gives null and is ignored. Example: "30" becomes
                                // 30000 ms.
                                Long parsed = NumberParser.parseLong(10, retryAfter);
                                if (parsed != null) {
                                    retryAfterMillis = parsed * 1000L;
                                }
                            }
                        }
                    }
                    // The captured wrapper is the backoff computation, so its result (already a
                    // deadline) is compared with the Retry-After converted to a deadline; the
                    // later of the two wins.
                    return Math.max(((Number) self.invoke(retry, index)).longValue(), retryAfterMillis != null ? Clock.SYSTEM.millis() + retryAfterMillis.longValue() : 0L);
                }
            case 4:
                {
                    ContentState state = (ContentState) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // Branches of this shape ignore the incoming mask and re-run the composable
                    // with updateChangedFlags(1) as its flags, so they never take the skip path.
                    state.Content(ChangedFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    OnboardingPlatformInstallItem item = (OnboardingPlatformInstallItem) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : noFlag, intValue & 1)) {
                        // Draws the install item's icon at size 40 on a background taken from the
                        // primary colour of the theme tokens read from the current composition.
                        ShortcutIconViewKt.ShortcutIcon(item.viewState, ModifierUtils.background(SizeModifiers.size(ModifierCompanion.INSTANCE, 40.0f), ((ThemeTokens2) composer.consume(LocalThemeTokens.INSTANCE)).colors.primary), false, null, false, composer, 8, 28);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    InviteOverlay overlay = (InviteOverlay) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : noFlag, intValue & 1)) {
                        // Closes the overlay's host whenever the group executes; on the skip path
                        // nothing is closed.
                        overlay.host.close();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    AchievementProgress progress = (AchievementProgress) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    LaunchableViewKt.AchievementRow(progress, composer, ChangedFlags.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    AppNavigator navigator = (AppNavigator) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    LobbyEntryKt.LobbyEntry(navigator, composer, ChangedFlags.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    PlaybackCallback callback = (PlaybackCallback) captured;
                    Action action = (Action) first;
                    // The Action argument is ignored; only the raw value unpacked from the
                    // PackedOffset reaches the callback's progress handler.
                    callback.onProgress(((PackedOffset) second).value);
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    M3HomeMetrics metrics = (M3HomeMetrics) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    CompositionLocal cache = M3TopBarKt.LocalTopBarEnabled;
                    // Arguments are passed in the opposite order to the other shouldExecute calls;
                    // the same mask bits feed the decision.
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                        M3TopBarKt.M3HomeTopBar(metrics, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 11:
                {
                    MetaThemePackGroup group = (MetaThemePackGroup) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        MetaThemesPaneKt.ThemePreviewImage(group.thumbnailUrl, group.groupName, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    MixImagesViewModel model = (MixImagesViewModel) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    MixImagesPaneKt.MixImagesNestedPane(model, composer, ChangedFlags.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    ContentHolder holder = (ContentHolder) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    holder.Content(ChangedFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    ComposeContent content = (ComposeContent) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                        // Composes the captured content as a child of the composition context that
                        // is current at this point.
                        composer.compose(content, composer.currentCompositionContext(), null, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    ScopeRegistry registry = (ScopeRegistry) captured;
                    Set targets = (Set) first;
                    SnapshotHandle handle = (SnapshotHandle) second;
                    // The registry's lock is held for both walks and the final clear, so other
                    // code synchronised on the same lock cannot observe the pending set half
                    // processed.
                    synchronized (registry.lock) {
                        ObjectSet scopes = registry.scopes;
                        SwitchLambda2 callback = new SwitchLambda2(2, targets, registry);
                        Snapshots.run(1, callback);
                        // Open-addressing set layout: the elements array is indexed as word * 8 +
                        // slot, and each metadata long packs the control bytes for eight slots,
                        // consumed low byte first by shifting right 8 each step.
                        Object[] keys = scopes.elements;
                        long[] metadata = scopes.metadata;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int index = 0;
                            while (true) {
                                long bits = metadata[index];
                                // Words that fail this mask test are passed over without looking
                                // at their eight slots; only words that pass are scanned slot by
                                // slot.
                                if ((~bits << 7 & bits & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Gives 8 slots for every word before the last and 7 for the
                                    // last. For example, with lastIndex 3 and index 2, ~(-1) >>>
                                    // 31 is 0, giving 8, while index 3 gives ~0 >>> 31 = 1, giving
                                    // 7.
                                    int slotCount = 8 - (~(index - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A control byte below 128 marks an occupied slot, whose
                                        // element is passed to the callback created above.
                                        if ((bits & 255) < 128) {
                                            callback.invoke(keys[(index << 3) + slot]);
                                        }
                                        bits >>= 8;
                                    }
                                    // Only the last word produces a count other than 8, so this
                                    // ends the walk after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // The second walk repeats the same traversal on the pending set,
                        // invalidating every ScopeHandle stored there with UnitValue.INSTANCE.
                        SetSnapshot pending = registry.pending;
                        Object[] pendingKeys = pending.elements;
                        long[] pendingMetadata = pending.metadata;
                        int pendingLast = pendingMetadata.length - 2;
                        if (pendingLast >= 0) {
                            int pendingIndex = 0;
                            while (true) {
                                long pendingBits = pendingMetadata[pendingIndex];
                                if ((~pendingBits << 7 & pendingBits & (-9187201950435737472L)) != -9187201950435737472L) {
                                    int pendingCount = 8 - (~(pendingIndex - pendingLast) >>> 31);
                                    for (int pendingSlot = 0; pendingSlot < pendingCount; pendingSlot++) {
                                        if ((pendingBits & 255) < 128) {
                                            ((ScopeHandle) pendingKeys[(pendingIndex << 3) + pendingSlot]).invalidate(UnitValue.INSTANCE);
                                        }
                                        pendingBits >>= 8;
                                    }
                                    if (pendingCount != 8) {
                                        break;
                                    }
                                }
                                if (pendingIndex == pendingLast) {
                                    break;
                                }
                                pendingIndex++;
                            }
                        }
                        // Clearing happens only after every pending handle has been invalidated
                        // and before the lock is released, so each handle is invalidated once per
                        // flush.
                        registry.pending.clear();
                    }
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    ContentSlot slot = (ContentSlot) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Reads the slot's current content lambda at execution time and calls it
                        // with flags 0.
                        slot.getContent().invoke(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 17:
                {
                    OnboardingSection section = (OnboardingSection) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    OnboardingSectionKt.SectionContent(section, composer, ChangedFlags.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    OptionDialogHeader header = (OptionDialogHeader) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    OptionDialogKt.Header(header, composer, ChangedFlags.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 19:
                {
                    AccountPanel panel = (AccountPanel) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        panel.render(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    PauseAchievementsState.Account account = (PauseAchievementsState.Account) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    PauseAchievementsOverviewKt.AchievementsBrowser(account, composer, ChangedFlags.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    PauseCompletion completion = (PauseCompletion) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The measure policy is remembered through the composer, so it is not
                        // rebuilt on each recomposition of this row.
                        RowLayoutPolicy measurePolicy = ModifierHelper.remember(new BorderStroke(6.0f, true, new ErrorThrower(12)), HorizontalArrangement.defaultAlignment, composer, 6);
                        int hashCode = Long.hashCode(composer.compositionKey);
                        CompositionContext context = composer.currentCompositionContext();
                        Modifier modifier = ComposedModifier.materialize(composer, companion);
                        ComposeNodeDefaults.DEFAULTS.getClass();
                        ComposeNodeFactory constructor = ComposeNodeSlots.CONSTRUCTOR;
                        composer.startNode();
                        // A new node is created only while the composer is inserting; on
                        // recomposition the existing node is reused and its properties are
                        // reapplied below.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, composition context, key hash and modifier are written
                        // into the node in this order, with INIT applied before the modifier.
                        ComposeUtils.set(ComposeNodeSlots.SET_MEASURE_POLICY, composer, measurePolicy);
                        ComposeUtils.set(ComposeNodeSlots.SET_COMPOSITION_CONTEXT, composer, context);
                        Integer integer = hashCode;
                        ComposeUtils.set(ComposeNodeSlots.SET_COMPOSITE_KEY_HASH, composer, integer);
                        ComposeUtils.init(ComposeNodeSlots.INIT, composer);
                        ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer, modifier);
                        // endReplaceableGroup(false) below matches this group, which wraps the
                        // variable number of badges.
                        composer.startReplaceableGroup(1905672155);
                        // At most the first six mastered games are shown; an empty list produces a
                        // row with no badges.
                        Iterator iterator = CollectionUtils.take(completion.masteredGames, 6).iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            int nextIndex = index + 1;
                            // index only goes negative after int overflow, which is reported as an
                            // error instead of producing a wrong tag.
                            if (index < 0) {
                                Collections2.throwIndexOverflow();
                                throw null;
                            }
                            Object[] formatArgs = new Object[1];
                            PauseGameProgress progress = (PauseGameProgress) element;
                            formatArgs[0] = progress.title;
                            String label = StringRes.format(2131887800, formatArgs, composer);
                            String imageUrl = progress.imageUrl;
                            String summaryTag = AchievementsOverviewTag.summaryTag;
                            // Test tags are numbered by position, for example achOverviewMastered0
                            // up to achOverviewMastered5.
                            Modifier itemModifier = ModifierTag.tag(companion, "achOverviewMastered" + index);
                            boolean changed = composer.changed(label);
                            Object state = composer.rememberedValue();
                            // The click action is rebuilt only when the formatted label differs
                            // from the last composition or nothing has been remembered yet;
                            // otherwise the stored instance is reused.
                            if (changed || state == DefaultHolder.DEFAULT) {
                                state = new RommDbAction(label, 12);
                                composer.updateRememberedValue(state);
                            }
                            PauseAchievementsOverviewKt.TrophyBadge(0, composer, ClickableModifiers.clickable(itemModifier, false, (Action1) state), imageUrl);
                            index = nextIndex;
                        }
                        composer.endReplaceableGroup(false);
                        composer.endReplaceableGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    Set set = (Set) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    PauseButtonTestKt.HeldButtonsRow(set, composer, ChangedFlags.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    ManualViewerModel model = (ManualViewerModel) captured;
                    int firstValue = (Integer) first;
                    int secondValue = (Integer) second;
                    // Only positive values are applied, and only when they differ from the stored
                    // index; a new first index also clears the cache and reloads, while a new last
                    // index only refreshes. Example: (0, 5) with lastIndex 3 leaves firstIndex
                    // alone, sets lastIndex to 5 and refreshes.
                    if (firstValue > 0 && firstValue != model.firstIndex) {
                        model.firstIndex = firstValue;
                        model.cache.clear();
                        model.reload();
                    }
                    if (secondValue > 0 && secondValue != model.lastIndex) {
                        model.lastIndex = secondValue;
                        model.refresh();
                    }
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    PauseNotifications notifications = (PauseNotifications) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    notifications.Content(ChangedFlags.updateChangedFlags(1), composer);
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    NotificationsGateway gateway = (NotificationsGateway) captured;
                    String text = (String) first;
                    int intValue = (Integer) second;
                    text.getClass();
                    // The arguments are forwarded with the int first and the string second; a null
                    // string throws before the gateway is called.
                    gateway.fireAction(intValue, text);
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    PauseFriendsState state = (PauseFriendsState) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Any state other than Ready leaves readyState null, which opens an empty
                        // group with its own key.
                        if (state instanceof PauseFriendsState.Ready) {
                            readyState = (PauseFriendsState.Ready) state;
                        }
                        // The two branches use different group keys, so switching between loading
                        // and ready replaces the group rather than reusing its slots.
                        if (readyState == null) {
                            composer.startReplaceableGroup(-315873963);
                        } else {
                            Object[] formatArgs = new Object[1];
                            int onlineCount = readyState.onlineCount;
                            composer.startReplaceableGroup(-315873962);
                            formatArgs[0] = onlineCount;
                            // The online count fills the format argument, and onlineCount > 0 is
                            // passed as the chip's boolean argument; for example, 0 online gives
                            // false.
                            PauseOverviewKt.chip(StringRes.format(2131887734, formatArgs, composer), null, null, onlineCount > 0, composer, 48, 4);
                        }
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 27:
                {
                    PauseNotificationsState.Ready notificationsReady = (PauseNotificationsState.Ready) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        int unread;
                        // A null state and zero unread both fall to the empty branch; a chip
                        // appears only for a positive unread count.
                        if (notificationsReady != null && (unread = notificationsReady.unread) > 0) {
                            composer.startReplaceableGroup(-1208681337);
                            PauseOverviewKt.chip(StringRes.format(2131887778, new Object[]{unread}, composer), null, null, true, composer, 3120, 4);
                        } else {
                            composer.startReplaceableGroup(1185671670);
                        }
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 28:
                {
                    PauseAchievementsState.Ready achievementsReady = (PauseAchievementsState.Ready) captured;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    PausePagesKt.AchievementsReady(achievementsReady, composer, ChangedFlags.updateChangedFlags(1));
                    return UnitValue.INSTANCE;
                }
            // Reached by any kind not listed above; shows a formatted string built from the
            // player's name.
            default:
                {
                    RecentPlayerUi ui = (RecentPlayerUi) captured;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    if (composer.shouldExecute((intValue & 3) != 2 ? true : noFlag, intValue & 1)) {
                        TextComposables.Text(StringRes.format(2131887723, new Object[]{ui.name}, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * The extra argument is ignored; the result is the same as with the two-argument constructor.
     */
    public ComposeContentWrapper2(Object captured, int extra, int kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
