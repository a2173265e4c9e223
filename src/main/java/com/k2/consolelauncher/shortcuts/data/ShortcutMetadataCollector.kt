/*
 * Adapts a metadata collector so it accepts nullable database rows, converting each row with
 * toShortcutMetadata.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.flow.FlowCollector

class ShortcutMetadataCollector(
    private val downstream: FlowCollector<ShortcutMetadata>,
) : FlowCollector<ShortcutMetadataTable?> {
    override suspend fun emit(value: ShortcutMetadataTable?) {
        // A missing row becomes a default SimpleMetadata, so downstream never receives null, as
        // its non-null ShortcutMetadata type requires.
        val out = value?.toShortcutMetadata() ?: SimpleMetadata()
        downstream.emit(out)
    }
}
