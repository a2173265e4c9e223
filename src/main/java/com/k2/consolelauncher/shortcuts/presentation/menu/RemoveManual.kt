/*
 * Deletes the shortcut's manual through the gateway on the IO dispatcher, then calls refreshManual
 * for the same shortcut.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext

internal suspend fun ShortcutMediaViewModel.removeManual(data: ShortcutData) {
    withContext(ioDispatcher) { gateway.removeManual(data.entity) }
    refreshManual(data)
}
