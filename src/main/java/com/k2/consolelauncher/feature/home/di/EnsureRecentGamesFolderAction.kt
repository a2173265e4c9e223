/*
 * Resolves ShortcutEntityCreationService from the Koin scope only when run is called, then asks it
 * to ensure the recent-games folder exists.
 */
package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import org.koin.core.scope.Scope

internal class EnsureRecentGamesFolderAction(
  private val scope: Scope,
) {
  public suspend fun run() {
    (scope.get(ShortcutEntityCreationService::class, null, null) as
        ShortcutEntityCreationService).ensureRecentGamesFolder()
  }
}
