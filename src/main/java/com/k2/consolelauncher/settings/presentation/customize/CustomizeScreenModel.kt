/*
 * Runs a batched image search over the launcher's shortcuts and reports its progress through a
 * shared Compose state. Shortcuts from both index lists are filtered by runtime emulator
 * availability and the hide setting. Each kept shortcut is paired with image types built from the
 * primary and secondary settings, then sent to the scrape service in batches of 25. Progress
 * messages and fractions are pushed before and after each batch, and the state is cleared to null
 * after a short pause once the run ends.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.data.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.delay

/**
 * progressState is supplied by the caller, so whoever observes it sees each phase; it is reset to
 * null when a run finishes, including the empty case.
 */
class CustomizeScreenModel(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val retroScrapeService: RetroScrapeService,
    private val progressState: MutableState<ShortcutImageSearchProgress?>
) {

    suspend fun onSearchImages() {
        val settings = settingsRepository.settings.value
        val baseEntities = (indexRepository.loadShortcuts() + indexRepository.loadAdditionalShortcuts())
        val metadataMap = indexRepository.loadMetadata()

        // A shortcut with no metadata entry falls back to a default SimpleMetadata, so every
        // shortcut can still be resolved and filtered.
        val entities = baseEntities.filter { entity ->
            val metadata = metadataMap[entity.id] ?: SimpleMetadata()
            val runtimeState = runtimeResolver.resolve(entity, metadata)
            shouldShowEntity(
                entity = entity,
                isEmulatorAvailable = runtimeState.isEmulatorAvailable,
                hideUninstalledEmulatorShortcuts = settings.hideUninstalledEmulatorShortcuts
            )
        }.associateWith {
            // Every kept shortcut gets the same image type list, since the arguments come only
            // from settings.
            buildImageTypes(settings.primaryImageType, settings.secondaryImageType)
        }

        val total = entities.size.coerceAtLeast(1)
        updateProgress(
            context.getString(R.string.image_search_phase_preparing),
            0f
        )

        // With nothing to search, the run still shows a finished message at full progress for 750
        // ms before clearing the state.
        if (entities.isEmpty()) {
            updateProgress(
                context.getString(R.string.image_search_phase_finished_empty),
                1f
            )
            delay(750)
            progressState.value = null
            return
        }

        // For example, 60 shortcuts give batches of 25, 25 and 10, so progress after each batch
        // reaches 25/60, 50/60 and 60/60.
        val batches = entities.entries.chunked(25)
        var processed = 0

        batches.forEachIndexed { index, batchEntries ->
            // Names of the first few shortcuts in the batch, shown while it is processed
            val previewNames = batchEntries.take(3).map { entry ->
                val entity = entry.key
                val metadata = metadataMap[entity.id] ?: SimpleMetadata()
                runtimeResolver.resolve(entity, metadata).displayName
            }.joinToString()

            try {
                updateProgress(
                    context.getString(
                        R.string.image_search_phase_batch_complete,
                        index + 1,
                        batches.size,
                        previewNames
                    ),
                    processed.toFloat() / total.toFloat()
                )
                retroScrapeService.scrapeImages(batchEntries.map { it.key to it.value })
            } catch (error: Exception) {
                Log.e("CustomizeViewModel", "onSearchImages batch failed: ${error.message}", error)
                updateProgress(
                    context.getString(R.string.image_search_phase_batch_failed, index + 1),
                    processed.toFloat() / total.toFloat()
                )
            } finally {
                // Counting in finally advances progress even for failed batches, so the last
                // fraction still reaches 1.
                processed += batchEntries.size
                updateProgress(
                    context.getString(
                        R.string.image_search_phase_searching,
                        processed,
                        entities.size
                    ),
                    processed.toFloat() / total.toFloat()
                )
            }
            // Spaces out successive scrape calls and progress updates.
            delay(100)
        }

        updateProgress(
            context.getString(R.string.image_search_phase_finished),
            1f
        )
        // Holds the finished message for 750 ms before progress is cleared.
        delay(750)
        progressState.value = null
    }
}
