/*
 * Increments the owner's shortcutsStamp whenever H is called, ignoring which tables it receives.
 */
package com.k2.consolelauncher.shortcuts.data

import unnamed.t0

class ShortcutsObserver(
    private val owner: BrowsePagingRepository,
    tables: Array<String>,
) : t0("shortcuts", *tables) {
    override fun H(tables: Set<String>) {
        owner.shortcutsStamp.incrementAndGet()
    }
}
