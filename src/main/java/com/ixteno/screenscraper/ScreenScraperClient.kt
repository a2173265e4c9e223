package com.ixteno.screenscraper

import com.ixteno.screenscraper.error.ScreenScraperException
import com.ixteno.screenscraper.model.Game
import com.ixteno.screenscraper.model.SystemInfo
import com.ixteno.screenscraper.model.UserInfo
import com.ixteno.screenscraper.response.GameInfoResponse
import com.ixteno.screenscraper.response.GameSearchResponse
import com.ixteno.screenscraper.response.SystemsListResponse
import com.ixteno.screenscraper.response.UserInfoResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.serialization.kotlinx.json.json
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json

/**
 * HTTP client for communicating with the ScreenScraper API.
 *
 * This client automatically adds authentication parameters and softname
 * to all requests using Ktor HttpClient with CIO engine.
 *
 * @property credentials API authentication credentials
 * @property baseUrl Base URL for ScreenScraper API (defaults to api2 endpoint)
 * @property engine The HTTP engine the client is built on (CIO by default); closed with the client
 */
class ScreenScraperClient(
    private val credentials: ScreenScraperCredentials,
    private val baseUrl: String = "https://api.screenscraper.fr/api2",
    private val engine: HttpClientEngine = CIO.create()
) {
    private val httpClient = HttpClient(engine) {
        install(ContentNegotiation) {
            // Unknown fields in API responses are skipped rather than failing deserialization, so
            // only the fields the response classes declare need to match the JSON.
            json(Json { ignoreUnknownKeys = true })
        }
    }

    /**
     * Creates a parameters builder holding the authentication parameters.
     */
    private fun createAuthParameters(): ParametersBuilder = ParametersBuilder().apply {
        append("devid", credentials.devId)
        append("devpassword", credentials.devPassword)
        append("softname", credentials.softName)
        append("output", "json")  // Always use JSON format
        // The user login pair is optional. When either value is null its parameter is left out
        // entirely rather than sent empty.
        credentials.userId?.let { append("ssid", it) }
        credentials.userPassword?.let { append("sspassword", it) }
    }

    /**
     * Fetches detailed game information from the ScreenScraper API.
     *
     * @param crc CRC hash of the ROM file
     * @param md5 MD5 hash of the ROM file
     * @param sha1 SHA1 hash of the ROM file
     * @param systemId ScreenScraper system ID
     * @param romName ROM filename for identification
     * @param romSize ROM file size in bytes
     * @return Game information from the response
     * @throws ScreenScraperException on API errors or network failures
     */
    suspend fun getGameInfo(
        crc: String? = null,
        md5: String? = null,
        sha1: String? = null,
        systemId: Int? = null,
        romName: String? = null,
        romSize: Long? = null
    ): Game {
        // Each search criterion is sent only when non-null, so calling with no arguments sends
        // just the authentication parameters. The API field names (systemeid, romnom, romtaille)
        // are used as they stand.
        val parameters = createAuthParameters().apply {
            crc?.let { append("crc", it) }
            md5?.let { append("md5", it) }
            sha1?.let { append("sha1", it) }
            // Numeric values are sent as decimal text. For example, a systemId of 1 becomes
            // "systemeid=1" and a romSize of 524288 becomes "romtaille=524288".
            systemId?.let { append("systemeid", it.toString()) }
            romName?.let { append("romnom", it) }
            romSize?.let { append("romtaille", it.toString()) }
        }.build()

        try {
            val response = httpClient.get("$baseUrl/jeuInfos.php") {
                url {
                    // The built parameters are copied into the request URL key by key. Every value
                    // under a key is appended, so a key appended more than once on the builder is
                    // sent more than once.
                    parameters.forEach { key, values ->
                        values.forEach { value -> this.parameters.append(key, value) }
                    }
                }
                // The User-Agent is built from the same softname sent as a query parameter, so
                // both always match.
                header(HttpHeaders.UserAgent, "${credentials.softName} (Ktor HTTP Client)")
            }

            // Status codes map to fixed exception types. Only 400 and unlisted codes read the
            // body, so the server's message is kept for those cases. 430 is not a standard HTTP
            // status but has its own mapping here.
            return when (response.status.value) {
                200 -> {
                    val result = response.body<GameInfoResponse>()
                    result.response.game
                }
                // The body is read as text only on this path. A successful response is read once,
                // through the typed body call.
                400 -> throw ScreenScraperException.BadRequest(response.bodyAsText())
                401 -> throw ScreenScraperException.ApiClosed()
                403 -> throw ScreenScraperException.InvalidCredentials()
                404 -> throw ScreenScraperException.GameNotFound()
                429 -> throw ScreenScraperException.RateLimited()
                430 -> throw ScreenScraperException.QuotaExceeded()
                else -> throw ScreenScraperException.HttpError(response.status.value, response.bodyAsText())
            }
        } catch (e: ScreenScraperException) {
            // Rethrowing here comes before the generic catch below, so the specific exceptions
            // raised for non-200 statuses reach the caller unchanged instead of being wrapped as
            // NetworkError. Keep this catch first.
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, including transport errors and body deserialization errors from a
            // 200 response, is reported as NetworkError carrying the original exception.
            throw ScreenScraperException.NetworkError(e)
        }
    }

    /**
     * Fetches user account information including quotas and level.
     *
     * @return The user info (ssuser) from the response
     * @throws ScreenScraperException on API errors or network failures
     */
    suspend fun getUserInfo(): UserInfo {
        // This request sends only the authentication parameters and identifies the user through
        // the optional login pair, when it is set.
        val parameters = createAuthParameters().build()

        try {
            val response = httpClient.get("$baseUrl/ssuserInfos.php") {
                url {
                    parameters.forEach { key, values ->
                        values.forEach { value -> this.parameters.append(key, value) }
                    }
                }
                header(HttpHeaders.UserAgent, "${credentials.softName} (Ktor HTTP Client)")
            }

            return when (response.status.value) {
                200 -> {
                    val result = response.body<UserInfoResponse>()
                    result.response.user
                }
                400 -> throw ScreenScraperException.BadRequest(response.bodyAsText())
                401 -> throw ScreenScraperException.ApiClosed()
                403 -> throw ScreenScraperException.InvalidCredentials()
                // This endpoint reuses the same status mapping as the game lookup, so a 404 here
                // also surfaces as GameNotFound.
                404 -> throw ScreenScraperException.GameNotFound()
                429 -> throw ScreenScraperException.RateLimited()
                430 -> throw ScreenScraperException.QuotaExceeded()
                else -> throw ScreenScraperException.HttpError(response.status.value, response.bodyAsText())
            }
        } catch (e: ScreenScraperException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw ScreenScraperException.NetworkError(e)
        }
    }

    /**
     * Searches for games by name.
     *
     * @param query Search query (game name)
     * @param systemId Optional system ID filter to narrow results
     * @return List of matching games (empty if no results)
     * @throws ScreenScraperException on API errors or network failures
     */
    suspend fun searchGames(
        query: String,
        systemId: Int? = null
    ): List<Game> {
        // Authentication parameters are appended first and the search fields after them on the
        // same builder.
        val parameters = createAuthParameters().apply {
            // The query text is passed as given. Encoding is left to the URL builder when the
            // parameters are copied into the request.
            append("recherche", query)
            systemId?.let { append("systemeid", it.toString()) }
        }.build()

        try {
            val response = httpClient.get("$baseUrl/jeuRecherche.php") {
                url {
                    parameters.forEach { key, values ->
                        values.forEach { value -> this.parameters.append(key, value) }
                    }
                }
                header(HttpHeaders.UserAgent, "${credentials.softName} (Ktor HTTP Client)")
            }

            return when (response.status.value) {
                200 -> {
                    val result = response.body<GameSearchResponse>()
                    // A missing result list is turned into an empty list, so callers never receive
                    // null when nothing matches.
                    result.response.games ?: emptyList()
                }
                400 -> throw ScreenScraperException.BadRequest(response.bodyAsText())
                401 -> throw ScreenScraperException.ApiClosed()
                403 -> throw ScreenScraperException.InvalidCredentials()
                404 -> throw ScreenScraperException.GameNotFound()
                429 -> throw ScreenScraperException.RateLimited()
                430 -> throw ScreenScraperException.QuotaExceeded()
                else -> throw ScreenScraperException.HttpError(response.status.value, response.bodyAsText())
            }
        } catch (e: ScreenScraperException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw ScreenScraperException.NetworkError(e)
        }
    }

    /**
     * Fetches list of all systems supported by ScreenScraper.
     *
     * @return List of systems
     * @throws ScreenScraperException on API errors or network failures
     */
    suspend fun getSystems(): List<SystemInfo> {
        // This request sends only the authentication parameters.
        val parameters = createAuthParameters().build()

        try {
            val response = httpClient.get("$baseUrl/systemesListe.php") {
                url {
                    parameters.forEach { key, values ->
                        values.forEach { value -> this.parameters.append(key, value) }
                    }
                }
                header(HttpHeaders.UserAgent, "${credentials.softName} (Ktor HTTP Client)")
            }

            return when (response.status.value) {
                200 -> {
                    val result = response.body<SystemsListResponse>()
                    result.response.systems
                }
                400 -> throw ScreenScraperException.BadRequest(response.bodyAsText())
                401 -> throw ScreenScraperException.ApiClosed()
                403 -> throw ScreenScraperException.InvalidCredentials()
                404 -> throw ScreenScraperException.GameNotFound()
                429 -> throw ScreenScraperException.RateLimited()
                430 -> throw ScreenScraperException.QuotaExceeded()
                else -> throw ScreenScraperException.HttpError(response.status.value, response.bodyAsText())
            }
        } catch (e: ScreenScraperException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw ScreenScraperException.NetworkError(e)
        }
    }

    /**
     * Closes the underlying HTTP client; the client can make no more requests afterwards.
     */
    fun close() {
        // The client is closed before the engine it was built on.
        httpClient.close()
        engine.close()
    }
}
