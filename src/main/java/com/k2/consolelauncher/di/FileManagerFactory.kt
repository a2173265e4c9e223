/*
 * Koin factory lambda that builds FileManager with only the app-wide coroutine scope.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.data.FileManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FileManagerFactory: (Scope, ParametersHolder) -> FileManager = { scope, _ -> FileManager(scope = scope.get<CoroutineScope>()) }
