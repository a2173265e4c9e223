/*
 * Reads every shortcut id from the index dao and returns them as a set, so duplicate ids collapse
 * into one entry.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId

internal class CurrentEntityIds(
    private val repository: ShortcutIndexRepository,
) {
    suspend operator fun invoke(): Set<ShortcutId> = repository.dao.getAllIds().toSet()
}
