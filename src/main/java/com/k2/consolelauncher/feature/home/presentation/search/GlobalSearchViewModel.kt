/*
 * Turns typed queries into grouped search results and turns a chosen entry into a one-off UI
 * effect. One coroutine loads the index into indexState, and another pairs the debounced
 * queryState with indexState and writes each rebuilt GlobalSearchState into uiState. onQueryChange
 * only feeds queryState, and open only sends to refreshChannel, so the UI reads uiState and
 * collects refreshFlow.
 */
package com.k2.consolelauncher.feature.home.presentation.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.search.SettingsSearchGateway
import com.k2.consolelauncher.feature.home.domain.search.GlobalSearchSource
import com.k2.consolelauncher.feature.home.domain.search.SearchEntry
import com.k2.consolelauncher.feature.home.domain.search.SearchGroup
import com.k2.consolelauncher.feature.home.domain.search.SearchIndex
import com.k2.consolelauncher.feature.home.domain.search.SearchKind
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Backs the global search: loads the search index once and rebuilds the grouped results as the
 * query changes.
 */
class GlobalSearchViewModel(
    val source: GlobalSearchSource,
    val settings: SettingsSearchGateway,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val debounceMs: Long = 150L,
) : ViewModel() {

    val queryState: MutableStateFlow<String> = MutableStateFlow("")
    val indexState: MutableStateFlow<SearchIndex?> = MutableStateFlow(null)
    /**
     * This value is replaced as a whole on every rebuild and keeps its default until the index has
     * loaded.
     */
    val uiState: MutableStateFlow<GlobalSearchState> = MutableStateFlow(GlobalSearchState())

    // Events for the UI, exposed as [refreshFlow].
    val refreshChannel: Channel<GlobalSearchEffect> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector only, so two collectors would split the
     * events between them.
     */
    val refreshFlow: Flow<GlobalSearchEffect> = refreshChannel.receiveAsFlow()

    fun onQueryChange(query: String) {
        queryState.value = query
    }

    // Folders and platforms open as folders, settings open their page, apps and games launch.
    fun open(entry: SearchEntry) {
        // trySend never suspends, so open can be called from plain UI callbacks.
        refreshChannel.trySend(
            when (entry.kind) {
                SearchKind.Folder, SearchKind.Platform -> GlobalSearchEffect.OpenFolder(entry.key)
                SearchKind.Setting -> GlobalSearchEffect.OpenSetting(entry.key)
                SearchKind.App, SearchKind.Game -> GlobalSearchEffect.Launch(entry.key)
            },
        )
    }

    init {
        // Load the search index once.
        viewModelScope.launch(dispatcher) {
            indexState.value = SearchIndex(source.recentEntries())
        }

        // collectLatest cancels a rebuild still running when a newer pair arrives. The first pair,
        // an empty query with a null index, is skipped, so uiState stays unchanged until the index
        // is set.
        viewModelScope.launch(dispatcher) {
            // Debounce typing, then rebuild the results whenever the query or the index changes.
            queryState
                .debounce { debounceMs }
                .combine(indexState) { query, index ->
                    query to index
                }
                .collectLatest { (query, index) ->
                    val idx = index ?: return@collectLatest
                    // Trimming makes a blank query, such as three spaces, show the recents instead
                    // of searching.
                    val q = query.trim()
                    val state = if (q.isNotEmpty()) {
                        val gameHits = idx.search(q)
                        val settingHits = settings.search(q)
                        val entries = settingHits.map { SearchEntry(it.key, SearchKind.Setting, it.title, it.pageTitle) }
                        val groups = if (entries.isNotEmpty()) {
                            // Setting hits come after the game groups and are capped at 30 shown
                            // entries while the group keeps the full count, so 45 hits give 30
                            // entries and a size of 45.
                            gameHits + SearchGroup(SearchKind.Setting, entries.take(30), entries.size)
                        } else gameHits
                        GlobalSearchState(false, q, groups)
                    } else {
                        val recents = idx.recent()
                        // Having no recents gives no groups at all rather than one empty group.
                        val groups = if (recents.isEmpty()) emptyList()
                        else listOf(SearchGroup(SearchKind.Game, recents, recents.size))
                        GlobalSearchState(false, groups = groups, recent = true)
                    }
                    uiState.value = state
                }
        }
    }
}
