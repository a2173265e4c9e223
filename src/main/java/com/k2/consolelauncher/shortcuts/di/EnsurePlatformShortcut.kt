/*
 * Makes sure a runtime platform record exists for the given platform short name, creating one
 * through ShortcutEntityCreationService only when the repository lookup finds none.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import org.koin.core.scope.Scope

internal class EnsurePlatformShortcut(
    private val scope: Scope,
) {
    suspend operator fun invoke(platform: PlatformShortName) {
        val shortName: String = platform.value
        val repository = scope.get<ShortcutIndexRepository>()
        // A null result means no platform exists yet, so an existing platform is left as it is.
        if (repository.getRuntimePlatformByShortName(shortName) == null) {
            val service = scope.get<ShortcutEntityCreationService>()
            service.createPlatform(shortName)
        }
    }
}
