package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext

internal suspend fun ShortcutMediaViewModel.saveComposedIcon(data: ShortcutData, index: Int) {
    // isApplyingMedia stays true for the whole IO call and is cleared after either branch.
    state = state.copy(isApplyingMedia = true)
    val ok = withContext(ioDispatcher) { gateway.saveComposedIcon(data.entity, index) }

    if (!ok) {
        gateway.showMessage(strings.get(2131888886))
    } else {
        // The revision is bumped before refreshMedia, so the reload sees the new value.
        incrementRevision()
        refreshMediaTypeImageModels(data)
    }

    state = state.copy(isApplyingMedia = false)
}
