package com.k2.consolelauncher.shortcuts.domain

import java.util.Collections
import java.util.LinkedHashMap

/** Returns a copy of this metadata with [ShortcutMetadata.commonMetadata] replaced. */
fun ShortcutMetadata.withCommonMetadata(common: CommonMetadata): ShortcutMetadata = when (this) {
    is AppMetadata -> copy(commonMetadata = common)
    is FolderMetadata -> copy(commonMetadata = common)
    is RetroMetadata -> copy(commonMetadata = common)
    is PlatformMetadata -> copy(commonMetadata = common)
    is SimpleMetadata -> SimpleMetadata(common)
}

/**
 * Returns a copy of this metadata with a single entry added to (or updated in)
 * [ShortcutMetadata.commonMetadata]'s extras map.
 *
 * The extras map is copied before the entry is added, so the original map is left unchanged.
 */
fun ShortcutMetadata.withExtra(key: String, value: String): ShortcutMetadata {
    // Only the extras map is rebuilt; the rest of the common metadata carries over unchanged
    // through the copy below.
    val common = commonMetadata
    // An empty map becomes a single-entry map, so {} plus ("a","1") gives {a=1}.
    val mergedExtras = if (common.extras.isEmpty()) {
        // The result is immutable, so a later withExtra call copies it again rather than editing
        // it.
        Collections.singletonMap(key, value)
    } else {
        // LinkedHashMap keeps the existing key order; an existing key is overwritten in place
        // rather than moved to the end.
        LinkedHashMap(common.extras).also { it[key] = value }
    }
    return withCommonMetadata(common.copy(extras = mergedExtras))
}
