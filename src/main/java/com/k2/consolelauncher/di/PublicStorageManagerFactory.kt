/*
 * Koin factory lambda that builds PublicStorageManager from the context, FileManager, settings,
 * the custom image cache, the background manager and the profile picture manager.
 */
package com.k2.consolelauncher.di

import android.content.Context
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.ProfilePictureManager
import com.k2.consolelauncher.core.data.PublicStorageManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.CustomImageCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * BackgroundManager and ProfilePictureManager both take FileManager too, so all three work through
 * the one FileManager single.
 */
internal val PublicStorageManagerFactory: (Scope, ParametersHolder) -> PublicStorageManager = { scope, _ -> PublicStorageManager(context = scope.get<Context>(), fileManager = scope.get<FileManager>(), settingsRepository = scope.get<SettingsRepository>(), customImageCache = scope.get<CustomImageCache>(), backgroundManager = scope.get<BackgroundManager>(), profilePictureManager = scope.get<ProfilePictureManager>()) }
