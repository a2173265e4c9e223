/*
 * Builds the LaunchBox metadata upload by getting the metadata ZIP from the local temp cache or
 * downloading it, then extracting its XML entries, parsing each into a LaunchBox and merging them
 * into one LaunchBox. The merged data must pass minimum-size checks before anything else happens.
 * After that it either prints deduplicated row counts (dry run) or sends each deduplicated list,
 * encoded as JSON strings, to its table through SuperClient, one table after another. The
 * top-level cache file is the only state kept between runs.
 */
package com.k2.consolelauncher.frontend.data.supabase.data

import com.k2.consolelauncher.core.data.supabase.Game
import com.k2.consolelauncher.core.data.supabase.GameAlternateName
import com.k2.consolelauncher.core.data.supabase.GameImage
import com.k2.consolelauncher.core.data.supabase.LaunchBox
import com.k2.consolelauncher.core.data.supabase.MameFile
import com.k2.consolelauncher.core.data.supabase.Platform
import com.k2.consolelauncher.core.data.supabase.PlatformAlternateName
import com.k2.consolelauncher.core.data.supabase.SuperClient
import kotlinx.serialization.json.Json
import nl.adaptivity.xmlutil.serialization.XML
import java.io.ByteArrayInputStream
import java.net.URL
import java.util.zip.ZipInputStream

// Fully qualified: the LaunchBox models have their own File data class.
val launchBoxCacheFile = java.io.File(System.getProperty("java.io.tmpdir"), "launchbox_metadata.zip")

/**
 * Flags are matched by exact string anywhere in args, so order does not matter and unknown
 * arguments are ignored.
 */
suspend fun main(args: Array<String>) {
    val dryRun = "--dry-run" in args
    val forceDownload = "--force" in args

    val cacheFile = launchBoxCacheFile
    // Deleting the cache here makes the exists() check below fail, which forces a fresh download
    // that then overwrites the cache.
    if (forceDownload && cacheFile.exists()) {
        println("Force download enabled, deleting cached file...")
        cacheFile.delete()
    }

    println("Loading ZIP from: https://gamesdb.launchbox-app.com/Metadata.zip")
    // Any existing cache file is used as is, so a previous download is reused until --force is
    // passed or the temp file is removed.
    val bytes = if (cacheFile.exists()) {
        println("File already exists at ${cacheFile.absolutePath}. Loading from cache.")
        cacheFile.readBytes()
    } else {
        println("Downloading from https://gamesdb.launchbox-app.com/Metadata.zip...")
        // The whole archive is read into memory and written to the cache before parsing, so a
        // later parse failure does not require downloading it again.
        val downloaded = URL("https://gamesdb.launchbox-app.com/Metadata.zip").openStream().use { it.readBytes() }
        cacheFile.writeBytes(downloaded)
        println("File saved to ${cacheFile.absolutePath}")
        downloaded
    }

    println("Extracting XML files from ZIP...")
    val xmlFiles = mutableListOf<ByteArray>()

    // Only entries whose names end in .xml, in any letter case, are kept; readBytes on a
    // ZipInputStream reads just the current entry, and other entries are skipped.
    ZipInputStream(ByteArrayInputStream(bytes)).use { zipStream ->
        var entry = zipStream.nextEntry
        while (entry != null) {
            if (entry.name.endsWith(".xml", ignoreCase = true)) {
                println("Found XML file: ${entry.name}")
                xmlFiles.add(zipStream.readBytes())
            }
            entry = zipStream.nextEntry
        }
    }

    println("Parsing XML files...")
    val allLaunchBoxes = mutableListOf<LaunchBox>()
    val xml = XML {
        autoPolymorphic = true
    }

    // Each file is decoded as UTF-8 into its own LaunchBox, and any parse error throws here,
    // ending the run before any upload.
    for ((index, xmlBytes) in xmlFiles.withIndex()) {
        println("Parsing XML file ${index + 1}/${xmlFiles.size}")
        val xmlContent = xmlBytes.decodeToString()
        allLaunchBoxes.add(xml.decodeFromString(LaunchBox.serializer(), xmlContent))
    }

    // Lists are concatenated in file order without removing duplicates; deduplication happens per
    // table at upload or dry-run time.
    val mergedLaunchBox = LaunchBox(
        files = allLaunchBoxes.flatMap { it.files },
        mameFiles = allLaunchBoxes.flatMap { it.mameFiles },
        games = allLaunchBoxes.flatMap { it.games },
        gameImages = allLaunchBoxes.flatMap { it.gameImages },
        platforms = allLaunchBoxes.flatMap { it.platforms },
        gameAlternateNames = allLaunchBoxes.flatMap { it.gameAlternateNames },
        platformAlternateNames = allLaunchBoxes.flatMap { it.platformAlternateNames },
    )

    val games = mergedLaunchBox.games
    val gameImages = mergedLaunchBox.gameImages
    val platforms = mergedLaunchBox.platforms

    // Guard against uploading a truncated or partial metadata set.
    require(games.size >= 100_000) {
        "LaunchBox data appears incomplete: found ${games.size} games, expected at least 100000"
    }
    // require throws IllegalArgumentException with this message, so for example 99,999 images
    // aborts the run even if the game count passes.
    require(gameImages.size >= 100_000) {
        "LaunchBox data appears incomplete: found ${gameImages.size} images, expected at least 100000"
    }
    require(platforms.size >= 100) {
        "LaunchBox data appears incomplete: found ${platforms.size} platforms, expected at least 100"
    }

    println("Verification passed: ${games.size} games, ${gameImages.size} images, ${platforms.size} platforms")

    // The dry run uses the same deduplication keys as the uploads below, so its counts match the
    // rows that would be sent.
    if (dryRun) {
        println("\n=== DRY RUN - No data will be uploaded ===")
        println("MAME files: ${mergedLaunchBox.mameFiles.distinct().size}")
        println("Platforms: ${platforms.distinctBy { it.name }.size}")
        println("Platform alternate names: ${mergedLaunchBox.platformAlternateNames.distinctBy { it.alternate + it.name }.size}")
        // distinctBy keeps the first occurrence of each key, so when files repeat a databaseID the
        // earlier file's game wins.
        println("Games: ${games.distinctBy { it.databaseID }.size}")
        println("Game images: ${gameImages.distinctBy { it.fileName }.size}")
        println("Game alternate names: ${mergedLaunchBox.gameAlternateNames.distinctBy { it.alternateName + it.databaseID }.size}")
        return
    }

    // Each row is serialized to a JSON string before upload, and the tables are sent in this fixed
    // sequence; a failure thrown by one upload stops the later ones.
    val client = SuperClient()
    client.upload(
        mergedLaunchBox.mameFiles.distinct().map { Json.encodeToString(MameFile.serializer(), it) },
        SuperClient.Tables.MAME_FILES
    )
    client.upload(
        mergedLaunchBox.platforms.distinctBy { it.name }.map { Json.encodeToString(Platform.serializer(), it) },
        SuperClient.Tables.PLATFORMS
    )
    client.upload(
        mergedLaunchBox.platformAlternateNames.distinctBy { it.alternate + it.name }
            .map { Json.encodeToString(PlatformAlternateName.serializer(), it) },
        SuperClient.Tables.PLATFORM_ALTERNATE_NAMES
    )
    client.upload(
        mergedLaunchBox.games.distinctBy { it.databaseID }.map { Json.encodeToString(Game.serializer(), it) },
        SuperClient.Tables.GAMES
    )
    client.upload(
        mergedLaunchBox.gameImages.distinctBy { it.fileName }.map { Json.encodeToString(GameImage.serializer(), it) },
        SuperClient.Tables.GAME_IMAGES
    )
    client.upload(
        mergedLaunchBox.gameAlternateNames.distinctBy { it.alternateName + it.databaseID }
            .map { Json.encodeToString(GameAlternateName.serializer(), it) },
        SuperClient.Tables.GAME_ALTERNATE_NAMES
    )
}
