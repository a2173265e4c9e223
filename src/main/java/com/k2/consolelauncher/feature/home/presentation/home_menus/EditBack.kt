package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId

// Outcome of a back press while editing: restore a span or an order, exit, close the
// toolbar, or ignore the key. The restore branches carry the values to roll back to.
sealed interface EditBack {
    /**
     * Carries the span from before the resize, not the current one.
     */
    data class RestoreSpan(val id: ShortcutId, val span: GridSpan) : EditBack
    /**
     * A null order is carried as is when there is no order to roll back to.
     */
    data class RestoreOrder(val id: ShortcutId, val order: List<ShortcutId>?) : EditBack
    data object Exited : EditBack
    data object ToolbarClosed : EditBack
    data object Ignored : EditBack
}
