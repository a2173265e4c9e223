/*
 * Declares the device, display, theme, folder, account and setup operations that onboarding calls,
 * all behind one interface. progress has the OnboardingProgressStore type that OnboardingFlowRules
 * reads and rewrites. The observe methods hand out StateFlow or Flow streams for callers to
 * collect, while the get, is and has methods return a single value. suspend members must run
 * inside a coroutine, and several share types with other members, such as the ShortcutId lists
 * from buildFinalHomeShortcuts and saveHomeShortcutIds.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.AppUpdater
import com.k2.consolelauncher.core.domain.FoundGameRoot
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState
import com.ixteno.discord.DiscordConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface OnboardingGateway {
    val progress: OnboardingProgressStore

    // Device and displays.
    fun getDeviceTraits(): OnboardingDeviceTraits
    fun getDeviceIcon(): Int?
    fun hasSecondScreen(): Boolean
    fun hasMultipleDisplays(): Boolean
    fun rotateDisplays()
    fun applyPendingRotations()
    fun getSwapScreensKeyCode(): Int
    fun setGameScreenChoice(choice: GameScreenChoice)
    /** Null when it cannot be told whether this app is the default launcher. */
    fun isDefaultLauncher(): Boolean?

    // Home screen and theme.
    fun getHomeTheme(): HomeThemes
    /**
     * A StateFlow always holds a current value, so collectors get a theme at once; getHomeTheme
     * returns the same type without subscribing.
     */
    fun observeHomeTheme(): StateFlow<HomeThemes>
    fun applyHomeTheme(theme: HomeThemes)
    fun applyPortraitHomeTheme(theme: HomeThemes)
    fun previewHomeTheme(theme: HomeThemes)
    fun resetHomeSettings()
    fun resetFolderViewType()
    fun getHomeShortcutIds(): List<ShortcutId>
    fun getMarketShortcutIds(): List<ShortcutId>
    fun saveHomeShortcutIds(ids: List<ShortcutId>)
    suspend fun initializeHomeShortcuts(ids: List<ShortcutId>)
    suspend fun buildFinalHomeShortcuts(useCase: OnboardingUseCase): List<ShortcutId>
    suspend fun loadSortedAndroidGameIds(): List<ShortcutId>
    suspend fun createPlayStoreShortcut()
    suspend fun createAndroidGamesShortcut()

    // Game folders, platforms and players.
    fun observeGameFolders(): StateFlow<List<Uri>>
    fun addGameFolder(uri: Uri)
    /**
     * Takes a mutable ArrayList, unlike the List parameters elsewhere in this interface.
     */
    fun addGameFolders(folders: ArrayList<Uri>)
    fun removeGameFolder(uri: Uri)
    /**
     * Returns FoundGameRoot results; foundFolderSummary in this package reduces a folder name list
     * to a count, three sorted names and a remainder.
     */
    suspend fun findGameFolders(): List<FoundGameRoot>
    fun needsAllFilesAccess(): Boolean
    fun requestAllFilesAccess()
    fun observePlatformShortcuts(): Flow<List<ShortcutData>>
    suspend fun getRuntimePlatformCount(): Int
    suspend fun getRuntimeRetroCount(): Int
    /**
     * The returned plan wraps the install items with a needsRetroArchAccess flag, which is false
     * unless it is set.
     */
    suspend fun missingPlatformInstallItems(shortcuts: List<ShortcutData>): OnboardingInstallPlan
    suspend fun installRetroArchCore(core: String)
    fun hasUnlinkedRetroArch(): Boolean
    fun isEsDeInstalled(): Boolean
    fun hasPendingInstall(): Boolean
    fun hasCompletedInstall(): Boolean
    fun hasFailedInstall(): Boolean

    // Permissions.
    fun getPermissionEntries(): List<OnboardingPermissionEntry>
    fun openAppInfo()

    // Accounts: RetroAchievements, Steam and Discord.
    fun isRetroAchievementsLoggedIn(): Boolean
    fun observeRetroAchievementsLoggedIn(): StateFlow<Boolean>
    suspend fun loadAndInitializeRetroAchievements(): Boolean
    fun showRetroAchievementsSignInFailed()
    fun isSteamSignedIn(): Boolean
    fun observeSteamSignIn(): StateFlow<SteamSignInUiState>
    fun startSteamQrSignIn()
    fun restartSteamQrSignIn()
    fun startSteamBrowserSignIn()
    fun startSteamConsent()
    /**
     * The password arrives as a CharArray, which, unlike a String, the caller can overwrite once
     * the call returns.
     */
    fun signInToSteam(username: String, password: CharArray)
    fun submitSteamCode(code: String)
    fun cancelSteamSignIn()
    fun getSteamAccountName(): String?
    fun setSteamAccountName(name: String)
    fun isDiscordLinked(): Boolean
    fun observeDiscordStatus(): StateFlow<DiscordConnectionStatus>
    fun observeDiscordToken(): StateFlow<String?>
    /**
     * Has no return value and offers the onConnected callback for reporting a connection.
     */
    suspend fun connectDiscord(onConnected: () -> Unit)
    /**
     * Snapshot counterpart of observeEnabledIntegrations, using the same Set<DiscordPresence> type
     * that setEnabledIntegrations accepts.
     */
    fun getEnabledIntegrations(): Set<DiscordPresence>
    fun observeEnabledIntegrations(): StateFlow<Set<DiscordPresence>>
    fun setEnabledIntegrations(integrations: Set<DiscordPresence>)
    fun setDiscordPresence(presence: Set<DiscordPresence>)

    // Setup state, previous setups, updates and messages.
    fun dismissWelcome()
    fun setOnboardingVersion(version: Int)
    fun completeSystemSetup()
    fun hasPreviousSetup(): Boolean
    suspend fun stagePreviousSetup(): Boolean
    fun restartApp()
    /**
     * Nullable, so callers must handle having no AppUpdater.
     */
    fun getAppUpdater(): AppUpdater?
    fun isUnreleasedFeaturesEnabled(): Boolean
    fun showAllSetNotification()
    fun showOnboardingFinishedMessage()
    fun showDownloadsInstalledNotification()
    fun showDefaultsRestoredMessage()
    fun showCatchUpSummary(found: Int, total: Int)
}
