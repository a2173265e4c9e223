package com.k2.consolelauncher.settings.presentation.accounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import com.k2.consolelauncher.core.domain.observeLifecycle
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.DiscordAccountUser
import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel
import com.k2.consolelauncher.settings.domain.AccountsViewModel
import com.k2.consolelauncher.settings.domain.SteamAccountViewModel
import com.k2.consolelauncher.settings.presentation.pages.accountsFlatContent
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Accounts page body; delegates to [accountsFlatContent].
 * Stateless: all observable state and callbacks are hoisted parameters.
 * [host] and [panel] default to no-op implementations.
 */
@Composable
fun AccountMenuBody(
    state: AccountUiState,
    actions: AccountActions,
    host: PauseMenuHost = PauseMenuHost { },
    panel: SteamSignInPanel = SteamSignInPanel { },
) {
    accountsFlatContent(state, actions, host, panel)
}

/**
 * Accounts page wired to [AccountsViewModel] and [SteamAccountViewModel].
 */
@Composable
fun AccountMenu() {
    // Gathers view model state, actions and the slot implementations in one place, so the page
    // body stays stateless.
    val w = rememberAccountsWiring()
    AccountMenuBody(w.accountState, w.accountActions, w.pauseMenu, w.steamSignInPanel)
}

@Composable
fun rememberAccountsWiring(): AccountsWiring {
    val model: AccountsViewModel = koinViewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on the model, so online info is refreshed once per view model instance and not on
    // every recomposition.
    LaunchedEffect(model) { model.updateOnlineInfo() }
    // This runs each time the screen resumes, so state changed elsewhere, for example in system
    // settings, is picked up on return.
    observeLifecycle(Lifecycle.Event.ON_RESUME) { model.onResume() }

    val discordStatus by model.discordAccountStatus.collectAsState()
    val settings by model.settingsFlow.collectAsState()
    val externalGameDetectionTier by model.externalGameDetectionFlow.collectAsState()
    val accountsSettings by model.accountsSettingsFlow.collectAsState()

    val steamModel: SteamAccountViewModel = koinViewModel()
    val steamSignedIn by steamModel.signedIn.collectAsState()

    val rcState by model.retroAchievements
    val username by model.retroUsername
    val loading by model.retroSignInInProgress
    val logoutInProgress by model.retroSignOutInProgress
    val screenScraperLoading by model.screenScraperSignInInProgress
    // The current Discord user is read from the gateway only while the status is Ready. In any
    // other status it is null, so the page never shows a stale user.
    val discordCurrentUser: DiscordAccountUser? = if (discordStatus == DiscordAccountStatus.Ready) {
        model.discordAccountGateway.getCurrentUser()
    } else {
        null
    }
    val discordLoading by model.discordSignInInProgress
    val discordPresence = settings.discordPresence
    val discordNotifications = accountsSettings.discordNotifications
    val discordDetect = settings.discordDetectExternalGames
    val ssUsername by model.screenScraperUsername
    val ssUserInfo by model.screenScraperUserInfo
    val ssDownloadManuals = accountsSettings.screenScraperDownloadManuals
    val ssBusy by model.screenScraperBusy
    // Counts as signed in only when a token is present and not blank. A null, empty or whitespace
    // token reads as signed out.
    val iidbSignedIn = accountsSettings.iidbLoginInfo.token?.isNotBlank() == true
    val onlineBusy by model.onlineBusy
    val steamSignInInProgress by steamModel.signInPending

    // This snapshot is rebuilt on every recomposition from the collected flows and state holders.
    // The external game detection permission is always reported as granted.
    val accountState = AccountUiState(
        rcState = rcState,
        username = username,
        loading = loading,
        logoutInProgress = logoutInProgress,
        screenScraperLoading = screenScraperLoading,
        discordStatus = discordStatus,
        discordCurrentUser = discordCurrentUser,
        discordLoading = discordLoading,
        discordPresence = discordPresence,
        discordNotifications = discordNotifications,
        discordDetect = discordDetect,
        externalGameDetectionTier = externalGameDetectionTier,
        externalGameDetectionPermissionGranted = true,
        ssUsername = ssUsername,
        ssUserInfo = ssUserInfo,
        ssDownloadManuals = ssDownloadManuals,
        ssBusy = ssBusy,
        iidbSignedIn = iidbSignedIn,
        onlineBusy = onlineBusy,
        steamSignedIn = steamSignedIn,
        steamSignInInProgress = steamSignInInProgress,
    )

    val accountActions = AccountActions(
        onScreenScraperAvatarClick = { model.promptScreenScraperAuthorProfile(it) },
        onScreenScraperDiscordClick = { model.promptScreenScraperDiscordProfile() },
        onScreenScraperSignOut = { model.onScreenScraperSignOut(it) },
        onRcSignInClick = { model.promptLogin(it) },
        onRcSignOutClick = { model.promptLogout() },
        onDiscordSignInClick = { scope.launch { model.connectDiscord(context) } },
        onDiscordSignOutClick = { model.requestDiscordSignOut() },
        onDiscordStatusRefresh = { model.refreshDiscordStatus() },
        onSetDiscordPresence = model::onToggleDiscordPresence,
        onSetDiscordNotifications = model::onToggleDiscordNotification,
        onSetDiscordDetectExternalGames = model::onSetDetectExternalGames,
        onRequestExternalGameDetectionPermission = model::onOpenUsageAccess,
        onOpenAccessibility = model::onOpenAccessibility,
        onScreenScraperSignInClick = { model.onScreenScraperSignInClick(it) },
        onIidbSignInClick = { model.promptIidbLogin() },
        onScreenScraperRefreshClick = { model.refreshScreenScraperUserInfo() },
        onSetScreenScraperDownloadManuals = model::onSetDownloadManuals,
        onScreenScraperAvatarGalleryClick = { username ->
            model.prefetchScreenScraperAvatars(username, silent = false)
        },
        onIidbSignOutClick = model::onIidbSignOut,
        onSteamSignInClick = steamModel::onSignInClicked,
        onSteamSignInDismiss = steamModel::onSignInDone,
        onSteamSignOutClick = steamModel::onSignOut,
    )

    // The pending sign-out request is handled in one of two ways. With a prompt host, the user is
    // asked to confirm; without one, the request is answered as "no" once per distinct request
    // value, so it does not stay pending.
    model.signOutRequest.value?.let { request ->
        val host = model.onlineSignOutPrompt
        if (host != null) {
            val onChoice: (Boolean) -> Unit = { model.handleSignOutChoice(it) }
            host.confirmSignOut()
        } else {
            // Keyed on the request, so recomposition does not repeat the choice. A new request
            // object runs it again.
            LaunchedEffect(request) { model.handleSignOutChoice(false) }
        }
    }

    // Pause menu host and Steam sign-in panel are resolved from Koin, not passed in.
    return AccountsWiring(accountState, accountActions, koinInject(), koinInject())
}
