package com.k2.consolelauncher.shortcuts.data

/**
 * Loads every entity of the entity source (apps, leanback apps, pinned shortcuts, storage entities
 * and the add tile) into the index; [reload] forces the storage entities to be read again.
 */
suspend fun ShortcutIndexRepository.load(reload: Boolean) {
    entitySource.loadAllEntities(forceReload = reload, includeAddEntity = true).forEach { addEntity(it) }
}
