/*
 * Bundles the callbacks of the general settings menu into one object; each defaults to a no-op, so
 * callers set only the actions they handle.
 */
package com.k2.consolelauncher.settings.presentation.general

import com.k2.consolelauncher.core.model.AutoLaunchMode
import com.k2.consolelauncher.core.model.SecondScreenMode

/**
 * As a plain class, not a data class, two instances compare by identity, not by their lambdas.
 */
class GeneralMenuActions(
    val onSetDefaultLauncher: () -> Unit = {},
    val onDexChange: (Boolean) -> Unit = {},
    val onSecondScreenModeChange: (SecondScreenMode) -> Unit = {},
    val onAutoLaunchModeChange: (AutoLaunchMode) -> Unit = {},
    val onDimSecondaryDisplaysChange: (Boolean) -> Unit = {},
    val onClearCache: () -> Unit = {},
    val onRestart: () -> Unit = {},
    val onResetOnboarding: () -> Unit = {},
    val onPublicStorageToggle: (Boolean) -> Unit = {},
    val onOrientationChange: (Int) -> Unit = {},
    val onTvModeChange: (Boolean) -> Unit = {},
    val onProVersionChange: (Boolean) -> Unit = {},
    val onShowAdvancedChange: (Boolean) -> Unit = {},
)
