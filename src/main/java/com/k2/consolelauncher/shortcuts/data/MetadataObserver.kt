/*
 * Increments the owner's metadataStamp whenever H is called, ignoring which tables it receives.
 */
package com.k2.consolelauncher.shortcuts.data

import unnamed.t0

class MetadataObserver(
    private val owner: BrowsePagingRepository,
    tables: Array<String>,
) : t0("metadata", *tables) {
    override fun H(tables: Set<String>) {
        owner.metadataStamp.incrementAndGet()
    }
}
