/*
 * Collects the view model's one-shot effects and passes each one to the collaborator that carries
 * it out: the home settings screen, platform generation, the startup run, sounds or root
 * navigation. The function suspends for as long as the effects flow keeps emitting, so the calling
 * coroutine stays busy for that whole time.
 */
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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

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
    // collectLatest cancels the handling of an effect if a newer one arrives before that handling
    // finishes; startup is launched in the initializer's own scope, so it keeps running after such
    // a cancellation.
    effects.collectLatest { effect ->
        when (effect) {
            OnboardingEffect.OpenHomeSettings -> {
                val intent = Intent("android.settings.HOME_SETTINGS")
                // This flag is required when the context is not an Activity, because starting an
                // activity from such a context needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivityOrNotify(intent)
            }
            OnboardingEffect.StartPlatformGeneration -> platformGenerationViewModel.onGenerateClicked(false)
            OnboardingEffect.StartStartupInitialization -> startupInitializer.viewModelScope.launch { startupInitializer.runStartup() }
            OnboardingEffect.PlayButtonSound -> soundEffects.playButton()
            OnboardingEffect.PlaySuccessSound -> soundEffects.playSuccess()
            OnboardingEffect.NavigateToMain -> appNavigator.replaceRoot(SharedScreen.Main)
            OnboardingEffect.FinishCatchUp -> appNavigator.replaceRoot(SharedScreen.Startup)
        }
    }
}
