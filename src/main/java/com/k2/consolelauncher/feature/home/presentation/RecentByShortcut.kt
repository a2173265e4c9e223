package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Recent entries, at most ONE per shortcut. Re-recording from a shortcut supersedes that
 * shortcut's entry (remove + re-insert keeps the map ordered newest-last).
 *
 * Insertion order IS recency; [put] trims the oldest beyond [capacity] by key order.
 */
public class RecentByShortcut<T : Any>(
    private val capacity: Int = 4,
) {
    private val entries = LinkedHashMap<ShortcutId, T>()

    public fun put(
        activity: T,
        from: String,
    ) {
        val key = ShortcutId.of(from)
        // Removing before re-inserting moves this shortcut to the newest end; assigning over an
        // existing key would keep its old position.
        entries.remove(key) // supersede this shortcut's older entry
        entries[ShortcutId.of(from)] = activity
        // Evicts from the oldest end until the size is within capacity; with capacity 0 or less
        // the map always ends empty.
        while (entries.size > capacity) {
            entries.remove(entries.keys.first())
        }
    }
}
