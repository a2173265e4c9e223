/*
 * Holds one cached collection row for a server: text fields, optional description and update time,
 * a member count, and folder and missing flags that default to false.
 */
package com.k2.consolelauncher.romm.cache

public data class RommCollectionEntity(
    public val serverId: String,
    public val collectionId: String,
    public val kind: String,
    public val name: String,
    public val description: String?,
    public val coverPaths: String,
    public val updatedAt: String?,
    public val memberCount: Int,
    /** True when this collection appears as a navigable folder. */
    public val shownAsFolder: Boolean = false,
    public val missing: Boolean = false,
)
