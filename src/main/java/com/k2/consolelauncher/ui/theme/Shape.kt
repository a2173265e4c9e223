package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.ScreenConfig

/** The screen whose artwork settings the tiles below read; the home screen where nothing provides one. */
val LocalArtScreen = staticCompositionLocalOf { ArtScreen.Home }

/** The tile style (view type, size, shape) of the screen the tiles below sit on. */
val LocalShortcutStyle = staticCompositionLocalOf { ScreenConfig() }
