/*
 * Drains the service's updated ids, bumps their edit version, then notifies the scraped-images
 * callback when any ids were drained.
 */
package com.k2.consolelauncher.shortcuts.domain

class ScrapedImageVersionRefresher(val receiver: ShortcutImageService) : () -> Unit {
    override fun invoke() {
        // Copy and clear happen under the set's own monitor, as one step for any other code
        // locking that set.
        val ids: Set<String> = synchronized(receiver.updatedIds) {
            val snapshot = receiver.updatedIds.toSet()
            receiver.updatedIds.clear()
            snapshot
        }
        receiver.bumpEditVersion(ids)
        if (ids.isNotEmpty()) {
            val callback = receiver.onScrapedImagesChanged
            callback?.invoke(ids)
        }
    }
}
