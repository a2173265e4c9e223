package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/** The Lounge's open detail: the shortcut picked in a row, and the row it was picked in. */
sealed interface LoungeDetail {
    data class Detail(val rowKey: String, val id: ShortcutId) : LoungeDetail
}
