package com.k2.consolelauncher.core.presentation.navigation

import androidx.navigation3.runtime.NavEntry

// Used for any screen that has no registered entry.
internal object AppEntryFallback : (SharedScreen) -> NavEntry<SharedScreen> { override operator fun invoke(screen: SharedScreen): Nothing = error("Unknown screen $screen") }
