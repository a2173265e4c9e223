/*
 * Builds the accounts settings page by gathering state from AccountsViewModel and
 * SteamAccountViewModel into one AccountUiState and routing user input through one AccountActions
 * bundle. AccountMenu gets both from rememberAccountsWiring and passes them to the stateless
 * AccountMenuBody, which hands everything to AccountsFlatContent. Dialog visibility flags live in
 * remembered Compose state inside the wiring function, while account, sign-in and toggle state
 * comes from view-model flows collected as state. Sign-out takes two steps: an action writes a
 * service into pendingSignOutService, and the wiring then asks for confirmation or reports false.
 */
package com.k2.consolelauncher.settings.presentation.accounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import com.k2.consolelauncher.core.domain.observeLifecycle
import com.k2.consolelauncher.core.domain.online.SyncedService
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.DiscordAccountUser
import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel
import com.k2.consolelauncher.settings.domain.AccountsViewModel
import com.k2.consolelauncher.settings.domain.SteamAccountViewModel
import com.k2.consolelauncher.settings.presentation.pages.AccountsFlatContent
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
    host: PauseMenuHost = object : PauseMenuHost {
        // The default host's render draws nothing, so a caller that passes no host gets an empty
        // slot.
        @Composable
        override fun render(onDismiss: () -> Unit) {
        }
    },
    panel: SteamSignInPanel = NoSteamSignInPanel,
) {
    AccountsFlatContent(state, actions, host, panel)
}

/**
 * Accounts page wired to [AccountsViewModel] and [SteamAccountViewModel].
 */
@Composable
fun AccountMenu() {
    val wiring = rememberAccountsWiring()
    // The pause-menu host and Steam sign-in panel come from Koin inside rememberAccountsWiring and
    // replace the body's no-op defaults.
    AccountMenuBody(wiring.state, wiring.actions, wiring.pauseMenu, wiring.steamSignIn)
}

/**
 * Each flow is collected as Compose state, so any emission recomposes this function and rebuilds
 * both bundles; only the five dialog flags persist through remember. The two objects at the end of
 * the returned AccountsWiring are resolved by koinInject from their parameter types.
 */
@Composable
fun rememberAccountsWiring(): AccountsWiring {
    val model: AccountsViewModel = koinViewModel()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on the model, so the refresh runs when the page enters composition and again only if a
    // different model instance arrives.
    LaunchedEffect(model) { model.updateOnlineInfo() }
    // Each return to the resumed state calls onResume, so changes made outside the app can be
    // picked up.
    observeLifecycle(Lifecycle.Event.ON_RESUME) { model.onResume() }

    val discordStatus by model.discordAccountStatus.collectAsState()
    val settings by model.secondaryFlow.collectAsState()
    val externalGameDetectionTier by model.externalGameDetectionFlow.collectAsState()
    val accountsSettings by model.accountFlow.collectAsState()

    val steamModel: SteamAccountViewModel = koinViewModel()
    // Compared with true, so a null state reads as signed out, the same as false.
    val steamSignedIn = steamModel.state.collectAsState().value == true

    val rcState by model.retroAchievements.collectAsState()
    val username by model.retroUsername.collectAsState()
    val loading by model.retroSignInInProgress.collectAsState()
    val logoutInProgress by model.retroSignOutInProgress.collectAsState()
    val screenScraperLoading by model.screenScraperSignInInProgress.collectAsState()
    // Read straight from the gateway rather than from a flow, so the user is fetched again on each
    // recomposition, and only while the status is Ready; any other status gives null.
    val discordCurrentUser: DiscordAccountUser? = if (discordStatus == DiscordAccountStatus.Ready) {
        model.discordAccountGateway.getCurrentUser()
    } else {
        null
    }
    val discordLoading by model.discordSignInInProgress.collectAsState()
    val discordPresence = settings.discordPresence
    val discordNotifications = accountsSettings.discordNotifications
    val discordDetect = settings.discordDetectExternalGames
    val ssUsername by model.screenScraperUsername.collectAsState()
    val ssUserInfo by model.screenScraperUserInfo.collectAsState()
    val ssDownloadManuals = accountsSettings.screenScraperDownloadManuals
    val ssBusy by model.screenScraperBusy.collectAsState()
    // Counts as signed in only when a key is present and not blank. A null, empty or whitespace
    // key reads as signed out.
    val iidbSignedIn = accountsSettings.iidbLoginInfo.apiKey?.isNotBlank() == true
    val onlineBusy by model.onlineBusy.collectAsState()
    // Feeds showSteamSignIn below, so the Steam sign-in panel shows while this reads true.
    val steamSignInInProgress by steamModel.signInPending

    // The page's dialogs and the friends list open and close through the actions below.
    var showRetroSignInDialog by remember { mutableStateOf(false) }
    var showRaTutorial by remember { mutableStateOf(false) }
    var showRetroFriendsList by remember { mutableStateOf(false) }
    var showScreenScraperSignInDialog by remember { mutableStateOf(false) }
    var showIidbKeyDialog by remember { mutableStateOf(false) }

    // Rebuilt on every recomposition from the values above; accessibilityAvailable is passed as
    // true in every case.
    val accountState = AccountUiState(
        retroAchievements = rcState,
        retroUsername = username,
        showRetroSignInDialog = showRetroSignInDialog,
        showRaTutorial = showRaTutorial,
        showRetroFriendsList = showRetroFriendsList,
        discordStatus = discordStatus,
        discordUser = discordCurrentUser,
        isDiscordSigningIn = discordLoading,
        discordPresence = discordPresence,
        discordNotifications = discordNotifications,
        discordDetectExternal = discordDetect,
        externalDetectionTier = externalGameDetectionTier,
        accessibilityAvailable = true,
        screenScraperUsername = ssUsername,
        screenScraperUserInfo = ssUserInfo,
        screenScraperDownloadManuals = ssDownloadManuals,
        showScreenScraperSignInDialog = showScreenScraperSignInDialog,
        iidbKeySet = iidbSignedIn,
        showIidbKeyDialog = showIidbKeyDialog,
        steamSignedIn = steamSignedIn,
        showSteamSignIn = steamSignInInProgress,
    )

    // Dialog setters write the remembered flags, which recomposes and feeds the new value back
    // into accountState. The RetroAchievements and ScreenScraper sign-outs only record a pending
    // service, leaving confirmation to the block below. The cache clear runs in the composition's
    // coroutine scope, so it is cancelled if the page leaves composition.
    val accountActions = AccountActions(
        retroSignInDialogSetter = { showRetroSignInDialog = it },
        onRetroSignedIn = model::updateOnlineInfo,
        raTutorialSetter = { showRaTutorial = it },
        retroFriendsListSetter = { showRetroFriendsList = it },
        retroSignOut = { model.pendingSignOutService.value = SyncedService.RetroAchievements },
        clearRetroCache = { scope.launch { model.onClearRetroCache(context) } },
        discordSignIn = { model.onDiscordSignIn() },
        discordSignOut = { model.onDiscordSignOut() },
        discordPresenceToggle = model::onToggleDiscordPresence,
        discordNotificationToggle = model::onToggleDiscordNotification,
        detectExternalGamesSetter = model::onSetDetectExternalGames,
        openUsageAccess = model::onOpenUsageAccess,
        openAccessibility = model::onOpenAccessibility,
        screenScraperSignInDialogSetter = { showScreenScraperSignInDialog = it },
        onScreenScraperSignedIn = model::updateOnlineInfo,
        screenScraperSignOut = { model.pendingSignOutService.value = SyncedService.ScreenScraper },
        screenScraperManualsSetter = model::onSetDownloadManuals,
        iidbKeyDialogSetter = { showIidbKeyDialog = it },
        iidbSignOut = model::onIidbSignOut,
        steamSignIn = steamModel::onSignInClicked,
        steamSignInDone = steamModel::onSignInDone,
        steamSignOut = steamModel::onSignOut,
    )

    // While a service is pending, this block runs on every recomposition. With a prompt host, it
    // shows the confirmation and passes the nullable choice to onSignOutChoice. Without one, an
    // effect keyed on the request reports false once for that request.
    val signOutRequest by model.pendingSignOutService.collectAsState()
    signOutRequest?.let { request ->
        val host = model.onlineSignOutPrompt
        if (host != null) {
            val onChoice: (Boolean?) -> Unit = { model.onSignOutChoice(it) }
            host.confirmSignOut(onChoice)
        } else {
            LaunchedEffect(request) { model.onSignOutChoice(false) }
        }
    }

    // The two koinInject calls take their types from AccountsWiring's constructor: the pause-menu
    // host and the Steam sign-in panel that AccountMenu reads back.
    return AccountsWiring(accountState, accountActions, koinInject(), koinInject())
}
