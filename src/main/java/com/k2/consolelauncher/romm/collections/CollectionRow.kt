package com.k2.consolelauncher.romm.collections

/**
 * One collection as this client knows it.
 *
 * [shownAsFolder] is the follow state: whether the collection is shown as a folder.
 */
data class CollectionRow(
    val serverId: String,
    val id: String,
    val kind: CollectionKind,
    val name: String,
    val description: String?,
    val coverPaths: List<String>,
    val updatedAt: String?,
    val memberCount: Int,
    val shownAsFolder: Boolean,
    /** Set when a sync no longer sees the collection upstream. */
    val missing: Boolean,
)
