/*
 * Builds a Ktor CIO HTTP client that decodes JSON and wraps it in SteamGridDB. For each of four
 * game names, it runs one search and picks images from the result: the best match for the vertical
 * and the horizontal Steam grid sizes, then the best hero, logo and icon. It prints each URL and
 * how long the game took. Any exception is printed, and the client is closed afterwards.
 */
package com.k2.consolelauncher.steamgriddb.data

import com.ixteno.steamgriddb.data.SteamGridDB
import com.ixteno.steamgriddb.domain.Dimension
import com.ixteno.steamgriddb.domain.Type
import com.ixteno.steamgriddb.domain.findBestMatch
import com.ixteno.steamgriddb.domain.pickBestImage

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

suspend fun main() {
    val client = HttpClient(CIO) {
        // Without JSON content negotiation, the client cannot decode JSON response bodies into
        // serializable types.
        install(ContentNegotiation) { json() }
    }
    val gridDB = SteamGridDB("YOUR_STEAMGRIDDB_API_KEY", client)
    try {
        val gameList = listOf(
            "Super Smash Bros. Melee",
            "Star Wars Battlefront II",
            "The Legend of Zelda: Breath of the Wild",
            "LocoRoco"
        )
        fun logTime(startTime: Long){
            val endTime: Long = System.currentTimeMillis()
            println("Time taken: ${endTime - startTime}ms\n")
        }

        gameList.forEach { gameName ->
            var startTime: Long = System.currentTimeMillis()
            // The search runs only once per game, and the five lookups below all filter this same
            // list.
            var imageList = gridDB.searchAndGetImages(gameName)
            // When no image fits, the safe call yields null, and println writes "null" rather than
            // failing.
            println(imageList.findBestMatch(Dimension.GRID_STEAM_VERTICAL)?.url)
            println(imageList.findBestMatch(Dimension.GRID_STEAM_HORIZONTAL)?.url)
            println(imageList.pickBestImage { it.getType() == Type.HERO }?.url)
            println(imageList.pickBestImage { it.getType() == Type.LOGO }?.url)
            println(imageList.pickBestImage { it.getType() == Type.ICON }?.url)
            // The elapsed time covers the search, all five lookups and their prints.
            logTime(startTime)

        }
    } catch (e: Exception) {
        // The catch is outside forEach, so one failure also skips every game after it.
        e.printStackTrace()
    } finally {
        // The finally block closes the client on both success and failure, which releases its
        // engine.
        client.close()
    }

}
