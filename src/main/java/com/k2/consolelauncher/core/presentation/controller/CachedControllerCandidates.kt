package com.k2.consolelauncher.core.presentation.controller

import java.util.concurrent.ConcurrentHashMap

/**
 * A [ControllerCandidateSource] over [InputDeviceSource] that caches each device's
 * [ControllerCandidate], so the device is read once rather than on every call.
 */
internal class CachedControllerCandidates(private val source: InputDeviceSource) : ControllerCandidateSource {
    private val cache = ConcurrentHashMap<Int, ControllerCandidate>()

    override fun listCandidates(): ArrayList<ControllerCandidate> {
        val allIds = source.getDeviceIds()
        // Pruning first keeps the cache bounded to attached ids; a reused id after unplug is read
        // fresh.
        cache.keys.retainAll(allIds.toSet()) // forget unplugged devices
        // A device that returns no candidate is skipped and not cached, so it is retried on the
        // next call.
        return allIds.mapNotNullTo(ArrayList()) { id ->
            cache[id] ?: source.getCandidate(id)?.also { cache[id] = it }
        }
    }

    /** Reads [deviceId] again; a device that is gone leaves the cache. */
    fun refreshCandidate(deviceId: Int) {
        val candidate = source.getCandidate(deviceId)
        if (candidate != null) cache[deviceId] = candidate else cache.remove(deviceId)
    }
}
