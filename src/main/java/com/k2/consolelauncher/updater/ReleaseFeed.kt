/*
 * Fetches up to 100 releases for the configured repository from the GitHub REST API on the IO
 * dispatcher and turns the JSON into UpdateRelease values. fetch sends the request as a
 * conditional request using the cached ETag and body. parseReleases decodes the list, and
 * toUpdateRelease maps each entry, returning null to drop it. The cache's ETag and body are
 * written only after a body parses, so the stored ETag belongs to a readable body. Every failure
 * is logged and returned as FeedResult.Failed rather than thrown.
 */
package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.model.ClLog
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import com.k2.consolelauncher.core.model.LogCategory

/**
 * Reads the project's GitHub Releases and reduces them to the releases the updater can act on.
 *
 * Drafts, malformed tags and releases without a matching APK under the repository's release
 * downloads are all dropped here.
 */
internal class ReleaseFeed(
    private val client: HttpClient,
    private val cache: FeedCache,
    private val userAgent: String,
    private val repository: String = REPOSITORY,
) {

    /**
     * Without ignoreUnknownKeys, any field the API returns that ReleaseDto does not declare would
     * make decoding throw, and the whole feed would come back Failed.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Fetches the feed, revalidating with the stored ETag.
     *
     * A `304` — the feed is unchanged — answers from the cached body instead.
     * [FeedResult.Failed] covers every way the check can fail.
     */
    suspend fun fetch(): FeedResult = withContext(Dispatchers.IO) {
        try {
            // The cached body is read once, so the If-None-Match decision and the 304 branch both
            // see the same value.
            val cachedBody = cache.body
            val response = client.get("https://api.github.com/repos/$repository/releases?per_page=100") {
                header("User-Agent", userAgent)
                header("Accept", "application/vnd.github+json")
                // Revalidate only when there is a cached body to answer a 304 with.
                val etag = cache.etag
                if (etag != null && cachedBody != null) header("If-None-Match", etag)
            }

            if (response.status == HttpStatusCode.NotModified) {
                // The cached body is parsed again on every 304. A 304 with no cached body to fall
                // back on fails.
                return@withContext if (cachedBody != null) parseReleases(cachedBody) else FeedResult.Failed
            }
            // Any other status outside 2xx, such as 403 or 500, fails and leaves the cache
            // untouched.
            if (response.status.value !in 200..299) {
                ClLog.warn(
                    LogCategory.Online,
                    LOGGING_TAG,
                    "Release feed answered ${response.status}",
                    null
                )
                return@withContext FeedResult.Failed
            }

            val body = response.bodyAsText(Charsets.UTF_8)
            val parsed = parseReleases(body)
            // An unreadable body never replaces a cached one. If the response has no ETag header,
            // the stored etag becomes null and the next request sends no If-None-Match.
            if (parsed is FeedResult.Releases) {
                cache.etag = response.headers["ETag"]
                cache.body = body
            }
            parsed
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Online, LOGGING_TAG, "Release feed failed: ${e.message}", null)
            FeedResult.Failed
        }
    }

    private fun parseReleases(body: String): FeedResult {
        return try {
            // A body that is not a JSON array of release objects throws here and becomes Failed.
            // An empty array yields Releases with an empty list.
            val dtos: List<ReleaseDto> = json.decodeFromString(ListSerializer(ReleaseDto.serializer()), body)
            FeedResult.Releases(
                releases = dtos.mapNotNull(::toUpdateRelease),
            )
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Online, LOGGING_TAG, "Release feed unreadable: ${e.message}", null)
            FeedResult.Failed
        }
    }

    private fun toUpdateRelease(dto: ReleaseDto): UpdateRelease? {
        if (dto.draft) return null

        // A tag that ReleaseVersion.parse rejects, such as "nightly", drops the release.
        val version = ReleaseVersion.parse(dto.tag) ?: return null

        // The asset name must embed the exact tag, so tag "v2.1.0" needs
        // "ConsoleLauncher-v2.1.0.apk". The first match wins.
        val asset = dto.assets.firstOrNull { it.name == "ConsoleLauncher-${dto.tag}.apk" }
            ?: return null

        val genuineOrigin = "https://github.com/$repository/releases/download/"
        // This is a case-sensitive prefix check. An asset URL under another host or repository
        // drops the release.
        if (!asset.url.startsWith(genuineOrigin, ignoreCase = false)) return null

        // A digest of "sha256:ABCD" becomes "abcd". A missing digest, or one for another
        // algorithm, gives null.
        return UpdateRelease(
            version = version,
            tag = dto.tag,
            notes = dto.body,
            apkUrl = asset.url,
            apkName = asset.name,
            sha256 = asset.digest?.takeIf { it.startsWith("sha256:", ignoreCase = true) }
                ?.substringAfter(':')
                ?.lowercase(),
            size = asset.size,
        )
    }

    companion object {
        private const val LOGGING_TAG: String = "ReleaseFeed"
        /**
         * This is the default when no repository is passed. It feeds both the API URL and the
         * download-prefix check.
         */
        private const val REPOSITORY: String = "example-owner/console-launcher"
    }
}
