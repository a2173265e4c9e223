/*
 * Gathers every handler the onboarding flow calls, from folder choice, platform creation and ES-DE
 * media import to player and core installs and RetroArch access, into one value to pass down. Only
 * the two folder-access hooks default to no-ops, so every other handler must be supplied.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

internal data class OnboardingPlatformCallbacks(
    val onShowFolderHelp: () -> Unit,
    val onDismissFolderHelp: () -> Unit,
    val onChooseFolder: () -> Unit,
    val onRemoveFolder: (String) -> Unit,
    val onFoundFolderRemoved: (String) -> Unit,
    val onFolderAccessPressed: () -> Unit = {},
    val onFolderAccessResumed: () -> Unit = {},
    val onCreatePlatformsContinue: () -> Unit,
    val onPlatformsSkippedContinue: () -> Unit,
    val onGeneratePlatformsContinue: () -> Unit,
    val onImportEsdeMedia: () -> Unit,
    val onSkipEsdeMedia: () -> Unit,
    val onSkipInstallPlayers: () -> Unit,
    val onInstallPlayerClick: (String) -> Unit,
    val onDownloadCore: (String) -> Unit,
    val onDownloadAllCores: () -> Unit,
    val onDismissInstallSheet: () -> Unit,
    val onGiveRetroArchAccess: () -> Unit,
    val onSkipRetroArchAccess: () -> Unit
)
