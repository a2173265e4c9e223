package com.k2.consolelauncher.shortcuts.presentation.menu.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import unnamed.DeclarationBlock
import unnamed.ModuleGraph

/**
 * Dependency module and navigation entries for the shortcut menu.
 */
val shortcutMenuModule: ModuleGraph =
    ModuleGraph().also { module ->
        DeclarationBlock(17).invoke(module)
    }

/**
 * Navigation entries are kept apart from the dependency module, so each can be registered on its
 * own.
 */
val shortcutMenuEntries: AppEntries =
    AppEntries(
        DeclarationBlock(18),
    )
