/*
 * Steps the user through onboarding sections, keeping the current section and all page data in one
 * Compose-observed OnboardingState and storing per-page progress in the gateway's progress store.
 * Two init blocks build the first state, start collectors on gateway flows, and then either enter
 * a starting section or, when none is needed, emit FinishCatchUp. Navigation runs from
 * moveToSection through resolveSection into enterSection, which marks earlier pages, cancels
 * per-section jobs and starts the new section's work. completeSection stores a page's result and
 * picks the next section. One-shot actions such as sounds, navigation, startup and platform
 * generation reach the screen through the effects shared flow.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.FoundFolderChoice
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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * Drives the onboarding flow: section order, stored page progress and the jobs
 * started for each section.
 */
class OnboardingViewModel(
    val gateway: OnboardingGateway,
    private val buildInfo: AppBuildInfo,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * Per-section jobs. enterSection cancels this one and the others it lists before starting the
     * next section, so leaving a section stops its timed messages or pending choice.
     */
    private var welcomeJob: Job? = null
    private var platformsSkippedJob: Job? = null
    private var loadingJob: Job? = null
    internal var sectionJob: Job? = null
    private var useCaseJob: Job? = null
    /**
     * Once true, resolveSection stops checking for unlinked RetroArch and never redirects to
     * RetroArchAccess again. Only onRetroArchAccessGranted sets it.
     */
    internal var retroArchAccessHandled = false
    /**
     * Background check started on entering GeneratePlatforms. resolveSection consumes it and sets
     * it back to null, so each check is used at most once.
     */
    private var retroArchNeedsAccess: Deferred<Boolean>? = null
    /**
     * StartPlatformGeneration is emitted once per view model, even if GeneratePlatforms is entered
     * again.
     */
    private var platformGenerationStarted = false
    private var startupInitializationRequested = false
    private var loadingFinalized = false
    internal var steamJob: Job? = null
    internal var discordJob: Job? = null

    /**
     * Read once at construction. Every device rule in this class uses this snapshot.
     */
    internal val deviceTraits = gateway.getDeviceTraits()
    /**
     * The theme is fixed on television without storage permission.
     */
    val homeThemeFixed = deviceTraits.television && gateway.needsAllFilesAccess()

    /**
     * Every update copies the current value and changes only some fields, so fields set by other
     * paths keep their values.
     */
    var uiState by mutableStateOf(OnboardingState())

    init {
        // Sections that the device rules redirect elsewhere, and required sections the flow rules
        // skip on this device (Steam away from a television; GameScreen and InternetWarning, which no
        // page draws, everywhere).
        val skippedSections = OnboardingSection.entries
            .filter {
                // Catch-up sections are kept out of the flow-rule test, so they are skipped here
                // only when a device rule redirects them.
                OnboardingDeviceRules.resolveDeviceSection(it, deviceTraits) != null || !it.catchUp &&
                    OnboardingFlowRules.shouldSkipSection(gateway.progress, it, deviceTraits.television, gateway.getPermissionEntries())
            }
            .toSet()
        // `== true` makes a null answer count as not being the default launcher.
        val isDefaultLauncher = gateway.isDefaultLauncher() == true
        // Only television gets a recommended theme; elsewhere none is suggested.
        val recommendedHomeTheme = if (deviceTraits.television) {
            HomeThemes.Lounge
        } else {
            null
        }
        // Same condition as homeThemeFixed: when the theme is fixed, Lounge is forced; otherwise
        // the stored theme is shown.
        val selectedHomeTheme = if (!deviceTraits.television || !gateway.needsAllFilesAccess()) {
            gateway.getHomeTheme()
        } else {
            HomeThemes.Lounge
        }
        // Replaces the whole default state with device-derived values before the second init block
        // refines it.
        uiState = OnboardingState(
                selectedHomeTheme = selectedHomeTheme,
                isDefaultLauncher = isDefaultLauncher,
                recommendedHomeTheme = recommendedHomeTheme,
                hasBuiltInSecondScreen = gateway.hasSecondScreen(),
                swapKeyCode = gateway.getSwapScreensKeyCode(),
                deviceLogoRes = gateway.getDeviceIcon(),
                folderPickerAvailable = deviceTraits.canPickFolder,
                steamAccountName = gateway.getSteamAccountName(),
                isDiscordConnected = gateway.isDiscordLinked(),
                skippedSections = skippedSections
            )
    }

    // Named apart on the JVM from the property's own setter, which does the same.
    @JvmName("applyUiState")
    fun setUiState(state: OnboardingState) {
        uiState = state
    }

    /**
     * A plain MutableSharedFlow has no replay and no buffer. An emit with no collector is dropped,
     * and an emit with collectors suspends until each one receives it. That is why some emits
     * first wait on subscriptionCount.
     */
    internal val effectChannel = MutableSharedFlow<OnboardingEffect>()
    val effects = effectChannel.asSharedFlow()

    /**
     * Kept current by a collector in the second init block. refreshMissingPlatforms reads it.
     */
    internal var platformShortcuts: List<ShortcutData> = emptyList()
    internal val progressStore = gateway.progress
    /**
     * Stays FirstRun unless startOnboarding picks another kind. CatchUp makes completeSection
     * finish instead of moving on, and only FirstRun inserts open catch-up sections in
     * moveToSection.
     */
    internal var flowKind = OnboardingFlowKind.FirstRun

    /**
     * Property initializers and init blocks run in declaration order. This block may rely only on
     * members declared above it, and androidOnlySeedIds, declared below, is assigned only after it
     * ends.
     */
    init {
        viewModelScope.launch {
            gateway.observeHomeTheme().collect { setState(currentState().copy(selectedHomeTheme = it)) }
        }
        viewModelScope.launch {
            gateway.observeGameFolders().collect { setState(currentState().copy(gameDirectoryUris = it.associateWith { "" })) }
        }
        viewModelScope.launch { observeDiscordConnection() }
        viewModelScope.launch {
            gateway.observePlatformShortcuts().collect { platformShortcuts = it }
        }
        viewModelScope.launch {
            // A login change moves the flow only while the RetroAchievements section is shown.
            gateway.observeRetroAchievementsLoggedIn().collect {
                if (currentState().currentSection == OnboardingSection.RetroAchievements) {
                    handleRetroAchievementsState()
                }
            }
        }
        // The updater is optional. Without one, no updater state is collected and
        // isSectionRelevant treats UpdatesAndOptimisation as not relevant.
        val updater = gateway.getAppUpdater()
        if (updater != null) {
            viewModelScope.launch { updater.state.collect { updateUpdatesState(it) } }
        }
        // Catch-up sections with nothing left to do are not offered in the first run either.
        setState(currentState().copy(catchUpSteps = OnboardingSection.entries.filter { it.catchUp && isSectionRelevant(it) }.toSet()))
        // Returns null when no section needs showing, otherwise a flow kind and a start section.
        // Sections that are not relevant are passed as skippable through the trailing predicate.
        val start = OnboardingFlowRules.startOnboarding(
            progressStore,
            gateway.observeGameFolders().value.isNotEmpty(),
            gateway.getHomeShortcutIds().isNotEmpty(),
            progressStore.isOnboardingComplete(),
            false
        ) { !isSectionRelevant(it) }
        // No onboarding is needed. Permission and launcher state are refreshed for the home
        // screen, and the screen is left as soon as someone collects the effects.
        if (start == null) {
            viewModelScope.launch {
                refreshPermissions()
                refreshDefaultLauncher()
                // Waits until a collector exists, because an effect emitted with no collector
                // would be lost.
                effectChannel.subscriptionCount.first { it > 0 }
                effectChannel.emit(OnboardingEffect.FinishCatchUp)
            }
        } else {
            val kind = start.kind
            flowKind = kind
            setState(
                currentState().copy(
                    previousSetupAvailable = kind == OnboardingFlowKind.FirstRun && gateway.hasPreviousSetup(),
                    flow = kind
                )
            )
            // Seeds the updates state from the updater's current value at once, before the
            // collector's first emission arrives.
            gateway.getAppUpdater()?.let { updateUpdatesState(it.state.value) }
            // enterSection is called directly, so moveToSection's catch-up insertion and
            // visibility fallback do not apply to the starting section.
            enterSection(resolveSection(start.section))
        }
    }

    /**
     * IDs that the Android-only choice added to the home shortcuts. They are kept so that a later
     * Games or Both choice removes exactly those IDs and no others.
     */
    private var androidOnlySeedIds: Set<ShortcutId> = emptySet()

    /**
     * For example, home [a] plus sorted Android games [b, c] saves [a, b, c] and records {b, c}; a
     * existed before and survives a later undo. Repeated Android choices add to the recorded set.
     */
    private suspend fun applyAndroidOnlySelection() {
        val existingIds = gateway.getHomeShortcutIds().toSet()
        gateway.saveHomeShortcutIds(gateway.getHomeShortcutIds() + gateway.loadSortedAndroidGameIds())
        androidOnlySeedIds = androidOnlySeedIds + gateway.getHomeShortcutIds().filter { it !in existingIds }
        gateway.resetFolderViewType()
        moveToSection(OnboardingSection.Discord)
    }

    private suspend fun applyBothSelection() {
        // Undoing the Android-only seed first means that switching to Both leaves only the Android
        // games shortcut, not the seeded games as well.
        undoAndroidOnlySeed()
        gateway.createAndroidGamesShortcut()
        gateway.resetFolderViewType()
        moveToSection(OnboardingSection.CreatePlatforms)
    }

    private suspend fun applyPlatformsOnlySelection() {
        undoAndroidOnlySeed()
        gateway.resetFolderViewType()
        moveToSection(OnboardingSection.CreatePlatforms)
    }

    private fun clearDiscordSignInPending() {
        setState(currentState().copy(isDiscordSigningIn = false))
    }

    /**
     * Returns whether RetroAchievements is signed in. Only on that section does a sign-in also
     * play a sound, load the data and move to Discord. A failed load shows a sign-in failure, but
     * the flow still moves on.
     */
    internal suspend fun handleRetroAchievementsState(): Boolean {
        val signedIn = gateway.isRetroAchievementsLoggedIn()
        if (signedIn && currentState().currentSection == OnboardingSection.RetroAchievements) {
            setState(currentState().copy(showRetroAchievementsLogin = false))
            emitEffect(OnboardingEffect.PlaySuccessSound)
            if (!gateway.loadAndInitializeRetroAchievements()) gateway.showRetroAchievementsSignInFailed()
            moveToSection(OnboardingSection.Discord)
            return true
        }
        return signedIn
    }

    /**
     * On television, Permissions always counts as relevant. UpdatesAndOptimisation counts only
     * when an updater exists.
     */
    private fun isSectionRelevant(section: OnboardingSection): Boolean {
        if (deviceTraits.television && section == OnboardingSection.Permissions) return true
        return !OnboardingFlowRules.shouldSkipSection(
            progressStore,
            section,
            deviceTraits.television,
            gateway.getPermissionEntries()
        ) && (section != OnboardingSection.UpdatesAndOptimisation || gateway.getAppUpdater() != null)
    }

    internal suspend fun refreshMissingPlatforms() {
        val shortcuts = platformShortcuts
        val plan = gateway.missingPlatformInstallItems(shortcuts)
        val items = plan.items.toList()
        val shownItems = currentState().missingPlatforms
        // Rows already shown stay in their order after any new ones. For example, shown [A, B]
        // with plan [B, C] gives [C, A, B]: A is no longer in the plan and is kept through
        // withInstalled, and B takes the plan's fresh data.
        val mergedItems = if (currentState().currentSection == OnboardingSection.InstallEmulators && shownItems.isNotEmpty()) {
            val updatedItems = shownItems.map { shown ->
                items.firstOrNull { it.id == shown.id } ?: OnboardingPlatformInstallItem.withInstalled(shown)
            }
            items.filter { item -> shownItems.none { it.id == item.id } } + updatedItems
        } else {
            items
        }
        val needsAccess = plan.needsRetroArchAccess
        if (needsAccess) {
            requestRetroArchAccess()
        }
        setState(currentState().copy(missingPlatforms = mergedItems, needsRetroArchAccess = needsAccess))
        // The page advances by itself only if it never showed a row, nothing is missing and no
        // access is needed. Once rows have been shown, the user stays until leaving by other
        // means.
        if (currentState().currentSection == OnboardingSection.InstallEmulators &&
            items.isEmpty() && shownItems.isEmpty() && !needsAccess
        ) {
            moveToSection(OnboardingSection.ImportEsdeMedia)
        }
    }

    fun updateLoadingProgress(progress: StartupProgress) {
        // The loading text and flag are updated on every call, in any section. Only the finish is
        // limited to the Loading section.
        val isComplete = progress.loadingComplete
        setState(
            currentState().copy(
                loading = currentState().loading.copy(progressText = progress.progressText, loadingComplete = isComplete)
            )
        )
        // loadingFinalized makes the finish run once, even if several complete progress updates
        // arrive.
        if (currentState().currentSection == OnboardingSection.Loading && isComplete && !loadingFinalized) {
            loadingFinalized = true
            viewModelScope.launch(defaultDispatcher) {
                // The finish stores the home shortcuts, completes the Loading page and leaves for
                // Main.
                finalizeLoadingIfNeeded()
            }
        }
    }

    fun onUseCaseConfirmed() {
        // Ignores a second confirmation while the first choice is still being applied.
        if (useCaseJob?.isActive == true) return
        emitEffect(OnboardingEffect.PlaySuccessSound)
        useCaseJob = viewModelScope.launch {
            // Android and Games have their own paths. Any other value, including none, is treated
            // as Both.
            when (currentState().selectedUseCase) {
                OnboardingUseCase.Android -> applyAndroidOnlySelection()
                OnboardingUseCase.Games -> applyPlatformsOnlySelection()
                else -> applyBothSelection()
            }
        }
    }

    fun refreshDefaultLauncher() {
        viewModelScope.launch { refreshDefaultLauncherAction() }
    }

    fun refreshPermissions() {
        // Rows already listed stay listed even when progress no longer reports them pending, so a
        // granted permission stays visible with its new state instead of vanishing. Rows follow
        // the gateway's entry order.
        val existingItems = currentState().permissions.associateBy { it.id }
        val entries = gateway.getPermissionEntries()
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
                entry.summary
            )
        }
        // The help panel stays open only while its permission is still listed and not yet granted.
        val currentId = currentState().permissionHelpId?.takeIf { id ->
            items.any { it.id == id && it.state != PermissionState.Granted }
        }
        setState(currentState().copy(permissions = items, permissionHelpId = currentId))
        // With no permission rows left, the Permissions page completes itself.
        if (items.isEmpty() && currentState().currentSection == OnboardingSection.Permissions) {
            completeSection(OnboardingSection.Permissions, OnboardingPageState.Completed)
        }
    }

    /** Follows device redirects and automatic skips until the section settles. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun resolveSection(section: OnboardingSection): OnboardingSection {
        // Each pass applies a device redirect first, then the rule for that section. The loop ends
        // when a pass returns the same section. One branch also consumes retroArchNeedsAccess and
        // may request RetroArch access, so calling this has effects beyond its result.
        var current = section
        while (true) {
            val traits = deviceTraits
            // Branches use OnboardingSection ordinals, in declaration order.
            val next = OnboardingDeviceRules.resolveDeviceSection(current, traits) ?: when (current.ordinal) {
                // Already the default launcher: jump ahead to HomeSelection.
                1 -> if (currentState().isDefaultLauncher) OnboardingSection.HomeSelection else current
                // Not the default launcher: jump to UseCaseSelection.
                5 -> if (!currentState().isDefaultLauncher) OnboardingSection.UseCaseSelection else current
                // The Android-only choice goes straight to InstallEmulators.
                10 -> if (currentState().selectedUseCase == OnboardingUseCase.Android) {
                    OnboardingSection.InstallEmulators
                } else {
                    current
                }
                // A Steam account that is already signed in goes on to Loading.
                15 -> if (gateway.isSteamSignedIn()) OnboardingSection.Loading else current
                // The RetroArch check runs only until access has been handled, and only where no
                // device rule redirects RetroArchAccess.
                12 -> if (!retroArchAccessHandled &&
                    OnboardingDeviceRules.resolveDeviceSection(OnboardingSection.RetroArchAccess, traits) == null
                ) {
                    val pending = retroArchNeedsAccess
                    retroArchNeedsAccess = null
                    // The background result is reused only if it finished without cancellation.
                    // Otherwise it is cancelled, and the gateway is asked again on the calling
                    // thread. getCompleted is experimental API, hence the OptIn.
                    val needsAccess = if (pending != null && pending.isCompleted && !pending.isCancelled) {
                        pending.getCompleted()
                    } else {
                        pending?.cancel()
                        gateway.hasUnlinkedRetroArch()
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
                // A RetroAchievements login that is already present goes on to Discord.
                13 -> if (gateway.isRetroAchievementsLoggedIn()) OnboardingSection.Discord else current
                else -> current
            }
            if (next == current) return current
            current = next
        }
    }

    fun setState(state: OnboardingState) {
        uiState = state
    }

    fun enterSection(section: OnboardingSection) {
        val kind = flowKind
        val store = progressStore
        val key = section.key
        // The running flow kind is stored on every section entry.
        store.flowKind = kind
        val supplementary = section.catchUp
        if (!supplementary) {
            val order = OnboardingFlowRules.allSections
            // Only required pages before the target are rewritten. For example, a target at index
            // 3 of allSections looks at indices 0 to 2. The section must be in allSections,
            // because indexOf's -1 would make subList throw.
            for (previous in order.subList(0, order.indexOf(section))) {
                if (previous.catchUp) continue
                val previousKey = previous.key
                // OnboardingPageState ordinals, in declaration order.
                when (store.getPageState(previousKey).ordinal) {
                    0 -> store.savePageState(previousKey, OnboardingPageState.Skipped)
                    1 -> store.savePageState(previousKey, OnboardingPageState.Completed)
                }
            }
            val pageState = store.getPageState(key)
            // A page that is already finished keeps its result when revisited. Any other page is
            // marked Incomplete.
            if (pageState != OnboardingPageState.Completed && pageState != OnboardingPageState.Skipped) {
                store.savePageState(key, OnboardingPageState.Incomplete)
            }
        }
        // retroArchAccessStep stays true once RetroArchAccess has been entered. catchUpSteps grows
        // with each catch-up section entered.
        setState(
            currentState().copy(
                currentSection = section,
                retroArchAccessStep = currentState().retroArchAccessStep ||
                    section == OnboardingSection.RetroArchAccess,
                catchUpSteps = if (supplementary) {
                    currentState().catchUpSteps + section
                } else {
                    currentState().catchUpSteps
                }
            )
        )
        // discordJob is not cancelled here, so a Discord sign-in keeps running across section
        // changes.
        welcomeJob?.cancel()
        platformsSkippedJob?.cancel()
        loadingJob?.cancel()
        sectionJob?.cancel()
        useCaseJob?.cancel()
        steamJob?.cancel()
        when (section) {
            OnboardingSection.Welcome -> {
                setState(currentState().copy(welcomeMessageIndex = 0))
                welcomeJob = viewModelScope.launch { startWelcomeSequence() }
            }
            // Optimisation starts on each entry. Its outcome comes back through
            // updateUpdatesState.
            OnboardingSection.UpdatesAndOptimisation -> gateway.getAppUpdater()?.optimiseNow()
            OnboardingSection.Permissions -> refreshPermissions()
            OnboardingSection.CreatePlatforms -> loadFoundFolders()
            OnboardingSection.PlatformsSkipped -> {
                setState(currentState().copy(platformsSkippedMessageIndex = 0))
                platformsSkippedJob = viewModelScope.launch { startPlatformsSkippedSequence() }
            }
            OnboardingSection.GeneratePlatforms -> {
                setState(currentState().copy(isGeneratingPlatforms = true))
                // Any earlier check is replaced, so resolveSection later sees the newest answer.
                retroArchNeedsAccess?.cancel()
                retroArchNeedsAccess = viewModelScope.async(defaultDispatcher) { gateway.hasUnlinkedRetroArch() }
                if (!platformGenerationStarted) {
                    platformGenerationStarted = true
                    viewModelScope.launch {
                        // Wait for a collector so the effect is not lost.
                        effectChannel.subscriptionCount.first { it > 0 }
                        effectChannel.emit(OnboardingEffect.StartPlatformGeneration)
                    }
                }
            }
            // The missing-player list is rebuilt on each entry, merging with rows already shown.
            OnboardingSection.InstallEmulators -> viewModelScope.launch { refreshMissingPlatforms() }
            OnboardingSection.RetroAchievements -> viewModelScope.launch { handleRetroAchievementsState() }
            OnboardingSection.Steam -> {
                setState(currentState().copy(steamSignIn = SteamSignInUiState.Starting))
                steamJob = viewModelScope.launch { startSteamPage() }
            }
            OnboardingSection.Loading -> {
                setState(currentState().copy(loadingMessageIndex = 0))
                loadingJob = viewModelScope.launch { startLoadingSequence() }
                // Startup is requested once per view model; the screen passes its progress to
                // updateLoadingProgress. A second visit to this section only restarts the loading
                // messages.
                if (!startupInitializationRequested) {
                    startupInitializationRequested = true
                    emitEffect(OnboardingEffect.StartStartupInitialization)
                }
            }
            else -> Unit
        }
    }

    suspend fun undoAndroidOnlySeed() {
        // With no recorded seed, nothing is read or saved.
        if (androidOnlySeedIds.isEmpty()) return
        val remaining = gateway.getHomeShortcutIds().filter { it !in androidOnlySeedIds }
        gateway.saveHomeShortcutIds(remaining)
        androidOnlySeedIds = emptySet()
    }

    fun updateUpdatesState(updaterState: UpdaterState) {
        val section = OnboardingSection.UpdatesAndOptimisation
        // Failures are shown, and success completes the page, only while the stored page state is
        // Incomplete. After completion, later Succeeded states change nothing.
        val pageIncomplete = progressStore.getPageState(section.key) == OnboardingPageState.Incomplete
        val outcome = updaterState.optimiseOutcome
        val installState = updaterState.install
        val canOptimise = updaterState.optimiseAvailable && !updaterState.optimised
        // Both Downloading and Installing count as installing.
        val installing = installState == UpdateInstallState.Downloading ||
            installState == UpdateInstallState.Installing
        val failure = (outcome as? OptimiseOutcome.Failed)?.failure
        setState(
            currentState().copy(
                updates = OnboardingUpdatesState(
                    updaterState.autoUpdate,
                    updaterState.channel,
                    updaterState.stableSelectable,
                    canOptimise,
                    installing,
                    if (pageIncomplete) failure else null,
                    updaterState.installPermissionNeeded
                )
            )
        )
        if (pageIncomplete && currentState().currentSection == section && outcome == OptimiseOutcome.Succeeded) {
            completeSection(section, OnboardingPageState.Completed)
        }
    }

    fun downloadCores(cores: List<String>) {
        // Cores are marked Downloading at once. The per-core results then overwrite those entries
        // by key, and the missing platforms are refreshed after the last one.
        val downloading = cores.associateWith { CoreDownloadState.Downloading }
        setState(currentState().copy(coreDownloads = currentState().coreDownloads + downloading))
        viewModelScope.launch {
            // Cores are installed one after another. An exception from one marks only that core
            // Failed, and the rest continue. For example, [x, y] with x throwing gives {x: Failed,
            // y: Done}.
            val results = cores.associateWith { core ->
                runCatching { gateway.installRetroArchCore(core) }.fold({ CoreDownloadState.Done }, { CoreDownloadState.Failed })
            }
            setState(currentState().copy(coreDownloads = currentState().coreDownloads + results))
            refreshMissingPlatforms()
        }
    }

    fun emitEffect(effect: OnboardingEffect) {
        // Emitting inside a coroutine keeps callers from suspending. With no collector, the effect
        // is dropped.
        viewModelScope.launch { effectChannel.emit(effect) }
    }

    fun completeSection(page: OnboardingSection, completion: OnboardingPageState) {
        // Calls for any page other than the current one are ignored.
        if (currentState().currentSection != page) return
        val store = progressStore
        if (page == OnboardingSection.Permissions) {
            // Permissions are recorded as the shown permission IDs in completedPages instead of as
            // a page state.
            store.completedPages = store.completedPages + currentState().permissions.map { it.id }
        } else {
            store.savePageState(page.key, completion)
        }
        val order = OnboardingFlowRules.allSections
        // Open supplementary sections after the page take priority over the next required page. A
        // section is skipped when isSectionResolved reports it done or not relevant.
        val nextSupplementary = order.drop(order.indexOf(page) + 1)
            .filter { it.catchUp }
            .firstOrNull { !OnboardingFlowRules.isSectionResolved(store, it) { section -> !isSectionRelevant(section) } }
        if (nextSupplementary != null) {
            enterSection(nextSupplementary)
            return
        }
        if (flowKind == OnboardingFlowKind.CatchUp) {
            // A catch-up run clears the stored flow kind and ends here without visiting further
            // required pages.
            store.flowKind = null
            emitEffect(OnboardingEffect.FinishCatchUp)
            return
        }
        // With no non-supplementary section after the page, the flow ends on Main.
        val next = order.drop(order.indexOf(page) + 1).firstOrNull { !it.catchUp }
        // moveToSection may still redirect the next page or fall back to Main.
        if (next != null) moveToSection(next) else emitEffect(OnboardingEffect.NavigateToMain)
    }

    fun requestRetroArchAccess(): Boolean {
        val shortNames = platformShortcuts.mapNotNull { (it.entity as? PlatformEntity)?.let { entity -> PlatformShortName(entity.shortName) } }
        return false
    }

    fun currentState(): OnboardingState = uiState

    /**
     * The searching flag is set before the lookup and cleared when the gateway returns the
     * folders.
     */
    fun loadFoundFolders() {
        setState(
            currentState().copy(
                folderPickerAvailable = deviceTraits.canPickFolder,
                folderAccessNeeded = gateway.needsAllFilesAccess(),
                foundFoldersSearching = true
            )
        )
        viewModelScope.launch {
            val roots = gateway.findGameFolders()
            setState(currentState().copy(foundFolders = roots.map { FoundFolderChoice(it) }, foundFoldersSearching = false))
        }
    }

    fun moveToSection(section: OnboardingSection) {
        var page = resolveSection(section)
        if (flowKind == OnboardingFlowKind.FirstRun) {
            val store = progressStore
            // Supplementary sections directly before the target that are still open.
            val candidates = if (!page.catchUp) {
                val order = OnboardingFlowRules.allSections
                // Only the unbroken run of catch-up sections right before the target counts. The
                // earliest unresolved one is entered instead of the target.
                order.subList(0, order.indexOf(page)).takeLastWhile { it.catchUp }
            } else {
                emptyList()
            }
            val pending = candidates.firstOrNull {
                !OnboardingFlowRules.isSectionResolved(store, it) { section -> !isSectionRelevant(section) }
            }
            if (pending != null) {
                page = pending
            }
        }
        // A section this flow does not show gives way to the next one it does.
        val visible = currentState().visibleSections
        // For example, if the target is not visible, the first visible section with a higher
        // ordinal is used. If none exists, Main is opened.
        if (page !in visible) page = visible.firstOrNull { it.ordinal > page.ordinal } ?: return emitEffect(OnboardingEffect.NavigateToMain)
        // Entering the section already shown would restart its jobs, so it is skipped.
        if (currentState().currentSection == page) return
        enterSection(page)
    }

    fun onDiscordSignInClicked() {
        // The pending flag blocks duplicate sign-in attempts. It is cleared through
        // clearDiscordSignInPending once the sign-in ends.
        if (currentState().isDiscordSigningIn) return
        emitEffect(OnboardingEffect.PlayButtonSound)
        setState(currentState().copy(isDiscordSigningIn = true))
        discordJob = viewModelScope.launch {
            try {
                // The connection runs on the IO dispatcher. finally clears the pending flag on
                // success, failure or cancellation.
                withContext(ioDispatcher) { gateway.connectDiscord { } }
            } finally {
                clearDiscordSignInPending()
            }
        }
    }

    fun dismissFolderPicker() {
        setState(currentState().copy(showFolderHelp = false))
    }

    suspend fun onPlatformGenerationUpdate(messages: List<TextMessage>) {
        if (currentState().currentSection != OnboardingSection.GeneratePlatforms) return
        // The platform creator lists its newest message first: only a batch whose newest message
        // is COMPLETE ends generation. Earlier messages are ignored.
        val message = messages.firstOrNull()
        if (message?.type != TextMessageType.COMPLETE) return
        setState(currentState().copy(isGeneratingPlatforms = false))
        // The counts are read after completion, so the summary covers the generated platforms.
        val platformCount = gateway.getRuntimePlatformCount()
        gateway.showCatchUpSummary(platformCount, gateway.getRuntimeRetroCount())
        moveToSection(OnboardingSection.InstallEmulators)
    }

    fun recheckInstallPlayers() {
        if (currentState().currentSection != OnboardingSection.InstallEmulators) return
        viewModelScope.launch { refreshMissingPlatforms() }
    }

    fun restorePreviousSetup() {
        // The flag blocks duplicate restores while one is running.
        if (currentState().restoringPreviousSetup) return
        setState(currentState().copy(restoringPreviousSetup = true))
        emitEffect(OnboardingEffect.PlaySuccessSound)
        viewModelScope.launch {
            restorePreviousSetupAction()
        }
    }

    fun onResume() {
        // The default launcher, permissions and installed players can change while the app is
        // away, so they are read again here.
        refreshDefaultLauncher()
        if (currentState().currentSection == OnboardingSection.Permissions) refreshPermissions()
        if (currentState().currentSection == OnboardingSection.InstallEmulators) recheckInstallPlayers()
    }

    fun goBack() {
        // Goes to the nearest visible section with a lower ordinal; on the first visible section
        // nothing happens. enterSection is used directly, so no redirect from resolveSection
        // applies.
        val previous = currentState().visibleSections.lastOrNull { it.ordinal < currentState().currentSection.ordinal } ?: return
        emitEffect(OnboardingEffect.PlayButtonSound)
        enterSection(previous)
    }

    fun refreshAllFilesAccess(context: Context) {
        setState(currentState().copy(folderAccessNeeded = gateway.needsAllFilesAccess()))
        // Once folder access is granted on CreatePlatforms, the folder search runs again.
        if (!currentState().folderAccessNeeded && currentState().currentSection == OnboardingSection.CreatePlatforms) loadFoundFolders()
    }

    fun onEsdeMediaImported() {
        completeSection(OnboardingSection.ImportEsdeMedia, OnboardingPageState.Completed)
    }

    fun onRetroArchAccessGranted() {
        if (currentState().currentSection != OnboardingSection.InstallEmulators) return
        // NoFolderAccess entries are removed so those cores show without that state after access
        // is granted.
        setState(
            currentState().copy(
                coreDownloads = currentState().coreDownloads.filterValues { it != CoreDownloadState.NoFolderAccess }
            )
        )
        viewModelScope.launch {
            // Marking access as handled stops resolveSection from redirecting to RetroArchAccess
            // before the list is refreshed.
            retroArchAccessHandled = true
            refreshMissingPlatforms()
        }
    }
}
