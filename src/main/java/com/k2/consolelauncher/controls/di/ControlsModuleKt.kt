@file:JvmName("ControlsModuleKt")

package com.k2.consolelauncher.controls.di

import unnamed.ControlsInitializer
import unnamed.ModuleGraph

/**
 * Built once when this file's class loads: the initializer fills a new, empty graph.
 */
val controlsModule: ModuleGraph = ControlsInitializer(12).let { initializer ->
    ModuleGraph().also { initializer.invoke(it) }
}
