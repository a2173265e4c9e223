/*
 * Holds one serializable image record with its author, size, flags and votes, and works out its
 * image kind from the URL text alone.
 */
package com.ixteno.steamgriddb.domain

import kotlinx.serialization.Serializable

@Serializable
data class SteamImage(
    val id: Int,
    val score: Int,
    val style: String,
    val url: String,
    val thumb: String,
    val tags: List<String> = emptyList(),
    val author: Author,
    val width: Int,
    val height: Int,
    val nsfw: Boolean,
    val humor: Boolean,
    val notes: String? = null,
    val mime: Query.Mime,
    val language: String,
    val lock: Boolean,
    val epilepsy: Boolean,
    val upvotes: Int,
    val downvotes: Int,
) {
    fun getType(): Type {
        return when {
            // Checks run in this order, so a URL containing both "logo" and "hero" yields LOGO.
            // Matching ignores case and can hit anywhere in the URL, including the host or path.
            url.contains("logo", ignoreCase = true) -> {
                Type.LOGO
            }

            url.contains("icon", ignoreCase = true) -> {
                Type.ICON
            }

            url.contains("hero", ignoreCase = true) -> {
                Type.HERO
            }

            else -> {
                // A URL that contains none of the three keywords falls back to GRID.
                Type.GRID
            }
        }
    }

    // helper methods

    companion object {
        private fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
    }
}
