/*
 * Combines three gateway flows and the screen's callbacks into one StartupUiState, mirrors its
 * progress text and completion into a StartupProgress flow, and emits a one-shot navigation
 * effect. Every input path updates the state and then re-checks the skip hint and navigation, so
 * whichever condition arrives last triggers them. Initialization starts only from
 * onStartupEntered, which runs runStartup once: the gateway initialization reports steps and
 * details through callbacks, then finishLoading marks loading complete. Navigation needs loading
 * complete, the animation loop done and the startup file resolved.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.StartupProgress
import com.k2.consolelauncher.core.presentation.startup.StartupInitializer
import com.k2.consolelauncher.feature.home.domain.StartupGateway
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Orchestrates the startup screen: runs initialization, tracks the startup state
 * and decides when it is safe to leave the startup screen.
 */
class StartupViewModel(
    private val gateway: StartupGateway,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : StartupInitializer() {

    /**
     * Source of truth for the screen; writes go through updateState or finishLoading, which both
     * refresh _progressState afterwards.
     */
    private val _uiState = MutableStateFlow(StartupUiState())
    val uiState: StateFlow<StartupUiState> = _uiState.asStateFlow()

    /**
     * Seeded from the initial UI state so both flows agree before the first update.
     */
    private val _progressState = MutableStateFlow(
        StartupProgress(
            progressText = _uiState.value.progressText,
            loadingComplete = _uiState.value.loadingComplete,
        )
    )
    val progressState: StateFlow<StartupProgress> = _progressState.asStateFlow()

    /**
     * Unlike a StateFlow, a buffered channel keeps an effect sent before the screen collects, and
     * receiveAsFlow hands each effect to one collector only.
     */
    private val _screenEffects = Channel<StartupScreenEffect>(Channel.BUFFERED)
    val screenEffects: Flow<StartupScreenEffect> = _screenEffects.receiveAsFlow()

    /**
     * Guards runStartup so repeated onStartupEntered calls start initialization only once.
     */
    private var startupEntered = false
    private var animationLoopComplete = false
    @Volatile
    private var navigated = false

    /**
     * In-memory guard for this session, separate from skipHintAlreadyShown, which comes from the
     * wallpaper settings.
     */
    private var skipHintShown = false
    private var settingsLoaded = false

    init {
        // Each gateway flow is collected in its own child coroutine so they update concurrently;
        // collectLatest cancels an unfinished handler when a newer value arrives.
        viewModelScope.launch {
            launch {
                gateway.stateFlow().collectLatest { state ->
                    updateState {
                        it.copy(
                            hasCustomStartup = state.hasCustom,
                            isVideo = state.isVideo,
                        ).withLoopState()
                    }
                    maybeShowSkipHint()
                    navigateToMainIfReady()
                }
            }
            launch {
                gateway.messageFlow().collectLatest { resolved ->
                    updateState {
                        it.copy(
                            startupFileResolved = resolved,
                        ).withLoopState()
                    }
                    maybeShowSkipHint()
                    navigateToMainIfReady()
                }
            }
            launch {
                // Record that settings have been loaded at least once; the skip hint waits for it.
                gateway.wallpaperFlow().collectLatest { wallpaperSettings ->
                    settingsLoaded = true
                    updateState { state ->
                        state.copy(
                            startupAnimationMode = wallpaperSettings.startupAnimationMode,
                            skipHintAlreadyShown = wallpaperSettings.startupSkipHintShown,
                        ).withLoopState()
                    }
                    maybeShowSkipHint()
                    navigateToMainIfReady()
                }
            }
        }
    }

    /**
     * Hands progressState to the StartupInitializer base as its startup task.
     */
    override val startupTask: StateFlow<StartupProgress> get() = progressState

    override suspend fun runStartup() {
        // The device type lookup runs on the background dispatcher after a 500 ms delay and is not
        // awaited, so initialization and finishLoading proceed without it.
        viewModelScope.launch(backgroundDispatcher) {
            delay(500L)
            updateState { it.copy(deviceType = gateway.getDeviceType()) }
        }
        // updateStep and updateDetail are passed as callbacks so the gateway can report progress
        // while it initializes.
        gateway.runInitialization(::updateStep, ::updateDetail)
        finishLoading()
    }

    private suspend fun navigateToMainIfReady() {
        val state = _uiState.value
        // Example: animation done and file resolved but loadingComplete still false returns here;
        // finishLoading later re-runs this check and navigates.
        val isOpenMainReady = animationLoopComplete && state.startupFileResolved

        if (!isOpenMainReady || !state.loadingComplete) return
        // When the state asks to wait, the current animation pass must finish first.
        if (state.shouldWait && !state.animationComplete) return

        if (!navigated) {
            // Only emit the effect once.
            navigated = true
            _screenEffects.send(StartupScreenEffect.NavigateToMain)
        }
    }

    private suspend fun finishLoading() {
        // Sets fraction from the Complete step's ordinal, so if Complete is the last entry the bar
        // reaches 1.
        updateStep(StartupStep.Complete)
        gateway.prepare()
        // Both starts run this once (the Startup screen and the wizard's Loading page): the main screen
        // counts as loaded, and the library work goes on in the background.
        gateway.start()
        // Writes _uiState directly rather than via updateState, so the progress mirror is
        // refreshed by hand on the next line.
        _uiState.update { it.copy(loadingComplete = true).withLoopState() }
        _progressState.value = StartupProgress(
            progressText = _uiState.value.progressText,
            loadingComplete = _uiState.value.loadingComplete,
        )
        // Covers the case where the animation and file were already ready before loading finished.
        navigateToMainIfReady()
    }

    private fun maybeShowSkipHint() {
        // All flags must be updated before we can evaluate; bail out if any are not ready.
        val state = _uiState.value
        if (skipHintShown) return
        if (!settingsLoaded) return
        if (!animationLoopComplete) return
        if (!state.startupFileResolved) return
        if (!state.hasCustomStartup || !state.isVideo) return
        if (state.skipHintAlreadyShown) return
        // Set before launching so calls arriving from the other flows return early and the hint
        // appears at most once per view model.
        skipHintShown = true
        gateway.stop()
        // Shows the hint for four seconds, then hides it.
        viewModelScope.launch {
            updateState { it.copy(showSkipHint = true) }
            delay(4_000L)
            updateState { it.copy(showSkipHint = false) }
        }
    }

    // region Public trigger API

    fun onStartupEntered() {
        viewModelScope.launch {
            if (!startupEntered) {
                startupEntered = true
                runStartup()
            }
        }
        // Runs on every call, not only the first, so re-entering the screen re-checks navigation.
        viewModelScope.launch { navigateToMainIfReady() }
    }

    fun onAnimationLoopComplete() {
        animationLoopComplete = true
        updateState { it.copy(animationComplete = true).withLoopState() }
        maybeShowSkipHint()
        viewModelScope.launch { navigateToMainIfReady() }
    }

    /**
     * Same as the loop-complete path but without the skip hint check, so skipping never shows the
     * hint.
     */
    fun onSkipAnimation() {
        animationLoopComplete = true
        updateState { it.copy(animationComplete = true).withLoopState() }
        viewModelScope.launch { navigateToMainIfReady() }
    }

    // endregion

    // region Private helpers

    private fun updateState(transform: (StartupUiState) -> StartupUiState) {
        _uiState.update(transform)
        // Recomputed after every transform so progressState never lags behind uiState.
        _progressState.value = StartupProgress(
            progressText = _uiState.value.progressText,
            loadingComplete = _uiState.value.loadingComplete,
        )
    }

    private suspend fun updateStep(step: StartupStep) {
        updateState {
            // Progress runs from 0 at the first step to 1 at the last.
            val progress = step.ordinal.toFloat() / (StartupStep.entries.size - 1)
            val text = gateway.describeStep(step)

            it.copy(fraction = progress, progressText = text).withLoopState()
        }
    }

    private suspend fun updateDetail(detail: String) {
        // Replaces only the text; the fraction from the last step stays.
        updateState { it.copy(progressText = detail).withLoopState() }
    }

    // endregion

    companion object
}
