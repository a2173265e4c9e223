package com.k2.consolelauncher.romm.api

import unnamed.aw8
import unnamed.bw8
import unnamed.cz8
import unnamed.uw4
import unnamed.yx4
import unnamed.z31

/**
 * The root of a RomM service, normalised.
 *
 * [parseOrNull] turns what a person types into a base address; [parse]
 * resolves a path with an optional query string against that base.
 */
class RommServerUrl private constructor(val base: cz8) {
    val path: String get() = base.e0.trim('/')

    /** Appends the given path segments and query parameters to the base. */
    fun build(segments: List<String>, query: List<Pair<String, String>>): cz8 {
        val normalised = yx4.b(base)
        val encoded = segments
            .flatMap { it.split('/').filter { part -> part.isNotEmpty() } }
            .flatMap { it.split('/') }
            .map { z31.f(2, it) }
        uw4.d(normalised, encoded)
        query.forEach { normalised.j.k(it.first, it.second) }
        return normalised.b()
    }

    fun parse(value: String): cz8 {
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
        } else return yx4.c(value).b()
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
                val builder = aw8()
                bw8.b(builder, what)
                builder.b()
            }.getOrNull()
            if (parsed == null || parsed.c.isBlank()) return null
            // Keep the path; drop the query, fragment and credentials.
            val base = yx4.b(parsed).apply {
                j.clear()
                g = z31.g("")
                e = null
                f = null
            }.b()
            // Drop empty path segments such as the one a trailing slash leaves.
            val trimmed = yx4.b(base)
            trimmed.h = trimmed.h.filter { it.isNotEmpty() }

            return RommServerUrl(trimmed.b())
        }
    }
}
