@file:JvmName("ControlsModuleKt")

package com.k2.consolelauncher.controls.di

import unnamed.ControlsInitializer
import org.koin.core.module.Module

/**
 * Built once when this file's class loads: the initializer fills a new, empty graph.
 */
val controlsModule: Module = ControlsInitializer(12).let { initializer ->
    Module().also { initializer.invoke(it) }
}
