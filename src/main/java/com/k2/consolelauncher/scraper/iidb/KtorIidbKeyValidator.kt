/*
 * Turns an IIDB API key into a SignInCheck by making one authenticated GET and classifying either
 * the HTTP status or the exception it raises. The single suspend method trims the key, skips the
 * request for a blank key, and relies on catch order so cancellation escapes while other failures
 * become results.
 */
package com.k2.consolelauncher.scraper.iidb

import com.k2.consolelauncher.core.domain.IidbKeyValidator
import com.k2.consolelauncher.core.domain.SignInCheck
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Validates an IIDB API key against IIDB itself with `GET /me/access`
 * (`X-API-Key: <key>`, no body):
 *
 *  - **2xx** → [SignInCheck.Valid]
 *  - **401 / 403** → [SignInCheck.WrongCredentials]
 *  - **503** → [SignInCheck.ServiceBusy]
 *  - other non-2xx → [SignInCheck.Unavailable]
 *  - I/O failure → [SignInCheck.Offline]; any other failure → [SignInCheck.Unavailable]
 *
 * A blank key is [SignInCheck.WrongCredentials] without a request.
 */
class KtorIidbKeyValidator(
    private val httpClient: HttpClient,
    private val baseUrl: String = "https://iidb-api.iisu.network/api/v1",
) : IidbKeyValidator {

    override suspend fun validateKey(key: String): SignInCheck {
        // The trimmed key is used for both the blank check and the header, so " abc " is sent as
        // "abc" and "   " never makes a request.
        val trimmed = key.trim()
        if (trimmed.isEmpty()) return SignInCheck.WrongCredentials
        return try {
            val response = httpClient.get("$baseUrl/me/access") {
                header("X-API-Key", trimmed)
                header(HttpHeaders.UserAgent, "ConsoleLauncher")
                timeout { requestTimeoutMillis = 15_000 }
            }
            if (response.status.isSuccess()) return SignInCheck.Valid
            // Only non-2xx statuses reach here; for example, 404 or 500 falls to the else branch
            // as Unavailable.
            when (response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden ->
                    SignInCheck.WrongCredentials
                HttpStatusCode.ServiceUnavailable -> SignInCheck.ServiceBusy
                else -> SignInCheck.Unavailable
            }
        } catch (cancelled: CancellationException) {
            // This is rethrown before the generic Exception branch, which would otherwise turn
            // coroutine cancellation into Unavailable.
            throw cancelled
        } catch (e: IOException) {
            SignInCheck.Offline
        } catch (e: Exception) {
            SignInCheck.Unavailable
        }
    }
}
