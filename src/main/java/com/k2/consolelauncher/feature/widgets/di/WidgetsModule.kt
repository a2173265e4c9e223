package com.k2.consolelauncher.feature.widgets.di

import org.koin.core.module.Module

/**
 * An empty graph; this module registers no bindings.
 */
val WidgetsModule: Module = Module().apply {
}
