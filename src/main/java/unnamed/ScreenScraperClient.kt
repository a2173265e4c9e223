/*
 * Wraps several GET endpoints of a game-metadata web API behind suspend functions that return one
 * field of each decoded reply. Each call builds its query from buildCommonParams, adds its own
 * lookup fields, and sends it through requestApi to the endpoint file named in the call.
 * requestApi turns every status except 200 into a typed exception. The lookup methods then decode
 * the body. They rethrow ProcessingException unchanged and wrap any other failure in
 * WrappedApiException. All calls share one client, which stays usable until close is called.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Client for the ScreenScraper API.
 *
 * Looks up game metadata by checksum, ROM name or size, searches games, and lists systems and user info.
 */
class ScreenScraperClient @JvmOverloads constructor(
    val credentials: ScreenScraperCredentials,
    val baseUrl: String,
    val engine: HttpEngine = DefaultEngine(DefaultEngineConfig())
) {
    /**
     * The client wraps the given engine and installs content negotiation and timeout plugins. Both
     * configuration blocks are empty.
     */
    val client = AppInfoProvider(engine) {
        install(ContentNegotiationPlugin.PLUGIN) {
        }
        install(HttpTimeoutPlugin.PLUGIN) {
        }
    }

    /**
     * Returns a new builder on each call, so every request can append its own fields before
     * build(). ssid and sspassword are added only when the credentials hold non-null values.
     * Anonymous use therefore sends just the four fixed fields.
     */
    fun buildCommonParams(): ParamsBuilder {
        return ParamsBuilder(8).apply {
            append("devid", "PROXY_DEV_ID")
            append("devpassword", "PROXY_DEV_PASSWORD")
            append("softname", "PROXY_SOFT_NAME")
            append("output", "json")
            credentials.userId?.let { append("ssid", it) }
            credentials.userPassword?.let { append("sspassword", it) }
        }
    }

    @Throws(
        QuotaExceededException::class,
        ChainedException::class,
        ServerBusyException::class,
        HttpErrorException::class,
        GameNotFoundException::class,
        UnexpectedBodyException::class
    )
    /**
     * The URL is baseUrl, then one slash, then the endpoint. Every value under a key is appended
     * on its own, so repeated keys reach the query string intact. The response is returned only
     * for status 200, so callers never handle other statuses themselves. For example, 430 raises
     * QuotaExceededException, and 500 raises HttpErrorException with the body text in its message.
     */
    suspend fun requestApi(
        endpoint: String,
        params: Parameters
    ): HttpResponse {
        val urlBuilder = StringBuilder()
        urlBuilder.append(baseUrl)
        urlBuilder.append("/")
        urlBuilder.append(endpoint)
        val url = urlBuilder.toString()

        val builder = HttpRequestBuilder()
        builder.url.takeFrom(url)
        params.entries().forEach { entry ->
            entry.value.forEach { value ->
                builder.url.parameters.append(entry.key, value)
            }
        }
        builder.header("User-Agent", "PROXY_SOFT_NAME (Ktor HTTP Client)")
        builder.method = HttpMethods.Get

        val response = HttpStatement(builder, client).execute()

        when (response.status.value) {
            200 -> return response
            400 -> {
                val body = response.bodyAsText()
                throw HttpErrorException("Bad request: $body")
            }
            401 -> {
                throw ServerBusyException("API temporarily closed due to server load")
            }
            403 -> {
                val pattern = ApiErrorHandler.forbiddenPattern
                val body = response.bodyAsText()
                // Flag whether the refusal body matches the known pattern
                val errorInfo = pattern.containsMatchIn(body)
                // The exception receives only the match flag, not the refusal text.
                throw UnexpectedBodyException(errorInfo)
            }
            404 -> {
                throw GameNotFoundException("Game not found in database")
            }
            429 -> {
                throw ChainedException("Too many requests - slow down")
            }
            430 -> {
                throw QuotaExceededException("Daily quota exceeded")
            }
            else -> {
                val body = response.bodyAsText()
                throw HttpErrorException("HTTP error ${response.status.value}: $body")
            }
        }
    }

    /**
     * Each non-null argument becomes one query field. For example, romSize 1048576 is sent as
     * romtaille=1048576, and null arguments are left out.
     */
    suspend fun getGameInfo(
        checksums: String?,
        mainChecksum: String?,
        sha1: String?,
        systemId: Int?,
        romName: String?,
        romSize: Long?
    ): Any {
        val params = buildCommonParams().apply {
            checksums?.let { append("crc", it) }
            mainChecksum?.let { append("md5", it) }
            sha1?.let { append("sha1", it) }
            systemId?.let { append("systemeid", it.toString()) }
            romName?.let { append("romnom", it) }
            romSize?.let { append("romtaille", it.toString()) }
        }.build()
        // ProcessingException is caught first so it escapes without being wrapped. A cancellation
        // is wrapped only if CoroutineUtils.ensureActive returns. Decoding errors from body() land
        // in the last branch.
        val gameInfo = try {
            requestApi("jeuInfos.php", params).body<GameInfoResponse>()
        } catch (e: ProcessingException) {
            throw e
        } catch (e: CancellationException) {
            CoroutineUtils.ensureActive(coroutineContext)
            throw WrappedApiException(e)
        } catch (e: Exception) {
            throw WrappedApiException(e)
        }
        return gameInfo.response.game
    }

    suspend fun searchGames(
        query: String,
        systemId: Int?
    ): List<Any> {
        val params = buildCommonParams().apply {
            append("recherche", query)
            systemId?.let { append("systemeid", it.toString()) }
        }.build()
        val bodyResponse = try {
            requestApi("jeuRecherche.php", params).body<GameSearchResponse>()
        } catch (e: ProcessingException) {
            throw e
        } catch (e: CancellationException) {
            CoroutineUtils.ensureActive(coroutineContext)
            throw WrappedApiException(e)
        } catch (e: Exception) {
            throw WrappedApiException(e)
        }
        // A reply with no games list yields an empty list, so callers never get null for a search
        // with no hits.
        return bodyResponse.response.games ?: emptyList()
    }

    /**
     * Sends only the common fields, so the reply depends on the credentials in buildCommonParams.
     */
    suspend fun getUserInfo(): Any {
        val params = buildCommonParams().build()
        val userResponse = try {
            requestApi("ssuserInfos.php", params).body<UserInfoResponse>()
        } catch (e: ProcessingException) {
            throw e
        } catch (e: CancellationException) {
            CoroutineUtils.ensureActive(coroutineContext)
            throw WrappedApiException(e)
        } catch (e: Exception) {
            throw WrappedApiException(e)
        }
        return userResponse.response.user
    }

    suspend fun getSystemsList(): Any {
        val params = buildCommonParams().build()
        val bodyResponse = try {
            requestApi("systemesListe.php", params).body<SystemsListResponse>()
        } catch (e: ProcessingException) {
            throw e
        } catch (e: CancellationException) {
            CoroutineUtils.ensureActive(coroutineContext)
            throw WrappedApiException(e)
        } catch (e: Exception) {
            throw WrappedApiException(e)
        }
        return bodyResponse.response.systems
    }

    /**
     * Calls the same endpoint as getUserInfo but discards the response. Its only effect is to
     * raise requestApi's status exceptions, wrapped the same way as in the lookup methods.
     */
    suspend fun fetchSsUserInfos() {
        try {
            val params = buildCommonParams().build()
            requestApi("ssuserInfos.php", params)
        } catch (e: ProcessingException) {
            throw e
        } catch (e: CancellationException) {
            CoroutineUtils.ensureActive(coroutineContext)
            throw WrappedApiException(e)
        } catch (e: Exception) {
            throw WrappedApiException(e)
        }
    }

    /**
     * Closes the client before the engine it was built on.
     */
    fun close() {
        client.close()
        engine.close()
    }
}
