package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import org.koin.core.scope.Scope

/** Looks up the shortcut id that the database's `RetroIdDao` stores for the given
 *  game id; null when there is none. */
 class RetroGameIdLookup(
  private val scope: Scope,
) {
  /**
   * The DAO keys on the id's decimal string, so 42L is looked up as "42".
   */
  suspend operator fun invoke(id: Long): ShortcutId? = scope.get<ShortcutDatabase>().retroIdDao().findShortcutId(id.toString())
}
