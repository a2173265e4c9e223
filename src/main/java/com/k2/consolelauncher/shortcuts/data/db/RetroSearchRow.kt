package com.k2.consolelauncher.shortcuts.data.db

/**
 * Thin row projection used for search.
 *
 * @property id            Row id.
 * @property platformId    Platform id, or null.
 * @property name          Display title, or null.
 * @property titleOverride User-set title override, or null.
 * @property lastPlayed    Last-played time.
 */
class RetroSearchRow(
    val id: String,
    val platformId: String?,
    val name: String?,
    val titleOverride: String?,
    val lastPlayed: Long,
    val bannerExtras: Map<String, String>? = null,
) {
    /**
     * bannerExtras takes part in equality, so two rows differing only in extras are unequal even
     * if every visible field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetroSearchRow) return false
        return id == other.id &&
            platformId == other.platformId &&
            name == other.name &&
            titleOverride == other.titleOverride &&
            lastPlayed == other.lastPlayed &&
            bannerExtras == other.bannerExtras
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Null fields hash to 0, keeping hashCode consistent with equals for absent values.
        result = 31 * result + (platformId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (titleOverride?.hashCode() ?: 0)
        result = 31 * result + lastPlayed.hashCode()
        result = 31 * result + (bannerExtras?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A null platform id prints as the text "null", the same as Kotlin string templates render
        // the other nullable fields.
        val p = platformId ?: "null"
        return "RetroSearchRow(id=$id, platformId=$p, name=$name, titleOverride=$titleOverride, lastPlayed=$lastPlayed, bannerExtras=$bannerExtras)"
    }
}
