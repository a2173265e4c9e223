/*
 * Calls deleteRetroByPlatformExcept with the platform tag and the ids to keep, returning its Int.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.ShortcutId

internal suspend fun ShortcutDao_Impl.deleteRetroByPlatformExceptTransaction(
    platformTag: String,
    keepIds: Set<ShortcutId>,
): kotlin.Int = deleteRetroByPlatformExcept(platformTag = platformTag, keepIds = keepIds)
