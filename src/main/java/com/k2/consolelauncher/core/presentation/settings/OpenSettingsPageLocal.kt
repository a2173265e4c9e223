package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.settings.domain.SettingsPageId

/** Opens a settings page from inside settings; the default does nothing outside a settings host. */
val LocalOpenSettingsPage = staticCompositionLocalOf<(SettingsPageId) -> Unit> { {} }
