package com.k2.consolelauncher.shortcuts.presentation.menu.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuScreen
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuViewModel
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditViewModel
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaScreen
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaViewModel
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsViewModel
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroDetailsViewModel
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroSettingsViewModel
import com.k2.consolelauncher.shortcuts.presentation.menu.SmartRulesViewModel
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Dependency module and navigation entries for the shortcut menu.
 */
val shortcutMenuModule: Module =
    module {
        viewModel { SmartRulesViewModel(get()) }
        viewModel { ShortcutMenuViewModel(androidContext(), get()) }
        viewModel { ShortcutEditViewModel(get(), get(), get()) }
        // As the compiled definition builds it (unnamed/ModuleDefinitionFactory): gateway, StringResolver.
        viewModel { ShortcutRetroSettingsViewModel(get(), get()) }
        viewModel { ShortcutRetroDetailsViewModel(androidContext(), get(), get()) }
        // As the compiled definition builds it (unnamed/ModuleDefinitionFactory case 0): gateway, StringResolver, NotificationDispatcher.
        viewModel { ShortcutPlatformSettingsViewModel(get(), get(), get()) }
        // As the compiled definition builds it (unnamed/ModuleDefinitionFactory case 3): gateway, StringResolver.
        viewModel { ShortcutMediaViewModel(get(), get()) }
        // The media page's web image search (ShortcutMediaScreen): gateway, StringResolver, NotificationDispatcher.
        viewModel { WebImageRetrieverViewModel(get(), get(), get()) }
    }

/**
 * Navigation entries are kept apart from the dependency module, so each can be registered on its
 * own.
 */
val shortcutMenuEntries: AppEntries =
    AppEntries {
        entry<SharedScreen.ShortcutMenu> { key ->
            // The tab is matched by name; no match (or null) opens the Edit tab.
            val tab = ShortcutMenuTab.allTabs.firstOrNull { it.name == key.tab } ?: ShortcutMenuTab.Edit
            ShortcutMenuScreen(key.shortcutId, tab, key.autoPlay)
        }
        entry<SharedScreen.ShortcutMedia> { key ->
            ShortcutMediaScreen(key.shortcutId)
        }
    }
