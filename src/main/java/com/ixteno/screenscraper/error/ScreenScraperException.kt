/*
 * Models ScreenScraper API failures as a closed set of exception types, so callers can handle each
 * case exhaustively in a when expression; each subclass fixes its own message text.
 */
package com.ixteno.screenscraper.error

/**
 * Exception thrown when interacting with the ScreenScraper API.
 */
sealed class ScreenScraperException(message: String) : Exception(message) {
    class NetworkError(cause: Throwable) :
        ScreenScraperException("Network error: ${cause.message}")
    /**
     * With the default empty details, the message ends right after the colon, so code 429 gives
     * "HTTP error 429: ".
     */
    class HttpError(
        code: Int,
        details: String = ""
    ) : ScreenScraperException("HTTP error $code: $details")
    class GameNotFound :
        ScreenScraperException("Game not found in database")
    class InvalidCredentials :
        ScreenScraperException("Invalid developer or user credentials")
    class QuotaExceeded :
        ScreenScraperException("Daily quota exceeded")
    class ApiClosed :
        ScreenScraperException("API temporarily closed due to server load")
    class RateLimited :
        ScreenScraperException("Too many requests - slow down")
    class BadRequest(details: String) : ScreenScraperException("Bad request: $details")
}
