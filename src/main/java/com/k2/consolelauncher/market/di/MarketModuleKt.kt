@file:JvmName("MarketModuleKt")

package com.k2.consolelauncher.market.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import org.koin.core.module.Module
import unnamed.MultiCaseMapper

/**
 * The declaration is applied to a fresh graph exactly once, when this top-level value is first
 * initialized.
 */
val marketModule: Module =
    run {
        val declaration = MultiCaseMapper(16)
        val module = Module()
        declaration.invoke(module)
        module
    }

val marketEntries: AppEntries =
    AppEntries(MultiCaseMapper(17))
