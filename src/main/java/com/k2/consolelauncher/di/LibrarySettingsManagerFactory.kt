/*
 * Koin factory lambda that builds LibrarySettingsManager from the library and artwork settings
 * gateways.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both gateways are bound in appModule to the same SettingsRepository.
 */
internal val LibrarySettingsManagerFactory: (Scope, ParametersHolder) -> LibrarySettingsManager = { scope, _ -> LibrarySettingsManager(settingsGateway = scope.get<LibrarySettingsGateway>(), artworkGateway = scope.get<ArtworkSettingsGateway>()) }
