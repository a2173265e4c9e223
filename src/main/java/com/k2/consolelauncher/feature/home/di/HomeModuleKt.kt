package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import unnamed.LauncherInitLambda
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/**
 * Qualifier name used to look up a dispatcher binding; renaming the string breaks lookups that use
 * the same text.
 */
val pauseModelDispatcher = StringQualifier("pauseModelDispatcher")

val homeSupportModule: Module = Module().also { LauncherInitLambda(19).invoke(it) }

val homeModule: Module = Module().also { LauncherInitLambda(20).invoke(it) }

val homeEntries: AppEntries = AppEntries(LauncherInitLambda(21))
