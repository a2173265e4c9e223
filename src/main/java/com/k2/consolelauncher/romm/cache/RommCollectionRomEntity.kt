package com.k2.consolelauncher.romm.cache

/**
 * Join table for collection membership.
 */
public data class RommCollectionRomEntity(
    public val serverId: String,
    public val collectionId: String,
    public val romId: Long,
)
