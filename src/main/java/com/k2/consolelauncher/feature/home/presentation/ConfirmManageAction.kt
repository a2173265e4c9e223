package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.FriendRowAction
import com.k2.consolelauncher.core.presentation.pause.PendingFriendChange
import java.util.concurrent.CancellationException

/** Commits the armed friend change, then refreshes the friends. */
internal class ConfirmManageAction(
    private val change: PendingFriendChange,
    private val model: OverLauncherPauseModel,
) {
    suspend fun run() {
        try {
            // The friends are refreshed only after the change returns.
            val blocked = change.action == FriendRowAction.Block
            // Block sets the friend blocked; every other action unblocks.
            model.onlineSource.friends.setBlocked(change.friendKey, blocked)
            // Not reached when setBlocked throws, so a failed change leaves the friends
            // unrefreshed.
            model.retryFriends()
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops.
            throw ce
        } catch (_: Exception) {
            // A failed change is ignored.
        }
    }
}
