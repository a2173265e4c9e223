/*
 * Delegates to ShortcutImageService, fetched from the Koin scope on each call, to resolve the game
 * media target for a shortcut entity.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import org.koin.core.scope.Scope

internal class ResolveGameMediaTargetAction(
    private val scope: Scope,
) {
    suspend operator fun invoke(entity: ShortcutEntity) = scope.get<ShortcutImageService>().resolveGameMediaTarget(entity)
}
