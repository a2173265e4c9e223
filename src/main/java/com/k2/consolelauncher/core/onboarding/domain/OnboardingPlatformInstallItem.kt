/*
 * Pairs a shortcut id with its view state for one platform install entry.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

data class OnboardingPlatformInstallItem(
    val shortcutId: String,
    val viewState: ShortcutViewState,
)
