/*
 * Ranks image scrape sources for each image type and walks that ranking to store the first image
 * that can be fetched and saved. sourcesFor builds the ordered list and removes Iidb unless the
 * release flag allows it. resolveFirstImage follows that order, calls the fetch lambda matching
 * each source, skips sources that return null, and returns on the first successful save.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.scraper.data.ScraperImage

object RetroScrapeSourcePolicy {
    enum class ScrapeSource {
        LaunchBox,
        SteamGridDB,
        ScreenScraper,
        Iidb,
    }

    /**
     * The first source listed is tried first; for example, Icon tries Iidb, then SteamGridDB,
     * LaunchBox and ScreenScraper.
     */
    fun sourcesFor(type: ImageType, features: ReleaseFeatures): List<ScrapeSource> {
        val primary = when (type) {
            ImageType.Icon -> listOf(
                ScrapeSource.Iidb,
                ScrapeSource.SteamGridDB,
                ScrapeSource.LaunchBox,
                ScrapeSource.ScreenScraper,
            )

            ImageType.Logo,
            ImageType.Banner,
            ImageType.Controllers,
            -> listOf(
                ScrapeSource.SteamGridDB,
                ScrapeSource.Iidb,
                ScrapeSource.LaunchBox,
                ScrapeSource.ScreenScraper,
            )

            ImageType.Screenshot -> listOf(
                ScrapeSource.Iidb,
                ScrapeSource.LaunchBox,
                ScrapeSource.SteamGridDB,
                ScrapeSource.ScreenScraper,
            )

            ImageType.BoxArt,
            ImageType.Box3d,
            -> listOf(
                ScrapeSource.LaunchBox,
                ScrapeSource.Iidb,
                ScrapeSource.SteamGridDB,
                ScrapeSource.ScreenScraper,
            )

            else -> listOf(
                ScrapeSource.LaunchBox,
                ScrapeSource.SteamGridDB,
                ScrapeSource.ScreenScraper,
            )
        }

        // Iidb is kept only when notForNextRelease is true; otherwise Icon drops to three sources,
        // starting with SteamGridDB.
        return if (features.notForNextRelease) {
            primary
        } else {
            primary.filterNot { it == ScrapeSource.Iidb }
        }
    }

    suspend fun resolveFirstImage(
        imageType: ImageType,
        includeFallback: Boolean,
        fetchLaunchbox: suspend (ImageType) -> ScraperImage?,
        fetchSteamGrid: suspend (ImageType) -> ScraperImage?,
        fetchScreenScraper: suspend (ImageType) -> ScraperImage?,
        fetchIidb: suspend (ImageType) -> ScraperImage? = { null },
        saveAndPublish: suspend (ImageType, ScraperImage, Boolean) -> Boolean,
    ): Boolean {
        // Uses the FULL feature set, so whether Iidb is consulted depends on that constant's
        // notForNextRelease value.
        for (source in sourcesFor(imageType, ReleaseFeatures.FULL)) {
            val image = when (source) {
                ScrapeSource.LaunchBox -> fetchLaunchbox(imageType)
                ScrapeSource.SteamGridDB -> {
                    // BoxArt and Box3d fail this check, so their SteamGridDB slot gives null and
                    // falls through to the next source.
                    if (imageType.usesSteamGridDbSource()) {
                        fetchSteamGrid(imageType)
                    } else {
                        null
                    }
                }

                ScrapeSource.ScreenScraper -> {
                    // Without includeFallback, ScreenScraper gives null and is skipped.
                    if (includeFallback) {
                        fetchScreenScraper(imageType)
                    } else {
                        null
                    }
                }

                ScrapeSource.Iidb -> fetchIidb(imageType)
            } ?: continue

            // The flag is true only for LaunchBox images; a false save moves on to the next source
            // instead of stopping.
            if (saveAndPublish(imageType, image, source == ScrapeSource.LaunchBox)) {
                return true
            }
        }

        // Reached when every source gave null or every save returned false.
        return false
    }

    private fun ImageType.usesSteamGridDbSource(): Boolean =
        this == ImageType.Icon ||
            this == ImageType.Banner ||
            this == ImageType.Screenshot ||
            this == ImageType.Controllers ||
            this == ImageType.Logo
}
