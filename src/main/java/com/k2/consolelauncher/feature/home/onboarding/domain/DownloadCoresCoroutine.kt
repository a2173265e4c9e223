/*
 * Runs verifyFolder for each core ID in list order, records each outcome in the view model's
 * coreDownloads map, then refreshes missing platforms once after the whole list.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.frontend.domain.CoreDownloadException
import com.k2.consolelauncher.frontend.domain.CoreDownloadFailure
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Performs the actual core download sequence.
 */
private class DownloadCoresCoroutine(
    private val coreIds: List<String>,
    private val viewModel: OnboardingViewModel,
) {
    suspend fun run() {
        for (coreId in coreIds) {
            val outcome: CoreDownloadState = try {
                viewModel.gateway.verifyFolder(coreId)
                CoreDownloadState.Done
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the catch-all below cannot record a cancelled job as
                // Failed.
                throw e
            } catch (e: CoreDownloadException) {
                // Known failure kinds map to matching states; any other failure becomes Failed.
                when (e.failure) {
                    CoreDownloadFailure.NoFolderAccess -> CoreDownloadState.NoFolderAccess
                    CoreDownloadFailure.NotWritable -> CoreDownloadState.NotWritable
                    CoreDownloadFailure.BadArchive -> CoreDownloadState.BadArchive
                    else -> CoreDownloadState.Failed
                }
            } catch (e: Exception) {
                CoreDownloadState.Failed
            }
            // uiState is rebuilt after every core, so results appear one by one; a repeated ID
            // overwrites its earlier entry.
            viewModel.uiState = viewModel.uiState.let { state ->
                val updatedDownloads = if (state.coreDownloads.isEmpty()) {
                    mapOf(coreId to outcome)
                } else {
                    // The LinkedHashMap copy keeps the existing order and appends new IDs at the
                    // end.
                    LinkedHashMap(state.coreDownloads).apply {
                        put(coreId, outcome)
                    }
                }
                state.copy(coreDownloads = updatedDownloads)
            }
        }
        viewModel.refreshMissingPlatforms()
    }
}
