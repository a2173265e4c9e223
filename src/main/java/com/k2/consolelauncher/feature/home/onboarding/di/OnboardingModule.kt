package com.k2.consolelauncher.feature.home.onboarding.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingEntry
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingRoute
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingScreen
import org.koin.dsl.module

/**
 * Declares no bindings; the screen takes no injected dependencies here.
 */
val onboardingModule = module {
}

// Both entries use the default content key and no metadata.
val onboardingEntries = AppEntries {
    // Both keys show the same screen, so either route opens onboarding.
    entry<OnboardingEntry> { OnboardingScreen() }
    entry<OnboardingRoute> { OnboardingScreen() }
}
