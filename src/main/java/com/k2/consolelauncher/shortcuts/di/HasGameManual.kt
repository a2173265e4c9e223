/*
 * Reports whether GameManuals, resolved from the Koin scope on each call, finds a manual for the
 * given shortcut entity.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.domain.GameManuals
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import org.koin.core.scope.Scope

internal class HasGameManual(
    private val scope: Scope,
) {
    suspend operator fun invoke(entity: ShortcutEntity): Boolean = scope.get<GameManuals>().findManual(entity) != null
}
