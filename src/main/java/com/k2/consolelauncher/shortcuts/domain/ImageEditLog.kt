package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * A bounded log of recent image edits. Every edit is stamped from a single
 * counter that only goes up; the oldest edits are dropped once the log holds
 * more than its capacity.
 */
class ImageEditLog(
    private val capacity: Int = DEFAULT_CAPACITY,
) {
    /** Bumped on every recorded edit. */
    var version = 0
        private set
    /**
     * Oldest edits at the front, so trimming removes from the front.
     */
    internal val edits = ArrayDeque<Edit>()

    // Null ids: the edit may have touched any entity.
    class Edit(val version: Int, val shortcutIds: Set<ShortcutId>?)

    /** Records an edit to [shortcutIds] and returns the counter value that stamped it. */
    @Synchronized
    fun recordEdit(shortcutIds: Set<ShortcutId>?): Int {
        // Incremented before storing, so the first edit is stamped 1 and stamps are never reused.
        version++
        edits.addLast(Edit(version, shortcutIds))
        // A loop rather than one removal, so a capacity of zero or less still empties the log.
        while (edits.size > capacity) {
            edits.removeFirst()
        }
        return version
    }

    companion object {
        /** How many edits the log keeps by default. */
        const val DEFAULT_CAPACITY = 64
    }
}
