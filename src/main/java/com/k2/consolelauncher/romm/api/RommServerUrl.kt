package com.k2.consolelauncher.romm.api

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.appendEncodedPathSegments
import io.ktor.http.encodeURLPathPart
import io.ktor.http.takeFrom

/**
 * The root of a RomM service, normalised.
 *
 * [parseOrNull] turns what a person types into a base address; [parse]
 * resolves a path with an optional query string against that base.
 */
class RommServerUrl private constructor(val base: Url) {
    val path: String get() = base.toString().trim('/')

    /** Appends the given path segments and query parameters to the base. */
    fun build(segments: List<String>, query: List<Pair<String, String>>): Url {
        val normalised = URLBuilder(base)
        val encoded = segments
            .flatMap { it.split('/').filter { part -> part.isNotEmpty() } }
            .flatMap { it.split('/') }
            .map { it.encodeURLPathPart() }
        normalised.appendEncodedPathSegments(encoded)
        query.forEach { normalised.parameters.append(it.first, it.second) }
        return normalised.build()
    }

    fun parse(value: String): Url {
        if (!value.startsWith("http://") && !value.startsWith("https://")) {
            val path = value.substringBefore('?')
            val query = value.substringAfter('?', "").split('&')
                .filter { it.isNotEmpty() }
                .map { entry ->
                    val key = entry.substringBefore('=')
                    val value = entry.substringAfter('=', "")
                    return@map Pair(key, value)
                }
            return build(path.split('/'), query)
        } else return URLBuilder(value).build()
    }

    override fun toString(): String {
        return path
    }

    companion object {
        fun parseOrNull(raw: String): RommServerUrl? {
            val what = raw.trim().toString()
            if (!what.startsWith("http://") && !what.startsWith("https://")) {
                return null
            }
            val authority = what.substringAfter("://").substringBefore('/')
            // A host has to follow any user info in the authority.
            if (authority.substringAfterLast('@').isBlank()) {
                return null
            }
            val parsed = runCatching {
                val builder = URLBuilder()
                builder.takeFrom(what)
                builder.build()
            }.getOrNull()
            if (parsed == null || parsed.host.isBlank()) return null
            // Keep the path; drop the query, fragment and credentials.
            val base = URLBuilder(parsed).apply {
                parameters.clear()
                encodedFragment = ""
                encodedUser = null
                encodedPassword = null
            }.build()
            // Drop empty path segments such as the one a trailing slash leaves.
            val trimmed = URLBuilder(base)
            trimmed.encodedPathSegments = trimmed.encodedPathSegments.filter { it.isNotEmpty() }

            return RommServerUrl(trimmed.build())
        }
    }
}
