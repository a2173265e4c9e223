/*
 * Finds shortcut ids that the canonicalizer maps to a different id and rewrites them to their
 * canonical ids, both in the Home settings (shortcut list and tile span keys) and in each injected
 * reference store. Ids are first filtered with isRetroId, then passed to canonicalize, and only
 * mappings that change an id are kept. hasLegacyReferences is the read-only check, and reconcile
 * applies the same mapping.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer
import com.k2.consolelauncher.core.domain.ShortcutIdReferenceStore
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.ShortcutId
import java.util.concurrent.CancellationException

class IdReferenceReconciler(
    private val gateway: HomeSettingsGateway,
    private val canonicalizer: ShortcutIdCanonicalizer,
    private val stores: List<ShortcutIdReferenceStore>,
) {

    suspend fun hasLegacyReferences(): Boolean {
        val settings = gateway.homeFlow.value
        val staticIds = filterValidIds(settings.homeShortcuts) +
            filterValidIds(settings.homeTileSpans.keys)

        // A store that cannot be read is treated as still holding legacy ids.
        val perStore = stores.map { store -> readIds(store) ?: return true }
        val dynamicIds = perStore.flatMapTo(linkedSetOf()) { ids ->
            ids.filter { canonicalizer.isRetroId(it.value) }
        }

        val resolved = resolved(staticIds + dynamicIds)
        return resolved.isNotEmpty()
    }

    private fun filterValidIds(ids: Collection<ShortcutId>): LinkedHashSet<ShortcutId> {
        return ids.filterTo(linkedSetOf()) { canonicalizer.isRetroId(it.value) }
    }

    private suspend fun readIds(store: ShortcutIdReferenceStore): Set<ShortcutId>? {
        return try {
            store.referencedIds()
        } catch (t: CancellationException) {
            throw t
        } catch (t: Exception) {
            null
        }
    }

    suspend fun reconcile() {
        val settings = gateway.homeFlow.value
        val staticIds = filterValidIds(settings.homeShortcuts) +
            filterValidIds(settings.homeTileSpans.keys)
        val readableStores = mutableListOf<ShortcutIdReferenceStore>()
        val perStore = mutableListOf<Set<ShortcutId>>()
        for (store in stores) {
            // Unlike hasLegacyReferences, an unreadable store is skipped here, so it is not
            // remapped and keeps its old ids.
            val ids = readIds(store) ?: continue
            readableStores += store
            perStore += ids
        }
        val dynamicIds = perStore.flatMapTo(linkedSetOf()) { ids ->
            ids.filter { canonicalizer.isRetroId(it.value) }
        }

        val map = resolved(staticIds + dynamicIds)
        if (map.isEmpty()) return

        // Settings are read again because they may have changed while the stores were read;
        // updateHome then applies the rewrite to its own current value.
        val latest = gateway.homeFlow.value
        val needsRewrite = latest.homeShortcuts.any { id -> id in map } ||
            latest.homeTileSpans.keys.any { id -> id in map }
        if (needsRewrite) {
            gateway.updateHome { current -> current.pruneShortcuts(map) }
        }
        // Stores are remapped even when Home needed no rewrite.
        readableStores.forEach { store -> store.remap(map) }
    }

    private suspend fun resolved(ids: Set<ShortcutId>): Map<ShortcutId, ShortcutId> {
        if (ids.isEmpty()) return emptyMap()
        // Identity mappings are dropped, e.g. {a→a, b→c} becomes {b→c}, so an empty result means
        // there is nothing to rewrite.
        return canonicalizer.canonicalize(ids).filter { (old, new) -> old.value != new.value }
    }
}

/** Rewrites the Home shortcuts and tile spans from old ids to their canonical ids, dropping duplicates. */
private fun HomeSettings.pruneShortcuts(map: Map<ShortcutId, ShortcutId>): HomeSettings = copy(
    homeShortcuts = homeShortcuts.map { map[it] ?: it }.distinct(),
    homeTileSpans = homeTileSpans.mapKeys { (id, _) -> map[id] ?: id },
)
