package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Embedded
import androidx.room.Relation

/** One shortcut entity plus its optional metadata. */
data class PreviewRow(
    @Embedded val entity: RuntimeShortcutEntityTable,
    @Relation(parentColumn = "id", entityColumn = "id") val metadata: ShortcutMetadataTable?,
)
