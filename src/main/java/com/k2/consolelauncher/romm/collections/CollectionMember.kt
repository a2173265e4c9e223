package com.k2.consolelauncher.romm.collections

/** One membership edge: which game a collection holds. */
data class CollectionMember(
    val serverId: String,
    val collectionId: String,
    val romId: Long,
)
