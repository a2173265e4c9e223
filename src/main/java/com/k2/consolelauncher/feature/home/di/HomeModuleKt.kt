package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import unnamed.LauncherInitLambda
import unnamed.ModuleGraph
import unnamed.StringValue

/**
 * Qualifier name used to look up a dispatcher binding; renaming the string breaks lookups that use
 * the same text.
 */
val pauseModelDispatcher = StringValue("pauseModelDispatcher")

val homeSupportModule: ModuleGraph = ModuleGraph().also { LauncherInitLambda(19).invoke(it) }

val homeModule: ModuleGraph = ModuleGraph().also { LauncherInitLambda(20).invoke(it) }

val homeEntries: AppEntries = AppEntries(LauncherInitLambda(21))
