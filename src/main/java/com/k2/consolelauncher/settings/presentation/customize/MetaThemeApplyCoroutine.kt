/*
 * Applies one meta theme variant as a suspend function taking a progress callback: it reloads the
 * repository, looks the variant up by id and applies it, or shows the message if the id is absent.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.core.data.MetaThemeApplier
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.themes.data.MetaThemeRepository

internal class MetaThemeApplyCoroutine(
    private val repo: MetaThemeRepository,
    private val detailId: String,
    private val message: String,
    private val applier: MetaThemeApplier,
    private val updateTitle: MutableState<String?>,
) : suspend ((ProgressInfo) -> Unit) -> Unit {
    override suspend fun invoke(onProgress: (ProgressInfo) -> Unit) {
        try {
            repo.load()
            val applyDetail = repo.details[detailId]
            if (applyDetail != null) {
                applier.applyDetail(applyDetail, ProgressListener(onProgress))
            } else {
                NotificationManager.showMessage(message)
            }
        } finally {
            // The finally block runs even when loading or applying throws or is cancelled, so the
            // shared applying title is still reset.
            updateTitle.value = null
        }
    }
}
