package com.k2.consolelauncher.shortcuts.presentation.menu.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependency module and navigation entries for the shortcut menu. Its definitions (the platform
 * settings, retro settings, menu, media and smart-rules view models) and its entries (ShortcutMenu,
 * ShortcutMedia) wait in ShortcutMenuModulePending.kt.pending until their classes join the build.
 */
val shortcutMenuModule: Module =
    module {
    }

/**
 * Navigation entries are kept apart from the dependency module, so each can be registered on its
 * own.
 */
val shortcutMenuEntries: AppEntries =
    AppEntries {
    }
