/*
 * Collects every AppEntries registered in Koin and merges their screen entries into one provider,
 * with AppEntryFallback used for unmatched keys.
 */
package com.k2.consolelauncher.core.presentation.navigation.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.entryProvider
import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.core.presentation.navigation.AppEntryFallback
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import org.koin.compose.getKoin

@Composable
fun rememberAppEntryProvider(): (SharedScreen) -> NavEntry<SharedScreen> {
    val koin = getKoin()
    // Keyed on koin so the lookup and provider build run once per Koin instance, not on each
    // recomposition.
    return remember(koin) {
        val appEntriesList: List<AppEntries> = koin.getAll()

        entryProvider<SharedScreen>(AppEntryFallback) {
            appEntriesList.forEach { it.provider(this) }
        }
    }
}
