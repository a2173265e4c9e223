package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.domain.getUri
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.GameManuals
import org.koin.core.scope.Scope

/** Resolves a shortcut's manual to a URI string. A missing shortcut, a missing manual
 *  or a manual without a URI returns null. */
 class ManualUriLookup(
  private val scope: Scope,
) {
  /**
   * The repository is consulted first; the manual lookup runs only for an existing entity.
   */
  suspend operator fun invoke(id: ShortcutId): String? {
    val entity = scope.get<ShortcutIndexRepository>().getEntity(id.value) ?: return null

    // Each safe call collapses a missing manual or URI into null rather than throwing.
    return scope.get<GameManuals>().find(entity)?.getUri()?.toString()
  }
}
