package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import androidx.compose.runtime.State
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage

/**
 * Hands the current list held by [source] to the view model.
 */
internal suspend fun OnboardingViewModel.observePlatformUpdates(source: State<List<*>>) {
    // Reads the current value once; later changes to source are not forwarded by this call.
    onPlatformGenerationUpdate(source.value.filterIsInstance<TextMessage>())
}
