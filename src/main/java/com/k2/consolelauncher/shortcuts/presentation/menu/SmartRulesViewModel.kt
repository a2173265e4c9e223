package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.smart.SmartCondition
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.core.model.smart.SmartGenre
import com.k2.consolelauncher.core.model.smart.SmartHistory
import com.k2.consolelauncher.core.model.smart.SmartPlayMode
import com.k2.consolelauncher.core.model.smart.platforms
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderMetadata
import com.k2.consolelauncher.shortcuts.domain.smart.SmartRulesGateway
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Regole di una cartella smart: ogni modifica riscrive i metadati della cartella ([SmartRulesGateway.saveFolder])
 * e il conteggio dei comandi che corrispondono alle regole viene osservato live.
 */
internal class SmartRulesViewModel(
    private val gateway: SmartRulesGateway,
) : ViewModel() {

    var state by mutableStateOf(SmartRulesState())
        private set

    private var folderJob: Job? = null

    private var observeJob: Job? = null

    private var facetsJob: Job? = null

    fun setFolderId(folderId: String) {
        // Start from a fresh state so no title, spec or counts from a previously shown folder
        // remain visible.
        state = SmartRulesState(folderId = folderId)

        // Only one folder may be observed at a time, so the previous collector is cancelled before
        // a new one starts.
        folderJob?.cancel()
        observeJob?.cancel()
        folderJob = viewModelScope.launch {
            // collectLatest cancels unfinished handling of an older emission, including a pending
            // platform-name lookup, when a newer folder value arrives.
            gateway.observeFolder(folderId).collectLatest { folder ->
                if (folder == null) {
                    // Other fields keep their last values; only the flag changes.
                    state = state.copy(notFound = true)
                    return@collectLatest
                }

                val metadata = folder.metadata
                val spec = SmartFolderMetadata.readSpec(metadata, folderId)
                val pinned = SmartFolderMetadata.childrenOf(metadata)

                state = state.copy(
                    title = folder.runtimeInfo.displayTitle,
                    builtIn = SmartFolderMetadata.isBuiltIn(folderId),
                    spec = spec,
                    pinnedCount = pinned.size,
                    notFound = false,
                )

                // Riavvia l'osservazione del conteggio con la nuova spec.
                observeJob?.cancel()
                // This job lives in viewModelScope, not the collector's scope, so only the
                // explicit cancel above stops it.
                observeJob = viewModelScope.launch {
                    gateway.observeMatches(spec, pinned).collect { matches ->
                        state = state.copy(matchCount = matches.size)
                    }
                }

                loadPlatformNames()
            }
        }

        facetsJob?.cancel()
        facetsJob = viewModelScope.launch {
            gateway.observeFolders().collect { facets ->
                state = state.copy(facets = facets)
                // New facets may already contain platforms from the spec, so the set still to
                // resolve is recomputed.
                loadPlatformNames()
            }
        }
    }

    fun duplicate(sourceId: String, newName: String, onDone: (ShortcutId) -> Unit) {
        viewModelScope.launch {
            onDone(gateway.duplicate(sourceId, newName))
        }
    }

    /** Duplicates the shown folder under its title and hands the copy's id to [onDone]. */
    fun onDuplicate(onDone: (ShortcutId) -> Unit) {
        val folderId = state.folderId ?: return
        duplicate(folderId, state.title, onDone)
    }

    fun onGenres(genres: Set<SmartGenre>) = edit { it.withRule(genres.takeIf { it.isNotEmpty() }?.let { SmartCondition.GenreAny(it.toList()) }) }

    fun onMinPlayers(min: Int?) = edit { it.withRule(min?.let { SmartCondition.MinPlayers(it) }) }

    fun onMode(mode: SmartPlayMode?) = edit { it.withRule(mode?.let { SmartCondition.Mode(it) }) }

    fun onPlatforms(platforms: Set<String>) =
        edit { it.withRule(platforms.takeIf { it.isNotEmpty() }?.let { SmartCondition.PlatformAny(it.toList()) }) }

    fun onYears(from: Int?, to: Int?) =
        edit { it.withRule(if (from == null && to == null) null else SmartCondition.YearRange(from, to)) }

    fun onSeries(name: String?) = edit { it.withRule(name.trimToNull()?.let { SmartCondition.Series(it) }) }

    fun onDeveloper(name: String?) = edit { it.withRule(name.trimToNull()?.let { SmartCondition.Developer(it) }) }

    fun onPublisher(name: String?) = edit { it.withRule(name.trimToNull()?.let { SmartCondition.Publisher(it) }) }

    fun onHistory(history: SmartHistory?) = edit { it.withRule(history?.let { SmartCondition.History(it) }) }

    fun onBySystem(bySystem: Boolean) = edit { it.copy(bySystem = bySystem) }

    fun onClearHidden(folderId: String) {
        viewModelScope.launch {
            gateway.deleteFolder(folderId)
        }
    }

    /** Risolve i nomi delle piattaforme usate dalla spec che i facet non contengono già. */
    private suspend fun loadPlatformNames() {
        val known = state.facets.platforms
        // Removes platforms the facets already know and drops duplicates before the gateway call.
        val names = state.spec.platforms.minus(known)
            .toSet()
            .toList()
        // When nothing is left to resolve, no call is made and the previous platformNames stay.
        if (names.isEmpty()) return

        state = state.copy(platformNames = gateway.platformNames(names))
    }

    /**
     * Muta le regole della spec mostrata e riscrive i metadati della cartella.
     */
    fun edit(mutate: (SmartFolderSpec) -> SmartFolderSpec) {
        // Una cartella integrata non ha regole da scrivere.
        val folderId = state.folderId ?: return
        if (state.builtIn) return

        // The state is not updated here; the new spec appears once observeFolder emits the saved
        // folder.
        val next = mutate(state.spec)
        viewModelScope.launch {
            gateway.saveFolder(folderId, next)
        }
    }
}

/** A blank name clears the rule instead of setting an empty one. */
private fun String?.trimToNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/**
 * Drops every rule of [rule]'s kind and puts [rule], when given, where the first of them stood
 * (appended when there was none), so a spec holds at most one rule of each kind.
 */
private inline fun <reified C : SmartCondition> SmartFolderSpec.withRule(rule: C?): SmartFolderSpec {
    val index = conditions.indexOfFirst { it is C }
    val others = conditions.filterNot { it is C }
    if (rule == null) return copy(conditions = others)
    if (index < 0) return copy(conditions = others + rule)
    return copy(conditions = others.toMutableList().apply { add(minOf(index, size), rule) })
}
