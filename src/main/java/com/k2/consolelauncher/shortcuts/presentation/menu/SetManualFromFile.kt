/*
 * Wraps a picked platform file as a media source and asks the gateway, on the IO dispatcher, to
 * store it as the shortcut's manual. It then maps the result to a manual refresh or a message.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.data.PlatformFileMediaSource
import com.k2.consolelauncher.shortcuts.domain.ManualSetResult
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext
import io.github.vinceglb.filekit.PlatformFile

internal suspend fun ShortcutMediaViewModel.setManualFromFile(data: ShortcutData, file: PlatformFile) {
    val result = withContext(ioDispatcher) { gateway.setManual(data.entity, PlatformFileMediaSource(file)) }
    when (result) {
        ManualSetResult.Saved -> {
            refreshManual(data)
        }

        ManualSetResult.NoTarget -> gateway.showMessage(strings.get(2131887102))
        ManualSetResult.Failed -> gateway.showMessage(strings.get(2131887110))
        // NotAPdf reuses the message shown for Failed.
        ManualSetResult.NotAPdf -> gateway.showMessage(strings.get(2131887110))
    }
}
