package com.k2.consolelauncher.core.domain

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

/** A dedicated worker, created on first use. */
object FeedbackThread {
    /**
     * lazy defers creating the thread until the dispatcher is first read; the executor is never
     * shut down here.
     */
    val dispatcher = lazy { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }
}
