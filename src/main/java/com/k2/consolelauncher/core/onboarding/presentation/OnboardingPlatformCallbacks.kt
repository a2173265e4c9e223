package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutId

/** Consolidated platform, ES-DE, and player callbacks. */
data class OnboardingPlatformCallbacks(
    val onShowPathDialog: () -> Unit,
    val onCreatePlatformsContinue: () -> Unit,
    val onGeneratePlatformsContinue: () -> Unit,
    val onImportEsdeMedia: () -> Unit,
    val onSkipEsdeMedia: () -> Unit,
    val onSkipInstallPlayers: () -> Unit,
    val onInstallPlayerClick: (ShortcutId) -> Unit,
)
