/*
 * Koin factory lambda that builds ProfilePictureManager from the Android context and FileManager;
 * PublicStorageManager takes the resulting single.
 */
package com.k2.consolelauncher.di

import android.content.Context
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.ProfilePictureManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProfilePictureManagerFactory: (Scope, ParametersHolder) -> ProfilePictureManager = { scope, _ -> ProfilePictureManager(context = scope.get<Context>(), fileManager = scope.get<FileManager>()) }
