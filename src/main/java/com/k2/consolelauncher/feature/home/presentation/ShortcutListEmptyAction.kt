package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/** Target provider that never names an item. */
private object ShortcutListEmptyAction : () -> ShortcutId?
{
	/**
	 * Same result as the null provider: the list falls back to its first item, or to nothing.
	 */
	override fun invoke(): ShortcutId? = null
}
