package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The player slot selected under a FocusPlayerHost, read through a lambda so readers recompose on
 * their own; outside a host no slot is selected.
 */
val LocalFocusPlayerSlot = staticCompositionLocalOf<() -> Int?> { { null } }
