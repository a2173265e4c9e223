package com.k2.consolelauncher.feature.home.onboarding.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import org.koin.dsl.module

/**
 * The onboarding view model, and the setup companion that the second screen shows while it runs.
 * Their definitions wait in OnboardingModule.kt.pending until their classes are built.
 */
val onboardingModule = module {
}

// Both entries use the default content key and no metadata. The Onboarding and OnboardingPreview
// entries wait in OnboardingModule.kt.pending until their screens are built.
val onboardingEntries = AppEntries {
}
