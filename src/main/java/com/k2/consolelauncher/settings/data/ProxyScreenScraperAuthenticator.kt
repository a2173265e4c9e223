package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.ScreenScraperAuthenticator
import com.k2.consolelauncher.core.domain.SignInCheck
import com.k2.consolelauncher.core.model.ClLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
import com.ixteno.screenscraper.ScreenScraperClient
import com.ixteno.screenscraper.ScreenScraperCredentials
import com.ixteno.screenscraper.error.ScreenScraperException
import io.ktor.client.engine.HttpClientEngine

/**
 * [ScreenScraperAuthenticator] that performs one probe through [ScreenScraperClient]
 * against the ScreenScraper endpoint of the API proxy and maps the client's failures to a
 * [SignInCheck]. The password is never logged.
 */
class ProxyScreenScraperAuthenticator(
    private val buildInfo: AppBuildInfo,
    /** Optional factory for the engine the client uses; null keeps the client's default. */
    private val engineFactory: (() -> HttpClientEngine)? = null,
) : ScreenScraperAuthenticator {

    /**
     * Makes exactly one user-info request; any returned result counts as valid, and only the
     * thrown exception type decides the failure kind.
     */
    override suspend fun authenticate(username: String, password: String): SignInCheck =
        withContext(Dispatchers.IO) {
            // Network call, kept off the main thread.
            val credentials = ScreenScraperCredentials(
                devId = "PROXY_DEV_ID",
                devPassword = "PROXY_DEV_PASSWORD",
                softName = "PROXY_SOFT_NAME",
                userId = username,
                userPassword = password,
            )
            // With a factory, a fresh engine is built for every check; without one the client
            // chooses its own.
            val client = engineFactory?.let {
                ScreenScraperClient(credentials, SCREENSCRAPER_PROXY_URL, it())
            } ?: ScreenScraperClient(credentials, SCREENSCRAPER_PROXY_URL)
            try {
                client.getUserInfo()
                SignInCheck.Valid
            } catch (cancelled: CancellationException) {
                // Caught ahead of the generic handler so a cancelled sign-in propagates instead of
                // being reported as a failure.
                throw cancelled // Cancellation is rethrown, not classified.
            } catch (throwable: Exception) {
                // Only class names are logged, never messages that may echo credentials.
                ClLog.warn(
                    LogCategory.Storage,
                    "ScreenScraperSignIn",
                    "sign-in check failed: ${throwable.javaClass.simpleName}" +
                        " (${throwable.cause?.javaClass?.simpleName})",
                )
                // Matched by type, so a subclass is mapped by the first branch it fits; anything
                // unlisted falls back to Unavailable.
                when (throwable) {
                    is ScreenScraperException.InvalidCredentials -> SignInCheck.WrongCredentials
                    is ScreenScraperException.QuotaExceeded, is ScreenScraperException.ApiClosed,
                    is ScreenScraperException.RateLimited -> SignInCheck.ServiceBusy
                    is ScreenScraperException.NetworkError -> SignInCheck.Offline
                    else -> SignInCheck.Unavailable
                }
            } finally {
                // Runs on success, failure and cancellation alike, so a client is never left open
                // after a check.
                client.close()
            }
        }
}
