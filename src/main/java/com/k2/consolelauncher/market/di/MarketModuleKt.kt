@file:JvmName("MarketModuleKt")

package com.k2.consolelauncher.market.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import unnamed.ModuleGraph
import unnamed.MultiCaseMapper

/**
 * The declaration is applied to a fresh graph exactly once, when this top-level value is first
 * initialized.
 */
val marketModule: ModuleGraph =
    run {
        val declaration = MultiCaseMapper(16)
        val module = ModuleGraph()
        declaration.invoke(module)
        module
    }

val marketEntries: AppEntries =
    AppEntries(MultiCaseMapper(17))
