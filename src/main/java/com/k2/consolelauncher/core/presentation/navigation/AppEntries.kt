package com.k2.consolelauncher.core.presentation.navigation

import androidx.navigation3.runtime.EntryProviderScope

/**
 * Wraps the function that registers a module's screens with the entry provider; it adds no behaviour
 * of its own.
 */
class AppEntries(val provider: EntryProviderScope<SharedScreen>.() -> Unit)
