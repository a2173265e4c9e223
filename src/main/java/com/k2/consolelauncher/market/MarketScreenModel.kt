/*
 * Backs a market screen by fetching market info and an app catalogue from MarketClient, marking
 * which catalogue apps are installed, and exposing Compose state filtered by category and
 * installed status. A coroutine started at construction loads everything once and reports progress
 * through uiState. A second coroutine keeps installed flags and the filtered list in step with the
 * installed-apps flow. Only updateFilteredApps rebuilds filteredApps, so every filter change needs
 * a call to it.
 */
package com.k2.consolelauncher.market

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.shortcuts.data.AppAndShortcutEntity
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import kotlinx.coroutines.launch

class MarketScreenModel(
    private val indexRepository: ShortcutIndexRepository,
    private val marketClient: MarketClient
) : ScreenModel {

    /**
     * "None" means no category filter and stays first; real categories are appended after loading.
     */
    val categories = mutableStateListOf("None")
    val showInstalled = mutableStateOf(false)

    // Backing logic
    val apps = mutableStateListOf<MarketAppItem>()
    val marketInfo = mutableStateOf<MarketInfo?>(null)

    // Filtered state for UI
    val filteredApps = mutableStateListOf<MarketAppItem>()

    // Filters
    val selectedCategory = mutableStateOf("None")

    /**
     * Set by updateFilteredApps: 1 when a category other than "None" is selected, otherwise 0.
     */
    val filterActive = mutableStateOf(0)
    val selection = mutableStateOf<String?>(null)
    val uiState = mutableStateOf<State>(State.Loading())


    init {
        uiState.value = State.Loading()

        // Initial fetch
        screenModelScope.launch {
            try {
                loadMarketInfo()
                loadContent()
                // Must follow loadContent, because the flags are written onto the loaded items.
                updateInstalledFlags(indexRepository.getApps())
                // Only each app's first category is offered, with duplicates removed; apps with no
                // categories add nothing.
                categories.addAll(apps.mapNotNull { it.categories.firstOrNull() }.toSet().toList())
                updateFilteredApps()
                uiState.value = State.Loaded
            } catch (e: Exception) {
                // Any failure in the chain above leaves the screen in Error, with the exception
                // message or a generic fallback.
                uiState.value = State.Error(e.message ?: "An error occurred")
            }
        }

        // Observe installed packages changes
        screenModelScope.launch {
            indexRepository.appAndShortcutEntitiesFlow()
                .collect { installedApps ->
                    updateInstalledFlags(installedApps)
                    updateFilteredApps()
                }
        }
    }

    override fun onDispose() {
        // No-op
    }

    private suspend fun loadMarketInfo() {
        marketInfo.value = marketClient.loadMarketInfo()
    }

    private suspend fun loadContent() {
        apps.clear()
        apps.addAll(marketClient.loadContent())
    }

    // Marks apps whose Play Store package id is among the installed apps
    private fun updateInstalledFlags(installedApps: List<AppAndShortcutEntity>) {
        val installedSet = installedApps.asSequence().map { it.packageName }.toSet()
        apps.forEach {
            val link = it.links.firstOrNull { a -> a.contains("play.google.com") }
            val packageName = link?.substringAfter("?id=", link)
            it.isInstalled = packageName in installedSet
        }
    }

    fun updateFilteredApps() {
        filteredApps.clear()
        // An app passes when it has the selected category or "None" is selected, and when it is
        // not installed unless showInstalled is on.
        filteredApps.addAll(apps
            .filter { app ->
                selectedCategory.value in app.categories || selectedCategory.value == "None"
            }.filter { app ->
                showInstalled.value || !app.isInstalled
            })
        filterActive.value =
            if (selectedCategory.value != "None") 1 else 0
    }
}
