package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether list rows below show their thumbnail; the row-thumbnail slot's pick turns it off. */
val LocalShowRowThumb = staticCompositionLocalOf { true }
