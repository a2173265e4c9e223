package com.k2.consolelauncher.scraper.iidb

import com.k2.consolelauncher.scraper.data.ScraperImage
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * POSTs to IIDB's `/resolve/batch` endpoint, authenticating with the `X-API-Key` header.
 * Each lookup asks for `artwork:"recommended"` across all slots with
 * `candidates_per_slot:1`, and optionally a `preferred_region`.
 *
 * - **2xx** → each entry of `results` becomes one reply, in order. A result without a
 *   `match` object is [IidbReply.Invalid]. On `matched`, each slot with a resolved candidate
 *   (`artwork.<slot>[0]`, using `url`/`mime_type`/`thumbnail_url`) goes into an
 *   [IidbGameArt]. On `needs_choice`, `candidates[]` become [IidbCandidate]s. Any other
 *   status is [IidbReply.NotFound].
 * - **non-2xx** → thrown as [IidbHttpException] with the status code. A missing or blank
 *   key short-circuits to a 401 throw (the request can't be authorized).
 */
class KtorIidbApi(
    private val httpClient: HttpClient,
    private val apiKey: () -> String?,
    private val baseUrl: String = "https://iidb-api.iisu.network/api/v1",
) : IidbApi {

    override suspend fun lookupBatch(lookups: List<IidbLookup>): List<IidbReply> {
        // The key is trimmed and read once per call, so every request in the batch uses the same
        // value; null, empty or whitespace-only throws 401 before any network call.
        val key = apiKey()?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw IidbHttpException(401)

        val body = buildJsonObject {
            put("lookups", buildJsonArray {
                for (lookup in lookups) add(buildJsonObject {
                    lookup.title?.let { put("title", it) }
                    lookup.parentId?.let { put("parent_id", it) }
                    put("artwork", "recommended")
                    put("slots", buildJsonArray {
                        // Every slot is always requested, whatever the lookup; the reply parser
                        // walks the same entries.
                        for (slot in IidbSlot.entries) add(slot.wireKey)
                    })
                    // Only the first candidate of each slot is ever used.
                    put("candidates_per_slot", 1)
                    lookup.preferredRegion?.let { put("preferred_region", it) }
                })
            })
        }

        val response = httpClient.post("$baseUrl/resolve/batch") {
            header("X-API-Key", key)
            header(HttpHeaders.UserAgent, "ConsoleLauncher")
            timeout { requestTimeoutMillis = 15_000 }
            setBody(TextContent(body.toString(), ContentType.Application.Json))
        }
        // Any non-2xx status fails the whole batch; no partial replies are returned.
        if (!response.status.isSuccess()) {
            throw IidbHttpException(status = response.status.value)
        }

        val root = Json.parseToJsonElement(response.bodyAsText()).jsonObject
        // A body without a `results` array yields no replies, even for a non-empty lookup list, so
        // callers cannot assume one reply per lookup.
        val results = root["results"]?.jsonArray ?: return emptyList()

        // One reply per result, in the same order as `results`.
        return results.map { resultEl ->
            val result = resultEl.jsonObject
            // A missing or non-object `match` marks only this entry Invalid; the remaining results
            // are still mapped.
            val match = result["match"] as? JsonObject
                ?: return@map IidbReply.Invalid
            when (match["status"]?.jsonPrimitive?.contentOrNull) {
                "matched" -> {
                    val artwork = result["artwork"] as? JsonObject
                    val slots = buildMap<IidbSlot, ScraperImage> {
                        for (slot in IidbSlot.entries) {
                            // A slot whose array is missing, empty, or whose first element lacks a
                            // string `url` is left out of the map, so a match can carry zero
                            // images.
                            val first = (artwork?.get(slot.wireKey) as? JsonArray)
                                ?.firstOrNull() as? JsonObject ?: continue
                            val url = first["url"].jsonStringOrNull() ?: continue
                            put(
                                slot,
                                ScraperImage(
                                    url = url,
                                    category = slot.wireKey,
                                    format = first["mime_type"].jsonStringOrNull()
                                        ?.substringAfter('/', "")?.ifEmpty { null },
                                    previewUrl = first["thumbnail_url"].jsonStringOrNull(),
                                ),
                            )
                        }
                    }
                    // Matched is returned even when no slot resolved, with an empty map.
                    IidbReply.Matched(IidbGameArt(slots))
                }
                "needs_choice" -> {
                    // Candidates without a numeric id are skipped.
                    val candidates = (result["candidates"] as? JsonArray).orEmpty()
                        .mapNotNull { candidate ->
                            val obj = candidate.jsonObject
                            // A non-numeric or missing id drops the whole candidate; a missing
                            // name becomes an empty string instead.
                            IidbCandidate(
                                id = obj["id"]?.jsonPrimitive?.longOrNull ?: return@mapNotNull null,
                                name = obj["name"].jsonStringOrNull().orEmpty(),
                                primaryPlatform = obj["primary_platform"].jsonStringOrNull(),
                                platformSummary = obj["platform_summary"].jsonStringOrNull(),
                            )
                        }
                    IidbReply.NeedsChoice(candidates)
                }
                else -> IidbReply.NotFound // "not_found" or any other status
            }
        }
    }

    /** A JSON primitive's content, quoted or bare; a missing value, a non-primitive and
     *  JSON `null` count as absent. */
    private fun JsonElement?.jsonStringOrNull(): String? =
        (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
}
