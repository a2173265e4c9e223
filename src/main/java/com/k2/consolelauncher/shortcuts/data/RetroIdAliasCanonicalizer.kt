package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RetroIdDao
import com.k2.consolelauncher.shortcuts.domain.isRetroId as isRetroIdScheme

// Maps retro ids to their canonical ids through the alias table; ids without
// an alias map to themselves.
class RetroIdAliasCanonicalizer(
    private val dao: RetroIdDao,
) : ShortcutIdCanonicalizer {

    override suspend fun canonicalize(
        ids: Collection<ShortcutId>,
    ): Map<ShortcutId, ShortcutId> {
        // Only retro-scheme ids are sent to the dao, and an empty list skips the query entirely.
        val byLegacy = ids.filter { isRetroIdScheme(it.value) }
            .takeIf { it.isNotEmpty() }
            ?.let { list ->
                dao.aliasesFor(list).associate {
                    // Each alias row maps its legacy id to the id that replaced it.
                    it.legacyId to it.newId
                }
            }.orEmpty()
        // Every input id becomes a key, so unaliased and non-retro ids map to themselves.
        return ids.associateWith { id ->
            byLegacy[id] ?: id
        }
    }

    override fun isRetroId(id: String): Boolean = isRetroIdScheme(id)

    // The rekey is pending until the "retro_ids_v2" marker has been stored.
    suspend fun isRekeyPending(): Boolean =
        dao.getMetaLong("retro_ids_v2") == null
}
