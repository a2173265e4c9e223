/*
 * Presents a Flow of nullable metadata rows as a Flow of non-null metadata. Each collect call
 * collects the upstream through a new ShortcutMetadataCollector, which supplies a default for null
 * rows.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortcutMetadataFlow(
    private val upstream: Flow<ShortcutMetadataTable?>,
) : Flow<ShortcutMetadata> {
    override suspend fun collect(collector: FlowCollector<ShortcutMetadata>) {
        upstream.collect(ShortcutMetadataCollector(collector))
    }
}
