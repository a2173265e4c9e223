package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.normalizeForSearch
import com.k2.consolelauncher.core.domain.sortKey
import com.k2.consolelauncher.shortcuts.domain.ShortcutTitleResolver
import kotlinx.coroutines.flow.StateFlow

/**
 * Title keys for a retro entry: the title is resolved through
 * [ShortcutTitleResolver] and turned into search and sort keys.
 */
class RetroTitleKeys(val library: StateFlow<*>) {

    companion object {
        /**
         * Refreshed titles carry 3 and others 2. The title passes through the resolver before
         * normalization and sort keys are built from it.
         */
        internal fun fromTitle(app: String, id: String, title: String?, refresh: Boolean): TitleKeys {
            val display = ShortcutTitleResolver.resolveTitle(title, id, app, refresh)
            return TitleKeys(sortKey(display), normalizeForSearch(display), if (refresh) 3 else 2)
        }
    }
}
