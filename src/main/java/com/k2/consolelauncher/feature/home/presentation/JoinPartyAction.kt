package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.IdentityRef
import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.presentation.pause.FriendsListUi
import com.k2.consolelauncher.core.presentation.pause.PartyJoinNotice

/** Publish or clear the join-party notice: asks the online source why
 *  [friend]'s party can't be joined and stores the answer in the friends
 *  list, or clears the notice when there is none.
 */
internal class JoinPartyAction(
    private val model: OverLauncherPauseModel,
    private val friend: PauseFriend,
    private val ref: IdentityRef,
) {
    /**
     * Each retry asks the online source again, so the stored notice always comes from a request
     * made after the snapshot it replaces.
     */
    suspend fun run() {
        val listFlow = model._friendsList
        var current: FriendsListUi
        var next: FriendsListUi
        do {
            current = listFlow.value
            val refusal = model.onlineSource.joinFriendPartyRefusal(ref.key)
            val notice = refusal?.let { PartyJoinNotice(friend.key, it) }
            // A null refusal clears any earlier notice rather than keeping it.
            next = current.copy(joinNotice = notice)
        } while (!listFlow.compareAndSet(current, next))
    }
}
