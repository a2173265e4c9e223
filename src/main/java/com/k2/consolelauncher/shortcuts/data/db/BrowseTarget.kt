package com.k2.consolelauncher.shortcuts.data.db

/** What to scroll to. */
data class BrowseTarget(
    val rowId: Long,
    val titleKey: String?,
    val searchKey: String?,
    val platformId: String?,
    val type: ShortcutEntityType,
    val hidden: Boolean,
    val lastPlayed: Long,
)
