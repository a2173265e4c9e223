/*
 * Builds a flow from a requester source over the shortcut map and the shared state. The flow is
 * buffered with argument 2, and the call returns its first item.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import unnamed.AtomicHelper
import unnamed.BufferedFlow
import androidx.compose.ui.focus.FocusRequester
import unnamed.ScopeTask
import unnamed.firstItem

internal class RequesterBlock(
    private val shortcutMap: Map<ShortcutId, FocusRequester>,
    private val state: ScopeTask
) {
    suspend operator fun invoke() =
        BufferedFlow(AtomicHelper.toFlow(RequesterSource(0, shortcutMap, state)), 2)
            .firstItem()
}
