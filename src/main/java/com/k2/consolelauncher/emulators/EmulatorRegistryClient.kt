/*
 * Fetches the remote emulator registry and its version info over HTTP with the injected Ktor
 * client, decoding each JSON response into EmulatorRegistryEntry or EmulatorRegistryInfo. Both
 * calls are independent and run on the IO dispatcher, and neither lets a failure escape.
 */
package com.k2.consolelauncher.emulators

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmulatorRegistryClient(
    private val httpClient: HttpClient
) {
    /**
     * Both addresses are fixed, so every call fetches the same two documents.
     */
    private val registryUrl =
        "https://registry.example/launcher-data/main/emulators/emulators-1.json"
    private val registryInfoUrl =
        "https://registry.example/launcher-data/main/emulators/info.json"


    // Falls back to an empty list when the request or parsing fails
    suspend fun loadRegistry(): List<EmulatorRegistryEntry> = withContext(Dispatchers.IO) {
        try {
            // body() throws if the response cannot be decoded into these types, which lands in the
            // catch below.
            httpClient.get(registryUrl).body<List<EmulatorRegistryEntry>>()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    // Returns null when the request or parsing fails
    suspend fun loadRegistryInfo(): EmulatorRegistryInfo? = withContext(Dispatchers.IO) {
        try {
            httpClient.get(registryInfoUrl).body<EmulatorRegistryInfo>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object
}
