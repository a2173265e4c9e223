/*
 * Declares a ViewModel base that exposes startup progress as a StateFlow and a suspending step
 * that runs the startup work.
 */
package com.k2.consolelauncher.core.presentation.startup

import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.core.domain.StartupProgress
import kotlinx.coroutines.flow.StateFlow

abstract class StartupInitializer : ViewModel() {
    abstract val startupTask: StateFlow<StartupProgress>
    abstract suspend fun runStartup()
}
