package com.k2.consolelauncher.romm.saves

import com.k2.consolelauncher.romm.api.DeviceCreateRequest
import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.library.RommServerIds

/**
 * Ensures this install has a RomM device id on the API's server, cached per server in the
 * [RommSaveStateStore].
 */
internal class RommDeviceRegistrar(
    private val api: RommApi,
    private val store: RommSaveStateStore,
) {

    /**
     * Returns this install's device id, registering it when neither the cached id nor a record
     * with [deviceIdentifier] is on the server.
     *
     * The cached id is only trusted while the server still lists it; otherwise a record with
     * the same [deviceIdentifier] is picked back up before a new one is created.
     */
    suspend fun ensure(deviceIdentifier: String, clientName: String, version: String): String {
        // Device ids are cached per server, so switching servers does not reuse another server's
        // id.
        val key = RommServerIds.hashServerId(api.serverUrl.toString())
        val devices = api.devices()

        // The store is locked only around its file access, never across the network calls.
        synchronized(store) { store.readFile().devices[key] }
            ?.takeIf { cached -> devices.any { it.id == cached } }
            ?.let { return it }

        // An existing record for this identifier is reused, so a lost cache does not create a
        // duplicate device.
        val id = devices.firstOrNull { it.clientDeviceIdentifier == deviceIdentifier }?.id
            ?: api.createDevice(
                DeviceCreateRequest(
                    clientName,
                    clientVersion = version,
                    clientDeviceIdentifier = deviceIdentifier,
                ),
            ).deviceId
        // Reads again under the lock so entries written by others since are kept.
        synchronized(store) {
            val current = store.readFile()
            store.writeFile(current.copy(devices = current.devices + (key to id)))
        }
        return id
    }
}
