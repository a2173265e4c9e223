package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.ShortcutId

// Default shortcut callback: ignores the shortcut and yields no result.
internal val shortcutIdAction: suspend (ShortcutId) -> Nothing? = { null }
