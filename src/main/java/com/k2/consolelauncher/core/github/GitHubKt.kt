/*
 * Builds a Ktor OkHttp client with JSON content negotiation, hands it to a GitHub instance for two
 * sequential requests, and closes it only after both results are printed.
 */
package com.k2.consolelauncher.core.github

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

// Manual check: prints the FAQ wiki page and the latest release notes.
suspend fun main(args: Array<String>) {
    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json() }
    }

    // The first command-line argument, if given, selects the branch.
    val github = GitHub(
        owner = "sample-owner",
        repository = "Daijishou",
        client = client,
        branch = args.getOrNull(0) ?: ""
    )
    val content = github.getWikiMarkdown("Frequently-Asked-Questions")
    println(content)
    println(github.getLatestReleaseDescription())
    client.close()
}
