package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.FocusedShortcutController
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Marks the selected shortcut as focused, then forwards it to [onSelected].
 */
private class ShortcutListFocusSelectAction(
    private val focusController: FocusedShortcutController,
    private val onSelected: ((ShortcutId) -> Unit)?,
) : (ShortcutId) -> Unit
{
	override fun invoke(id: ShortcutId)
	{
		// Focus is set before the callback runs, so a handler that reads the focused shortcut
		// already sees this ID.
		focusController.focusShortcut(id.value)
		// When no callback is given, selection still moves focus.
		onSelected?.invoke(id)
	}
}
