package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * What the preview panel should show: a folder and, once resolved, the entry featured inside it.
 */
sealed interface PreviewFolder {
    /** First load in flight. */
    data object Loading : PreviewFolder

    /** Nothing to preview. */
    data object None : PreviewFolder

    /** @property featured The featured entry inside the folder, once resolved. */
    data class Show(
        val id: ShortcutId,
        val featured: ShortcutId? = null,
    ) : PreviewFolder
}
