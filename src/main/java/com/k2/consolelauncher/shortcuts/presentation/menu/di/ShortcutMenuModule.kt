package com.k2.consolelauncher.shortcuts.presentation.menu.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import unnamed.DeclarationBlock
import org.koin.core.module.Module

/**
 * Dependency module and navigation entries for the shortcut menu.
 */
val shortcutMenuModule: Module =
    Module().also { module ->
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
