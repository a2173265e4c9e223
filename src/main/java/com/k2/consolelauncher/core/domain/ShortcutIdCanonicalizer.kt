/*
 * Maps shortcut ids to canonical ids. Implementations must provide canonicalize; the availability
 * check defaults to false.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ShortcutId


interface ShortcutIdCanonicalizer {

    /** Whether [id] is a `retro_<number>` id. */
    fun isRetroId(id: String): Boolean =
        retroIdPattern.matches(id)

    /** Defaults to false. */
    suspend fun isAvailable(): Boolean = false

    suspend fun canonicalize(ids: Collection<ShortcutId>): Map<ShortcutId, ShortcutId>

    companion object {
        // Matches retro_, an optional minus sign and one to ten digits, and matches() requires the
        // whole id to fit.
        val retroIdPattern = Regex("retro_-?[0-9]{1,10}")
    }
}
