/*
 * Turns each OnboardingEffect into one side effect. These are opening the system home-app
 * settings, starting platform generation without replacing existing platforms, initializing
 * startup, playing a button or success sound, or passing a new screen to navigator.e.
 * OpenPlayerInstall is the only case that carries data, and its shortcutId is used to build the
 * ShortcutMenuScreen, which is scrolled to the PlayerInstall tab.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import cafe.adriel.voyager.navigator.Navigator
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.safeStartActivity
import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.presentation.MainScreen
import com.k2.consolelauncher.core.presentation.StartupScreenModel
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorScreenModel
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuScreen
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab

internal suspend fun handleOnboardingEffect(
    effect: OnboardingEffect,
    context: Context,
    platformCreatorModel: PlatformCreatorScreenModel,
    startupScreenModel: StartupScreenModel,
    soundEffectsPlayer: SoundEffectsPlayer,
    navigator: Navigator
) {
    // The object cases match by equality, while OpenPlayerInstall needs an is-check so that
    // effect.shortcutId can be read through the smart cast.
    when (effect) {
        OnboardingEffect.OpenHomeSettings -> {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context
            // that is not an Activity.
            val intent = Intent(Settings.ACTION_HOME_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.safeStartActivity(intent)
        }
        OnboardingEffect.StartPlatformGeneration -> platformCreatorModel.generatePlatforms(replaceExistingPlatforms = false)
        OnboardingEffect.StartStartupInitialization -> startupScreenModel.initialize()
        OnboardingEffect.PlayButtonSound -> soundEffectsPlayer.playButtonSound()
        OnboardingEffect.PlaySuccessSound -> soundEffectsPlayer.playSuccessSound()
        // A fresh MainScreen instance is built for every NavigateToMain effect.
        OnboardingEffect.NavigateToMain -> navigator.e(MainScreen())
        is OnboardingEffect.OpenPlayerInstall -> navigator.e(
            ShortcutMenuScreen(
                shortcutId = effect.shortcutId,
                scrollTo = ShortcutMenuTab.PlayerInstall
            )
        )
    }
}
