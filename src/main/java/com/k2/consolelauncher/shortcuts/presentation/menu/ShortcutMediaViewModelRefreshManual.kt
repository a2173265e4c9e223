package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext

/** Looks up the manual's URI on the IO dispatcher; the manual viewer stays shown only while a URI exists. */
internal suspend fun ShortcutMediaViewModel.refreshManualAction(data: ShortcutData) {
    // A null URI hides the manual viewer even if it was open.
    val uri = withContext(ioDispatcher) { gateway.manualUri(data.entity) }
    state = state.copy(
        manualUri = uri,
        showManualViewer = state.showManualViewer && uri != null,
    )
}
