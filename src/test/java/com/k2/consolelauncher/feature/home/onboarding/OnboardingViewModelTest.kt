/*
 * Drives OnboardingViewModel without Android: its OnboardingGateway is a java.lang.reflect.Proxy
 * that answers each method by name and logs that name, and its progress store is in memory, so
 * tests read back what was saved. Dispatchers.Main is swapped for an unconfined test dispatcher
 * around each test. The view model's own dispatchers are StandardTestDispatchers on the runTest
 * scheduler, so their work runs only when the test advances it. The tests check section moves,
 * stored page states, emitted effects and which gateway methods were reached.
 */
package com.k2.consolelauncher.feature.home.onboarding

import android.net.Uri
import com.ixteno.discord.DiscordConnectionStatus
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.InMemoryOnboardingProgressStore
import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.StartupProgress
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingDeviceTraits
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingGateway
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingInstallPlan
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingHomeThemeConfirmedAction
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingPermissionHelpOpenAppInfoAction
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** J13: the setup wizard walks its sections and, once startup has loaded, stores the home shortcuts and finishes. */
@OptIn(ExperimentalCoroutinesApi::class)
class OnboardingViewModelTest {

    /**
     * getProgress returns this same store, so page states and the flow kind the view model saves
     * are checked on it directly.
     */
    private val store = InMemoryOnboardingProgressStore()
    /**
     * Method names in call order, repeats included; the tests only check that names are present.
     */
    private val calls = mutableListOf<String>()
    /**
     * A var read by the proxy on every getPermissionEntries call, so a test can change it before
     * the view model asks.
     */
    private var permissionEntries = emptyList<OnboardingPermissionEntry>()

    // A first-run phone with no folders, permissions, updater or accounts; every call is recorded.
    private val gateway = Proxy.newProxyInstance(OnboardingGateway::class.java.classLoader, arrayOf(OnboardingGateway::class.java)) { _, method, _ ->
        calls += method.name
        // Unlisted methods, including the acting ones the tests look for in calls, return Unit.
        // Observed values are MutableStateFlows, which always hold a current value for collectors.
        when (method.name) {
            "getProgress" -> store
            "getDeviceTraits" -> OnboardingDeviceTraits()
            "getHomeTheme" -> HomeThemes.Spotlight
            "observeHomeTheme" -> MutableStateFlow(HomeThemes.Spotlight)
            "observeGameFolders" -> MutableStateFlow(emptyList<Uri>())
            "observePlatformShortcuts" -> MutableStateFlow(emptyList<ShortcutData>())
            "observeRetroAchievementsLoggedIn" -> MutableStateFlow(false)
            "observeDiscordStatus" -> MutableStateFlow(DiscordConnectionStatus.Disconnected)
            "observeSteamSignIn" -> MutableStateFlow<SteamSignInUiState>(SteamSignInUiState.Starting)
            "missingPlatformInstallItems" -> OnboardingInstallPlan(emptyList())
            "getPermissionEntries" -> permissionEntries
            "getHomeShortcutIds", "findGameFolders", "buildFinalHomeShortcuts" -> emptyList<Any>()
            "getSwapScreensKeyCode", "getRuntimePlatformCount", "getRuntimeRetroCount" -> 0
            "isDefaultLauncher", "isDiscordLinked", "hasSecondScreen", "hasPreviousSetup", "needsAllFilesAccess" -> false
            "getAppUpdater", "getDeviceIcon", "getSteamAccountName" -> null
            else -> Unit
        }
    } as OnboardingGateway

    /**
     * Every AppBuildInfo method answers null. Through a Proxy, a null for a primitive return type
     * throws when unboxed, so only object-typed members can be read here.
     */
    private val buildInfo = Proxy.newProxyInstance(AppBuildInfo::class.java.classLoader, arrayOf(AppBuildInfo::class.java)) { _, _, _ -> null } as AppBuildInfo

    /**
     * Main is replaced before any view model exists, so work launched on Main runs at once on the
     * test thread.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Puts the real Main back so the replacement does not carry into other tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun walksTheSectionsAndFinishesAfterLoading() = runTest {
        // The same dispatcher fills both dispatcher parameters and shares the runTest scheduler,
        // so their queued work waits for advanceUntilIdle.
        val dispatcher = StandardTestDispatcher(testScheduler)
        val vm = OnboardingViewModel(gateway, buildInfo, dispatcher, dispatcher)
        val effects = mutableListOf<OnboardingEffect>()
        // Effects are collected eagerly in backgroundScope, which runTest cancels at the end, so
        // toList never has to complete.
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { vm.effects.toList(effects) }

        assertEquals(OnboardingSection.Welcome, vm.uiState.currentSection)
        // No permission is pending and there is no updater, so neither catch-up section is offered.
        assertTrue(OnboardingSection.Permissions !in vm.uiState.visibleSections)
        // completeSection saves the state under the section's key and moves to the next visible
        // section, here SetAsDefault.
        vm.completeSection(OnboardingSection.Welcome, OnboardingPageState.Completed)
        assertEquals(OnboardingSection.SetAsDefault, vm.uiState.currentSection)
        assertEquals(OnboardingPageState.Completed, store.getPageState(OnboardingSection.Welcome.key))

        // The sections between are skipped; only the end of loading matters here.
        vm.moveToSection(OnboardingSection.Loading)
        // A progress with loadingComplete set lets the view model finish. advanceUntilIdle then
        // runs its queued work on the test dispatchers.
        vm.updateLoadingProgress(StartupProgress("Ready", loadingComplete = true))
        advanceUntilIdle()

        assertEquals(OnboardingPageState.Completed, store.getPageState(OnboardingSection.Loading.key))
        // Finishing the wizard clears the stored flow kind.
        assertNull(store.flowKind)
        assertTrue(calls.containsAll(listOf("buildFinalHomeShortcuts", "initializeHomeShortcuts", "completeSystemSetup")))
        // The exact effects, in the order they were emitted, with none between them.
        assertEquals(listOf(OnboardingEffect.StartStartupInitialization, OnboardingEffect.PlaySuccessSound, OnboardingEffect.NavigateToMain), effects)
    }

    @Test
    fun confirmingTheHomeThemesWithABuiltInSecondScreenAppliesThePortraitOneToo() = runTest {
        val vm = OnboardingViewModel(gateway, buildInfo, StandardTestDispatcher(testScheduler), StandardTestDispatcher(testScheduler))
        // uiState is set directly to mark a built-in second screen before the action runs.
        vm.uiState = vm.uiState.copy(hasBuiltInSecondScreen = true)
        OnboardingHomeThemeConfirmedAction(vm)()
        assertTrue(calls.containsAll(listOf("applyHomeTheme", "applyPortraitHomeTheme")))
    }

    @Test
    fun thePermissionHelpsAppInfoButtonOpensTheAppInfoScreen() = runTest {
        val vm = OnboardingViewModel(gateway, buildInfo, StandardTestDispatcher(testScheduler), StandardTestDispatcher(testScheduler))
        // A pending entry whose help is open; the action reads only its id.
        permissionEntries = listOf(Proxy.newProxyInstance(OnboardingPermissionEntry::class.java.classLoader, arrayOf(OnboardingPermissionEntry::class.java)) { _, _, _ -> "usage" } as OnboardingPermissionEntry)
        vm.uiState = vm.uiState.copy(permissionHelpId = "usage")
        // Invoking the action must reach the gateway's openAppInfo.
        OnboardingPermissionHelpOpenAppInfoAction(vm)()
        assertTrue("openAppInfo" in calls)
    }
}
