/*
 * Builds a RomM API client on the CIO engine, checking TLS through a pinning trust manager and
 * decoding JSON leniently. Each call creates a new HTTP client, and the token provider passes
 * straight through to the API.
 */
package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.api.RommLog
import com.k2.consolelauncher.romm.api.RommServerUrl
import com.k2.consolelauncher.romm.auth.PinningTrustManager

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class CioRommApiFactory(
    private val log: RommLog = RommLog.Noop,
) : RommApiFactory {
    override fun createApi(
        url: RommServerUrl,
        pinnedSha256: String?,
        tokenProvider: () -> String?,
    ): RommApi =
        RommApi(
            http = HttpClient(
                CIO.create {
                    // Certificate validation goes to PinningTrustManager, which receives the pin
                    // even when it is null.
                    https.trustManager = PinningTrustManager(pinnedSha256)
                }
            ) {
                // Unknown keys are skipped and lenient syntax is accepted. Null or invalid values
                // fall back to field defaults.
                this.install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }) }
                // A whole request may take 15 seconds; connecting alone is capped at 5.
                this.install(HttpTimeout) { requestTimeoutMillis = 15_000; connectTimeoutMillis = 5_000 }
                // Error statuses come back as ordinary responses instead of exceptions.
                this.expectSuccess = false
            },
            serverUrl = url,
            tokenProvider = tokenProvider,
            log = log,
        )
}
