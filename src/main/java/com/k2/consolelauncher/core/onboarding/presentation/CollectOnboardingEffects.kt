/*
 * Runs the onboarding effect loop: every effect the OnboardingScreenModel emits is passed, along
 * with the context, platform creator, startup model, sound player and navigator, to
 * handleOnboardingEffect.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import android.content.Context
import cafe.adriel.voyager.navigator.Navigator
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel
import com.k2.consolelauncher.core.presentation.StartupScreenModel
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorScreenModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnboardingScreenModel.collectOnboardingEffects(
    context: Context,
    platformCreatorModel: PlatformCreatorScreenModel,
    startupScreenModel: StartupScreenModel,
    soundEffectsPlayer: SoundEffectsPlayer,
    navigator: Navigator
) {
    // collectLatest cancels a handler still suspended in handleOnboardingEffect when a newer
    // effect arrives, and this call suspends until the effects flow ends or the calling coroutine
    // is cancelled.
    effects.collectLatest { effect ->
        handleOnboardingEffect(
            effect = effect,
            context = context,
            platformCreatorModel = platformCreatorModel,
            startupScreenModel = startupScreenModel,
            soundEffectsPlayer = soundEffectsPlayer,
            navigator = navigator
        )
    }
}
