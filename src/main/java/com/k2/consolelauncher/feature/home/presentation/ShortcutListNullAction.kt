package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/** Target provider that never names an item. */
private object ShortcutListNullAction : () -> ShortcutId?
{
	/**
	 * Use it when the list has no target, so the result is always null.
	 */
	override fun invoke(): ShortcutId? = null
}
