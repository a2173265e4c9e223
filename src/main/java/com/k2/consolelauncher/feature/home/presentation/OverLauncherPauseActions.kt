package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.PauseNavState

/**
 * The pause overlay's whole action set. Nullable callbacks may be left out by the host.
 */
internal class OverLauncherPauseActions(
    onNav: (PauseNavState) -> Unit,
    onExit: () -> Unit,
    onSetQuickSetting: (Any?, Any?) -> Unit,
    onResumeGame: (Any?) -> Unit,
    onCloseGame: (Any?) -> Unit,
    onOpenFriend: (Any?) -> Unit,
    onSelectFriendFilter: (Any?) -> Unit,
    onToggleFriend: (Any?) -> Unit,
    onRetryFriends: () -> Unit,
    onOpenSub: (Any?) -> Unit,
    onSignIn: (() -> Unit)?,
    /** Opens the system Wi-Fi screen. */
    onOpenWifi: (() -> Unit)?,
    /** Opens the system Bluetooth screen. */
    onOpenBluetooth: (() -> Unit)?,
    onWillPickPicture: () -> Unit,
    onPickedPicture: (Any?) -> Unit,
    onClearPicture: () -> Unit,
    onOpenThread: (Any?, Any?) -> Unit = { _, _ -> },
    onOpenDoNotDisturb: (() -> Unit)? = null,
    onOpenAudioOutput: (() -> Unit)? = null,
    onJoinNearby: (() -> Unit)? = null,
    onHost: (() -> Unit)? = null,
    onOpenSettings: (() -> Unit)? = null,
    onIdentifyController: ((Any?) -> Unit)? = null,
    onToggleDiscordPresence: (() -> Unit)? = null,
    onToggleAppearOffline: () -> Unit = {},
    recent: RecentHandlers? = null,
    onOpenOnlineHub: (() -> Unit)? = null,
    onJoinParty: (Any?) -> Unit = {},
    onManageFriend: (Any?, Any?) -> Unit = { _, _ -> },
    onConfirmManageFriend: () -> Unit = {},
    onCancelManageFriend: () -> Unit = {},
    onOpenActivity: (Any?) -> Unit = {},
    onGoHome: (() -> Unit)? = null,
    onCloseLaunched: (() -> Unit)? = null,
    onSteamSignIn: (() -> Unit)? = null,
    onDiscordSignIn: (() -> Unit)? = null,
    onRetryAchievements: () -> Unit = {},
) {
    // Each constructor callback is exposed unchanged under a shorter name; the class adds no logic
    // of its own.
    val navigate: (PauseNavState) -> Unit = onNav
    val exit: () -> Unit = onExit

    val setQuickSetting: (Any?, Any?) -> Unit = onSetQuickSetting
    val resumeGame: (Any?) -> Unit = onResumeGame
    val closeGame: (Any?) -> Unit = onCloseGame
    val openFriend: (Any?) -> Unit = onOpenFriend
    val selectFriendFilter: (Any?) -> Unit = onSelectFriendFilter
    val toggleFriend: (Any?) -> Unit = onToggleFriend
    val retryFriends: () -> Unit = onRetryFriends

    val openSub: (Any?) -> Unit = onOpenSub

    // A null nullable action means the host does not offer it, so callers must check before
    // invoking.
    val signIn: (() -> Unit)? = onSignIn

    val openWifi: (() -> Unit)? = onOpenWifi
    val openBluetooth: (() -> Unit)? = onOpenBluetooth

    val willPickPicture: () -> Unit = onWillPickPicture
    val pickedPicture: (Any?) -> Unit = onPickedPicture
    val clearPicture: () -> Unit = onClearPicture

    // Non-null actions with defaults fall back to no-ops, so they can always be called even when
    // the host passes nothing.
    val openThread: (Any?, Any?) -> Unit = onOpenThread

    val openDoNotDisturb: (() -> Unit)? = onOpenDoNotDisturb
    val openAudioOutput: (() -> Unit)? = onOpenAudioOutput
    val joinNearby: (() -> Unit)? = onJoinNearby
    val host: (() -> Unit)? = onHost
    val openSettings: (() -> Unit)? = onOpenSettings

    val identifyController: ((Any?) -> Unit)? = onIdentifyController

    val toggleDiscordPresence: (() -> Unit)? = onToggleDiscordPresence
    val toggleAppearOffline: () -> Unit = onToggleAppearOffline
    // Recent handlers are optional as a whole group; null leaves the overlay with none.
    val recentHandlers: RecentHandlers? = recent

    val openOnlineHub: (() -> Unit)? = onOpenOnlineHub
    val joinParty: (Any?) -> Unit = onJoinParty
    val manageFriend: (Any?, Any?) -> Unit = onManageFriend
    val confirmManageFriend: () -> Unit = onConfirmManageFriend
    val cancelManageFriend: () -> Unit = onCancelManageFriend
    val openActivity: (Any?) -> Unit = onOpenActivity

    // goHome and closeLaunched are null unless the host supplies them, so they must be checked
    // before use.
    val goHome: (() -> Unit)? = onGoHome
    val closeLaunched: (() -> Unit)? = onCloseLaunched

    val steamSignIn: (() -> Unit)? = onSteamSignIn
    val discordSignIn: (() -> Unit)? = onDiscordSignIn

    // This property exposes onRetryAchievements under a different name; the two refer to the same
    // callback.
    val retryXbox: () -> Unit = onRetryAchievements
}
