/*
 * Holds an op code and three untyped arguments, and runs one of about thirty small UI, navigation
 * or profile-storage actions when invoked. invoke() switches on opCode, casts the three arguments
 * to the types that case expects and runs the action. Most cases return UnitValue.INSTANCE; cases
 * 1, 8, 20 and 21 instead return a result object built from the arguments and repository state.
 * The code that creates an instance must pair each op code with arguments of the matching types,
 * or the casts in invoke() throw ClassCastException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.k2.consolelauncher.controls.AvatarRef;
import com.k2.consolelauncher.controls.PinHash;
import com.k2.consolelauncher.controls.Profile;
import com.k2.consolelauncher.controls.ProfileError;
import com.k2.consolelauncher.controls.ProfileKind;
import com.k2.consolelauncher.controls.ProfileRepositoryImpl;
import com.k2.consolelauncher.core.data.WallpaperReactorLauncherKt;
import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.ClPlatformRef;
import com.k2.consolelauncher.core.domain.DeviceNotification;
import com.k2.consolelauncher.core.domain.Haptics;
import com.k2.consolelauncher.core.domain.NotificationButton;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.domain.WallpaperReactorGateway;
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.domain.online.ReportRequest;
import com.k2.consolelauncher.core.domain.online.ReportTarget;
import com.k2.consolelauncher.core.domain.online.SafetyReportReason;
import com.k2.consolelauncher.core.domain.running.CloseOutcome;
import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.model.PlayerId;
import com.k2.consolelauncher.core.presentation.AppInfoKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.notifications.NotificationActions;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.safety.ReportDraft;
import com.k2.consolelauncher.core.presentation.safety.SafetySheetsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoEnvironmentSource;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoEnvironmentSource$changes$1$receiver$1;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoThermalApi29;
import com.k2.consolelauncher.frontend.presentation.PlatformReadinessIssue;
import com.k2.consolelauncher.rommsettings.PlatformPickerUi;
import com.k2.consolelauncher.rommsettings.RommLibraryActions;
import com.k2.consolelauncher.scraper.data.AspectFilter;
import com.k2.consolelauncher.shortcuts.presentation.PendingDialog;
import com.k2.consolelauncher.shortcuts.presentation.RunningGamesUiKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchCoordinator;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.PlayerChoice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchAction implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 28 have their own cases; any other value,
     * negative ones included, falls to the default branch, which expects a shortcut launch
     * coordinator, a Context and a pending close dialog.
     */
    public final int opCode;
    /**
     * first, second and third have no fixed meaning: each case casts them to its own types, so
     * their roles depend on opCode.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchAction(Object first, Object second, Object third, int opCode) {
        this.opCode = opCode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int opCode = this.opCode;
        UnitValue unit = UnitValue.INSTANCE;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (opCode) {
            // Dismisses the shortcut's dialog before navigating to its media screen; both steps
            // are keyed by the same shortcut id.
            case 0:
                final ShortcutCallbacks shortcutCallbacks = (ShortcutCallbacks) firstArg;
                final ShortcutViewState shortcut = (ShortcutViewState) secondArg;
                final AppNavigator shortcutNavigator = (AppNavigator) thirdArg;
                shortcutCallbacks.dialogCallbacks.dismiss(shortcut.id);
                final String id = shortcut.id;
                // These getClass() calls act only as null checks: a null navigator or id throws
                // NullPointerException here, before navigate() runs.
                shortcutNavigator.getClass();
                id.getClass();
                shortcutNavigator.navigate(new SharedScreen.ShortcutMedia(id, null));
                return unit;
            case 1:
                final StateHolder activeEntryTypeState = (StateHolder) firstArg;
                final StateContext stateContext = (StateContext) secondArg;
                final RangePair entryValueRange = (RangePair) thirdArg;
                // Reads the active entry type and the store's value source at invoke time, then
                // wraps them with the context and range into the returned ContentHolder.
                final EntryType entryType = (EntryType) activeEntryTypeState.getValue();
                final EntryValueSource entryValueSource = (EntryValueSource) stateContext.store.valueSource.getValue();
                return new ContentHolder(stateContext, entryType, entryValueRange, new ValuePair(entryValueSource, entryType));
            case 2:
                final Context context = (Context) firstArg;
                final WallpaperReactorGateway reactorGateway = (WallpaperReactorGateway) secondArg;
                // Only when the boolean state is true does it try to start the installed app. A
                // missing launch intent or an ActivityNotFoundException falls through to the link
                // below, as does a false flag.
                if ((Boolean) ((MutableState) thirdArg).getValue()) {
                    context.getClass();
                    final Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("app.wallpaperreactor");
                    if (launchIntent != null) {
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity run
                        // from a Context that is not an Activity.
                        launchIntent.addFlags(268435456);
                        try {
                            context.startActivity(launchIntent);
                            return unit;
                        } catch (ActivityNotFoundException ex) {}
                    }
                }
                // Fallback path: opens the link supplied by the gateway.
                WallpaperReactorLauncherKt.openReactorLink(context, reactorGateway.linkFor());
                return unit;
            case 3:
                final LogoEnvironmentSource source = (LogoEnvironmentSource) firstArg;
                final LogoEnvironmentSource$changes$1$receiver$1 environmentReceiver = (LogoEnvironmentSource$changes$1$receiver$1) secondArg;
                final LogoThermalApi29 api29 = (LogoThermalApi29) thirdArg;
                // Unregisters the broadcast receiver first. The thermal listener is removed only
                // when the api29 helper is non-null; a null helper returns right after the
                // receiver is unregistered.
                source.context.unregisterReceiver(environmentReceiver);
                if (api29 == null) {
                    return unit;
                }
                api29.powerManager.removeThermalStatusListener(api29.thermalListener);
                return unit;
            case 4:
                final ResumeResetSuppressor appOpener = (ResumeResetSuppressor) firstArg;
                final UrlLauncher urlLauncher = (UrlLauncher) secondArg;
                final AppBuildInfo appBuildInfo = (AppBuildInfo) thirdArg;
                // Suppression is switched on before the external page is opened.
                appOpener.setSuppressed(true);
                // Acts only as a null check on the build info; the address opened on the next line
                // is a fixed string.
                appBuildInfo.getClass();
                urlLauncher.open("https://github.com/example-user/console-launcher/releases/latest");
                return unit;
            case 5:
                final UnaryCallback onFilterChanged = (UnaryCallback) firstArg;
                final AspectFilter filter = (AspectFilter) secondArg;
                final MutableState configOpen = (MutableState) thirdArg;
                // Closes the config UI before reporting the chosen filter. Case 6 does the same
                // for a preset string.
                configOpen.setValue(false);
                onFilterChanged.invoke(filter);
                return unit;
            case 6:
                final UnaryCallback onPresetChanged = (UnaryCallback) firstArg;
                final String preset = (String) secondArg;
                final MutableState presetConfigOpen = (MutableState) thirdArg;
                presetConfigOpen.setValue(false);
                onPresetChanged.invoke(preset);
                return unit;
            case 7:
                final NotificationActions actions = (NotificationActions) firstArg;
                final DeviceNotification notification = (DeviceNotification) secondArg;
                final NotificationButton button = (NotificationButton) thirdArg;
                // Forwards the notification key and the pressed button's index as two separate
                // arguments.
                actions.onPress.invoke(notification.key, button.index);
                return unit;
            case 8:
                final Receiver anchor = (Receiver) firstArg;
                final OpContext opContext = (OpContext) secondArg;
                final Callback callback = (Callback) thirdArg;
                // A non-null anchor moves the context back by limit from the anchor's position.
                // For example, position 20 with limit 5 gives moveTo(15). With a null anchor the
                // position is left as it is.
                if (anchor != null) {
                    opContext.moveTo(opContext.positionOf(anchor) - opContext.limit);
                }
                // Collects up to limit nodes from the current position. The first key's
                // groupOffset, or null when nothing was collected, is then passed to keysFor.
                List collectedKeys = ComposeUtils.collectNodes(opContext, null, opContext.limit, null);
                final StackFrameKey firstKey = (StackFrameKey) CollectionUtils.firstOrNull(collectedKeys);
                Integer groupOffset;
                if (firstKey != null) {
                    groupOffset = firstKey.groupOffset;
                } else {
                    groupOffset = null;
                }
                List declaredKeys = callback.keysFor(groupOffset);
                // When an offset exists and keys were declared, the first declared key is moved to
                // the end, rebuilt with its groupKey, a null middle field and the collected
                // offset. For example, [A, B, C] becomes [B, C, Key(A.groupKey, null, offset)].
                if (groupOffset != null && !declaredKeys.isEmpty()) {
                    final StackFrameKey startMapping = (StackFrameKey) CollectionUtils.first(declaredKeys);
                    List remainingKeys = CollectionUtils.drop(declaredKeys, 1);
                    int startKey = startMapping.groupKey;
                    declaredKeys = CollectionUtils.plus(remainingKeys, Collections2.listOf(new StackFrameKey(startKey, null, groupOffset)));
                }
                // Declared keys come before collected keys in the merged list returned with the
                // callback's partial flag.
                final ArrayList mergedKeys = CollectionUtils.plus(declaredKeys, collectedKeys);
                final boolean partial = callback.isPartial();
                return new CollectResult(mergedKeys, partial);
            case 9:
                final SoundEffects soundEffects = (SoundEffects) firstArg;
                final MutableState openDialog = (MutableState) secondArg;
                final MutableState currentDialogOption = (MutableState) thirdArg;
                // Copies the open dialog's data into currentDialogOption before clearing
                // openDialog. Clearing first would copy null.
                soundEffects.playClick();
                currentDialogOption.setValue((OptionDialogData) openDialog.getValue());
                openDialog.setValue(null);
                return unit;
            case 10:
                final SoundEffects clickSoundEffects = (SoundEffects) firstArg;
                final OptionDialogData dialogOption = (OptionDialogData) secondArg;
                final AppNavigator navigator = (AppNavigator) thirdArg;
                clickSoundEffects.playClick();
                // The option's own click handler receives the navigator, so the option decides
                // where to go.
                dialogOption.onClick.invoke(navigator);
                return unit;
            case 11:
                final SoundEffects buttonSoundEffects = (SoundEffects) firstArg;
                final UnaryCallback onValueChanged = (UnaryCallback) secondArg;
                final Map.Entry entry = (Map.Entry) thirdArg;
                buttonSoundEffects.playButton();
                // Passes the map entry's key, not its value, to the change callback.
                onValueChanged.invoke(entry.getKey());
                return unit;
            case 12:
                final UnaryCallback onNavStateChanged = (UnaryCallback) firstArg;
                final PauseNavState navState = (PauseNavState) secondArg;
                final PauseSubPage subPage = (PauseSubPage) thirdArg;
                final Set compactLevels = PauseDashboardKt.compactLevels;
                // Reports a new nav state that differs from the current one only in its sub page.
                onNavStateChanged.invoke(navState.withSubPage(subPage));
                return unit;
            case 13:
                final PauseFriendsActions pauseFriendsActions = (PauseFriendsActions) firstArg;
                final PauseFriend friend = (PauseFriend) secondArg;
                final MutableState userToggled = (MutableState) thirdArg;
                // Toggles the friend by key, then records that the user changed the toggle.
                pauseFriendsActions.onToggleFriend.invoke(friend.key);
                userToggled.setValue(true);
                return unit;
            case 14:
                final UnaryCallback onBlock = (UnaryCallback) firstArg;
                final RecentPlayerUi blockedPlayer = (RecentPlayerUi) secondArg;
                final Function0 onBlockDismiss = (Function0) thirdArg;
                // In cases 14 to 16 the action runs on the player first, and the dismiss callback
                // runs after it.
                onBlock.invoke(blockedPlayer);
                onBlockDismiss.invoke();
                return unit;
            case 15:
                final RecentPlayerCallback recentPlayerCallback = (RecentPlayerCallback) firstArg;
                final RecentPlayerUi recentPlayer = (RecentPlayerUi) secondArg;
                final Function0 onDismiss = (Function0) thirdArg;
                recentPlayerCallback.invoke(recentPlayer);
                onDismiss.invoke();
                return unit;
            case 16:
                final RecentPlayerCallback recentPlayerCallback2 = (RecentPlayerCallback) firstArg;
                final RecentPlayerUi recentPlayer2 = (RecentPlayerUi) secondArg;
                final Function0 onDismiss2 = (Function0) thirdArg;
                recentPlayerCallback2.invoke(recentPlayer2);
                onDismiss2.invoke();
                return unit;
            case 17:
                final UnaryCallback onFix = (UnaryCallback) firstArg;
                final PlatformReadinessIssue issue = (PlatformReadinessIssue) secondArg;
                final MutableState showFixSheet = (MutableState) thirdArg;
                // Hides the fix sheet before handing the issue to the fix callback.
                showFixSheet.setValue(false);
                onFix.invoke(issue);
                return unit;
            case 18:
                final PlatformReadinessIssue pendingIssue = (PlatformReadinessIssue) firstArg;
                final Function0 onClick = (Function0) secondArg;
                final MutableState showFixSheet2 = (MutableState) thirdArg;
                // The sheet is shown only when an issue is pending; onClick runs in both cases.
                if (pendingIssue != null) {
                    showFixSheet2.setValue(true);
                }
                onClick.invoke();
                return unit;
            case 19:
                final UnaryCallback onPlayerChosen = (UnaryCallback) firstArg;
                final PlayerChoice choice = (PlayerChoice) secondArg;
                final MutableState showChooser = (MutableState) thirdArg;
                // Hides the chooser. A choice with a null playerId passes null to the callback;
                // otherwise the string is wrapped with PlayerId.of.
                showChooser.setValue(false);
                final String playerId = choice.playerId;
                Object chosenId = null;
                if (playerId != null) {
                    chosenId = PlayerId.of(playerId);
                }
                onPlayerChosen.invoke(chosenId);
                return unit;
            case 20:
                final ProfileRepositoryImpl repository = (ProfileRepositoryImpl) firstArg;
                final String name = (String) secondArg;
                final AvatarRef avatar = (AvatarRef) thirdArg;
                // Validates the name first. A validation failure becomes the returned failure, and
                // no profile is counted or saved.
                final Serializable validation = repository.validateName(name);
                final CounterState profilesState = repository.profilesState;
                final Throwable validationError = ResultWrapper.exceptionOrNull(validation);
                ResultWrapper result;
                if (validationError == null) {
                    final String validatedName = (String) validation;
                    final Iterable profiles = (Iterable) profilesState.getValue();
                    int localCount = 0;
                    // An empty Collection skips the count. Any other Iterable, or a non-empty
                    // Collection, is walked in full.
                    if (!(profiles instanceof Collection) || !((Collection) profiles).isEmpty()) {
                        for (Profile profile : (Iterable<Profile>) profiles) {
                            // Profiles with id "guest" are not counted. The < 0 check catches int
                            // overflow of the counter and throws through throwCountOverflow.
                            if (!profile.id.equals("guest") && ++localCount < 0) {
                                Collections2.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // At most 8 non-guest profiles. For example, with 8 local profiles plus the
                    // guest, localCount is 8 and the result is ProfileError.Full(8) with nothing
                    // saved; with 7, a new profile is created.
                    if (localCount >= 8) {
                        final ProfileError.Full full = new ProfileError.Full(8);
                        result = new ResultWrapper(new FailureResult(full));
                    } else {
                        // The id and creation time come from injected generator and clock
                        // functions. The new profile is LOCAL, and its remote id and PIN are null.
                        final String newId = (String) repository.newIdGenerator.invoke();
                        final long createdAt = ((Number) repository.clock.invoke()).longValue();
                        final ProfileKind kind = ProfileKind.LOCAL;
                        Object created = new Profile(newId, validatedName, avatar, kind, null, null, createdAt);
                        // Appends the new profile to the current list and saves the whole list,
                        // passing the active profile's id unchanged.
                        final ArrayList updatedProfiles = CollectionUtils.plusElement((Collection) profilesState.getValue(), created);
                        final Object saveResult = repository.saveProfiles(((Profile) repository.activeState.getValue()).id, updatedProfiles);
                        // a failed save replaces the new profile as the result
                        if (saveResult instanceof FailureResult) {
                            created = saveResult;
                        }
                        result = new ResultWrapper(created);
                    }
                } else {
                    // The validation exception is wrapped as a failure result.
                    result = new ResultWrapper(new FailureResult(validationError));
                }
                return result;
            case 21:
                final String profileId = (String) firstArg;
                final ProfileRepositoryImpl pinRepository = (ProfileRepositoryImpl) secondArg;
                final CounterState pinProfilesState = pinRepository.profilesState;
                final PinHash newPin = (PinHash) thirdArg;
                // The guest profile cannot get a PIN: guest returns GuestImmutable without saving.
                if (!Objects2.areEqual(profileId, "guest")) {
                    final Iterator profileIterator = ((Iterable) pinProfilesState.getValue()).iterator();
                    Object found;
                    // Linear search for the first profile with a matching id; found is null when
                    // the list is exhausted.
                    do {
                        if (!profileIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = profileIterator.next();
                    } while (!((Profile) found).id.equals(profileId));
                    final Profile current = (Profile) found;
                    // An unknown id returns NotFound and nothing is saved.
                    if (current == null) {
                        return new ResultWrapper(ResultFactory.createFailure(ProfileError.NotFound.INSTANCE));
                    }
                    final Iterable currentProfiles = (Iterable) pinProfilesState.getValue();
                    final ArrayList updatedList = new ArrayList<>(CollectionSizer.collectionSizeOrDefault(currentProfiles, 10));
                    // Rebuilds the list in order. Each profile whose id matches is replaced by a
                    // copy of the found profile that carries newPin and keeps every other field.
                    for (Profile element : (Iterable<Profile>) currentProfiles) {
                        if (element.id.equals(profileId)) {
                            element = new Profile(current.id, current.name, current.avatar, current.kind, current.remoteId, newPin, current.createdAt);
                        }
                        updatedList.add(element);
                    }
                    // Saves with the active profile's id unchanged. The save result, success or
                    // failure, is wrapped as the return value.
                    final Object pinSaveResult = pinRepository.saveProfiles(((Profile) pinRepository.activeState.getValue()).id, updatedList);
                    return new ResultWrapper(pinSaveResult);
                }
                return new ResultWrapper(ResultFactory.createFailure(ProfileError.GuestImmutable.INSTANCE));
            case 22:
                final List orderedIds = (List) firstArg;
                final MutableIntState scrollTarget = (MutableIntState) thirdArg;
                ((AnimatableInt) scrollTarget).setIntValue(orderedIds.indexOf(secondArg));
                return unit;
            case 23:
                final UnaryCallback confirmEdit = (UnaryCallback) firstArg;
                final Object editedValue = secondArg;
                final Function0 onEditDone = (Function0) thirdArg;
                // Confirms the edited value, then runs the done callback.
                confirmEdit.invoke(editedValue);
                onEditDone.invoke();
                return unit;
            case 24:
                final RommLibraryActions rommActions = (RommLibraryActions) firstArg;
                final PlatformPickerUi platform = (PlatformPickerUi) secondArg;
                final ClPlatformRef platformRef = (ClPlatformRef) thirdArg;
                // Passes the picker's platform id together with the reference's short name.
                rommActions.choose.invoke(platform.platformId, platformRef.shortName);
                return unit;
            case 25:
                final Context closeContext = (Context) firstArg;
                final CloseOutcome.CouldNotClose couldNotClose = (CloseOutcome.CouldNotClose) secondArg;
                final MutableState pendingFallback = (MutableState) thirdArg;
                final UiDefaults uiDefaults = RunningGamesUiKt.defaults;
                // Clears the pending fallback before opening the system app-settings screen for
                // the package that could not be closed.
                pendingFallback.setValue(null);
                AppInfoKt.openAppSettings(closeContext, couldNotClose.packageName);
                return unit;
            case 26:
                final ReportTarget target = (ReportTarget) firstArg;
                final UnaryCallback onSubmit = (UnaryCallback) secondArg;
                final MutableState draftState = (MutableState) thirdArg;
                final Map reasonLabels = SafetySheetsKt.reasonLabels;
                // Reads the draft at invoke time. A draft without a reason builds no request, so
                // nothing is submitted.
                final ReportDraft reportDraft = (ReportDraft) draftState.getValue();
                reportDraft.getClass();
                final SafetyReportReason reason = reportDraft.reason;
                ReportRequest reportRequest = null;
                if (reason != null) {
                    final String note = reportDraft.note;
                    // The note is trimmed before it goes into the request; the reason and the
                    // alsoBlock flag are copied as they are.
                    final String trimmedNote = StringUtils.trim(note).toString();
                    final boolean alsoBlock = reportDraft.alsoBlock;
                    reportRequest = new ReportRequest(target, reason, trimmedNote, alsoBlock);
                }
                if (reportRequest != null) {
                    onSubmit.invoke(reportRequest);
                }
                return unit;
            case 27:
                final SoundEffects volumeSoundEffects = (SoundEffects) firstArg;
                final UnaryCallback onVolumeChanged = (UnaryCallback) secondArg;
                final Haptics haptics = (Haptics) thirdArg;
                // Plays the success sound, sends the fixed step -1 to the volume callback, then
                // releases the haptics.
                volumeSoundEffects.playSuccess();
                onVolumeChanged.invoke(-1);
                haptics.release();
                return unit;
            case 28:
                final SoundEffects settingSoundEffects = (SoundEffects) firstArg;
                final UnaryCallback onSettingChanged = (UnaryCallback) secondArg;
                final String settingValue = (String) thirdArg;
                final RowKey focusShape = SettingsRowsKt.focusShape;
                // Plays the button sound, then passes the setting string through to the callback.
                settingSoundEffects.playButton();
                onSettingChanged.invoke(settingValue);
                return unit;
            default:
                final ShortcutLaunchCoordinator coordinator = (ShortcutLaunchCoordinator) firstArg;
                final Context coordinatorContext = (Context) secondArg;
                final PendingDialog.CouldNotClose pendingClose = (PendingDialog.CouldNotClose) thirdArg;
                // Clears the coordinator's pending dialog, then opens app settings for the package
                // of the first outcome in the dialog's list.
                coordinator.setPendingDialog(null);
                AppInfoKt.openAppSettings(coordinatorContext, ((CloseOutcome.CouldNotClose) CollectionUtils.first(pendingClose.outcomes)).packageName);
                return unit;
        }
    }
}
