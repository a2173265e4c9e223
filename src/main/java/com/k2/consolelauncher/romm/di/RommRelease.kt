package com.k2.consolelauncher.romm.di

import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.games.GameSource
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Builds the release's RomM module: when the release has RomM it binds RomM's [GameSource]
 * as a singleton under `romm.source`; otherwise the module stays empty.
 */
fun buildModule(features: ReleaseFeatures, dependencies: (Scope) -> GameSource): Module {
    val module = Module()
    // Without RomM the module is returned empty, so nothing is bound under romm.source.
    if (features.notForNextRelease) {
        val qualifier = StringQualifier("romm.source")
        // Bound as a singleton in the root scope, so every lookup under romm.source shares one
        // GameSource.
        module.single(qualifier) { dependencies(this) }
    }
    return module
}
