package com.k2.consolelauncher.retroachievements

import com.k2.consolelauncher.reply
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.JsonElement

/**
 * A small RetroAchievements web API on 127.0.0.1 (the app's client takes its address from the
 * retroachievements.baseUrl property): it knows the accounts in [apiKeys], answers 401 to a wrong
 * key and otherwise answers each endpoint (its file name and the query) with [answer].
 */
internal class RetroAchievementsWebApi(
    private val apiKeys: Map<String, String>,
    private val answer: (endpoint: String, query: Map<String, String>) -> JsonElement,
) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/API/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val caller = query["z"]
            if (caller == null || apiKeys[caller] != query["y"]) exchange.reply(401, """{"message":"Unauthenticated."}""")
            else exchange.reply(200, answer(exchange.requestURI.path.substringAfterLast('/'), query).toString())
        }
        start()
        System.setProperty("retroachievements.baseUrl", "http://127.0.0.1:${address.port}/API/")
    }

    fun stop() {
        server.stop(0)
        System.clearProperty("retroachievements.baseUrl")
    }
}
