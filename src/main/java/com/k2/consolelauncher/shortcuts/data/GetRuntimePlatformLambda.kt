package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity

/**
 * Looks up a runtime entity by short name and returns it only if it is a platform.
 */
internal class GetRuntimePlatformLambda(
    private val repository: ShortcutIndexRepository,
    private val shortName: String,
) {
    /**
     * Returns null both when no row matches and when the row is not a platform.
     */
    suspend operator fun invoke() = repository.dao
        .getRetroEntityByPackage(shortName)
        ?.toShortcutEntity() as? PlatformEntity
}
