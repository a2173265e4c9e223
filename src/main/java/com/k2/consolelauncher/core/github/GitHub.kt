package com.k2.consolelauncher.core.github

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

/**
 * Fetches Markdown files and release notes from a GitHub repository.
 */
class GitHub(
    val owner: String,
    val repository: String,
    private val client: HttpClient,
    val branch: String,
) {
    @Serializable
    data class GitHubRelease(
        val body: String? = null,
    )

    /**
     * Both forms always point at the main branch; raw returns file bytes, the other returns the
     * web page.
     */
    fun urlFor(path: String, rawContent: Boolean): String = if (rawContent) {
        "https://raw.githubusercontent.com/$owner/$repository/main/$path"
    } else {
        "https://github.com/$owner/$repository/blob/main/$path"
    }

    suspend fun getMarkdown(path: String): String? = withContext(Dispatchers.IO) {
        try {
            val req = HttpRequestBuilder().apply {
                url(urlFor(path, rawContent = true))
                method = HttpMethod.Get
            }
            val httpResp = client.request(req)
            httpResp.bodyAsText()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getWikiMarkdown(slug: String): String? = withContext(Dispatchers.IO) {
        // Only spaces are replaced with hyphens; other characters go into the URL unchanged.
        val encoded = slug.replace(" ", "-")
        val wikiUrl = "https://raw.githubusercontent.com/wiki/$owner/$repository/$encoded.md"
        try {
            val req = HttpRequestBuilder().apply {
                url(wikiUrl)
                method = HttpMethod.Get
            }
            val httpResp = client.request(req)
            httpResp.bodyAsText()
        } catch (e: Exception) {
            print("getWikiMarkdown: $wikiUrl")
            e.printStackTrace()
            null
        }
    }

    /**
     * Fetches the release notes body for the release matching [branch].
     * Tries the version tag with a "v" prefix first, then the same tag without
     * a build-variant suffix. Returns null if no non-blank body is found.
     */
    suspend fun getLatestReleaseDescription(): String? = withContext(Dispatchers.IO) {
        // Adds exactly one "v" prefix whether or not branch already has one, e.g. "1.2" and
        // "v1.2" both become "v1.2".
        val normalized = "v${branch.removePrefix("v")}"
        // Only a suffix at the very end is removed, e.g. "v1.2-debug" becomes "v1.2", while
        // "v1.2-debug-x" stays unchanged.
        val stripped = normalized.replace(variantSuffixRegex, "")
        // distinct() drops the second tag when no suffix was stripped, so the same release is not
        // requested twice.
        val tags = (listOf(normalized, stripped)).distinct()
        for (tag in tags) {
            try {
                val releaseUrl = "https://api.github.com/repos/$owner/$repository/releases/tags/$tag"
                val req = HttpRequestBuilder().apply {
                    url(releaseUrl)
                    method = HttpMethod.Get
                }
                val resp = client.request(req)
                val release = resp.body<GitHubRelease>()
                val body = release.body
                // A blank body counts as missing, so the stripped tag is still tried.
                if (!body.isNullOrBlank()) return@withContext body
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        null
    }

    companion object {
        /**
         * Strips trailing build-variant suffixes (e.g. "-bench", "-debug") that are not
         * part of the GitHub release tag.
         */
        private val variantSuffixRegex = Regex("-(bench|benchmark|debug)$")

        /** [tag] with a trailing build-variant suffix replaced by [replacement]. */
        fun resolveTag(tag: String, replacement: String): String = tag.replace(variantSuffixRegex, replacement)
    }
}
