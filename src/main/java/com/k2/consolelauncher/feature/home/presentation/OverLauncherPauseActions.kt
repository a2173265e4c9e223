/*
 * Gathers the callbacks a host passes to the pause overlay and exposes each as a read-only
 * property, mostly renamed without its "on" prefix. The class keeps no state beyond these function
 * references and runs no logic, so calling a property runs the host's code directly. Nullable
 * properties can be null and must be null-checked before calling. Non-null ones with defaults fall
 * back to no-op lambdas.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.OnlineActivityUi
import com.k2.consolelauncher.core.model.PauseController
import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.presentation.pause.FriendRowAction
import com.k2.consolelauncher.core.presentation.pause.FriendsFilter
import com.k2.consolelauncher.core.presentation.pause.PauseNavState
import com.k2.consolelauncher.core.presentation.pause.QuickSettingId
import io.github.vinceglb.filekit.PlatformFile

/**
 * The pause overlay's whole action set. Nullable callbacks may be left out by the host.
 */
internal class OverLauncherPauseActions(
    onNav: (PauseNavState) -> Unit,
    onExit: () -> Unit,
    onSetQuickSetting: (QuickSettingId, Int) -> Unit,
    onResumeGame: (Any?) -> Unit,
    onCloseGame: (String) -> Unit,
    onOpenFriend: (String) -> Unit,
    onSelectFriendFilter: (FriendsFilter) -> Unit,
    onToggleFriend: (String) -> Unit,
    onRetryFriends: () -> Unit,
    onOpenSub: (OverLauncherSub) -> Unit,
    onSignIn: (() -> Unit)?,
    /** Opens the system Wi-Fi screen. */
    onOpenWifi: (() -> Unit)?,
    /** Opens the system Bluetooth screen. */
    onOpenBluetooth: (() -> Unit)?,
    onWillPickPicture: () -> Unit,
    onPickedPicture: (PlatformFile) -> Unit,
    onClearPicture: () -> Unit,
    onOpenThread: (String, String) -> Unit = { _, _ -> },
    onOpenDoNotDisturb: (() -> Unit)? = null,
    onOpenAudioOutput: (() -> Unit)? = null,
    onJoinNearby: (() -> Unit)? = null,
    onHost: (() -> Unit)? = null,
    onOpenSettings: (() -> Unit)? = null,
    onIdentifyController: ((PauseController) -> Unit)? = null,
    onToggleDiscordPresence: (() -> Unit)? = null,
    onToggleAppearOffline: () -> Unit = {},
    recent: RecentHandlers? = null,
    onOpenOnlineHub: (() -> Unit)? = null,
    onJoinParty: (PauseFriend) -> Unit = {},
    onManageFriend: (FriendRowAction, PauseFriend) -> Unit = { _, _ -> },
    onConfirmManageFriend: () -> Unit = {},
    onCancelManageFriend: () -> Unit = {},
    onOpenActivity: (OnlineActivityUi) -> Unit = {},
    onGoHome: (() -> Unit)? = null,
    onCloseLaunched: (() -> Unit)? = null,
    onSteamSignIn: (() -> Unit)? = null,
    onDiscordSignIn: (() -> Unit)? = null,
    onRetryAchievements: () -> Unit = {},
) {
    // Holds the same function reference the host passed as onNav; every property below likewise
    // passes its constructor argument through unchanged.
    val navigate: (PauseNavState) -> Unit = onNav
    val exit: () -> Unit = onExit

    val setQuickSetting: (QuickSettingId, Int) -> Unit = onSetQuickSetting
    // The argument type is Any?, so nothing is checked here; whatever value is given goes on to
    // the host's handler as is.
    val resumeGame: (Any?) -> Unit = onResumeGame
    val closeGame: (String) -> Unit = onCloseGame
    val openFriend: (String) -> Unit = onOpenFriend
    val selectFriendFilter: (FriendsFilter) -> Unit = onSelectFriendFilter
    val toggleFriend: (String) -> Unit = onToggleFriend
    val retryFriends: () -> Unit = onRetryFriends

    val openSub: (OverLauncherSub) -> Unit = onOpenSub

    // The host may pass null here, so callers must use a null-safe call such as signIn?.invoke().
    val signIn: (() -> Unit)? = onSignIn

    val openWifi: (() -> Unit)? = onOpenWifi
    val openBluetooth: (() -> Unit)? = onOpenBluetooth

    val willPickPicture: () -> Unit = onWillPickPicture
    val pickedPicture: (PlatformFile) -> Unit = onPickedPicture
    val clearPicture: () -> Unit = onClearPicture

    // Defaults to a lambda that ignores both String arguments, so a call does nothing when the
    // host omits it.
    val openThread: (String, String) -> Unit = onOpenThread

    // These five default to null when left out, unlike openThread, which falls back to a no-op.
    val openDoNotDisturb: (() -> Unit)? = onOpenDoNotDisturb
    val openAudioOutput: (() -> Unit)? = onOpenAudioOutput
    val joinNearby: (() -> Unit)? = onJoinNearby
    val host: (() -> Unit)? = onHost
    val openSettings: (() -> Unit)? = onOpenSettings

    val identifyController: ((PauseController) -> Unit)? = onIdentifyController

    val toggleDiscordPresence: (() -> Unit)? = onToggleDiscordPresence
    // Non-null with a no-op default, while toggleDiscordPresence above stays null unless supplied.
    val toggleAppearOffline: () -> Unit = onToggleAppearOffline
    // Holds the object given as recent, or null when none is passed.
    val recentHandlers: RecentHandlers? = recent

    val openOnlineHub: (() -> Unit)? = onOpenOnlineHub
    // Each of these five defaults to a no-op, so they can always be called even when the host
    // supplies nothing.
    val joinParty: (PauseFriend) -> Unit = onJoinParty
    val manageFriend: (FriendRowAction, PauseFriend) -> Unit = onManageFriend
    val confirmManageFriend: () -> Unit = onConfirmManageFriend
    val cancelManageFriend: () -> Unit = onCancelManageFriend
    val openActivity: (OnlineActivityUi) -> Unit = onOpenActivity

    // Both default to null and need a null check before calling.
    val goHome: (() -> Unit)? = onGoHome
    val closeLaunched: (() -> Unit)? = onCloseLaunched

    val steamSignIn: (() -> Unit)? = onSteamSignIn
    val discordSignIn: (() -> Unit)? = onDiscordSignIn

    // Exposes the constructor's onRetryAchievements under this name; it is a no-op by default.
    val retryXbox: () -> Unit = onRetryAchievements
}
