package com.k2.consolelauncher.market

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the Market catalog. Only `price_description` and `description`
 * may be missing; they default to null.
 */
@Serializable
data class MarketAppItem(
    val name: String,
    val category: List<String>,
    val sources: List<String>,
    val price: String,
    @SerialName("price_description") val priceDescription: String? = null,
    @SerialName("controller_support") val controllerSupport: Boolean,
    val image: String,
    val description: String? = null,
) {
    /**
     * The text after `?id=` in the first source that mentions play.google.com
     * (the whole source when it has no `?id=`), or null when no source does.
     */
    fun findPlayStoreId(): String? {
        // The match is case-sensitive and only the first matching source counts.
        val playSource = sources.firstOrNull { "play.google.com" in it } ?: return null
        return playSource.substringAfter("?id=")
    }
}
