/*
 * Finishes onboarding by rewriting the saved home shortcut list for the chosen use case, then
 * tells the screen what to do next through a stream of one-off effects. Screen state sits in a
 * Compose snapshot value that the screen reads through currentState. Effects go into a shared flow
 * from coroutines in screenModelScope. finalizeLoadingIfNeeded runs its work once on the IO
 * dispatcher: it builds and stores the shortcut list, emits a success sound effect, and four
 * seconds later emits navigation to the main screen.
 */
package com.k2.consolelauncher.core.onboarding.domain

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.k2.consolelauncher.settings.domain.HomeShortcutsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingScreenModel(
    private val context: Context,
    private val appState: AppState,
    private val settingsRepository: AppSettingsRepository,
    homeSettingsManager: HomeSettingsManager,
    librarySettingsManager: LibrarySettingsManager,
    systemSettingsManager: SystemSettingsManager,
    private val homeShortcutsRepository: HomeShortcutsRepository,
    defaultsResolver: HomeShortcutsDefaultsResolver,
    creationService: CustomShortcutCreationService,
    private val retroAchievementsService: RetroAchievementsService,
    private val indexRepository: ShortcutIndexRepository,
    private val discordManager: DiscordStatusManager,
) : ScreenModel {

    /**
     * The flow has no replay and no extra buffer, so an effect emitted while nothing collects is
     * lost, and emit suspends until every active collector takes it.
     */
    private val mutableEffects = MutableSharedFlow<OnboardingEffect>()
    // Snapshot-backed, so the screen that reads currentState() recomposes when it changes.
    private val mutableState = mutableStateOf(OnboardingState())
    private var welcomeJob: Job? = null
    private var platformsSkippedJob: Job? = null
    private var sectionJob: Job? = null
    private var startupInitRequested = false
    private var useCaseJob: Job? = null
    private var platformShortcuts: Deferred<List<String>>? = null
    private var platformGenerationStarted = false
    private var finalizeStarted = false

    fun currentState(): OnboardingState = mutableState.value

    /**
     * Emitting inside a new coroutine lets callers that are not suspend functions send effects
     * without waiting for collectors.
     */
    private fun emitEffect(effect: OnboardingEffect) {
        screenModelScope.launch {
            mutableEffects.emit(effect)
        }
    }

    private suspend fun handleRetroAchievementsState(): RetroAchievements {
        // The load runs on the IO dispatcher, and the result is returned unchanged.
        val ra = withContext(Dispatchers.IO) { retroAchievementsService.loadRetroAchievements() }
        return ra
    }

    // Android games, ordered by their lowercase app label.
    private suspend fun loadSortedAndroidGameIds(): List<ShortcutId> {
        val games = withContext(Dispatchers.IO) { indexRepository.getAndroidGameEntities() }
        // Each comparison looks up the label again, and lowercasing makes the order ignore case,
        // so "Zelda" and "asphalt" end up as asphalt, then Zelda.
        return games.sortedWith(compareBy(::loadAppSortLabel)).map { ShortcutId.of(it.id) }
    }

    private fun loadAppSortLabel(entity: AppEntity): String {
        val packageName = entity.packageName
        val pm = context.packageManager
        // If the label lookup throws, for example because the package is not installed, the app is
        // sorted by its lowercased package name instead.
        return try { pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString().lowercase() } catch (e: Exception) { packageName.lowercase() }
    }

    private suspend fun applyAndroidOnlySelection() {
        val repository = homeShortcutsRepository
        val marketEntries = repository.getShortcuts().filter { it.value.startsWith("market_") }
        // Market entries stay first and every other existing entry is replaced, and distinct keeps
        // the first copy of a repeat: [market_a, g1] + [g1, g2] gives [market_a, g1, g2].
        repository.setShortcuts((marketEntries + loadSortedAndroidGameIds()).distinct())
    }

    private suspend fun applyBothSelection() {
        // Unlike the Android-only path, the platform lookup here is not moved to the IO dispatcher
        // inside this method.
        val platformEntities = indexRepository.getPlatformEntities()
        homeShortcutsRepository.setShortcuts(
            buildFinalOnboardingHomeShortcuts(
                OnboardingUseCase.Both,
                homeShortcutsRepository.getShortcuts(),
                platformEntities,
            )
        )
    }

    private fun finalizeLoadingIfNeeded() {
        // The flag is set before launching, so a second call returns at once instead of rewriting
        // shortcuts and scheduling navigation again.
        if (finalizeStarted) return
        finalizeStarted = true
        screenModelScope.launch(Dispatchers.IO) {
            // The use case is read when the coroutine starts, so a selection changed after that
            // point has no effect on the stored list.
            val state = currentState()
            val useCase = state.selectedUseCase
            // Market shortcuts are always kept in front.
            val marketEntries = homeShortcutsRepository.getShortcuts().filter { it.value.startsWith("market_") }

            val desired = when (useCase) {
                OnboardingUseCase.AndroidOnly -> {
                    (marketEntries + loadSortedAndroidGameIds()).distinct()
                }
                else -> {
                    buildFinalOnboardingHomeShortcuts(
                        useCase,
                        homeShortcutsRepository.getShortcuts(),
                        indexRepository.getPlatformEntities(),
                    )
                }
            }

            homeShortcutsRepository.setShortcuts(desired)
            // The effect and the delayed navigation are started from the main dispatcher, and
            // sectionJob keeps a handle to the pending navigation.
            withContext(Dispatchers.Main) {
                emitEffect(OnboardingEffect.PlaySuccessSound)
                sectionJob = screenModelScope.launch {
                    // Navigation is emitted 4,000 ms after the success sound effect is queued.
                    delay(4_000)
                    emitEffect(OnboardingEffect.NavigateToMain)
                }
            }
        }
    }

}
