package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.domain.LocalGameKey
import com.k2.consolelauncher.shortcuts.domain.LocalLibraryKeys
import com.k2.consolelauncher.shortcuts.domain.ShortcutTitleResolver
import com.k2.consolelauncher.shortcuts.domain.ids.LocalIdentity
import kotlinx.coroutines.flow.first

/**
 * A [LocalLibraryKeys] backed by the shortcuts database plus the metadata store.
 *
 * Identity fields are read from the metadata map by shortcut id, as in
 * [RoomLocalDuplicateFolds]. The title is resolved from the row's raw name and the metadata's
 * title override. The metadata map is one point-in-time read; it is not a stream, so no key
 * updates on remap.
 */
class RoomLocalLibraryKeys(
    private val shortcutDao: ShortcutDao,
    private val metadataStore: ShortcutMetadataStore,
    private val simplifyTitles: () -> Boolean,
) : LocalLibraryKeys {

    override suspend fun all(): List<LocalGameKey> {
        // Rows and metadata are read separately, so a row added between the two reads finds no
        // metadata and gets its identity and title from a null lookup.
        val snapshot = shortcutDao.getAllEntityIds()
        val metadata = metadataStore.observeMetadata().first()
        // The setting is read once, so every key in one call uses the same simplification choice
        // even if the setting changes mid-call.
        val simplify = simplifyTitles()
        return snapshot.map { row ->
            LocalGameKey(
                identity = LocalIdentity.fromShortcut(metadata[ShortcutId.of(row.id)]),
                platform = row.platformId.orEmpty().removePrefix("platform_"),
                titleKey = GameTitleKey.normalize(
                    ShortcutTitleResolver.resolveTitle(
                        metadataTitle = metadata[ShortcutId.of(row.id)]?.commonMetadata?.titleOverride,
                        retroName = row.name.orEmpty(),
                        retroId = row.id,
                        simplify = simplify,
                    ),
                ),
            )
        }
    }
}
