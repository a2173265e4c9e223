/*
 * Decides which platform a ROM folder belongs to. It checks files in the folder against extensions
 * that only one platform claims, and if none matches it compares the folder name with platform
 * names. updatePlatformInfo fills the three maps that findPlatform and classifyExtension read, so
 * call it first. Until then the maps are empty, findPlatform can only match by name, and
 * classifyExtension returns Unknown.
 */
package com.k2.consolelauncher.frontend.data.platforms

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.core.domain.getDirectoryInfo
import com.k2.consolelauncher.core.domain.similarity
import com.k2.consolelauncher.core.model.PlatformName
import com.k2.consolelauncher.frontend.data.platforms.model.Platform
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo

class PlatformMatcher {

    companion object {
        /**
         * File extensions that should be ignored when matching platforms.
         */
        private val documentExtensions = setOf("txt", "pdf", "html", "doc", "docx")

        /**
         * Normalizes the folder name once, then tries an exact match against each platform's name
         * or shortname before falling back to fuzzy scoring.
         */
        fun matchPlatform(folderName: String, platforms: List<Platform>): Platform? {
            val normalizedFolder = normalizeName(folderName)

            // Exact canonical name match
            return platforms.firstOrNull { p ->
                normalizeName(p.name.value) == normalizedFolder || normalizeName(p.shortname.value) == normalizedFolder
            } ?: run {
                // Best fuzzy match on name or short name; accepted only if either score reaches 0.9.
                val pairs = platforms.associate { platform ->
                    val key = platform.name
                    val nameSim = similarity(normalizeName(platform.name.value), normalizedFolder)
                    val shortSim = similarity(normalizeName(platform.shortname.value), normalizedFolder)
                    key to Pair(nameSim, shortSim)
                }.maxByOrNull { (_, pose) -> pose.first + pose.second }?.takeIf {
                    it.value.first >= 0.9f || it.value.second >= 0.9f
                }

                // Maps the winning key back to a Platform. If no candidate passed the threshold,
                // pairs is null, nothing matches, and the result is null.
                platforms.firstOrNull { it.name.value == pairs?.key?.value }
            }
        }

        /**
         * Folds case and drops every non-alphanumeric character, so "Game Boy" and "game-boy" both
         * become "gameboy".
         */
        fun normalizeName(name: String): String =
            name.lowercase().filter { it.isLetterOrDigit() }
    }

    var platformInfos: Map<PlatformName, PlatformInfo> = emptyMap()
    var extensionCounts: Map<String, Int> = emptyMap()
    var platformExtensions: Map<PlatformName, List<String>> = emptyMap()

    suspend fun findPlatform(
        directory: DocumentFile,
        allPlatforms: List<Platform>,
        context: Context
    ): Platform? {
        val systemFolderName = directory.name ?: return null

        // Skip known meta/system folders.
        val normalizeName = normalizeName(systemFolderName)
        // Compared after normalizing, so names like "BIOS" or "System_" are skipped too.
        if (normalizeName == "bios" || normalizeName == "system")
            return null

        val info = getDirectoryInfo(directory,context.contentResolver) ?: return null

        for (baseName in info.fileBaseNames) {
            // Skip document extensions.
            if (baseName.lowercase() in documentExtensions) continue

            // After updatePlatformInfo, each string appears in at most one platform's list, so at
            // most one entry can match.
            val matchedEntry = platformExtensions.entries.firstOrNull { baseName in it.value }
            matchedEntry?.let { platformInfos[it.key]?.platform }?.let {
                return it
            }
        }

        // Receives the already normalized name; normalizing it again inside matchPlatform leaves
        // it unchanged.
        return matchPlatform(normalizeName, allPlatforms)
    }

    fun updatePlatformInfo(platformInfos: List<PlatformInfo>) {
        this.platformInfos = platformInfos.associateBy { it.platform.name }

        // Build the global extension list, filtering out document extensions.
        // Each platform contributes an extension at most once.
        val allExt = platformInfos
            .flatMap { info ->
                info.collectFilenameRegexes()
                    .map { it.lowercase() }
                    .filter { it.isNotEmpty() && it !in documentExtensions }
                    .distinct()
            }

        // Counts how many platforms list each extension, because each platform's list was
        // deduplicated above. For example, "zip" listed by three platforms gets 3.
        extensionCounts = allExt.groupingBy { it }.eachCount()

        // Build per-platform extension lists, also filtering out document extensions.
        val extensionMap = platformInfos.associate { info ->
            val platform = info.platform.name
            val regexes = info.collectFilenameRegexes()
                .filter { it.lowercase() !in documentExtensions }
            platform to regexes.toMutableList()
        }
        val all = extensionMap.values.flatten()
        // Keeps only strings that appear exactly once across all platforms' lists.
        val unique = all.distinct().filter { ext -> all.count { it == ext } == 1 }

        // Trims every platform's list in place, so any extension shared between platforms is
        // removed.
        extensionMap.values.forEach { it.retainAll(unique) }

        this@PlatformMatcher.platformExtensions = extensionMap.mapValues { it.value.toList() }
    }


    fun classifyExtension(ext: String): ExtensionKind {
        val clean = ext.lowercase()
        // Lowercased because the counts were built from lowercased extensions: a missing key means
        // Unknown, 1 means Unique, and any higher count means Ambiguous.
        return when (extensionCounts[clean]) {
            null -> ExtensionKind.Unknown
            1 -> ExtensionKind.Unique
            else -> ExtensionKind.Ambiguous
        }
    }
}
