package com.k2.consolelauncher.core.domain

import android.net.Uri

// The path behind a folder grant, or null when it has none. A document URI is
// resolved from its document id ("volume:relative/path"); file URIs and other
// external-storage URIs go through toFilePath.
internal fun pathOf(uri: Uri): String? {
    if (uri.scheme == "file") return toFilePath(uri)
    if (uri.authority != "com.android.externalstorage.documents") return null
    val segments = uri.pathSegments
    val index = segments.indexOf("document")
    // Tree-only URIs have no "document" segment and fall back to the tree document id.
    if (index < 0 || index + 1 >= segments.size) return toFilePath(uri)
    val documentId = segments[index + 1]
    val relative = documentId.substringAfter(':', "").trimStart('/')
    // A blank volume id yields null rather than a path under /storage.
    val base = volumePath(documentId.substringBefore(':', documentId)) ?: return null
    return normalizePath(if (relative.isEmpty()) base else "$base/$relative")
}
