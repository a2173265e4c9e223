/*
 * Attaches a manual file, given as a FileKit PlatformFile handle, to a shortcut entity by
 * delegating to GameManuals looked up from the Koin scope.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.domain.GameManuals
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import org.koin.core.scope.Scope
import io.github.vinceglb.filekit.PlatformFile

internal class SetGameManual(
    private val scope: Scope,
) {
    suspend operator fun invoke(entity: ShortcutEntity, handle: PlatformFile) = scope.get<GameManuals>().setManual(entity, handle)
}
