/*
 * Koin factory lambda that creates a new SecondDisplayLaunchLog with no dependencies, ignoring
 * both scope and parameters.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.model.SecondDisplayLaunchLog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SecondDisplayLaunchLogFactory: (Scope, ParametersHolder) -> SecondDisplayLaunchLog = { _, _ -> SecondDisplayLaunchLog() }
