package com.k2.consolelauncher.core.presentation.navigation

import androidx.navigation3.runtime.NavEntry

/**
 * Wraps the function that turns each screen into its navigation entry; it adds no behaviour of its
 * own.
 */
class AppEntries(val provider: (SharedScreen) -> NavEntry<SharedScreen>)
