/*
 * Koin factory lambda that builds DeviceType from the Android context alone; parameters are
 * ignored.
 */
package com.k2.consolelauncher.di

import android.content.Context
import com.k2.consolelauncher.core.model.DeviceType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DeviceTypeFactory: (Scope, ParametersHolder) -> DeviceType = { scope, _ -> DeviceType(scope.get<Context>()) }
