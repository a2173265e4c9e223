package com.k2.consolelauncher.feature.widgets.di

import unnamed.ModuleGraph

/**
 * An empty graph; this module registers no bindings.
 */
val WidgetsModule: ModuleGraph = ModuleGraph().apply {
}
