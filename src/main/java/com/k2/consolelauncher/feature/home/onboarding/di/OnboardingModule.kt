package com.k2.consolelauncher.feature.home.onboarding.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.slots.SetupCompanionSlot
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingPreviewScreen
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingScreen
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupCompanionHost
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The onboarding view model, and the setup companion that the second screen shows while it runs.
 */
val onboardingModule = module {
    viewModel { OnboardingViewModel(get(), get()) }
    single { SetupCompanionHost() } bind SetupCompanionSlot::class
    single(named("onboardingEntries")) { onboardingEntries }
}

// Both entries use the default content key and no metadata.
val onboardingEntries = AppEntries {
    entry<SharedScreen.Onboarding> { OnboardingScreen() }
    entry<SharedScreen.OnboardingPreview> { OnboardingPreviewScreen() }
}
