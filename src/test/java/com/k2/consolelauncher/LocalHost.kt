package com.k2.consolelauncher

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol

/**
 * Sends this client's requests for [host] (an address fixed in the code) to [server] on 127.0.0.1,
 * where a test's stand-in for that service answers. The interceptor stays on the client, which is
 * harmless as each test class gets a fresh graph.
 */
internal fun HttpClient.routeHost(host: String, server: HttpServer) {
    plugin(HttpSend).intercept { request ->
        if (request.url.host == host) {
            request.url.protocol = URLProtocol.HTTP
            request.url.host = "127.0.0.1"
            request.url.port = server.address.port
        }
        execute(request)
    }
}

/** Answers the exchange with [status] and the JSON [body]. */
internal fun HttpExchange.reply(status: Int, body: String) {
    val bytes = body.toByteArray()
    responseHeaders.add("Content-Type", "application/json")
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}
