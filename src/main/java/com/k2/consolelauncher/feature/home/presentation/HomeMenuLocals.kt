package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/** Extra room above a home menu's content, added to the top system-bar inset; none unless provided. */
val LocalHomeTopPadding = staticCompositionLocalOf { 0.dp }

/** True where a home menu must not show its own dock (the host draws one); false unless provided. */
val LocalDockSuppressed = staticCompositionLocalOf { false }
