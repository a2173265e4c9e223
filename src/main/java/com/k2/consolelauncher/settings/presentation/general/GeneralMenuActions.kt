package com.k2.consolelauncher.settings.presentation.general

/**
 * Callbacks for the general settings menu. Each defaults to a no-op, so a caller only needs to
 * pass the actions it supports.
 */
class GeneralMenuActions(
    val onSetDefaultLauncher: () -> Unit = {},
    val onDexChange: (Boolean) -> Unit = {},
    val onSecondScreenModeChange: (Boolean) -> Unit = {},
    val onAutoLaunchModeChange: (Boolean) -> Unit = {},
    val onDimSecondaryDisplaysChange: (Boolean) -> Unit = {},
    val onClearCache: () -> Unit = {},
    val onRestart: () -> Unit = {},
    val onResetOnboarding: () -> Unit = {},
    val onPublicStorageToggle: (Boolean) -> Unit = {},
    val onOrientationChange: (Boolean) -> Unit = {},
    val onTvModeChange: (Boolean) -> Unit = {},
    val onProVersionChange: (Boolean) -> Unit = {},
    val onShowAdvancedChange: (Boolean) -> Unit = {},
)
