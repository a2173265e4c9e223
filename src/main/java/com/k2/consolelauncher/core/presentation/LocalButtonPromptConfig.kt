package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.staticCompositionLocalOf

/** The [ButtonPromptConfig] in effect; without a provider the defaults apply. */
val LocalButtonPromptConfig = staticCompositionLocalOf { ButtonPromptConfig() }
