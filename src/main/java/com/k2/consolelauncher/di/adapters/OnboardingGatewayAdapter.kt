/*
 * Connects the onboarding flow's gateway interface to the app's settings, shortcut, display,
 * account, notification and install services. Most methods forward one call or read one setting's
 * current value. Observe methods return StateFlows that the constructor starts eagerly in the
 * given scope, so each holds a value from the start. Writes go through copy-based update lambdas
 * on the settings gateways, which change one field and keep the others. A few methods combine
 * several services: the platform install plan, the final home shortcut list and the game screen
 * assignment.
 */
package com.k2.consolelauncher.di.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager
import com.k2.consolelauncher.core.data.settings.SystemSettingsManager
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.AllFilesAccess
import com.k2.consolelauncher.core.domain.AppRestarter
import com.k2.consolelauncher.core.domain.AppUpdater
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.DisplaySelectionManager
import com.k2.consolelauncher.core.domain.DisplaySettingsManager
import com.k2.consolelauncher.core.domain.GameFolderFinder
import com.k2.consolelauncher.core.domain.InstallHistory
import com.k2.consolelauncher.core.domain.LaunchKind
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.ScreenRole
import com.k2.consolelauncher.core.domain.assignScreenRoles
import com.k2.consolelauncher.core.domain.buildOffers
import com.k2.consolelauncher.core.domain.getInstalledPackageNames
import com.k2.consolelauncher.core.domain.getPackageInfoOrThrow
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.model.toAndroidUris
import com.k2.consolelauncher.core.presentation.deviceIconRes
import com.k2.consolelauncher.core.presentation.openAppSettings
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingDeviceTraits
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingGateway
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingInstallPlan
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUseCase
import com.k2.consolelauncher.feature.home.onboarding.domain.buildFinalOnboardingHomeShortcuts
import com.k2.consolelauncher.core.onboarding.domain.sortOnboardingAndroidApps
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.domain.FirstPartyPlayerGateway
import com.k2.consolelauncher.frontend.domain.PlayerAvailability
import com.k2.consolelauncher.frontend.domain.RetroArchGateway
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.k2.consolelauncher.shortcuts.data.BackupArchiveManager
import com.k2.consolelauncher.shortcuts.data.ShortcutDefaultsResolver
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.core.model.ShortcutIdPrefix
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.categoryFor
import com.k2.consolelauncher.steam.SteamCredentials
import com.k2.consolelauncher.steam.presentation.SteamPageSignIn
import com.ixteno.discord.DiscordConnectionStatus
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * The scope is used only to start the eager StateFlows below, so they are collected for as long as
 * that scope lives. A null appUpdater is passed on unchanged by getAppUpdater, and a null
 * folderFinder makes findGameFolders return nothing and needsAllFilesAccess return false.
 */
class OnboardingGatewayAdapter(
    internal val appContext: Context,
    private val appState: AppState,
    private val deviceType: DeviceType,
    private val settingsRepository: SettingsRepository,
    private val homeSettingsManager: HomeSettingsManager,
    private val librarySettingsManager: LibrarySettingsManager,
    private val systemSettingsManager: SystemSettingsManager,
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val defaultsResolver: ShortcutDefaultsResolver,
    private val creationService: ShortcutEntityCreationService,
    private val indexRepository: ShortcutIndexRepository,
    private val platformRepository: RetroPlatformRepository,
    private val viewStateSnapshot: BuildShortcutViewStateSnapshot,
    private val retroAchievementsService: RetroAchievementsService,
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val discordManager: DiscordManager,
    scope: CoroutineScope,
    private val displaySelectionManager: DisplaySelectionManager,
    override val progress: OnboardingProgressStore,
    private val appUpdater: AppUpdater?,
    private val permissions: List<OnboardingPermissionEntry>,
    private val folderFinder: GameFolderFinder?,
    private val installHistory: InstallHistory,
    private val activeDisplayTracker: ActiveDisplayTracker,
    private val deviceDisplayTracker: DeviceDisplayTracker,
    private val displaySettingsManager: DisplaySettingsManager,
    private val retroArchGateway: RetroArchGateway,
    private val steamPage: SteamPageSignIn,
    private val backupArchiveManager: BackupArchiveManager,
    private val appRestarter: AppRestarter,
    firstPartyPlayer: FirstPartyPlayerGateway,
    private val releaseFeatures: ReleaseFeatures,
) : OnboardingGateway {
    // SharingStarted.Eagerly starts collecting at construction. The seed read from homeFlow.value
    // lets observers see the current theme before the upstream emits anything.
    private val homeTheme =
        settingsRepository.homeFlow
            .map { it.currentHomeTheme }
            .stateIn(scope, SharingStarted.Eagerly, settingsRepository.homeFlow.value.currentHomeTheme)

    // Each library emission is converted to Android Uris, so adds and removes made below show up
    // here once the library flow emits them.
    private val gameFolders =
        settingsRepository.libraryFlow
            .map { it.toAndroidUris() }
            .stateIn(scope, SharingStarted.Eagerly, settingsRepository.libraryFlow.value.toAndroidUris())

    // Only the Discord presence set is tracked. A change to another integration setting maps to an
    // equal set, which the StateFlow does not re-emit.
    private val enabledIntegrations =
        settingsRepository.integrationsFlow
            .map { it.discordPresence }
            .stateIn(scope, SharingStarted.Eagerly, settingsRepository.integrationsFlow.value.discordPresence)

    // The token may be null. isDiscordLinked treats a null or blank token as not linked.
    private val discordToken =
        settingsRepository.accountsFlow
            .map { it.discordLoginInfo.accessToken }
            .stateIn(scope, SharingStarted.Eagerly, settingsRepository.accountsFlow.value.discordLoginInfo.accessToken)

    // The emitted item is ignored. On each accounts emission the username and API key check is run
    // again against the repository's current accounts value.
    private val retroAchievementsLoggedIn =
        settingsRepository.accountsFlow
            .map { hasRetroAchievementsCredentials() }
            .stateIn(scope, SharingStarted.Eagerly, hasRetroAchievementsCredentials())

    // This flow and the two below are fetched once here, so every observe call returns the same
    // flow object.
    private val platformShortcuts = indexRepository.platformShortcutDataFlow()

    private val discordStatus = discordManager.connectionStatus

    private val steamSignInState = steamPage.uiState

    // Appends without a duplicate check, unlike addGameFolders. It reads the current list through
    // the library manager's gateway rather than through settingsRepository.
    override fun addGameFolder(uri: Uri) {
        val libraryMgr = librarySettingsManager
        libraryMgr.saveLibraryItems(libraryMgr.settingsGateway.libraryFlow.value.toAndroidUris() + uri)
    }

    override fun getPermissionEntries(): List<OnboardingPermissionEntry> = permissions

    override fun openAppInfo() {
        openAppSettings(appContext, appContext.packageName)
    }

    override suspend fun createPlayStoreShortcut() {
        creationService.createMarket()
    }

    override fun startSteamQrSignIn() {
        steamPage.startQrSignIn()
    }

    override fun setSteamAccountName(name: String) {
        // The account name is stored with the sign-in credentials; without them there is nothing
        // to rename.
        val store = steamPage.account.credentialsStore
        store.load()?.let { store.save(SteamCredentials(name, it.refreshToken)) }
    }

    override suspend fun connectDiscord(onConnected: () -> Unit) {
        discordManager.signIn(onConnected)
    }

    override fun observeGameFolders() = gameFolders

    override fun signInToSteam(username: String, password: CharArray) {
        steamPage.submitPassword(username, password)
    }

    override fun applyHomeTheme(theme: HomeThemes) {
        homeSettingsManager.settingsGateway.updateHome { it.copy(currentHomeTheme = theme) }
    }

    override fun applyPortraitHomeTheme(theme: HomeThemes) {
        homeSettingsManager.settingsGateway.updateHome { it.copy(portraitHome = theme) }
    }

    override fun showAllSetNotification() {
        NotificationManager.show(NotificationIcon.Game, appContext.getString(R.string.onboarding_all_set))
    }

    // Every entry equal to uri is dropped. If none matches, the unchanged list is still saved.
    override fun removeGameFolder(uri: Uri) {
        val libraryMgr = librarySettingsManager
        val urisAndroid = libraryMgr.settingsGateway.libraryFlow.value.toAndroidUris()
        val filtered = urisAndroid.filter { it != uri }
        libraryMgr.saveLibraryItems(filtered)
    }

    // The credentials are loaded off the main thread. The handler is initialized with the result
    // even when it is null. The return value only reports whether authentication data was found.
    override suspend fun loadAndInitializeRetroAchievements(): Boolean {
        val raAuth =
            withContext(Dispatchers.IO) {
                retroAchievementsService.loadRetroAchievements()
            }
        retroAchievementsHandler.initialize(raAuth)
        return raAuth != null
    }

    override fun showOnboardingFinishedMessage() {
        NotificationManager.showError(
            appContext.getString(R.string.onboarding_finished),
            NotificationDuration.Normal,
        )
    }

    // A one-off read of the current signed-in value. observeSteamSignIn is the way to follow
    // changes.
    override fun isSteamSignedIn(): Boolean =
        steamPage.account.signedIn.value

    override fun observeSteamSignIn() = steamSignInState

    override fun restartSteamQrSignIn() {
        steamPage.startQrSignIn()
    }

    override fun getHomeTheme(): HomeThemes =
        settingsRepository.homeFlow.value.currentHomeTheme

    override fun showDownloadsInstalledNotification() {
        NotificationManager.show(NotificationIcon.Achievement, appContext.getString(R.string.onboarding_downloads_installed))
    }

    // Either condition is enough. A Ready connection with no stored token counts as linked, and so
    // does a stored token while disconnected.
    override fun isDiscordLinked(): Boolean {
        val token = settingsRepository.accountsFlow.value.discordLoginInfo.accessToken
        return discordManager.connectionStatus.value == DiscordConnectionStatus.Ready || !token.isNullOrBlank()
    }

    // Each count chooses its own plural form. In English, found = 1 and total = 3 give the
    // singular and the plural phrase, and both phrases are then placed into the section header
    // string.
    override fun showCatchUpSummary(found: Int, total: Int) {
        val res = appContext.resources
        val (und, eht) = res.getQuantityString(R.plurals.onboarding_progress_und, found, found) to
            res.getQuantityString(R.plurals.onboarding_progress_eht, total, total)
        NotificationManager.show(
            NotificationIcon.Success,
            res.getString(R.string.onboarding_catch_up_section_header, und, eht),
            NotificationDuration.ExtraLong,
        )
    }

    override fun cancelSteamSignIn() {
        steamPage.reset()
    }

    override fun observeDiscordStatus() = discordStatus

    override fun getHomeShortcutIds(): List<ShortcutId> = homeShortcutsRepository.getHomeShortcuts()

    override fun restartApp() {
        appRestarter.restart()
    }

    override fun hasSecondScreen(): Boolean =
        deviceDisplayTracker.hasSecondScreen.value

    override fun observeRetroAchievementsLoggedIn() = retroAchievementsLoggedIn

    override suspend fun getRuntimePlatformCount() = indexRepository.runtimePlatformCount()

    // The intent is started without checking that anything handles it. needsAllFilesAccess is the
    // method that checks the same intent resolves.
    override fun requestAllFilesAccess() {
        appContext.startActivity(AllFilesAccess.buildSettingsIntent(appContext.packageName))
    }

    override fun hasPendingInstall(): Boolean =
        installHistory.hasPendingInstall()

    override fun isRetroAchievementsLoggedIn(): Boolean = hasRetroAchievementsCredentials()

    override fun dismissWelcome() {
        appState.welcomeDismissed = true
    }

    override fun setEnabledIntegrations(integrations: Set<DiscordPresence>) {
        settingsRepository.updateIntegrations { it.copy(discordPresence = integrations) }
    }

    // Has the same effect as setEnabledIntegrations: the whole presence set is replaced, not
    // merged.
    override fun setDiscordPresence(presence: Set<DiscordPresence>) {
        setEnabledIntegrations(presence)
    }

    // A failed Result is rethrown by getOrThrow, so the suspending caller receives the download
    // failure as an exception.
    override suspend fun installRetroArchCore(core: String) {
        // getCoreInfo downloads the core again from the buildbot.
        retroArchGateway.getCoreInfo(core).getOrThrow()
    }

    override fun saveHomeShortcutIds(ids: List<ShortcutId>) {
        homeShortcutsRepository.setOrder(ids)
    }

    // Resolves the activity that would handle the HOME intent. It returns true only when that
    // activity belongs to this app's package. A lookup exception or no resolved activity gives
    // false.
    override fun isDefaultLauncher(): Boolean? {
        val intent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
        val component =
            try {
                intent.resolveActivity(appContext.packageManager)
            } catch (e: Exception) {
                return false
            } ?: return false
        return component.packageName == appContext.packageName
    }

    // True when at least one earlier backup is listed. stagePreviousSetup stages the first entry
    // of this same list.
    override fun hasPreviousSetup(): Boolean {
        return DatabaseBackupManager.previousBackups(appContext).isNotEmpty()
    }

    override fun hasCompletedInstall(): Boolean =
        installHistory.hasInstalls()

    // Any exception from the package lookup, not only package-not-found, is reported as not
    // installed.
    override fun isEsDeInstalled(): Boolean =
        try {
            getPackageInfoOrThrow(appContext.packageManager, "org.es_de.frontend")
            true
        } catch (e: Exception) {
            false
        }

    override suspend fun getRuntimeRetroCount() = indexRepository.runtimeRetroCount()

    override fun showDefaultsRestoredMessage() {
        NotificationManager.showError(
            appContext.getString(R.string.library_restore_defaults_done),
            NotificationDuration.Normal,
        )
    }

    override fun hasFailedInstall(): Boolean =
        installHistory.hasRejections()

    override fun getDeviceIcon(): Int? = deviceType.type.deviceIconRes()

    override fun observeHomeTheme() = homeTheme

    // The grid and info displays are taken from the roles assigned to the currently enabled
    // displays. ThisScreen maps to Same and targets the grid display. OtherScreen maps to
    // Specific(info) and targets the info display. AlwaysAsk maps to Manual and sets no target.
    override fun setGameScreenChoice(choice: GameScreenChoice) {
        val settings = displaySettingsManager.settingsGateway
        val enabled = activeDisplayTracker.activeDisplayIdsFlow.value
        val roles = assignScreenRoles(enabled, activeDisplayTracker.rotationMapFlow.value, activeDisplayTracker.getActiveProfile())
        // If several displays share a role, the first matching entry in the map's iteration order
        // wins. A missing role gives null.
        val grid = roles.entries.firstOrNull { it.value == ScreenRole.Grid }?.key
        val info = roles.entries.firstOrNull { it.value == ScreenRole.Info }?.key

        val launchMode = when (choice) {
            GameScreenChoice.ThisScreen -> DisplayLaunchMode.Same
            // If no screen holds the Info role, the OtherScreen choice falls back to asking at
            // launch instead of pointing at a display that does not exist.
            GameScreenChoice.OtherScreen -> info?.let { DisplayLaunchMode.Specific(it) } ?: DisplayLaunchMode.Manual
            GameScreenChoice.AlwaysAsk -> DisplayLaunchMode.Manual
        }
        // The launch mode is stored only when a profile exists for exactly this enabled set.
        // Without one, the mode is dropped but the per-kind targets below are still written.
        displaySettingsManager.findProfile(enabled)?.let { displaySettingsManager.saveProfile(enabled, it.displayContent, launchMode) }

        val target = when (choice) {
            GameScreenChoice.ThisScreen -> grid
            GameScreenChoice.OtherScreen -> info
            GameScreenChoice.AlwaysAsk -> null
        }
        // AlwaysAsk, or a missing role, leaves the per-kind targets unchanged. Otherwise every
        // LaunchKind is pointed at the same display, one update per kind.
        if (target != null) {
            LaunchKind.entries.forEach {
                // Adding the pair replaces any earlier entry for that kind name. For example, with
                // target 2 and an existing entry of 0 for a kind, that kind's entry becomes 2 and
                // other keys in the map are kept.
                settings.updateSettings { settings -> settings.copy(lastLaunchDisplays = settings.lastLaunchDisplays + (it.name to target)) }
            }
        }
    }

    override suspend fun initializeHomeShortcuts(ids: List<ShortcutId>) {
        homeShortcutsRepository.initializeHomeShortcuts(appContext, ids)
    }

    // All three must hold: a folder finder exists, the permission is not yet granted, and some
    // activity handles the settings intent. Devices without that screen therefore never ask.
    override fun needsAllFilesAccess(): Boolean =
        folderFinder != null && !AllFilesAccess.isGranted() &&
            AllFilesAccess.buildSettingsIntent(appContext.packageName)
                .resolveActivity(appContext.packageManager) != null

    override fun showRetroAchievementsSignInFailed() {
        NotificationManager.showError(
            appContext.getString(R.string.retroachievements_sign_in_failed),
            NotificationDuration.Normal,
        )
    }

    override fun getSwapScreensKeyCode(): Int =
        settingsRepository.inputFlow.value.keyCodeSwapScreens

    // Null when no Steam credentials are stored.
    override fun getSteamAccountName(): String? =
        steamPage.account.credentialsStore
            .load()?.accountName

    override fun getEnabledIntegrations(): Set<DiscordPresence> =
        settingsRepository.integrationsFlow.value.discordPresence

    override fun observeEnabledIntegrations() = enabledIntegrations

    override fun observeDiscordToken() = discordToken

    // False when no backup is listed. Any exception thrown while staging is caught by runCatching
    // and also reported as false.
    override suspend fun stagePreviousSetup(): Boolean {
        val validated = DatabaseBackupManager.previousBackups(appContext).firstOrNull() ?: return false
        return runCatching { backupArchiveManager.stageRestore(Uri.fromFile(validated)) }.isSuccess
    }

    // Matches the raw id text against the prefix "market_". filterTo copies the matches into a new
    // ArrayList, so the result is separate from the repository's list.
    override fun getMarketShortcutIds(): List<ShortcutId> =
        homeShortcutsRepository.getHomeShortcuts().filterTo(ArrayList()) { it.value.startsWith("market_") }

    // The arguments are positional: a TV device, whether the system home settings screen can be
    // opened, whether a document tree picker exists, and whether the device is split landscape.
    override fun getDeviceTraits(): OnboardingDeviceTraits =
        OnboardingDeviceTraits(
            deviceType.type == DeviceType.Type.TV,
            Intent(android.provider.Settings.ACTION_HOME_SETTINGS)
                .resolveActivity(appContext.packageManager) != null,
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .resolveActivity(appContext.packageManager) != null,
            deviceType.isSplitLandscape,
        )

    override fun resetHomeSettings() {
    }

    // The onboarding version is stored in the currentWelcomeShown field of the system settings.
    override fun setOnboardingVersion(version: Int) {
        systemSettingsManager.settingsGateway.saveSettings { it.copy(currentWelcomeShown = version) }
    }

    override suspend fun createAndroidGamesShortcut() {
        // A fresh random UUID is appended to the prefix on each call, so calling this twice stores
        // two folders with different ids.
        creationService.storeSmartFolder(ShortcutIdPrefix.ANDROID_GAMES + UUID.randomUUID().toString(), FolderMetadata())
    }

    // Opens the same form as startSteamBrowserSignIn.
    override fun startSteamConsent() {
        steamPage.showForm()
    }

    // Keeps launcher apps whose category, as computed by categoryFor, is 0. An app whose
    // ApplicationInfo lookup throws, for example one uninstalled since the list was loaded, is
    // dropped. The rest are sorted by label and turned into shortcut ids.
    override suspend fun loadSortedAndroidGameIds(): List<ShortcutId> {
        val games = defaultsResolver.loadLauncherApps()
            .filter {
                try {
                    val info = appContext.packageManager.getApplicationInfo(it.packageName, 0)
                    // 0 is the game category
                    info.categoryFor(appContext.packageName) == 0
                } catch (e: Exception) {
                    false
                }
            }
        return sortOnboardingAndroidApps(games) { loadAppSortLabel(it) }
            .map { ShortcutId.of(it.id) }
    }

    override fun startSteamBrowserSignIn() {
        steamPage.showForm()
    }

    override fun submitSteamCode(code: String) {
        steamPage.account.link.submitGuardCode(code)
    }

    override fun applyPendingRotations() {
        // The tracker applies each rotation as it is made (rotateDisplays), so none is pending;
        // confirming rebuilds the screen layout from the current rotation.
        activeDisplayTracker.updateScreenLayout()
    }

    override fun addGameFolders(folders: ArrayList<Uri>) {
        // Skips folders already saved. For example, existing [A] and folders [A, B] give [A, B].
        // Duplicates within folders itself are not removed, so [B, B] would add B twice.
        val merged = settingsRepository.libraryFlow.value.toAndroidUris().let { existing -> existing + folders.filter { it !in existing } }
        librarySettingsManager.saveLibraryItems(merged)
    }

    override fun observePlatformShortcuts() = platformShortcuts

    // Returns an empty list when there is no folder finder. The current library Uris are passed to
    // buildOffers along with the finder.
    override suspend fun findGameFolders() =
        folderFinder?.let { buildOffers(it, settingsRepository.libraryFlow.value.toAndroidUris()) } ?: emptyList()

    override fun resetFolderViewType() {
        homeSettingsManager.settingsGateway.updateHome { it.copy(folderViewType = FolderViewType.default) }
    }

    // True only when more than one display is listed.
    override fun hasMultipleDisplays(): Boolean =
        displaySelectionManager.listDisplays().size > 1

    // Writes the same currentHomeTheme field as applyHomeTheme, so a preview persists until
    // another theme is written.
    override fun previewHomeTheme(theme: HomeThemes) {
        homeSettingsManager.settingsGateway.updateHome { it.copy(currentHomeTheme = theme) }
    }

    // For Android, market ids come first, then the sorted games. toSet().toList() removes
    // duplicates and keeps first occurrences in order, so [m1, g1, m1] becomes [m1, g1]. Other use
    // cases are built from the saved home shortcuts and the current platform entities.
    override suspend fun buildFinalHomeShortcuts(useCase: OnboardingUseCase): List<ShortcutId> {
        val playStore = getMarketShortcutIds()
        return when (useCase) {
            OnboardingUseCase.Android -> {
                val saved = loadSortedAndroidGameIds()
                (playStore + saved).toSet().toList()
            }
            else -> {
                val all = homeShortcutsRepository.getHomeShortcuts()
                buildFinalOnboardingHomeShortcuts(useCase, all, indexRepository.currentPlatformEntities())
            }
        }
    }

    override fun getAppUpdater(): AppUpdater? =
        appUpdater

    // Marks home shortcut setup as done in the system settings, in addition to whatever
    // initializeHomeShortcuts stored.
    override fun completeSystemSetup() {
        systemSettingsManager.settingsGateway.saveSettings { it.copy(homeShortcutsInitialized = true) }
    }

    // True only when no RetroArch folder is stored and some installed package name starts with
    // com.retroarch.
    override fun hasUnlinkedRetroArch(): Boolean =
        // A RetroArch folder already granted counts as linked.
        if (settingsRepository.integrationsFlow.value.retroArchFolderBytes != null) false else
            getInstalledPackageNames(appContext.packageManager)
                .any { it.startsWith("com.retroarch") }

    override fun isUnreleasedFeaturesEnabled(): Boolean =
        releaseFeatures.notForNextRelease

    // Both the username and the API key must be non-null and non-blank. A key without a username
    // counts as logged out.
    fun hasRetroAchievementsCredentials(): Boolean {
        val login = settingsRepository.accountsFlow.value.retroAchievementsLoginInfo
        return !login.username.isNullOrBlank() && !login.apiKey.isNullOrBlank()
    }

    // Looks up player availability for all given platforms in one call, then keeps those that need
    // an app or a core installed. Each kept platform becomes an item with a tile view state and a
    // guessed core name. RetroArch folder access is reported separately for the whole list.
    override suspend fun missingPlatformInstallItems(shortcuts: List<ShortcutData>): OnboardingInstallPlan {
        // Every shortcut in shortcuts must hold a PlatformEntity, or this cast throws ClassCastException
        // before any work is done.
        val platforms = shortcuts.map { it.entity as PlatformEntity }
        val availability =
            withContext(Dispatchers.IO) {
                // Availability is resolved on the IO dispatcher and keyed by PlatformShortName.
                // The lookups below wrap each shortName the same way, so the keys match.
                platformRepository.installedPlayerResolver.getPlayerAvailability(platforms.map { PlatformShortName(it.shortName) }, appContext)
            }
        val showBadge = settingsRepository.appearanceFlow.value.showShortcutAppBadge
        // A platform stays when it needs an install or any NeedsCore value. Platforms missing from
        // the map give null and are left out.
        val needingInstall = shortcuts.filter {
            val shortName = (it.entity as PlatformEntity).shortName
            val tracker = availability[PlatformShortName(shortName)]
            tracker == PlayerAvailability.NeedsInstall || tracker is PlayerAvailability.NeedsCore
        }
        val items = needingInstall.map {
            val platform = it.entity as PlatformEntity
            // Builds the view state as a Tile with the user's app badge setting, so install items
            // look like home tiles.
            val state = viewStateSnapshot(it, ShortcutViewType.Tile, showBadge, 1, SortType.Default)
            val id = it.entity.id
            val shortName = platform.shortName
            // getValue cannot fail here, because the filter above only kept platforms with a
            // matching entry in the map.
            val availabilityEnum = availability.getValue(PlatformShortName(shortName))
            // First player whose cleaned-up name looks like a core name rather than a package or file name
            val derivedCore = platformRepository.getPlatformInfo(platform.shortName)
                ?.playerList?.firstNotNullOfOrNull { player ->
                    val raw = player.name.let { n -> if (" - " in n) n.substringAfter(" - ") else n }.substringBefore(" - ")
                        .replace(Regex("""\s+(32|64)$"""), "").trim()
                    // For example, "X - Y - Z" becomes "Y", and "Core 64" becomes "Core". A dotted
                    // name without spaces, such as "com.example.app", is rejected, and so is an
                    // empty result, which moves the search on to the next player.
                    raw.takeIf { core -> !(core.contains('.') && !core.contains(' ')) && core.isNotEmpty() }
                }

            OnboardingPlatformInstallItem(
                id = id,
                shortName = shortName,
                state = state,
                availability = availabilityEnum,
                derivedCore = derivedCore,
            )
        }
        // Checked over every platform's availability, including those that need no install and so
        // have no item.
        val needsRaAccess = availability.values.any { it == PlayerAvailability.NeedsRetroArchAccess }
        return OnboardingInstallPlan(items, needsRaAccess)
    }

    override fun rotateDisplays() {
        activeDisplayTracker.rotateDisplays()
    }

    companion object
}
