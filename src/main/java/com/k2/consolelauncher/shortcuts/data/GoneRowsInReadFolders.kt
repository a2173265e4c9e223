package com.k2.consolelauncher.shortcuts.data

import android.net.Uri

/**
 * Builds a key for [uri]. A `content` URI with a segment after `tree` becomes `authority:id`, where
 * the id is the segment after `document` when there is one, else the segment after `tree`.
 * Any other URI becomes `scheme://` followed by its authority and path.
 */
internal fun uriToDocumentKey(uri: Uri): String {
    val segments = uri.pathSegments
    val treeIndex = segments.indexOf("tree")
    // Segments are decoded, so .../tree/A/document/A%2Fb gives the key authority:A/b, and children
    // of one tree get distinct keys.
    val keySegment = if (uri.scheme == "content" && treeIndex >= 0 && treeIndex + 1 < segments.size) {
        val docIndex = segments.indexOf("document")
        if (docIndex >= 0 && docIndex + 1 < segments.size) segments[docIndex + 1] else segments[treeIndex + 1]
    } else {
        null
    } ?: return uri.scheme + "://" + (uri.authority ?: "") + (uri.path ?: "")
    return "${uri.authority}:$keySegment"
}
