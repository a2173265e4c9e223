/*
 * Turns each emission into one increment of the service's image version, then its art version; the
 * value is ignored.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.FlowCollector

/** Bumps both version counters of the service on every emitted value. */
internal class IncrementCountersCollector<T>(
    private val service: ShortcutImageService,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val imageVersion = service.imageVersion
        // Retries compareAndSet until no concurrent update intervenes, so no increment is lost.
        while (true) {
            val current = imageVersion.value
            if (imageVersion.compareAndSet(current, current + 1)) break
        }
        val artVersion = service.artVersion
        while (true) {
            val current = artVersion.value
            if (artVersion.compareAndSet(current, current + 1)) break
        }
    }
}
