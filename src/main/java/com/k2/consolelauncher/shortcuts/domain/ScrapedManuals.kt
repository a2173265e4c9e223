/*
 * Fetches a manual for an entity through three injected functions: a presence check, a downloader
 * and a saver. Each step can end early with its own result, and once a download succeeds the
 * saver's answer becomes the scrape result, with the downloaded file deleted afterwards.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.safeDelete
import java.util.concurrent.CancellationException
import io.github.vinceglb.filekit.PlatformFile

class ScrapedManuals(
    private val hasManual: suspend (RetroEntity) -> Boolean,
    private val saveManual: suspend (RetroEntity, PlatformFile) -> ManualSetResult,
    private val downloadManual: suspend (String) -> PlatformFile?,
) {
    suspend fun fetch(entity: RetroEntity, manualUrl: suspend () -> String?): ManualScrapeResult {
        if (hasManual(entity)) return ManualScrapeResult.AlreadyHas
        // The URL is looked up only after the presence check, so an entity that already has a
        // manual skips it.
        val url = manualUrl() ?: return ManualScrapeResult.NoManual
        val tmp = downloadManual(url) ?: return ManualScrapeResult.DownloadFailed
        return try {
            when (saveManual(entity, tmp)) {
                ManualSetResult.Saved        -> ManualScrapeResult.Saved
                ManualSetResult.NotAPdf      -> ManualScrapeResult.NotAPdf
                ManualSetResult.NoTarget,
                ManualSetResult.Failed       -> ManualScrapeResult.Failed
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not reported as Failed.
            throw e
        } catch (_: Exception) {
            ManualScrapeResult.Failed
        } finally {
            safeDelete(tmp)
        }
    }
}
