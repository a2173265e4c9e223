@file:JvmName("PausePagePartsKt")

package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.staticCompositionLocalOf

/** The pause screen's layout variant for the pages below it; [PauseLayout.Large] where none is provided. */
val LocalPauseLayout = staticCompositionLocalOf { PauseLayout.Large }
