/*
 * Wraps each given entry in a ShownEntry, and the list can be replaced later.
 */
package com.k2.consolelauncher.core.presentation.notifications

internal class RetainedEntries(
    entries: List<NotificationEntry>,
) {
    var shownEntries: List<ShownEntry> = entries.map { ShownEntry(it) }
}
