/*
 * Takes one snapshot of the repository's combined app-and-shortcut flow and keeps only the
 * AppEntity items, dropping every other entity type.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import kotlinx.coroutines.flow.first

internal class LoadAppEntities(
    private val repository: ShortcutIndexRepository,
) {
    suspend operator fun invoke(): List<AppEntity> = repository.appAndShortcutEntitiesFlow()
        .first()
        .filterIsInstance<AppEntity>()
}
