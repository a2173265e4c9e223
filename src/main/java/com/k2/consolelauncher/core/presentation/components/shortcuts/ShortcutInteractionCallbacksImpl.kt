/*
 * Implements the interaction callbacks for one shortcut cell, turning selection, option, confirm
 * and click events into callbacks, dialog states or navigation. Clicks are ignored while
 * reordering is enabled. Otherwise, a caller-supplied entity handler takes priority over the
 * built-in routing by entity type.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import cafe.adriel.voyager.navigator.Navigator

import com.k2.consolelauncher.MarketScreen
import com.k2.consolelauncher.core.presentation.FolderScreen
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutInteractionCallbacks
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShortcutInteractionCallbacksImpl(
    private val reorderEnabled: Boolean,
    private val scope: CoroutineScope,
    private val onEntityClick: ((ShortcutEntity) -> Unit)?,
    private val viewState: ShortcutViewState,
    private val onDialogRequest: (ShortcutDialogState) -> Unit,
    private val navigator: Navigator?,
    private val data: ShortcutData?,
    private val position: Int?,
    private val onSelect: (ShortcutId) -> Unit,
    private val canDelete: Boolean,
    private val onLongPress: () -> Unit,
) : ShortcutInteractionCallbacks {
    override fun onSelected(id: String) {
        // The raw string id is wrapped back into a ShortcutId before it reaches the selection
        // callback.
        onSelect(ShortcutId(id))
    }

    override fun onOptionsRequested(id: String) = onDialogRequest(ShortcutDialogState.Options(viewState.id))
    override fun onConfirmAction(id: String) {
        // The long-press callback fires only when deletion is allowed; otherwise confirming does
        // nothing.
        if (canDelete) onLongPress()
    }

    override fun onClick(id: String) {
        // In reorder mode, taps return here before launching or opening anything.
        if (reorderEnabled) return
        
        scope.launch {
            val entity = viewState.entity
            val shortcutId = viewState.id
            
            // When a handler is supplied, it receives the entity and no dialog or navigation
            // happens.
            if (onEntityClick != null) {
                onEntityClick.invoke(entity)
                return@launch
            }
            
            // Routing by entity type: an add placeholder opens the add dialog, folders and
            // platforms push a FolderScreen, and markets push MarketScreen. Any other entity gets
            // a Launch dialog carrying its data and position, and either of those may be null.
            // Without a navigator, the folder and market cases do nothing.
            when (entity) {
                is AddEntity -> onDialogRequest(ShortcutDialogState.AddShortcut(shortcutId))
                is FolderEntity, is PlatformEntity -> {
                    navigator?.push(FolderScreen(shortcutId))
                }

                is MarketEntity -> {
                     navigator?.push(MarketScreen(0))
                }
                else -> onDialogRequest(ShortcutDialogState.Launch(shortcutId, data, entity, position))
            }
        }
    }
}
