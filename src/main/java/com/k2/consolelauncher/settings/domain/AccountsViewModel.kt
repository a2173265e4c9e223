/*
 * Backs the accounts settings page by keeping RetroAchievements, ScreenScraper and Discord account
 * state in flows the UI observes, and by sending toggles to the settings repository or the
 * accounts settings gateway. updateOnlineInfo starts the loads: it loads RetroAchievements in a
 * job kept in onlineInfoJob, and fetches ScreenScraper user info in its own coroutine. Sign-out
 * runs in two steps: the service waits in pendingSignOutService until onSignOutChoice decides
 * whether to unbind the online credentials first. Discord sign-in runs through DiscordSignInGuard,
 * and the in-progress flag is cleared either when the sign-in finishes or by the guard's callback.
 */
package com.k2.consolelauncher.settings.domain

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.AccountsSettingsManager
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.DiscordAccountGateway
import com.k2.consolelauncher.core.domain.DiscordSignInGuard
import com.k2.consolelauncher.core.domain.ExternalGameDetectionGateway
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.online.OnlineCredentials
import com.k2.consolelauncher.core.domain.online.SyncedService
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.DiscordNotification
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.core.model.DiscordSignInFailureReason
import com.k2.consolelauncher.core.model.DiscordSignInResult
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.presentation.slots.OnlineSignOutPrompt
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
import com.ixteno.screenscraper.ScreenScraperClient
import com.ixteno.screenscraper.ScreenScraperCredentials
import com.ixteno.screenscraper.model.UserInfo

class AccountsViewModel(
    private val retroAchievementsService: RetroAchievementsService,
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val accountsSettingsManager: AccountsSettingsManager,
    val discordAccountGateway: DiscordAccountGateway,
    private val settingsRepository: SettingsRepository,
    private val resumeResetSuppressor: ResumeResetSuppressor,
    private val appBuildInfo: AppBuildInfo,
    private val onlineCredentials: OnlineCredentials = OnlineCredentials.None,
    val onlineSignOutPrompt: OnlineSignOutPrompt? = null,
    private val externalGameDetectionGateway: ExternalGameDetectionGateway = ExternalGameDetectionGateway.None,
) : ViewModel() {
    /**
     * Holds the job from the most recent updateOnlineInfo call. Another refresh cancels it, and so
     * does signOutRetro, which then joins it so that its own initialize(null) runs after any
     * initialize(ra) still in flight.
     */
    private var onlineInfoJob: Job? = null
    /**
     * Only onSignOutChoice reads and clears this; while it is null, a choice is ignored.
     */
    val pendingSignOutService = MutableStateFlow<SyncedService?>(null)

    /**
     * Null while signed out or when the load produced nothing. updateOnlineInfo sets it on Main
     * and signOutRetro clears it; onClearRetroCache does nothing without it.
     */
    val retroAchievements = MutableStateFlow<RetroAchievements?>(null)

    val retroSignInInProgress = MutableStateFlow(false)

    val screenScraperSignInInProgress = MutableStateFlow(false)

    val retroSignOutInProgress = MutableStateFlow(false)

    /**
     * Empty when signed out or when the loaded profile has no user name.
     */
    val retroUsername = MutableStateFlow("")

    val secondaryFlow = settingsRepository.integrationsFlow
    val accountFlow = settingsRepository.accountsFlow

    val screenScraperBusy = MutableStateFlow(false)

    /**
     * Also works as a staleness check: a fetched UserInfo is applied only if this still equals the
     * user it was fetched for, so a sign-out, which sets "", drops a late result.
     */
    val screenScraperUsername = MutableStateFlow("")

    val screenScraperUserInfo = MutableStateFlow<UserInfo?>(null)

    /**
     * Shared while the UI collects it and for 5 seconds after the last collector leaves; reads
     * Disconnected until the gateway emits.
     */
    val discordAccountStatus: StateFlow<DiscordAccountStatus> = discordAccountGateway.status
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), DiscordAccountStatus.Disconnected)

    val discordSignInInProgress = MutableStateFlow(false)

    // Coordinates the Discord sign-in flow started by onDiscordSignIn().
    private val discordSignInGuard = DiscordSignInGuard(viewModelScope) { discordSignInInProgress.value = false }

    val onlineBusy = MutableStateFlow(false)

    val externalGameDetectionFlow = externalGameDetectionGateway.state

    // Cache
    suspend fun onClearRetroCache(context: Context) {
        ClLog.debug(LogCategory.Online, "AccountsViewModel", "onClearRetroCache: Clearing RetroAchievements cache")
        // With no loaded instance the method returns without clearing anything and shows no
        // notification.
        val ra = retroAchievements.value
        if (ra == null) {
            ClLog.warn(LogCategory.Online, "AccountsViewModel", "onClearRetroCache: No active RetroAchievements instance")
            return
        }
        ra.resetCache()
        NotificationManager.show(NotificationIcon.Delete, context.getString(com.k2.consolelauncher.R.string.notif_cache_cleared))
        ClLog.debug(LogCategory.Online, "AccountsViewModel", "onClearRetroCache: Cache cleared successfully")
    }

    fun onDiscordSignIn() {
        // Set before the guard starts. It is cleared either in the completion block below or by
        // the guard's callback, whichever path ends the attempt.
        discordSignInInProgress.value = true
        // The block runs on IO, and giveUp is passed through to the gateway's signIn.
        discordSignInGuard.start(Dispatchers.IO) { giveUp ->
            // Suppress the launcher's resume reset while the sign-in flow is running.
            resumeResetSuppressor.setSuppressed(true)
            // Suspends until the gateway reports success or a Failure.
            val result = discordAccountGateway.signIn(giveUp)
            withContext(Dispatchers.Main) {
                // The guard is reset on Main before the flag is cleared, so the page no longer
                // treats the attempt as pending once the result is in.
                discordSignInGuard.reset()
                discordSignInInProgress.value = false
                if (result is DiscordSignInResult.Failure) {
                    ClLog.log(LogCategory.Online, LogLevel.Error, "AccountsViewModel", "onDiscordSignIn: Failed - ${result.message}", null)
                    // Known failure reasons get fixed messages; any other reason falls back to the
                    // gateway's own message text.
                    val msg = when (result.reason) {
                        DiscordSignInFailureReason.ClientNotReady ->
                            "Discord sign-in failed: Could not initialize Discord SDK"
                        DiscordSignInFailureReason.AuthorizationFailed ->
                            "Discord sign-in failed: Authorization was denied or timed out"
                        DiscordSignInFailureReason.NetworkError ->
                            "Discord sign-in failed: Network error. Check your connection"
                        DiscordSignInFailureReason.Aborted ->
                            "Discord sign-in was canceled"
                        else -> "Discord sign-in failed: ${result.message}"
                    }
                    NotificationManager.showError(msg, NotificationDuration.Long)
                }
            }
        }
    }

    // ==========================================
    // USER INTERACTION HANDLERS
    // ==========================================

    /** Back on the page: usage access or accessibility may have changed meanwhile, and a Discord sign-in left waiting is given up. */
    fun onResume() {
        externalGameDetectionGateway.refresh()
        // Refreshes detection state first, then lets the guard deal with a sign-in still waiting
        // from before the page was left.
        discordSignInGuard.attach()
    }

    fun onDiscordSignOut() {
        ClLog.debug(LogCategory.Online, "AccountsViewModel", "onDiscordSignOut: Signing out")
        discordAccountGateway.signOut()
    }

    fun onToggleDiscordPresence(presence: DiscordPresence) {
        // Presence flags live in the integrations settings, while notification flags live in the
        // accounts settings below.
        settingsRepository.updateIntegrations { it.copy(discordPresence = it.discordPresence.toggled(presence)) }
    }

    fun onToggleDiscordNotification(notification: DiscordNotification) {
        accountsSettingsManager.settingsGateway.updateAccountsSettings { it.copy(discordNotifications = it.discordNotifications.toggled(notification)) }
    }

    fun onSetDetectExternalGames(enabled: Boolean) {
        settingsRepository.updateIntegrations { it.copy(discordDetectExternalGames = enabled) }
    }

    fun onOpenUsageAccess() = externalGameDetectionGateway.openUsageAccessSettings()

    fun onOpenAccessibility() = externalGameDetectionGateway.openAccessibilitySettings()

    fun onSetDownloadManuals(enabled: Boolean) {
        accountsSettingsManager.settingsGateway.updateAccountsSettings { it.copy(screenScraperDownloadManuals = enabled) }
    }

    /** Drops the stored IIDB key. */
    fun onIidbSignOut() = accountsSettingsManager.storeCredential("")

    /**
     * Returns a new set with the item flipped: {A, B}.toggled(B) gives {A}, and {A}.toggled(B)
     * gives {A, B}.
     */
    private fun <T> Set<T>.toggled(item: T): Set<T> = if (item in this) this - item else this + item


    /**
     * choice null cancels, true unbinds the online service and then signs out, false signs out
     * locally only.
     */
    fun onSignOutChoice(choice: Boolean?) {
        val service = pendingSignOutService.value ?: return
        // Cleared before acting, so a repeated call finds null and returns at once.
        pendingSignOutService.value = null
        if (choice == null) return // Cancel: abort, no unbind, no sign-out
        viewModelScope.launch {
            // Unbinding (only when chosen) runs before the local sign-out for either service,
            // inside one coroutine, so both steps keep that order.
            if (choice) onlineCredentials.unbindService()
            when (service) {
                SyncedService.RetroAchievements -> signOutRetro()
                SyncedService.ScreenScraper -> signOutScreenScraper()
            }
        }
    }

    /**
     * Local state is cleared at once on the caller's thread; only the handler reset waits on IO
     * for the load job.
     */
    fun signOutRetro() {
        ClLog.debug(LogCategory.Online, "AccountsViewModel", "onRetroSignOut: Signing out user '${retroUsername.value}'")
        accountsSettingsManager.clearRetroCredentials()
        // The job is captured before cancelling so the coroutine below can join it even if a
        // refresh later replaces onlineInfoJob.
        val job = onlineInfoJob
        job?.cancel()
        retroAchievements.value = null
        retroUsername.value = ""
        viewModelScope.launch(Dispatchers.IO) {
            // Cancelling does not stop a load that is already running, so join waits for it to
            // finish and initialize(null) is the last initialization.
            job?.join()
            retroAchievementsHandler.initialize(null)
            ClLog.debug(LogCategory.Online, "AccountsViewModel", "onRetroSignOut: Sign out complete")
        }
    }

    /**
     * Clearing the user name also makes any in-flight user info fetch drop its result (see the
     * check in updateOnlineInfo).
     */
    fun signOutScreenScraper() {
        ClLog.debug(LogCategory.Online, "AccountsViewModel", "onScreenScraperSignOut: Signing out")
        accountsSettingsManager.clearScreenScraperCredentials()
        screenScraperUsername.value = ""
        screenScraperUserInfo.value = null
    }

    // ==========================================
    // DATA LOADING
    // ==========================================

    fun updateOnlineInfo() {
        ClLog.debug(LogCategory.Online, "AccountsViewModel", "updateOnlineInfo: Refreshing online info")
        val job = onlineInfoJob
        // A refresh replaces an unfinished one, so only the newest load is meant to publish its
        // result.
        job?.cancel()
        onlineInfoJob = viewModelScope.launch(Dispatchers.IO){
            val ra = retroAchievementsService.loadRetroAchievements()
            // The handler is initialized on IO before the flows are updated on Main; a null ra
            // initializes it with null.
            retroAchievementsHandler.initialize(ra)
            withContext(Dispatchers.Main) {
                retroAchievements.value = ra
                // Falls back to "" when there is no instance or no profile user.
                retroUsername.value = ra?.getMyProfile()?.user ?: ""
                ClLog.debug(LogCategory.Online, "AccountsViewModel", "updateOnlineInfo: RA complete - username='${retroUsername.value}'")
            }
        }
        // Reads the current accounts snapshot once; changes made after this call are not picked up
        // until the next refresh.
        val ssInfo = accountFlow.value.screenScraperLoginInfo
        val ssUser = ssInfo.username
        val ssPass = ssInfo.password
        // Both fields must be non-blank. Otherwise nothing is fetched and the current user name
        // and info are left as they are.
        if (!ssUser.isNullOrBlank() && !ssPass.isNullOrBlank()) {
            // Set before the fetch starts, so the name shows at once and serves as the key the
            // result is checked against.
            screenScraperUsername.value = ssUser
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val credentials = ScreenScraperCredentials("PROXY_DEV_ID", "PROXY_DEV_PASSWORD", "PROXY_SOFT_NAME", ssUser, ssPass)
                    val client = ScreenScraperClient(credentials, "https://backend.example/functions/v1/api-proxy/screenscraper")
                    try {
                        val info = client.getUserInfo()
                        withContext(Dispatchers.Main) {
                            // Example: if a fetch for "a" finishes after a sign-out or a refresh
                            // for "b", the value no longer equals "a" and the result is dropped.
                            if (screenScraperUsername.value == ssUser) {
                                screenScraperUserInfo.value = info
                            }
                        }
                    } finally {
                        // close() runs on success and failure; an exception from getUserInfo() is
                        // only logged.
                        client.close()
                    }
                } catch (e: Exception) {
                    // Any failure, from building the client or from fetching, only logs;
                    // screenScraperUserInfo keeps its previous value.
                    ClLog.log(LogCategory.Online, LogLevel.Error, "AccountsViewModel", "Failed to load ScreenScraper user info", e)
                }
            }
        }
    }

    companion object
}
