package com.k2.consolelauncher.core.domain

import android.net.Uri
import android.provider.DocumentsContract

// Runs of slashes collapse to one when a path is normalized.
private val SlashRun = "/{2,}".toRegex()

/**
 * The normalized path a file URI or external-storage tree URI resolves to, or
 * null when it has none.
 */
internal fun toFilePath(uri: Uri): String? = when {
    uri.scheme == "file" -> uri.path?.let(::normalizePath)
    uri.authority == "com.android.externalstorage.documents" -> {
        val documentId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull()
        documentId?.let {
            // The document id has the form "volume:relative"; with no colon the relative part is
            // empty and the whole id names the volume.
            val relative = it.substringAfter(':', "").trimStart('/')
            volumePath(it.substringBefore(':', it))?.let { base ->
                normalizePath(if (relative.isEmpty()) base else "$base/$relative")
            }
        }
    }
    else -> null
}

// Aliases of the primary volume. Normalizing rewrites them to the
// /storage/emulated/0 prefix, so one folder compares equal under any spelling.
private val STORAGE_ROOTS = listOf(
    "/sdcard",
    "/mnt/sdcard",
    "/storage/self/primary",
    "/data/media/0",
)
private const val CANONICAL_STORAGE_ROOT = "/storage/emulated/0"

internal fun normalizePath(path: String): String {
    // Example: "//sdcard//Games/" collapses to "/sdcard/Games", which the alias step then rewrites
    // to "/storage/emulated/0/Games". An input of only slashes becomes "/".
    val clean = path.replace(SlashRun, "/").trimEnd('/').ifEmpty { "/" }
    // Segment-aware matching keeps "/sdcardX" from being treated as the "/sdcard" alias; the first
    // matching alias wins.
    val aliasRoot = STORAGE_ROOTS.firstOrNull { isPathWithin(it, clean) } ?: return clean
    return CANONICAL_STORAGE_ROOT + clean.substring(aliasRoot.length)
}

// True when [path] is [root] or lies below it. Segment-aware: "/sdcard/Games"
// does not contain "/sdcard/GamesRetro".
internal fun isPathWithin(root: String, path: String): Boolean =
    path.startsWith(root) && (path.length == root.length || path[root.length] == '/')

/**
 * "primary" is the built-in volume; other ids are assumed to mount under /storage by name.
 */
internal fun volumePath(volumeId: String): String? = when {
    volumeId == "primary" -> "/storage/emulated/0"
    volumeId.isBlank() -> null
    else -> "/storage/$volumeId"
}

// True when the scan root lies inside a granted folder. Grants are compared by
// resolved path; grants that cannot be resolved drop out of the comparison.
internal fun isCovered(scanRoot: String, granted: List<Uri>): Boolean {
    val root = normalizePath(scanRoot)
    // Grants that resolve to no path are dropped, so an unresolvable grant never covers anything.
    val grantedPaths = granted.mapNotNull(::toFilePath)
    return grantedPaths.any { isPathWithin(it, root) }
}

/**
 * True when the grant's URI string contains none of [roots]. A `file://` grant
 * is judged by [resolvesToFilesystem] instead: it is outside unless that is true.
 */
internal fun isOutsideRoots(
    uri: Uri,
    roots: List<String>,
    resolvesToFilesystem: Boolean,
): Boolean {
    // A file grant carries no root name in its string, so the caller's filesystem check decides
    // instead.
    if (uri.scheme == "file") return !resolvesToFilesystem
    if (roots.isEmpty()) return true
    val raw = uri.toString()
    // Plain substring match on the whole URI string, not path-segment aware.
    return roots.none { raw.contains(it) }
}

/**
 * Turns raw scanner output into add offers.
 *
 * Roots already inside a grant are dropped. A root that holds a grant is split
 * into its subfolders that are neither covered nor hold a grant themselves.
 * Offers are merged by normalized path, first one wins.
 */
internal suspend fun buildOffers(
    finder: GameFolderFinder,
    granted: List<Uri>,
): List<FoundGameRoot> {
    val found = finder.find()
    val grantedPaths = granted.mapNotNull(::toFilePath)
    val offers = LinkedHashMap<String, FoundGameRoot>()
    for ((path, folders) in found) {
        val root = normalizePath(path)
        if (isCovered(root, granted)) continue
        // The root is an ancestor of some grant, so offering it whole would duplicate that grant;
        // only its subfolders are considered.
        if (grantedPaths.any { isPathWithin(root, it) }) {
            folders.map(::normalizePath)
                .filter { folder -> !isCovered(folder, granted) && grantedPaths.none { isPathWithin(folder, it) } }
                .forEach { folder -> offers.putIfAbsent(folder, FoundGameRoot(folder, listOf(folder))) }
            continue
        }
        // putIfAbsent keeps the first offer for a path, so later duplicates from the finder are
        // ignored.
        offers.putIfAbsent(root, FoundGameRoot(root, folders))
    }
    return offers.values.toList()
}

// The roots of the choices the user kept selected.
internal fun selectedRoots(choices: List<FoundFolderChoice>): List<FoundGameRoot> =
    choices.filter { it.selected }.map { it.root }

// The accepted roots as file URIs together with the grants, without duplicates.
internal fun mergeGrants(granted: List<Uri>, accepted: List<FoundGameRoot>): List<Uri> {
    val acceptedUris = accepted.map {
        Uri.Builder().scheme("file").authority("").path(it.path).build()
    }
    // Accepted roots come first, and converting to a set keeps the first occurrence, so order is
    // accepted then granted.
    return (acceptedUris + granted).toSet().toList()
}
