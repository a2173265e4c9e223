package com.k2.consolelauncher.core.presentation.startup

import unnamed.BaseInitializer
import unnamed.StartupTask

/**
 * Startup hook that pairs a task with the suspend work run for it.
 */
abstract class StartupInitializer : BaseInitializer() {
    abstract val startupTask: StartupTask
    abstract suspend fun runStartup()
}
