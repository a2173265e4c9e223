package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.RandomKind
import com.k2.consolelauncher.shortcuts.data.ShortcutRandomGameResolver
import org.koin.core.scope.Scope

/** Picks a random game of any kind through [ShortcutRandomGameResolver] and returns
 *  its shortcut id, or null when none is found. */
 class RandomGameIdProvider(
  private val scope: Scope,
) {
  /**
   * A null first argument and RandomKind.Everything leave the pick unrestricted; the resolver is
   * fetched on every call, not cached.
   */
  suspend operator fun invoke(): ShortcutId? = scope.get<ShortcutRandomGameResolver>().getRandomGame(null, RandomKind.Everything)?.id?.let(ShortcutId::of)
}
