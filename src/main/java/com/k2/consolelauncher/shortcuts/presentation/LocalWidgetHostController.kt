package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.staticCompositionLocalOf

/** Widget host controller provided to the composables below it. */
internal val LocalWidgetHostController = staticCompositionLocalOf<WidgetHostController?> { null }
