package com.k2.consolelauncher.settings.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.settings.domain.CacheResetter

val settingsModule = module {
    viewModel {
        // Built per view model; every dependency is resolved from the graph at creation, and cache
        // reset is passed as a function reference rather than the resetter itself.
        SettingsViewModel(
            iconCacheDeps = get<IconCacheDeps>(),
            settingsReadRepository = get<SettingsReadRepository>(),
            settingsWriteRepository = get<SettingsWriteRepository>(),
            settingsLauncherRepository = get<SettingsLauncherRepository>(),
            settingsBackupRepository = get<SettingsBackupRepository>(),
            settingsThemeRepository = get<SettingsThemeRepository>(),
            uninstallUseCase = get<UninstallUseCase>(),
            cacheResetUseCase = get<CacheResetter>()::clearAndRestart,
            backgroundManager = get<BackgroundManager>(),
            context = androidContext(),
            scope = get<ApplicationScope>().scope,
        )
    }
}

val settingsEntries = AppEntries {
    // Returns null for every key except AllSettings, so other resolvers can claim those keys.
    entry<ContentKey> { key ->
        if (key != ContentKey.AllSettings) return@entry null
        NavEntry(key) {
            SettingsRoute()
        }
    }
}
