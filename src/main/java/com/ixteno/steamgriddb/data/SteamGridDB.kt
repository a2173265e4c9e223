/*
 * Wraps a SteamGridDB-style REST API behind suspend functions that fetch image lists for a game id
 * and autocomplete game names. Each image fetch sends a GET with a bearer token, decodes the body
 * into a Response envelope, checks its success flag and then decodes the envelope's data element
 * into typed objects. search follows the same path but turns any failure into an empty list.
 * searchAndGetImages chains them: it takes the first search hit, fetches every image type
 * concurrently and merges the results.
 */
package com.ixteno.steamgriddb.data

import com.ixteno.steamgriddb.domain.Response
import com.ixteno.steamgriddb.domain.SearchResult
import com.ixteno.steamgriddb.domain.SteamImage
import com.ixteno.steamgriddb.domain.Type
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import java.net.URLEncoder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * authKey is sent as a Bearer token on every request. baseUrl should have no trailing slash, since
 * each path is appended with its own leading "/".
 */
class SteamGridDB(
    val authKey: String,
    val httpClient: HttpClient,
    val baseUrl: String = "https://www.steamgriddb.com/api/v2",
) {
    /**
     * Fetches grid images for gameId; for example, gameId 123 requests "{baseUrl}/grids/game/123".
     */
    suspend fun getGrids(gameId: Int): List<SteamImage> {
        val res = httpClient.get("$baseUrl/grids/game/$gameId") {
            headers { append(HttpHeaders.Authorization, "Bearer $authKey") }
        }
        // The envelope is decoded first so that its success flag, not the HTTP status, decides
        // failure; the status code only appears in the error message.
        val resBody = res.body<Response>()
        if (!resBody.success) {
            throw Exception("API Error: (${res.status.value})")
        }
        return try {
            // data is kept as a raw JSON element in the envelope and is decoded here into the
            // list. A decoding failure is rethrown as a plain Exception that carries only the
            // original message.
            Json.decodeFromJsonElement<List<SteamImage>>(resBody.data)
        } catch (e: Exception) {
            throw Exception("Failed to parse response: ${e.message}")
        }
    }

    /**
     * Same request, check and decode steps as getGrids, against the heroes endpoint.
     */
    suspend fun getHeroes(gameId: Int): List<SteamImage> {
        val res = httpClient.get("$baseUrl/heroes/game/$gameId") {
            headers { append(HttpHeaders.Authorization, "Bearer $authKey") }
        }
        val resBody = res.body<Response>()
        if (!resBody.success) {
            throw Exception("API Error: (${res.status.value})")
        }
        return try {
            Json.decodeFromJsonElement<List<SteamImage>>(resBody.data)
        } catch (e: Exception) {
            throw Exception("Failed to parse response: ${e.message}")
        }
    }

    /**
     * Same steps as getGrids, against the icons endpoint.
     */
    suspend fun getIcons(gameId: Int): List<SteamImage> {
        val res = httpClient.get("$baseUrl/icons/game/$gameId") {
            headers { append(HttpHeaders.Authorization, "Bearer $authKey") }
        }
        val resBody = res.body<Response>()
        if (!resBody.success) {
            throw Exception("API Error: (${res.status.value})")
        }
        return try {
            Json.decodeFromJsonElement<List<SteamImage>>(resBody.data)
        } catch (e: Exception) {
            throw Exception("Failed to parse response: ${e.message}")
        }
    }

    /**
     * Same steps as getGrids, against the logos endpoint.
     */
    suspend fun getLogos(gameId: Int): List<SteamImage> {
        val res = httpClient.get("${baseUrl}/logos/game/${gameId}") {
            headers { append(HttpHeaders.Authorization, "Bearer ${authKey}") }
        }
        val resBody = res.body<Response>()
        if (!resBody.success) {
            throw Exception("API Error: (${res.status.value})")
        }
        return try {
            Json.decodeFromJsonElement<List<SteamImage>>(resBody.data)
        } catch (e: Exception) {
            throw Exception("Failed to parse response: ${e.message}")
        }
    }

    /**
     * Returns autocomplete matches for free text. Unlike the image fetches, it never throws for
     * network, API or parsing errors and returns an empty list instead, so callers cannot tell "no
     * matches" from a failure.
     */
    suspend fun search(query: String): List<SearchResult> =
        try {
            // Spaces become "%20" here rather than the form-data "+", since the encoded text is
            // placed in the path.
            val encodedQuery = URLEncoder.encode(query, "UTF-8").replace("+", "%20")
            val res = httpClient.get("$baseUrl/search/autocomplete/$encodedQuery") {
                headers { append(HttpHeaders.Authorization, "Bearer $authKey") }
            }
            val resBody = res.body<Response>()
            if (!resBody.success) {
                throw Exception("API Error: (${res.status.value})")
            }
            try {
                Json.decodeFromJsonElement<List<SearchResult>>(resBody.data)
            } catch (e: Exception) {
                throw Exception("Failed to parse response: ${e.message}")
            }
        } catch (e: Exception) {
            emptyList()
        }

    suspend fun searchAndGetImages(query: String): List<SteamImage> =
        coroutineScope {
            val results = search(query)
            // Only the first hit is used, so the API's ranking decides which game's images are
            // returned. No hits, or a failed search, return an empty list before any image request
            // is made.
            val game = results.firstOrNull() ?: return@coroutineScope emptyList()
            // Each Type value gets one request, and the when below must have a branch for every
            // value.
            val types = Type.entries.toSet()
            
            // The async children run concurrently inside coroutineScope, which waits for all of
            // them before returning.
            val imageDeferredList = types.map { type ->
                async {
                    // A failing image type yields no images instead of failing the whole search
                    try {
                        when (type) {
                            Type.GRID -> getGrids(game.id)
                            Type.HERO -> getHeroes(game.id)
                            Type.LOGO -> getLogos(game.id)
                            Type.ICON -> getIcons(game.id)
                        }
                    } catch (e: Exception) {
                        emptyList()
                    }
                }
            }
            
            // awaitAll keeps the order of the deferred list, so the images come out grouped by
            // type in Type's entry order.
            imageDeferredList.awaitAll().flatten()
        }
}
