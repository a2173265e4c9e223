package com.k2.consolelauncher.romm.di

import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.games.GameSource
import unnamed.BindingDefinition
import unnamed.LifecycleKind
import org.koin.core.module.Module
import unnamed.Qualifiers
import unnamed.SourceDependencies
import org.koin.core.qualifier.StringQualifier
import unnamed.Strings
import unnamed.SwitchComposeLambda

/**
 * Builds the release's RomM module: when the release has RomM it binds RomM's [GameSource]
 * as a singleton under `romm.source`; otherwise the module stays empty.
 */
fun buildModule(features: ReleaseFeatures, dependencies: SourceDependencies): Module {
    val module = Module()
    // Without RomM the module is returned empty, so nothing is bound under romm.source.
    if (features.isRomm) {
        val qualifier = StringQualifier("romm.source")
        val definition = SwitchComposeLambda(dependencies, 16)
        // Bound as a singleton in the root scope, so every lookup under romm.source shares one
        // GameSource.
        Strings.register(
            BindingDefinition(Qualifiers.rootScope, GameSource::class, qualifier, definition, LifecycleKind.Singleton),
            module,
        )
    }
    return module
}
