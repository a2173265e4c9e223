package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.DiscordSignInGuard
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OptimiseOutcome
import com.k2.consolelauncher.core.domain.PermissionState
import com.k2.consolelauncher.core.domain.StartupProgress
import com.k2.consolelauncher.core.domain.UpdateInstallState
import com.k2.consolelauncher.core.domain.UpdaterState
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessageType
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * Drives the onboarding flow: section order, stored page progress and the jobs
 * started for each section.
 */
class OnboardingViewModel(
    private val gateway: OnboardingGateway,
    private val buildInfo: AppBuildInfo,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    private var welcomeJob: Job? = null
    private var platformsSkippedJob: Job? = null
    private var loadingJob: Job? = null
    private var sectionJob: Job? = null
    private var useCaseJob: Job? = null
    private var retroArchAccessHandled = false
    private var retroArchNeedsAccess: Deferred<Boolean>? = null
    private var platformGenerationStarted = false
    private var startupInitializationRequested = false
    private var loadingFinalized = false
    private var steamJob: Job? = null

    private val deviceTraits = gateway.currentDeviceTraits()
    /**
     * The theme is fixed when the app locks it, or on television without storage permission.
     */
    val homeThemeFixed = gateway.isHomeThemeLocked() || deviceTraits.television && !gateway.hasStoragePermission()

    private val _state: MutableStateFlow<OnboardingState>

    init {
        val hasTouchscreen = deviceTraits.hasTouchscreen
        // Sections that the device rules redirect elsewhere.
        val skippedSections = OnboardingSection.entries
            .filter { OnboardingDeviceRules.redirectFor(it, deviceTraits) != null }
            .toSet()
        val lastSeenVersion = gateway.lastSeenVersion()
        val isDefaultLauncher = gateway.isDefaultLauncher()
        val columnCount = gateway.columnCount()
        val recommendedHomeTheme = if (gateway.isHomeThemeLocked()) {
            lockedHomeTheme
        } else if (deviceTraits.television && gateway.supportsLoungeTheme()) {
            HomeThemes.Lounge
        } else {
            null
        }
        val supportsLounge = gateway.supportsLoungeTheme()
        val selectedHomeTheme = if (gateway.isHomeThemeLocked()) {
            lockedHomeTheme
        } else if (!deviceTraits.television || gateway.hasStoragePermission() || !supportsLounge) {
            val saved = gateway.defaultHomeTheme()
            // A saved Lounge theme falls back to Spotlight on devices that cannot show Lounge.
            if (saved == HomeThemes.Lounge && !supportsLounge) HomeThemes.Spotlight else saved
        } else {
            HomeThemes.Lounge
        }
        _state = MutableStateFlow(
            OnboardingState(
                selectedHomeTheme = selectedHomeTheme,
                isDefaultLauncher = isDefaultLauncher,
                columnCount = columnCount,
                recommendedHomeTheme = recommendedHomeTheme,
                lastSeenVersion = lastSeenVersion,
                soundEnabled = gateway.isSoundEnabled(),
                enabledPlatforms = gateway.enabledPlatforms(),
                hasTouchscreen = hasTouchscreen,
                skippedSections = skippedSections
            )
        )
    }

    val state: StateFlow<OnboardingState> get() = _state

    private val _effects = MutableSharedFlow<OnboardingEffect>()
    val effects = _effects.asSharedFlow()

    private val discordSignInGuard = DiscordSignInGuard(viewModelScope) { clearDiscordSignInPending() }

    private var platformShortcuts: List<ShortcutData<PlatformEntity>> = emptyList()
    private val progressStore = gateway.progress
    private var flowKind = OnboardingFlowKind.FirstRun

    init {
        viewModelScope.launch {
            gateway.defaultLauncherChanges().collect { setState(currentState().copy(isDefaultLauncher = it)) }
        }
        viewModelScope.launch {
            gateway.homeThemeChanges().collect { setState(currentState().copy(selectedHomeTheme = it)) }
        }
        viewModelScope.launch {
            gateway.columnCountChanges().collect { setState(currentState().copy(columnCount = it)) }
        }
        viewModelScope.launch {
            gateway.soundEnabledChanges().collect { setState(currentState().copy(soundEnabled = it)) }
        }
        viewModelScope.launch {
            gateway.enabledPlatformsChanges().collect { setState(currentState().copy(enabledPlatforms = it)) }
        }
        viewModelScope.launch {
            gateway.discordConnectionChanges().collect { connected ->
                if (connected && currentState().currentPage == OnboardingSection.Discord) {
                    completePage(OnboardingSection.Discord, OnboardingPageState.Completed)
                }
            }
        }
        viewModelScope.launch {
            gateway.platformShortcuts().collect { platformShortcuts = it }
        }
        viewModelScope.launch {
            gateway.accountChanges().collect {
                if (currentState().currentPage == OnboardingSection.RetroAchievements) {
                    handleRetroAchievementsState()
                }
            }
        }
        val updater = gateway.updater()
        if (updater != null) {
            viewModelScope.launch { updater.state.collect { applyUpdaterState(it) } }
        }
        val start = OnboardingFlowRules.startOnboarding(
            progressStore,
            gateway.shortcutIds().isNotEmpty(),
            gateway.hasStoragePermission(),
            gateway.isOnboardingCompleted(),
            gateway.isCatchUpRequired()
        ) { isSectionRelevant(it) }
        // No onboarding is needed. Leftover partial setup is cleared, and permission and launcher
        // state are refreshed for the home screen.
        if (start == null) {
            viewModelScope.launch {
                gateway.clearIncompleteSetup()
                refreshPermissions()
                refreshDefaultLauncher()
            }
        } else {
            val kind = start.kind
            flowKind = kind
            setState(
                currentState().copy(
                    showRestoreOption = kind == OnboardingFlowKind.FirstRun && gateway.hasPreviousSetup(),
                    onboardingFlow = kind
                )
            )
            // The current updater value is applied once before the first section is entered, so
            // that section starts from up-to-date update state.
            gateway.updater()?.let { applyUpdaterState(it.state.value) }
            enterSection(resolveSection(start.page))
        }
    }

    private var androidOnlySeedIds: Set<ShortcutId> = emptySet()

    private suspend fun applyAndroidOnlySelection() {
        // Only ids created by this seeding are remembered, so undoAndroidOnlySeed never removes
        // shortcuts that existed before.
        val existingIds = gateway.shortcutIds().toSet()
        gateway.seedAndroidShortcuts(gateway.loadAndroidApps())
        // The ids are added to the existing set, so repeated Android-only selections accumulate
        // until an undo.
        androidOnlySeedIds = androidOnlySeedIds + gateway.shortcutIds().filter { it !in existingIds }
        gateway.resetFolderView()
        openPage(OnboardingSection.Discord)
    }

    private suspend fun applyBothSelection() {
        // Switching away from Android-only first removes the shortcuts that the earlier choice
        // seeded.
        undoAndroidOnlySeed()
        gateway.addAndroidApps()
        gateway.markPlatformsSelected()
        gateway.resetFolderView()
        openPage(OnboardingSection.CreatePlatforms)
    }

    private suspend fun applyPlatformsOnlySelection() {
        undoAndroidOnlySeed()
        gateway.markPlatformsSelected()
        gateway.resetFolderView()
        openPage(OnboardingSection.CreatePlatforms)
    }

    private fun clearDiscordSignInPending() {
        setState(currentState().copy(isDiscordSignInPending = false))
    }

    private suspend fun handleRetroAchievementsState(): Boolean {
        val signedIn = gateway.isRetroAchievementsSignedIn()
        // The page check is repeated here because sign-in may finish after the user has navigated
        // away.
        if (signedIn && currentState().currentPage == OnboardingSection.RetroAchievements) {
            setState(currentState().copy(isRetroAchievementsSigningIn = false))
            emitEffect(OnboardingEffect.PlaySuccessSound)
            gateway.markRetroAchievementsConnected()
            openPage(OnboardingSection.Discord)
            return true
        }
        // Returns whether the user is signed in, even when no navigation happened.
        return signedIn
    }

    private fun isSectionRelevant(section: OnboardingSection): Boolean {
        // On television the Permissions section is always treated as relevant, whatever the flow
        // rules say.
        if (deviceTraits.television && section == OnboardingSection.Permissions) return true
        return OnboardingFlowRules.isRelevant(
            progressStore,
            section,
            gateway.updater() != null,
            gateway.permissionEntries()
        )
    }

    private suspend fun refreshMissingPlatforms() {
        val shortcuts = platformShortcuts
        val plan = gateway.buildInstallPlan(shortcuts)
        gateway.refreshInstalledPlayers()
        val items = plan.items.toList()
        val shownItems = currentState().installItems
        // While the install list is on screen, shown rows keep their positions. Rows missing from
        // the new plan are shown as installed rather than removed, and new rows are put in front.
        val mergedItems = if (currentState().currentPage == OnboardingSection.InstallEmulators && shownItems.isNotEmpty()) {
            val updatedItems = shownItems.map { shown ->
                items.firstOrNull { it.id == shown.id } ?: shown.asInstalled()
            }
            items.filter { item -> shownItems.none { it.id == item.id } } + updatedItems
        } else {
            items
        }
        val needsAccess = plan.needsRetroArchAccess
        if (needsAccess) {
            requestRetroArchAccess()
        }
        setState(currentState().copy(installItems = mergedItems, needsRetroArchAccess = needsAccess))
        // The page advances only when nothing was ever listed and no access is needed. Once rows
        // have appeared, the user stays on the page even after everything is installed.
        if (currentState().currentPage == OnboardingSection.InstallEmulators &&
            items.isEmpty() && shownItems.isEmpty() && !needsAccess
        ) {
            openPage(OnboardingSection.ImportEsdeMedia)
        }
    }

    fun onStartupProgress(progress: StartupProgress) {
        val isComplete = progress.isComplete
        setState(
            currentState().copy(
                loadingState = currentState().loadingState.copy(message = progress.message, isComplete = isComplete)
            )
        )
        // loadingFinalized makes finishStartup run once, even if several complete progress updates
        // arrive.
        if (currentState().currentPage == OnboardingSection.Loading && isComplete && !loadingFinalized) {
            loadingFinalized = true
            viewModelScope.launch(defaultDispatcher) {
                gateway.finishStartup()
                // completePage is ignored if the user has already left the Loading page by the
                // time finishStartup returns.
                completePage(OnboardingSection.Loading, OnboardingPageState.Completed)
            }
        }
    }

    fun onUseCaseConfirmed() {
        // A second confirmation while a selection is still applying is ignored.
        if (useCaseJob?.isActive == true) return
        emitEffect(OnboardingEffect.PlaySuccessSound)
        useCaseJob = viewModelScope.launch {
            when (currentState().useCase) {
                OnboardingUseCase.AndroidOnly -> applyAndroidOnlySelection()
                OnboardingUseCase.PlatformsOnly -> applyPlatformsOnlySelection()
                else -> applyBothSelection()
            }
        }
    }

    fun refreshDefaultLauncher() {
        viewModelScope.launch {
            setState(currentState().copy(isDefaultLauncher = gateway.isDefaultLauncher()))
        }
    }

    fun refreshPermissions() {
        val existingItems = currentState().permissionItems.associateBy { it.id }
        val entries = gateway.permissionEntries()
        // Rows already shown stay listed even after they stop being pending, so a granted
        // permission stays visible with its new state.
        val pendingIds = OnboardingFlowRules.getPendingPermissions(progressStore, entries)
            .map { it.id }
            .toSet() + existingItems.keys
        val items = entries.filter { it.id in pendingIds }.map { entry ->
            OnboardingPermissionRow(
                entry.id,
                entry.title,
                entry.description,
                entry.state(),
                entry.icon,
                entry.actionLabel()
            )
        }
        // The info panel stays open only for an item that is still listed and not granted.
        val currentId = currentState().permissionInfoId?.takeIf { id ->
            items.any { it.id == id && it.state != PermissionState.Granted }
        }
        setState(currentState().copy(permissionItems = items, permissionInfoId = currentId))
        // With nothing to ask for, the Permissions page completes itself.
        if (items.isEmpty() && currentState().currentPage == OnboardingSection.Permissions) {
            completePage(OnboardingSection.Permissions, OnboardingPageState.Completed)
        }
    }

    /** Follows device redirects and automatic skips until the section settles. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun resolveSection(section: OnboardingSection): OnboardingSection {
        var current = section
        // The loop repeats until a section maps to itself. Redirects and skips can chain, for
        // example one skip leading to a section the device rules redirect again. A rule set that
        // cycles between two sections would never return.
        while (true) {
            val traits = deviceTraits
            // Branches use OnboardingSection ordinals, in declaration order.
            val next = OnboardingDeviceRules.redirectFor(current, traits) ?: when (current.ordinal) {
                1 -> if (currentState().hasSelectedHomeTheme) OnboardingSection.HomeSelection else current
                5 -> if (!currentState().isDefaultLauncher) OnboardingSection.UseCaseSelection else current
                10 -> if (currentState().useCase == OnboardingUseCase.AndroidOnly || !gateway.canCreatePlatforms()) {
                    OnboardingSection.InstallEmulators
                } else {
                    current
                }
                15 -> if (gateway.isSteamConnected()) OnboardingSection.Loading else current
                // This redirect is only considered while access has not been handled yet and the
                // device rules do not themselves redirect RetroArchAccess. Once
                // onRetroArchAccessGranted sets the flag, this section settles on itself.
                12 -> if (!retroArchAccessHandled &&
                    OnboardingDeviceRules.redirectFor(OnboardingSection.RetroArchAccess, traits) == null
                ) {
                    val pending = retroArchNeedsAccess
                    // The deferred check is used at most once per resolution. Clearing it here
                    // means a later pass never reuses a stale answer.
                    retroArchNeedsAccess = null
                    // A pending check counts only if it finished normally. One that is unfinished
                    // or cancelled is cancelled and the access check runs again synchronously
                    // here, so this branch always works from a settled answer.
                    val needsAccess = if (pending != null && pending.isCompleted && !pending.isCancelled) {
                        pending.getCompleted()
                    } else {
                        pending?.cancel()
                        gateway.retroArchNeedsAccess()
                    }
                    if (needsAccess) {
                        requestRetroArchAccess()
                        OnboardingSection.RetroArchAccess
                    } else {
                        current
                    }
                } else {
                    current
                }
                13 -> if (gateway.hasRetroAchievementsAccount()) OnboardingSection.Discord else current
                else -> current
            }
            if (next == current) return current
            current = next
        }
    }

    fun setState(state: OnboardingState) {
        _state.value = state
    }

    fun enterSection(section: OnboardingSection) {
        val kind = flowKind
        val store = progressStore
        val key = section.key
        store.setFlow(kind)
        val supplementary = section.isSupplementary
        if (!supplementary) {
            val order = OnboardingFlowRules.sectionOrder
            // Every non-supplementary section before the entered one is settled, so jumping ahead
            // never leaves earlier required pages open in the store.
            for (previous in order.subList(0, order.indexOf(section))) {
                if (previous.isSupplementary) continue
                val previousKey = previous.key
                // OnboardingPageState ordinals, in declaration order.
                when (store.getPageState(previousKey).ordinal) {
                    0 -> store.setPageState(previousKey, OnboardingPageState.Skipped)
                    1 -> store.setPageState(previousKey, OnboardingPageState.Completed)
                }
            }
            val pageState = store.getPageState(key)
            // A page already Completed or Skipped is not demoted to Incomplete when it is
            // re-entered.
            if (pageState != OnboardingPageState.Completed && pageState != OnboardingPageState.Skipped) {
                store.setPageState(key, OnboardingPageState.Incomplete)
            }
        }
        setState(
            currentState().copy(
                currentPage = section,
                visitedRetroArchAccess = currentState().visitedRetroArchAccess ||
                    section == OnboardingSection.RetroArchAccess,
                visitedSupplementarySections = if (supplementary) {
                    currentState().visitedSupplementarySections + section
                } else {
                    currentState().visitedSupplementarySections
                }
            )
        )
        // All section-scoped collectors are cancelled before the new section starts its own. This
        // keeps the step flows of the previous section from writing welcome, loading or Steam
        // state after leaving it.
        welcomeJob?.cancel()
        platformsSkippedJob?.cancel()
        loadingJob?.cancel()
        sectionJob?.cancel()
        useCaseJob?.cancel()
        steamJob?.cancel()
        // Branches use OnboardingSection ordinals, in declaration order.
        when (section.ordinal) {
            0 -> {
                setState(currentState().copy(welcomeStep = 0))
                welcomeJob = viewModelScope.launch {
                    gateway.welcomeSteps().collect { setState(currentState().copy(welcomeStep = it)) }
                }
            }
            1, 4, 5, 6, 10, 11, 14 -> Unit
            2 -> gateway.updater()?.checkForUpdates()
            3 -> refreshPermissions()
            7 -> loadFoundFolders()
            8 -> {
                setState(currentState().copy(platformsSkippedStep = 0))
                platformsSkippedJob = viewModelScope.launch {
                    gateway.platformsSkippedSteps().collect { setState(currentState().copy(platformsSkippedStep = it)) }
                }
            }
            9 -> {
                setState(currentState().copy(isGeneratingPlatforms = true))
                // Re-entering this section restarts the background access check. The previous
                // deferred is cancelled so only the newest result can be consumed by
                // resolveSection.
                retroArchNeedsAccess?.cancel()
                retroArchNeedsAccess = viewModelScope.async(defaultDispatcher) { gateway.retroArchNeedsAccess() }
                // Platform generation is requested at most once per view model, even if this
                // section is entered again.
                if (!platformGenerationStarted) {
                    platformGenerationStarted = true
                    viewModelScope.launch {
                        // Wait for a collector so the effect is not lost.
                        _effects.subscriptionCount.first { it > 0 }
                        _effects.emit(OnboardingEffect.StartPlatformGeneration)
                    }
                }
            }
            12 -> viewModelScope.launch { refreshMissingPlatforms() }
            13 -> viewModelScope.launch { handleRetroAchievementsState() }
            15 -> {
                setState(currentState().copy(steamSignInState = SteamSignInUiState.Starting, steamError = null))
                steamJob = viewModelScope.launch {
                    gateway.steamSignInStates().collect { setState(currentState().copy(steamSignInState = it)) }
                }
            }
            16 -> {
                setState(currentState().copy(loadingStep = 0))
                loadingJob = viewModelScope.launch {
                    gateway.loadingSteps().collect { setState(currentState().copy(loadingStep = it)) }
                }
                // Startup progress is collected once per view model. A second visit to this
                // section only restarts the loading step animation.
                if (!startupInitializationRequested) {
                    startupInitializationRequested = true
                    viewModelScope.launch {
                        gateway.startupProgress().collect { onStartupProgress(it) }
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun undoAndroidOnlySeed() {
        // Nothing is rewritten when no seed is recorded. Clearing the set afterwards makes a
        // second call a no-op.
        if (androidOnlySeedIds.isEmpty()) return
        val remaining = gateway.shortcutIds().filter { it !in androidOnlySeedIds }
        gateway.replaceShortcutIds(remaining)
        androidOnlySeedIds = emptySet()
    }

    fun applyUpdaterState(updaterState: UpdaterState) {
        val section = OnboardingSection.UpdatesAndOptimisation
        // Failures and automatic completion apply only while this page is still Incomplete in the
        // store. Afterwards the failure is hidden.
        val pageIncomplete = progressStore.getPageState("updates_and_optimisation") == OnboardingPageState.Incomplete
        val outcome = updaterState.optimiseOutcome
        val installState = updaterState.installState
        // Optimising is offered only when it is possible and not already done.
        val canOptimise = updaterState.canOptimise && !updaterState.isOptimised
        val installing = installState == UpdateInstallState.Downloading ||
            installState == UpdateInstallState.Installing
        val failure = (outcome as? OptimiseOutcome.Failed)?.failure
        setState(
            currentState().copy(
                updates = OnboardingUpdatesState(
                    updaterState.updateAvailable,
                    updaterState.channel,
                    updaterState.autoUpdatesEnabled,
                    canOptimise,
                    installing,
                    if (pageIncomplete) failure else null,
                    updaterState.isOptimising
                )
            )
        )
        if (pageIncomplete && currentState().currentPage == section && outcome == OptimiseOutcome.Succeeded) {
            completePage(section, OnboardingPageState.Completed)
        }
    }

    fun downloadCores(cores: List<String>) {
        // Cores are marked Downloading at once. The per-core results from the gateway then
        // overwrite those entries by key.
        val downloading = cores.associateWith { CoreDownloadState.Downloading }
        setState(currentState().copy(coreDownloads = currentState().coreDownloads + downloading))
        viewModelScope.launch {
            setState(currentState().copy(coreDownloads = currentState().coreDownloads + gateway.downloadCores(cores)))
        }
    }

    fun emitEffect(effect: OnboardingEffect) {
        // emit suspends until collectors accept the effect, so it runs in its own coroutine.
        viewModelScope.launch { _effects.emit(effect) }
    }

    fun completePage(page: OnboardingSection, completion: OnboardingPageState) {
        // Completions for a page that is no longer shown are dropped. This makes late callbacks,
        // such as a Discord connection or a finished updater, harmless.
        if (currentState().currentPage != page) return
        val store = progressStore
        if (page == OnboardingSection.Permissions) {
            // Permissions are stored as the set of item ids shown, not as a page state.
            store.markPermissionsCompleted(currentState().permissionItems.map { it.id }.toSet())
        } else {
            store.setPageState(page.key, completion)
        }
        val order = OnboardingFlowRules.sectionOrder
        // Open supplementary sections after the page take priority over the next required page. A
        // section is skipped when isSatisfied reports it done or not relevant.
        val nextSupplementary = order.drop(order.indexOf(page) + 1)
            .filter { it.isSupplementary }
            .firstOrNull { !OnboardingFlowRules.isSatisfied(store, it) { section -> isSectionRelevant(section) } }
        if (nextSupplementary != null) {
            enterSection(nextSupplementary)
            return
        }
        // Catch-up flows end once no supplementary section remains, instead of continuing into
        // required pages. Clearing the stored flow marks catch-up as finished.
        if (flowKind == OnboardingFlowKind.CatchUp) {
            store.setFlow(null)
            emitEffect(OnboardingEffect.FinishCatchUp)
            return
        }
        // Throws NoSuchElementException if no non-supplementary section follows the page.
        openPage(order.drop(order.indexOf(page) + 1).first { !it.isSupplementary })
    }

    fun requestRetroArchAccess(): Boolean {
        gateway.refreshInstalledPlayers()
        val shortNames = platformShortcuts.map { PlatformShortName(it.entity.shortName) }
        return false
    }

    fun currentState(): OnboardingState = _state.value

    fun loadFoundFolders() {
        setState(
            currentState().copy(
                canBrowseFolders = gateway.canBrowseFolders(),
                isLoadingFoundFolders = true
            )
        )
        viewModelScope.launch {
            gateway.scanFolders()
            setState(currentState().copy(isLoadingFoundFolders = false))
        }
    }

    fun openPage(requested: OnboardingSection) {
        var page = resolveSection(requested)
        // Returning to skipped supplementary sections applies only to the first-run flow.
        if (flowKind == OnboardingFlowKind.FirstRun) {
            val store = progressStore
            // Supplementary sections directly before the target that are still open.
            val candidates = if (!page.isSupplementary) {
                val order = OnboardingFlowRules.sectionOrder
                order.subList(0, order.indexOf(page)).takeLastWhile { it.isSupplementary }
            } else {
                emptyList()
            }
            val pending = candidates.firstOrNull {
                !OnboardingFlowRules.isSatisfied(store, it) { section -> isSectionRelevant(section) }
            }
            if (pending != null) {
                page = pending
            }
        }
        // Opening the page already shown is a no-op, so its jobs are not restarted.
        if (currentState().currentPage == page) return
        enterSection(page)
    }

    fun onDiscordSignInClicked() {
        // The pending flag blocks duplicate sign-in attempts. The guard clears it through
        // clearDiscordSignInPending.
        if (currentState().isDiscordSignInPending) return
        emitEffect(OnboardingEffect.PlayButtonSound)
        setState(currentState().copy(isDiscordSignInPending = true))
        discordSignInGuard.start(ioDispatcher) { gateway.signInToDiscord() }
    }

    fun dismissFolderPicker() {
        setState(currentState().copy(showFolderPicker = false))
    }

    suspend fun onPlatformGenerationUpdate(messages: List<TextMessage>) {
        if (currentState().currentPage != OnboardingSection.GeneratePlatforms) return
        val message = messages.lastOrNull()
        // Only a batch whose last message is COMPLETE ends generation. Earlier messages are
        // ignored.
        if (message?.type != TextMessageType.COMPLETE) return
        setState(currentState().copy(isGeneratingPlatforms = false))
        val platformCount = gateway.countPlatforms()
        gateway.reportPlatformGeneration(platformCount, gateway.countGames())
        openPage(OnboardingSection.InstallEmulators)
    }

    fun onRecheckInstallPlayers() {
        if (currentState().currentPage != OnboardingSection.InstallEmulators) return
        viewModelScope.launch { refreshMissingPlatforms() }
    }

    fun restorePreviousSetup() {
        // Repeated taps while a restore is pending are ignored.
        if (currentState().pendingRestoreSetup) return
        setState(currentState().copy(pendingRestoreSetup = true))
        emitEffect(OnboardingEffect.PlaySuccessSound)
        viewModelScope.launch {
            gateway.restorePreviousSetup()
            openPage(OnboardingSection.Loading)
        }
    }

    fun onRetroArchAccessGranted() {
        // This only acts on the install page. Entries blocked by missing folder access are cleared
        // so they can be retried after the refresh.
        if (currentState().currentPage != OnboardingSection.InstallEmulators) return
        setState(
            currentState().copy(
                coreDownloads = currentState().coreDownloads.filterValues { it != CoreDownloadState.NoFolderAccess }
            )
        )
        viewModelScope.launch {
            retroArchAccessHandled = true
            refreshMissingPlatforms()
        }
    }
}
