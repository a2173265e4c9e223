/*
 * Canonicalizer that maps each shortcut id to ShortcutId.of its own value.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * No-op canonicalizer: identity mapping.
 */
object IdentityShortcutIdCanonicalizer : ShortcutIdCanonicalizer {
    /**
     * Equal input ids collapse into one key, and an empty input gives an empty map.
     */
    override suspend fun canonicalize(ids: Collection<ShortcutId>): Map<ShortcutId, ShortcutId> =
        ids.associateWith { ShortcutId.of(it.value) }
}
