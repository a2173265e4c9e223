/*
 * Top-level helpers: a GET request whose body is read as a String, one lenient shared Json
 * configuration, and name cleanup plus Levenshtein-based similarity for comparing strings.
 */
package com.k2.consolelauncher.core.domain

import kotlin.reflect.KType
import kotlin.reflect.typeOf
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json

/** Performs a GET request for [url] and returns the response body as text. */
suspend fun fetchUrl(client: HttpClient, url: String): String {
    val request = HttpRequestBuilder()
    request.url.takeFrom(url)
    request.method = HttpMethod.Get
    val response = HttpStatement(request, client).execute()
    val type: KType? = try {
        typeOf<String>()
    } catch (e: Throwable) {
        null
    }
    // The body is decoded through a String TypeInfo, whose KType is null if typeOf throws.
    return response.call.bodyNullable(TypeInfo(String::class, type)) as String
}

val sharedLazy: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Matches one bracketed group such as "[!]"; parenthesisPattern matches from a parenthesized group
 * to the end of the string.
 */
val bracketPattern  = Regex("""\[[^]]*]""")
val parenthesisPattern = Regex("""\([^)]*\).*""")

/** Strips trailing dot-separated extensions that are alphanumeric and all one case. */
fun stripExtensions(name: String): String {
    var base = name
    var ext = base.substringAfterLast(".", base)
    while (true) {
        if (ext.filter { it.isLetterOrDigit() } != ext) return base
        if (ext.lowercase() != ext && ext.uppercase() != ext) return base
        // Example: "Game.Rom.zip" drops "zip", then stops at mixed-case "Rom" and returns
        // "Game.Rom".
        if (ext.isBlank() || ext == base) break
        base = base.substringBeforeLast(".")
        ext = base.substringAfterLast(".", base)
    }
    return base
}

/**
 * Example: "Zelda (USA) [!].zip" loses "zip", then "[!]", then "(USA) ", and trims to "Zelda".
 */
fun cleanName(raw: String): String {
    val base = stripExtensions(raw)
    val withoutBrackets = bracketPattern.replace(base, "")
    return parenthesisPattern.replace(withoutBrackets, "").trim()
}

/** Normalized Levenshtein similarity between [a] and [b]. */
fun similarity(a: String, b: String): Float {
    var prev = IntArray(b.length + 1) { it }
    var curr = IntArray(b.length + 1)
    for (i in 1..a.length) {
        curr[0] = i
        for (j in 1..b.length) {
            curr[j] = if (a[i - 1] == b[j - 1]) prev[j - 1]
            else 1 + minOf(prev[j], curr[j - 1], prev[j - 1])
        }
        // The rows swap so that prev always holds the latest completed row.
        val tmp = prev; prev = curr; curr = tmp
    }
    // Edit distance divided by the longer length, with 1 as the floor so two empty strings give
    // 1.0; "kitten" against "sitting" gives 1 - 3/7 ≈ 0.571.
    return 1f - prev[b.length].toFloat() / maxOf(a.length, b.length, 1)
}
