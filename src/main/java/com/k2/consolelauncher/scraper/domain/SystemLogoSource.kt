package com.k2.consolelauncher.scraper.domain

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.ixteno.screenscraper.model.SystemInfo

class SystemLogoSource(
    private val loadSystems: suspend () -> List<SystemInfo>
) {
    private val mutex = Mutex()
    private var loadStarted = false
    private var systems: List<SystemInfo> = emptyList()

    suspend fun logoFor(platformRaw: String?): String? {
        // Null or unmapped platforms return null before taking the lock or loading anything.
        val systemId = platformRaw?.let { ScreenScraperPlatformMapper.platformIds[it] } ?: return null
        return mutex.withLock {
            // Systems are loaded once, on first use.
            if (!loadStarted) {
                // Set before loading, so a failed or empty load is never retried.
                loadStarted = true
                systems = loadSystems()
            }
            // System ids are strings, and non-numeric ones never match.
            val system = systems.firstOrNull { it.id.toIntOrNull() == systemId } ?: return@withLock null
            // Wheel art wins, and the monochrome logo is used only when no wheel entry is found.
            // Keys follow ScreenScraper's media names, for example "media_wheel_wor".
            system.medias?.associate { "media_${it.type.replace("-", "")}_${it.region}" to it.url }
                ?.let { media -> selectMedia("media_wheel_", media) ?: selectMedia("media_logomonochrome_", media) }
        }
    }

    companion object {
        /**
         * Example: with no regional key, keys "media_wheel_br" and "media_wheel_br_crc" give the
         * "br" value.
         */
        fun selectMedia(prefix: String, media: Map<String, String>): String? {
            // Preferred regions first, then any other non-checksum entry with the prefix.
            return listOf("wor", "us", "eu", "jp")
                .firstNotNullOfOrNull { region -> media["$prefix$region"] }
                ?: media.entries
                    .sortedBy { it.key }
                    .firstNotNullOfOrNull { entry ->
                        entry.value.takeIf {
                            entry.key.startsWith(prefix) &&
                                !entry.key.contains("_crc") &&
                                !entry.key.contains("_md5") &&
                                !entry.key.contains("_sha1") &&
                                it.isNotBlank()
                        }
                    }
        }
    }
}
