@file:JvmName("HomeScreenSupport")

package com.k2.consolelauncher.feature.home

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.PortraitTopScreen
import com.k2.consolelauncher.core.model.isInfoScreenPinned
import com.k2.consolelauncher.core.model.isPortrait
import com.k2.consolelauncher.core.presentation.controller.ControllerClaims
import com.k2.consolelauncher.core.presentation.navigation.AppNavHost
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus
import com.k2.consolelauncher.core.presentation.navigation.di.rememberAppEntryProvider
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackHost
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlot
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingFlowRules
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import org.koin.compose.getKoin
import org.koin.mp.KoinPlatform

/**
 * The screens inside [ControllerClaimsShell]: the navigation host, moved into the portrait top
 * stack slot when the portrait layout pins it.
 */
@Composable
fun HomeShell(
    themeDevBus: ThemeDevBus,
    settingsRepository: SettingsRepository,
    displayTracker: ActiveDisplayTracker,
    navigator: AppNavigator,
) {
    val displays by displayTracker.activeDisplayIdsFlow.collectAsState()
    val home by settingsRepository.homeFlow.collectAsState()
    BoxWithConstraints {
        val portrait = isPortrait(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
        // The top stack is fixed only when it is shown and the setting is Fixed.
        val fixedTop = isInfoScreenPinned(portrait, displays.size, home.portraitLayout) &&
            home.portraitTopScreen == PortraitTopScreen.Fixed
        // In inspection mode, or without a Koin context, there is no slot.
        val koin = if (LocalInspectionMode.current || KoinPlatform.getKoinOrNull() == null) null else getKoin()
        val slot = remember(koin) { koin?.getOrNull<PortraitTopStackSlot>() }
        val screen = navigator.current
        // The stack is active on every screen except startup and the two onboarding screens.
        PortraitTopStackHost(
            slot,
            fixedTop,
            screen != SharedScreen.Startup && screen != SharedScreen.Onboarding && screen != SharedScreen.OnboardingPreview,
            screen is SharedScreen.Main,
        ) {
            AppNavHost(navigator, rememberAppEntryProvider(), Modifier, true, themeDevBus)
        }
    }
}

/**
 * The shoulder chord may fire only on the main, app drawer or folder screens with full features;
 * an unknown device may, a known one must hold a claim.
 */
fun chordEligibility(
    navigator: AppNavigator,
    features: ReleaseFeatures,
    claims: ControllerClaims,
): (Int) -> Boolean = { deviceId ->
    val screen = navigator.current
    if (features.notForNextRelease &&
        (screen == SharedScreen.Main || screen is SharedScreen.AppDrawer || screen is SharedScreen.Folder)
    ) {
        val controller = claims.controllersById[deviceId]
        controller == null || claims.state.value.claims.containsKey(controller.descriptor)
    } else {
        false
    }
}

/** Whether a catch-up onboarding section has nothing left to do. */
fun catchUpSectionDone(
    progressStore: OnboardingProgressStore,
    updaterAvailable: Boolean,
    permissionEntries: List<OnboardingPermissionEntry>,
): (OnboardingSection) -> Boolean = { section ->
    when (section) {
        OnboardingSection.Permissions ->
            OnboardingFlowRules.getPendingPermissions(progressStore, permissionEntries).isEmpty()
        OnboardingSection.UpdatesAndOptimisation -> !updaterAvailable
        else -> true
    }
}

/** The theme's accent colour as its raw packed value, for lowered callers. */
@Composable
fun themeAccentValue(): Long = LocalThemeTokens.current.colors.accent.value.toLong()
