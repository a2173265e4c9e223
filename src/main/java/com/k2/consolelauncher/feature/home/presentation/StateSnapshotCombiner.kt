/*
 * Builds the Online box state from the account, friends, opt flag, inbox and the Triple from
 * StateCountsCombiner. Only a signed-in account uses the counts, and Expired is shown as
 * SignedOut.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.AccountState
import com.k2.consolelauncher.core.domain.online.InboxUi
import com.k2.consolelauncher.core.domain.online.OnlineGameRef

internal class StateSnapshotCombiner(
    private val source: PauseOnlineSource,
) {
    suspend fun invoke(
        account: AccountState,
        friends: List<*>,
        opted: Boolean,
        inbox: InboxUi,
        counts: Triple<Int, OnlineGameRef?, List<OnlineActiveParty>>,
    ): PauseOnlineState? =
        when (account) {
            AccountState.Unavailable -> PauseOnlineState.Unavailable
            AccountState.SignedOut, AccountState.Expired -> PauseOnlineState.SignedOut
            is AccountState.SignedIn -> {
                // Example: 4 friends and 2 invites give online = 6. The ref is unpacked but not
                // passed on, and canInviteRecent is set to false here.
                val (invitesSize, ref, activeParties) = counts
                PauseOnlineState.SignedIn(
                    online = friends.size + invitesSize,
                    appearingOffline = opted,
                    unreadMessages = inbox.total,
                    canInviteRecent = false,
                    activeParties = activeParties,
                )
            }
        }
}
