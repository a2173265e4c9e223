package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.settings.domain.MediaImportGateway
import com.k2.consolelauncher.settings.domain.MediaImportSource
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImportProgress
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import com.k2.consolelauncher.shortcuts.data.EsdeMediaSelectionValidation

/**
 * [MediaImportGateway] over the ES-DE media importer, for a folder the user picked
 * ([PlatformFileImportSource]).
 */
internal class MediaImportGatewayAdapter(
    private val importer: EsdeMediaImporter,
    private val resumeResetSuppressor: ResumeResetSuppressor,
) : MediaImportGateway {

    /** Keeps the launcher from resetting when it resumes from the folder picker. */
    override fun reset() = resumeResetSuppressor.setSuppressed(true)

    override suspend fun importMedia(source: MediaImportSource): EsdeMediaSelectionValidation =
        importer.validateSelection(folderOf(source))

    override suspend fun importMediaWithProgress(
        source: MediaImportSource,
        onProgress: (EsdeMediaImportProgress) -> Unit,
    ): Int = importer.importFrom(folderOf(source), onProgress) ?: 0

    /** Another kind of source is refused as an invalid folder. */
    private fun folderOf(source: MediaImportSource) =
        requireNotNull((source as? PlatformFileImportSource)?.directory) { "not a picked folder" }
}
