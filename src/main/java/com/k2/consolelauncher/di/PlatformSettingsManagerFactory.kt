package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.settings.PlatformSettingsManager
import com.k2.consolelauncher.core.domain.PlatformUpdateGateway
import unnamed.ParametersHolder
import unnamed.Scope

/**
 * Depends only on PlatformUpdateGateway.
 */
internal val PlatformSettingsManagerFactory: (Scope, ParametersHolder) -> PlatformSettingsManager = { scope, _ -> PlatformSettingsManager(platformUpdateGateway = scope.get<PlatformUpdateGateway>()) }
