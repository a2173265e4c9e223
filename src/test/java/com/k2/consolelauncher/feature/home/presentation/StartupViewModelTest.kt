/*
 * Runs StartupViewModel against a fake StartupGateway that counts start calls and reports two
 * startup steps. The view model's work runs on a StandardTestDispatcher that shares runTest's
 * scheduler, so advanceUntilIdle carries the work to the end. The test checks the loaded UI state,
 * then ends the animation pass. It then expects NavigateToMain as the first screen effect and
 * start still counted only once.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.SystemSettings
import com.k2.consolelauncher.feature.home.domain.StartupGateway
import com.k2.consolelauncher.feature.home.domain.StartupWallpaperState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** J03: the startup screen runs the startup work, then moves to Home once loading and the animation pass are done. */
@OptIn(ExperimentalCoroutinesApi::class)
class StartupViewModelTest {

    /**
     * Every flow emits one fixed value. runInitialization reports MigratingMedia, a detail line
     * and PreloadingArtwork, then returns a non-null Unit.
     */
    private class FakeGateway : StartupGateway {
        var starts = 0
        override fun start() { starts++ }
        override fun stop() {}
        override fun stateFlow(): Flow<StartupWallpaperState> = flowOf(StartupWallpaperState())
        override fun wallpaperFlow(): Flow<SystemSettings> = flowOf(SystemSettings())
        override fun getDeviceType(): DeviceType.Type = DeviceType.Type.Phone
        /**
         * Prefixing the step name shows which step the progress text came from; after loading it
         * reads "step Complete".
         */
        override fun describeStep(step: StartupStep): String = "step ${step.name}"
        override fun messageFlow(): Flow<Boolean> = flowOf(true)
        override suspend fun runInitialization(onStep: suspend (StartupStep) -> Unit, onDetail: suspend (String) -> Unit): Unit? {
            onStep(StartupStep.MigratingMedia)
            onDetail("Scanning ROMs")
            onStep(StartupStep.PreloadingArtwork)
            return Unit
        }
        override suspend fun prepare(): Unit? = Unit
    }

    /**
     * Main is swapped for an unconfined test dispatcher, so anything launched on Main runs at
     * once; resetMain restores the real dispatcher afterwards.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun loadsThenNavigatesToMainOnce() = runTest {
        val gateway = FakeGateway()
        // The second argument runs on testScheduler, so its work only advances when the test calls
        // advanceUntilIdle.
        val vm = StartupViewModel(gateway, StandardTestDispatcher(testScheduler))
        vm.onStartupEntered()
        advanceUntilIdle()

        val loaded = vm.uiState.value
        assertTrue(loaded.loadingComplete)
        // The fraction is expected to reach exactly 1 once loading completes.
        assertEquals(1f, loaded.fraction)
        assertEquals("step Complete", loaded.progressText)
        assertEquals(DeviceType.Type.Phone, loaded.deviceType)
        assertTrue(vm.startupTask.value.loadingComplete)
        // Loading marks the main screen loaded and starts the background library work (the path the wizard's
        // Loading page shares); the screen stays until the animation pass has ended, and navigating starts nothing again.
        assertEquals(1, gateway.starts)

        // The test ends the animation loop and also sends a skip, then expects navigation and a
        // hidden skip button.
        vm.onAnimationLoopComplete()
        vm.onSkipAnimation()
        advanceUntilIdle()
        assertEquals(StartupScreenEffect.NavigateToMain, vm.screenEffects.first())
        // Navigating must not call start again, so the count stays at 1.
        assertEquals(1, gateway.starts)
        assertFalse(vm.uiState.value.showSkipButton)
    }
}
