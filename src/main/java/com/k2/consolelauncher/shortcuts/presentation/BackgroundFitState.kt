/*
 * Resolves a BackgroundFit for a media screen during composition. It reads the artwork settings
 * flow as Compose state, so a change there recomposes the caller with a new result. In inspection
 * mode it skips dependency injection and relies on the theme alone.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.BackgroundFit
import com.k2.consolelauncher.core.model.BackgroundScreen
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.ui.theme.ClTheme
import org.koin.compose.koinInject

@Composable
fun resolveBackgroundFit(
    screen: MediaScreen?,
): BackgroundFit {
    // A null screen returns Fill at once, before any injection or state collection.
    if (screen == null) return BackgroundFit.Fill
    val overrides =
        if (LocalInspectionMode.current) {
            // In inspection mode the repository is not injected, so overrides stay null and only
            // the theme default or Fill can apply.
            null
        } else {
            koinInject<SettingsRepository>()
        }
    // collectAsState keeps reading the flow while composed, so edited overrides reach this
    // function on recomposition.
    val artworkSettings = overrides?.artworkFlow?.collectAsState()?.value
    // Effective fit: per-screen override, else the active theme's default,
    // else stretch-to-fill.
    val themeScreen = when (screen) {
        MediaScreen.Home -> BackgroundScreen.Home
        MediaScreen.Top -> BackgroundScreen.Top
        MediaScreen.Lounge -> BackgroundScreen.Lounge
        MediaScreen.Drawer -> BackgroundScreen.Drawer
        MediaScreen.Folder -> BackgroundScreen.Folder
        // The other screens have no theme background, so only their override or Fill can apply.
        else -> null
    }
    val themeDefault = themeScreen
        ?.let { ClTheme.tokens.backgrounds.resolveForScreen(it, emptySet()).fit }
    // Overrides are keyed by the enum constant's name, e.g. MediaScreen.Home looks up "Home";
    // without one, only a theme fit of exactly "fit" gives FitOnBlur, and null or any other string
    // gives Fill.
    return artworkSettings?.backgroundFits?.get(screen.name)
        ?: if (themeDefault == "fit") BackgroundFit.FitOnBlur else BackgroundFit.Fill
}
