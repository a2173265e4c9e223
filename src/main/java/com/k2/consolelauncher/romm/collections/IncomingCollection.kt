package com.k2.consolelauncher.romm.collections

/** A fetched collection with its member rom ids, as [RommCollectionStore.replaceMembers] takes it. */
data class IncomingCollection(
    val id: String,
    val kind: CollectionKind,
    val name: String,
    val description: String?,
    val coverPaths: List<String>,
    val updatedAt: String?,
    val romIds: Set<Long>,
)
