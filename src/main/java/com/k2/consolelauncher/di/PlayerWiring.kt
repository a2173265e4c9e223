package com.k2.consolelauncher.di

import unnamed.ModuleGraph
import unnamed.module

/** Player wiring; this build uses the play feature's module without a player. */
val noPlayerModule: ModuleGraph = com.k2.consolelauncher.play.di.noPlayerModule

/**
 * An empty module, so selecting it wires no player bindings at all.
 */
val playerModule: ModuleGraph = module {
}
