package com.k2.consolelauncher.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** Player wiring; this build uses the play feature's module without a player. */
val noPlayerModule: Module = com.k2.consolelauncher.play.di.noPlayerModule

/**
 * An empty module, so selecting it wires no player bindings at all.
 */
val playerModule: Module = module {
}
