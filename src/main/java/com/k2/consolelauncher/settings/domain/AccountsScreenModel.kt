/*
 * Backs the accounts settings screen by holding Compose state for RetroAchievements, ScreenScraper
 * and Discord sign-in, and by running their network work in screenModelScope. updateOnlineInfo
 * loads the RetroAchievements instance, hands it to the handler and derives the shown username;
 * separately, it fetches ScreenScraper user info when stored credentials are complete. Sign-in and
 * sign-out do their I/O on Dispatchers.IO and switch to Dispatchers.Main to write most UI state.
 * onClearRetroCache reads the instance that updateOnlineInfo stored, so it has nothing to clear
 * until a load has produced one.
 */
package com.k2.consolelauncher.settings.domain

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordErrorType
import com.ixteno.discord.DiscordResult
import com.ixteno.screenscraper.ScreenScraperClient
import com.ixteno.screenscraper.ScreenScraperCredentials
import com.ixteno.screenscraper.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.office.Wastebasket

/**
 * The model keeps no data beyond its mutableStateOf fields and the Discord flow; each field starts
 * as null, false or an empty string until a refresh or sign-in fills it.
 */
class AccountsScreenModel(
    private val retroAchievementsService: RetroAchievementsService,
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val accountsSettingsManager: AccountsSettingsManager,
    private val discordManager: DiscordManager,
    private val settingsRepository: SettingsRepository,
    private val appState: AppState,
) : ScreenModel {

    /**
     * Written by updateOnlineInfo and reset to null by onRetroSignOut; getRetroAchievements and
     * onClearRetroCache read it.
     */
    private val retroAchievementsState = mutableStateOf<RetroAchievements?>(null)
    private val retroLoading = mutableStateOf(false)
    private val screenScraperLoading = mutableStateOf(false)
    private val onlineInfoLoading = mutableStateOf(false)
    /**
     * An empty string means no signed-in user: updateOnlineInfo falls back to it when there is no
     * profile, and sign-out restores it.
     */
    private val retroUsername = mutableStateOf("")
    private val loginInProgress = mutableStateOf(false)
    private val screenScraperUsername = mutableStateOf("")
    private val userInfoState = mutableStateOf<UserInfo?>(null)
    /**
     * Starts as Disconnected; with WhileSubscribed(5000) the upstream collection stops five
     * seconds after the last collector leaves and restarts with the next one.
     */
    private val discordStatus: StateFlow<DiscordConnectionStatus> =
        discordManager.connectionStatus
            .stateIn(screenModelScope, SharingStarted.WhileSubscribed(5000), DiscordConnectionStatus.Disconnected)
    /**
     * Set before the coroutine starts and cleared on Main once signIn returns, whether it
     * succeeded or failed.
     */
    private val discordSigningIn = mutableStateOf(false)

    fun getRetroAchievements(): RetroAchievements? {
        return retroAchievementsState.value
    }

    /**
     * The Context is used only to resolve the success text; with no loaded instance the method
     * logs a warning and shows no notification.
     */
    suspend fun onClearRetroCache(context: Context) {
        Log.d("AccountsScreenModel", "onClearRetroCache: Clearing RetroAchievements cache")

        val retroAchievements = getRetroAchievements()
        if (retroAchievements != null) {
            retroAchievements.clearCache()
            NotificationManager.showNotification(
                icon = Emoji.Wastebasket,
                text = context.getString(R.string.settings_cache_cleared_success),
            )
            Log.d("AccountsScreenModel", "onClearRetroCache: Cache cleared successfully")
        } else {
            Log.w("AccountsScreenModel", "onClearRetroCache: No active RetroAchievements instance")
        }
    }

    /**
     * Returns at once while sign-in runs on IO. Only a DiscordResult.Failure gives feedback, as a
     * long warning chosen by error type; types not listed fall back to the library's own message,
     * and success shows nothing here.
     */
    fun onDiscordSignIn() {
        discordSigningIn.value = true
        screenModelScope.launch(Dispatchers.IO) {
            appState.discordSigningIn = true
            val result = discordManager.signIn()
            withContext(Dispatchers.Main) {
                discordSigningIn.value = false
                if (result is DiscordResult.Failure) {
                    Log.e("AccountsScreenModel", "onDiscordSignIn: Failed - ${result.error.message}")
                    val message = when (result.error.type) {
                        DiscordErrorType.ClientNotReady -> "Discord sign-in failed: Could not initialize Discord SDK"
                        DiscordErrorType.AuthorizationFailed -> "Discord sign-in failed: Authorization was denied or timed out"
                        DiscordErrorType.NetworkError -> "Discord sign-in failed: Network error. Check your connection"
                        DiscordErrorType.Aborted -> "Discord sign-in was cancelled"
                        else -> "Discord sign-in failed: ${result.error.message}"
                    }
                    NotificationManager.showWarning(message, NotificationDuration.Long)
                }
            }
        }
    }

    /**
     * Stored credentials are cleared synchronously before the coroutine starts, so they are gone
     * even if the later handler update and state reset do not run.
     */
    fun onRetroSignOut() {
        Log.d("AccountsScreenModel", "onRetroSignOut: Signing out user '${retroUsername.value}'")
        accountsSettingsManager.clearRetroCredentials()
        screenModelScope.launch(Dispatchers.IO) {
            // Clear RetroAchievements handler
            retroAchievementsHandler.update(null)

            // Update UI
            withContext(Dispatchers.Main) {
                retroAchievementsState.value = null
                retroUsername.value = ""
                Log.d("AccountsScreenModel", "onRetroSignOut: Sign out complete")
            }
        }
    }

    /**
     * Launches two independent coroutines, so the RetroAchievements and ScreenScraper results can
     * arrive in either order.
     */
    fun updateOnlineInfo() {
        Log.d("AccountsScreenModel", "updateOnlineInfo: Refreshing online info")

        // Load RetroAchievements info
        screenModelScope.launch(Dispatchers.IO) {
            coroutineScope {
                val retroAchievements = retroAchievementsService.load()
                retroAchievementsState.value = retroAchievements
                // The handler gets the value that was just stored in retroAchievementsState, so it
                // and the screen see the same instance.
                retroAchievementsHandler.update(getRetroAchievements())

                val retroUser = getRetroAchievements()?.getUserProfile()

                withContext(Dispatchers.Main) {
                    // c() of the profile is taken as the shown name; a missing instance or profile
                    // yields an empty string.
                    retroUsername.value = retroUser?.c() ?: ""
                    Log.d("AccountsScreenModel", "updateOnlineInfo: RA complete - username='${retroUsername.value}'")
                }
            }
        }

        // Load ScreenScraper user info
        val ssInfo = settingsRepository.accountsFlow.value.screenScraperLoginInfo
        val username = ssInfo.username
        val password = ssInfo.password
        // Example: username "abc" with a blank password fails this check, so no request is made
        // and the earlier username and user info stay as they were.
        if (!username.isNullOrBlank() && !password.isNullOrBlank()) {
            // The username is shown at once, before any request has checked the credentials.
            screenScraperUsername.value = username
            screenModelScope.launch(Dispatchers.IO) {
                try {
                    // The developer fields are fixed; only the stored username and password vary
                    // between refreshes.
                    val credentials = ScreenScraperCredentials(
                        devId = "PROXY_DEV_ID",
                        devPassword = "PROXY_DEV_PASSWORD",
                        softName = "PROXY_SOFT_NAME",
                        username = username,
                        password = password
                    )
                    // A fresh client is built on every refresh, against a fixed base URL.
                    val client = ScreenScraperClient(
                        credentials = credentials,
                        baseUrl = "https://proxy.example/functions/v1/api-proxy/screenscraper"
                    )
                    try {
                        val info = client.getUserInfo()
                        withContext(Dispatchers.Main) {
                            // Written only on success; a failed request leaves any previous info
                            // in place.
                            userInfoState.value = info
                        }
                    } finally {
                        // The client is created per refresh, so it is closed once the request has
                        // finished, whether or not it succeeded; httpClient is private to it.
                        client.close()
                    }
                } catch (e: Exception) {
                    // Any exception from the request or from close is logged and swallowed, so the
                    // screen shows no error.
                    Log.e("AccountsScreenModel", "Failed to load ScreenScraper user info", e)
                }
            }
        }
    }

    companion object {
    }


    /**
     * Nothing is released here; launched coroutines rely on screenModelScope's own cancellation.
     */
    override fun onDispose() {}
}
