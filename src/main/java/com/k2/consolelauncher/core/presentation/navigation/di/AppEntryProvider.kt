package com.k2.consolelauncher.core.presentation.navigation.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import org.koin.compose.getKoin
import unnamed.EntryDecorator
import unnamed.EntryRegistry
import unnamed.Provider

@Composable
fun rememberAppEntryProvider(): Provider<Any, EntryDecorator<*>> {
    val koin = getKoin()
    // Keyed on the Koin instance so the registry is rebuilt only when a different container is
    // supplied, not on every recomposition.
    return remember(koin) {
        val appEntriesList: List<AppEntries> = koin.getAll()

        val entries = EntryRegistry<Any, EntryDecorator<*>>().apply {
            // Each AppEntries module adds its own entries; with no modules bound the registry
            // stays empty.
            appEntriesList.forEach { it.provider(this) }
        }

        Provider(entries, mutableMapOf())
    }
}
