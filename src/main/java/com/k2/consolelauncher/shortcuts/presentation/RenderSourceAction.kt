/*
 * Runs a source action chosen on the game sheet shown as the pending dialog, and invoke lets an
 * instance be passed as a function. Nothing happens unless the sheet, the offer's state and the
 * action's state are all found, the action is enabled and the state is online.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.SourceAction

internal class RenderSourceAction(private val coordinator: ShortcutLaunchCoordinator) :
    (SourceAction, GameOffer) -> Unit {
    fun runSourceAction(action: SourceAction, offer: GameOffer) {
        val sheet = coordinator.pendingDialog.value as? PendingDialog.GameSheet ?: return
        val gameTitle = sheet.title
        val platformName = sheet.platform
        val state = sheet.states.firstOrNull { it.value.offer == offer }?.value ?: return
        val actionState = state.actions.firstOrNull { it.action == action } ?: return
        if (!actionState.enabled || !state.online) return
        // When platformFolders is null, actions that need a folder go straight to the source
        // instead.
        if (actionState.needsFolder && coordinator.platformFolders != null) {
            coordinator.pendingFolderRequest.value = ShortcutLaunchCoordinator.FolderRequest(
                offer = offer,
                title = gameTitle,
                platform = platformName,
            )
            return
        }
        coordinator.gameSources.byId(offer.sourceId)?.perform(action, offer, gameTitle, platformName)
        // Only STREAM closes the sheet and fires the cancel callback after the action is
        // performed.
        if (action == SourceAction.STREAM) {
            coordinator.setPendingDialog(null)
            sheet.request.onCancelled?.invoke()
        }
    }

    override fun invoke(action: SourceAction, offer: GameOffer) = runSourceAction(action, offer)
}
