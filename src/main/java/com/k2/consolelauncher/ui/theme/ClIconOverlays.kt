package com.k2.consolelauncher.ui.theme

class ClIconOverlays(
    val global: ClIconOverlay = ClIconOverlay(),
    val apps: ClIconOverlay = ClIconOverlay(),
    /** Per-platform overrides keyed by lowercased platform id (e.g. "n64"), plus
     *  `"default"` — a catch-all applied to every platform BETWEEN [global] and
     *  the per-platform entry. */
    val platforms: Map<String, ClIconOverlay> = emptyMap(),
) {
    /**
     * Resolve the overlay for [platform] (trimmed and lowercased for the lookup),
     * falling back per field: per-platform → `"default"` → [global]. A null value
     * in a more-specific layer lets the next layer show through; exact `"none"`
     * opts out of artwork.
     */
    fun forPlatform(platform: String?): ClIconOverlay {
        // A null or unknown platform yields no per-platform layer, so lookup falls to "default".
        val plat = platform?.trim()?.lowercase()?.let { platforms[it] }
        // Looked up exactly, so the key must already be lowercase "default".
        val default = platforms["default"]
        // Mask and overlay resolve independently, so one field can come from a different layer
        // than the other.
        return ClIconOverlay(
            mask = plat?.mask.firstOverride(default?.mask.firstOverride(global.mask)),
            overlay = plat?.overlay.firstOverride(default?.overlay.firstOverride(global.overlay)),
        )
    }

    /**
     * Compares all three fields by value, so two instances built from equal settings match.
     */
    override fun equals(other: Any?): Boolean =
        other is ClIconOverlays &&
                global == other.global &&
                apps == other.apps &&
                platforms == other.platforms

    /**
     * Kept consistent with equals by hashing the same three fields.
     */
    override fun hashCode(): Int = listOf(global, apps, platforms).hashCode()

    companion object {
        /** This value unless it is null; `"none"` here yields null. A null value
         *  falls to [next], where `"none"` also yields null. */
        internal fun String?.firstOverride(next: String?): String? =
            when (this) {
                // A null layer never returns "none"; the sentinel always ends as null.
                null -> if (next == "none") null else next
                "none" -> null
                else -> this
            }
    }
}
