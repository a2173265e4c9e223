package com.k2.consolelauncher.shortcuts.presentation.menu.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.shortcuts.presentation.menu.SmartRulesViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Dependency module and navigation entries for the shortcut menu. The smart-rules view model is
 * bound here; the other definitions (the platform settings, retro settings, menu and media view
 * models) and its entries (ShortcutMenu, ShortcutMedia) wait in ShortcutMenuModulePending.kt.pending
 * until their classes join the build.
 */
val shortcutMenuModule: Module =
    module {
        viewModel { SmartRulesViewModel(get()) }
    }

/**
 * Navigation entries are kept apart from the dependency module, so each can be registered on its
 * own.
 */
val shortcutMenuEntries: AppEntries =
    AppEntries {
    }
