/*
 * Shortcut callback that ignores every shortcut id it receives and does nothing.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutId

private class OnboardingFlowPreviewShortcutCallback : (ShortcutId) -> Unit {
    override fun invoke(shortcutId: ShortcutId) = Unit
}
