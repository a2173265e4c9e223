package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.content.Context
import android.content.Intent
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.platforms.PlatformGenerationViewModel
import com.k2.consolelauncher.core.presentation.startup.StartupInitializer
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Handles one-shot onboarding effects such as navigation, sounds and platform generation.
 */
internal suspend fun OnboardingViewModel.collectOnboardingEffects(
    context: Context,
    platformGenerationViewModel: PlatformGenerationViewModel,
    startupInitializer: StartupInitializer,
    soundEffects: SoundEffects,
    appNavigator: AppNavigator,
) {
    // collectLatest cancels a still-running handler when the next effect arrives, so a suspending
    // branch can be cut short.
    effects.collectLatest { effect ->
        when (effect) {
            OnboardingEffect.OpenHomeSettings -> {
                // FLAG_ACTIVITY_NEW_TASK is required because context may not be an Activity, and
                // starting an activity from a non-Activity context without it fails.
                val intent = Intent("android.settings.HOME_SETTINGS")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivityOrNotify(context, intent)
            }
            OnboardingEffect.StartPlatformGeneration -> platformGenerationViewModel.startGeneration(false)
            OnboardingEffect.StartStartupInitialization -> startupInitializer.initialize()
            OnboardingEffect.PlayButtonSound -> soundEffects.playButtonSound()
            OnboardingEffect.PlaySuccessSound -> soundEffects.playSuccessSound()
            OnboardingEffect.NavigateToMain -> appNavigator.navigateTo(SharedScreen.Main)
            // FinishCatchUp returns to the Startup screen rather than Main.
            OnboardingEffect.FinishCatchUp -> appNavigator.navigateTo(SharedScreen.Startup)
        }
    }
}
