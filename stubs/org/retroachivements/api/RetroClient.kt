// Stand-in for the RetroAchievements Kotlin API (org.retroachivements.api, misspelt as in the real
// library; not served): a client that calls the RetroAchievements web API over HTTP
// (GET <baseUrl>API_Xxx.php?z=<username>&y=<api key>&...) and decodes its JSON with
// kotlinx.serialization. The base URL defaults to the system property retroachievements.baseUrl,
// else https://retroachievements.org/API/, so a local server can stand in for the site.
package org.retroachivements.api

import com.haroldadmin.cnradapter.NetworkResponse
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.retroachivements.api.data.RetroCredentials
import org.retroachivements.api.data.pojo.ErrorResponse
import org.retroachivements.api.data.pojo.game.GetGame
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress
import org.retroachivements.api.data.pojo.system.GetGameList
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress
import org.retroachivements.api.data.pojo.user.GetUserProfile
import org.retroachivements.api.data.pojo.user.GetUserProgress
import org.retroachivements.api.data.pojo.user.GetUserRecentAchievements
import org.retroachivements.api.data.pojo.user.GetUserRecentlyPlayedGames
import org.retroachivements.api.data.pojo.user.GetUsersFollowingMe
import org.retroachivements.api.data.pojo.user.GetUsersIFollow

class RetroClient(
    credentials: RetroCredentials,
    baseUrl: String = System.getProperty("retroachievements.baseUrl") ?: "https://retroachievements.org/API/",
) {
    /** The API interface for the client. */
    val api: RetroInterface = HttpRetroInterface(credentials, baseUrl.trimEnd('/') + "/")
}

/**
 * Each call here opens its own HttpURLConnection on Dispatchers.IO, whereas the library runs
 * RetroInterface as a Retrofit service, as the NetworkResponse type it returns comes from a
 * Retrofit call adapter.
 */
private class HttpRetroInterface(
    private val credentials: RetroCredentials,
    private val baseUrl: String,
) : RetroInterface {

    // Missing or null fields take the property defaults; numbers and strings are read leniently,
    // as the site sends some ids as strings and some as numbers.
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    override suspend fun getUserProfile(username: String) =
        get("API_GetUserProfile.php", GetUserProfile.Response.serializer(), "u" to username)

    override suspend fun getUserRecentAchievements(username: String, minutes: Long) =
        get(
            "API_GetUserRecentAchievements.php",
            ListSerializer(GetUserRecentAchievements.Response.Achievement.serializer()),
            "u" to username, "m" to minutes,
        ).map { GetUserRecentAchievements.Response().apply { addAll(it) } }

    override suspend fun getGameInfoAndUserProgress(username: String, gameId: Long) =
        get(
            "API_GetGameInfoAndUserProgress.php",
            GetGameInfoAndUserProgress.Response.serializer(),
            "u" to username, "g" to gameId,
        )

    override suspend fun getUserCompletionProgress(username: String, maxRecords: Int, skipRecords: Int) =
        get(
            "API_GetUserCompletionProgress.php",
            GetUserCompletionProgress.Response.serializer(),
            "u" to username, "c" to maxRecords, "o" to skipRecords,
        )

    override suspend fun getUserProgress(username: String, gameId: String) =
        get(
            "API_GetUserProgress.php",
            MapSerializer(String.serializer(), GetUserProgress.Response.Progress.serializer()),
            "u" to username, "i" to gameId,
        ).map { GetUserProgress.Response().apply { putAll(it) } }

    override suspend fun getUserRecentlyPlayedGames(username: String, count: Int, offset: Int) =
        get(
            "API_GetUserRecentlyPlayedGames.php",
            ListSerializer(GetUserRecentlyPlayedGames.Response.Game.serializer()),
            "u" to username, "c" to count, "o" to offset,
        ).map { GetUserRecentlyPlayedGames.Response().apply { addAll(it) } }

    override suspend fun getUsersIFollow(offset: Int, count: Int) =
        get("API_GetUsersIFollow.php", GetUsersIFollow.Response.serializer(), "o" to offset, "c" to count)

    override suspend fun getUsersFollowingMe(offset: Int, count: Int) =
        get("API_GetUsersFollowingMe.php", GetUsersFollowingMe.Response.serializer(), "o" to offset, "c" to count)

    override suspend fun getGame(gameId: Long) =
        get("API_GetGame.php", GetGame.Response.serializer(), "i" to gameId)

    override suspend fun getGameList(
        consoleId: Long,
        shouldOnlyRetrieveGamesWithAchievements: Int,
        shouldRetrieveGameHashes: Int,
    ) = get(
        "API_GetGameList.php",
        ListSerializer(GetGameList.Response.Game.serializer()),
        "i" to consoleId, "f" to shouldOnlyRetrieveGamesWithAchievements, "h" to shouldRetrieveGameHashes,
    ).map { GetGameList.Response().apply { addAll(it) } }

    /** One GET of [endpoint], signed with the credentials, its reply decoded by [body]. */
    private suspend fun <T : Any> get(
        endpoint: String,
        body: DeserializationStrategy<T>,
        vararg query: Pair<String, Any>,
    ): NetworkResponse<T, ErrorResponse> = withContext(Dispatchers.IO) {
        val params = listOf("z" to credentials.username, "y" to credentials.apiKey) + query
        val url = baseUrl + endpoint + "?" + params.joinToString("&") { (k, v) ->
            k + "=" + URLEncoder.encode(v.toString(), "UTF-8")
        }
        var code: Int? = null
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "application/json")
                code = connection.responseCode
                if (code in 200..299) {
                    val text = connection.inputStream.bufferedReader().use { it.readText() }
                    NetworkResponse.Success(json.decodeFromString(body, text), code)
                } else {
                    val text = connection.errorStream?.bufferedReader()?.use { it.readText() }
                    val error = text?.let { runCatching { json.decodeFromString(ErrorResponse.serializer(), it) }.getOrNull() }
                    NetworkResponse.ServerError(error, code)
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            NetworkResponse.NetworkError(e)
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e, code)
        }
    }

    private inline fun <T : Any, R : Any> NetworkResponse<T, ErrorResponse>.map(
        transform: (T) -> R,
    ): NetworkResponse<R, ErrorResponse> = when (this) {
        is NetworkResponse.Success -> NetworkResponse.Success(transform(body), code)
        is NetworkResponse.ServerError -> NetworkResponse.ServerError(body, code)
        is NetworkResponse.NetworkError -> NetworkResponse.NetworkError(error)
        is NetworkResponse.UnknownError -> NetworkResponse.UnknownError(error, code)
    }
}
