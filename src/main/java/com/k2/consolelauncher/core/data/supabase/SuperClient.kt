package com.k2.consolelauncher.core.data.supabase

import com.k2.consolelauncher.core.model.RegionPrioritySettings
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.storage.Storage
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The app's Supabase backend: edge functions (LaunchBox lookups, Discord lobbies), the LaunchBox
 * tables and the image bucket.
 */
class SuperClient(
    supabaseUrl: String = BACKEND_URL,
) {
    val supabase: SupabaseClient = createSupabaseClient(supabaseUrl, PUBLIC_KEY) {
        install(Functions)
        install(Storage)
    }

    enum class Buckets(val bucketName: String) {
        LAUNCHBOX_IMAGES("launchbox-images"),
    }

    /** The LaunchBox tables, named as their enum entry in lower case. */
    enum class Tables {
        MAME_FILES,
        PLATFORMS,
        PLATFORM_ALTERNATE_NAMES,
        GAMES,
        GAME_IMAGES,
        GAME_ALTERNATE_NAMES;

        val tableName: String get() = name.lowercase()
    }

    @Serializable
    data class FindGameRequest(
        val name: String,
        val platform: String? = null,
        val regions: List<String>? = null,
    )

    @Serializable
    data class FindGamesBatchRequest(
        val games: List<FindGameRequest>,
    )

    /**
     * Looks up one game in the LaunchBox tables; null when no game matches. Throws when the
     * backend cannot be asked or answers with something else.
     */
    suspend fun findGameOrThrow(
        name: String,
        platform: String?,
        regionPriority: RegionPrioritySettings?,
    ): GameQuery? {
        val response = supabase.functions.invoke(
            function = "find-game",
            body = FindGameRequest(name, platform, regionPriority.regionNames()),
        )
        return decode(response.bodyAsText())
    }

    /** Looks up several (name, platform) pairs at once; the replies keep the order of [games]. */
    suspend fun findGamesOrThrow(
        games: List<Pair<String, String?>>,
        regionPriority: RegionPrioritySettings?,
    ): List<GameQuery?> {
        val regions = regionPriority.regionNames()
        val response = supabase.functions.invoke(
            function = "find-games",
            body = FindGamesBatchRequest(games.map { (name, platform) -> FindGameRequest(name, platform, regions) }),
        )
        return decode(response.bodyAsText())
    }

    /** Calls the edge function [name] with a JSON object body and returns the reply text. */
    suspend fun invokeFunction(name: String, body: Map<String, String>): String =
        supabase.functions.invoke(function = name, body = body).bodyAsText()

    /** Upserts [rows], each one JSON object, into [table] in chunks. */
    suspend fun upload(rows: List<String>, table: Tables) {
        val url = "${supabase.supabaseHttpUrl}/rest/v1/${table.tableName}"
        rows.chunked(CHUNK_SIZE).forEachIndexed { index, chunk ->
            val response = supabase.httpClient.post(url) {
                headers.append("Prefer", "resolution=merge-duplicates")
                contentType(ContentType.Application.Json)
                setBody(chunk.joinToString(",", "[", "]"))
            }
            if (!response.status.isSuccess()) {
                throw SuperClientException("Upload to ${table.tableName} failed: ${response.status.value} ${response.bodyAsText()}")
            }
            println("Inserted ${minOf((index + 1) * CHUNK_SIZE, rows.size)} / ${rows.size} rows into ${table.tableName}")
        }
    }

    private fun RegionPrioritySettings?.regionNames(): List<String>? =
        this?.effectiveOrder()?.map { it.name }

    private inline fun <reified T> decode(body: String): T =
        try {
            json.decodeFromString<T>(body)
        } catch (e: Exception) {
            throw SuperClientException("Unexpected reply from the backend", e)
        }

    companion object {
        const val BACKEND_URL = "https://proxy.example"
        const val PUBLIC_KEY = "public-anon-key"
        private const val CHUNK_SIZE = 1000
        private val json = Json { ignoreUnknownKeys = true }
    }
}

/** The backend answered, but not with what was asked for. */
class SuperClientException(message: String, cause: Throwable? = null) : Exception(message, cause)
