/*
 * Holds the market screen's state as Compose snapshot state and fills it through the gateway:
 * creation starts a load of the catalogue and installed packages, then keeps the installed set
 * following the gateway's flow. The query setters replace the query with a copy, and categories,
 * visibleApps and shelves recompute from apps, query and installed. retry puts phase back to
 * Loading and runs the same load.
 */
package com.k2.consolelauncher.market

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.market.domain.MarketGateway
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class MarketViewModel(private val gateway: MarketGateway) : ViewModel() {

    /**
     * Starts at Loading because init begins a load at once; load then sets Ready or Unavailable.
     */
    var phase by mutableStateOf(MarketPhase.Loading)
        private set
    var status by mutableStateOf(MarketStatus.Ok)
        private set
    var info by mutableStateOf<MarketInfo?>(null)
        private set
    var query by mutableStateOf(MarketQuery())
    var installed by mutableStateOf(emptySet<String>())
        private set
    var featured by mutableStateOf<MarketAppItem?>(null)
        private set
    var apps by mutableStateOf<List<MarketAppItem>>(emptyList())
        private set

    val categories: List<String> by derivedStateOf {
        // An app may list several categories; distinct keeps first-seen catalogue order, so apps
        // in A,B and B,C give A,B,C.
        apps.flatMap { it.category }.distinct()
    }

    val visibleApps: List<MarketAppItem> by derivedStateOf {
        // Recomputed whenever apps, query or installed changes, since all three are snapshot state
        // read here.
        applyMarketQuery(apps, query, installed)
    }

    /**
     * The visible apps as one shelf per category, in catalogue order (an app sits on each of its
     * categories' shelves); a chosen category gives its shelf alone; empty shelves are left out.
     */
    val shelves: List<MarketShelf> by derivedStateOf {
        (query.category?.let { listOf(it) } ?: categories)
            .map { category -> MarketShelf(category, visibleApps.filter { category in it.category }) }
            .filter { it.apps.isNotEmpty() }
    }

    var selectedAppItem by mutableStateOf<MarketAppItem?>(null)

    init {
        load()
        viewModelScope.launch {
            // 已安装包集合，以 Flow 持续跟随；加载时另做一次一次性读取。
            gateway.installedPackagesFlow().collect { installed = it }
        }
    }

    private fun load() {
        viewModelScope.launch {
            try {
                val opened = gateway.loadCatalogue()
                installed = gateway.loadInstalledPackages()
                info = opened.info
                apps = opened.apps
                // A remembered category missing from the new catalogue is dropped; otherwise
                // shelves would hold only that category's empty shelf, which the filter removes,
                // leaving nothing.
                if (query.category != null && query.category !in categories) {
                    query = query.copy(category = null)
                }
                // An origin of None gives Unavailable even without an exception.
                phase = if (opened.origin == MarketOrigin.None) MarketPhase.Unavailable else MarketPhase.Ready
                status = statusFor(opened)
            } catch (e: CancellationException) {
                // Rethrown so cancelling viewModelScope still stops the coroutine instead of
                // marking the market Unavailable.
                throw e
            } catch (e: Exception) {
                // Any other failure leaves info, apps and status as they were before this load.
                phase = MarketPhase.Unavailable
            }
        }
    }

    fun setSearch(search: String) {
        query = query.copy(search = search)
    }

    fun setCategory(category: String?) {
        query = query.copy(category = category)
    }

    fun setControllerOnly(controllerOnly: Boolean) {
        query = query.copy(controllerOnly = controllerOnly)
    }

    fun setInstalledOnly(installedOnly: Boolean) {
        query = query.copy(installedOnly = installedOnly)
    }

    /** Moves the category [step] places along the rail's order (the categories, then the catch-all null), stopping at either end. */
    fun stepCategory(step: Int) {
        val order = categories + listOf(null)
        // A category not in the order has index -1, so step 1 lands on the first; with A,B,
        // stepping -1 from null (index 2) gives B.
        val index = (order.indexOf(query.category) + step).coerceIn(0, order.lastIndex)
        setCategory(order[index])
    }

    fun retry() {
        phase = MarketPhase.Loading
        load()
    }

    private fun statusFor(opened: MarketCatalogue): MarketStatus =
        when {
            // Cache origin is checked before the version, so a cached catalogue always reports
            // Offline; a missing info or version counts as 0, giving Ok.
            opened.origin == MarketOrigin.Cache -> MarketStatus.Offline
            (opened.info?.databaseVersion ?: 0) > 1 -> MarketStatus.OutOfDate
            else -> MarketStatus.Ok
        }
}
