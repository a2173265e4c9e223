package com.k2.consolelauncher.core.domain

import android.net.Uri

/**
 * A removed folder path and the folder paths still granted. [affects] tells
 * whether a path was reachable only through the removed folder.
 */
class FolderRemoval private constructor(
    val removedPath: String,
    val remainingPaths: List<String>,
) {
    /**
     * True only when the path was under the removed folder and no remaining grant still reaches
     * it.
     */
    fun affects(path: String): Boolean =
        isPathWithin(removedPath, path) && remainingPaths.none { isPathWithin(it, path) }

    companion object {
        /**
         * Null means a path could not be determined for one of the URIs.
         */
        fun fromUris(removed: Uri, remaining: List<Uri>): FolderRemoval? {
            // Every side is resolved to a real path before comparing; a removed
            // root of "/" gives no removal.
            val path = pathOf(removed)?.takeUnless { it == "/" } ?: return null
            // A single unresolvable remaining URI makes the whole result null, not a partial list.
            val rest = remaining.map { pathOf(it) ?: return null }
            return FolderRemoval(path, rest)
        }
    }
}
