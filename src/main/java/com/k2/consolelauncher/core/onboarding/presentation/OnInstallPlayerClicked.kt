/*
 * Handles the install-player click by emitting a button-sound effect, followed by an
 * OpenPlayerInstall effect that carries the given shortcutId to the effect handler.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel
import com.k2.consolelauncher.shortcuts.domain.ShortcutId

internal fun OnboardingScreenModel.onInstallPlayerClicked(shortcutId: ShortcutId) {
    emitEffect(OnboardingEffect.PlayButtonSound)
    emitEffect(OnboardingEffect.OpenPlayerInstall(shortcutId))
}
