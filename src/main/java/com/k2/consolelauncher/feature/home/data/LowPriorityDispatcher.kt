/*
 * Provides one shared coroutine dispatcher that runs tasks one at a time on a single
 * minimum-priority thread.
 */
package com.k2.consolelauncher.feature.home.data

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object LowPriorityDispatcher {
    /**
     * Background dispatcher for low-priority work, created on first use.
     */
    @JvmField
    val dispatcher: Lazy<CoroutineDispatcher> = lazy {
        // Tasks queue in submission order behind whichever one is running.
        Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable).apply { priority = Thread.MIN_PRIORITY }
        }.asCoroutineDispatcher()
    }
}
