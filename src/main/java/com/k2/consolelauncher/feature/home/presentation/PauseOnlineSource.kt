/*
 * Gathers the online services the pause screen uses, and falls back to None variants, so Empty
 * needs only an account and friends. Two flows follow the account: the Online box state, combined
 * from four service flows, and the activity page, switched per account state. The suspend actions
 * turn service outcomes into small results for the UI: a refusal code or "failed", a Boolean, or a
 * RecentNotice.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.AddFriendOutcome
import com.k2.consolelauncher.core.domain.online.OnlineAccount
import com.k2.consolelauncher.core.domain.online.OnlineActionOutcome
import com.k2.consolelauncher.core.domain.online.OnlineActivity
import com.k2.consolelauncher.core.domain.online.OnlineFriends
import com.k2.consolelauncher.core.domain.online.OnlineInvites
import com.k2.consolelauncher.core.domain.online.OnlineMessages
import com.k2.consolelauncher.core.domain.online.OnlineRecentPlayers
import com.k2.consolelauncher.core.domain.online.OnlineSafety
import com.k2.consolelauncher.core.domain.onlineparty.OnlineParties
import com.k2.consolelauncher.core.domain.onlineparty.OnlinePartyResult
import com.k2.consolelauncher.core.domain.online.AccountState
import com.k2.consolelauncher.core.domain.online.InboxUi
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState
import com.k2.consolelauncher.core.presentation.pause.RecentNotice
import com.k2.consolelauncher.core.presentation.pause.RecentNoticeKind
import com.k2.consolelauncher.core.presentation.safety.SendTermsGate

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class PauseOnlineSource(
    val account: OnlineAccount,
    val friends: OnlineFriends,
    val messages: OnlineMessages = OnlineMessages.None,
    val parties: OnlineParties = OnlineParties.None,
    val invites: OnlineInvites = OnlineInvites.None,
    val activity: OnlineActivity = OnlineActivity.None,
    val termsGate: SendTermsGate = SendTermsGate(OnlineSafety.None),
    val recentPlayers: OnlineRecentPlayers = OnlineRecentPlayers.None,
    val safety: OnlineSafety = OnlineSafety.None,
) {
    /**
     * The pause "Online" box's state: the account, the friend requests, the appear-offline flag and
     * the inbox, combined on each change.
     */
    val state: Flow<PauseOnlineState> =
        combine(account.state, friends.friendRequests, friends.friends, messages.messages, ::pauseOnlineState)

    /**
     * The activity page, loaded for each signed-in account state; any other state gives null (the
     * compiled flatMapLatest on the account state).
     */
    val activityState: Flow<PauseActivityState?> = account.state.flatMapLatest { state ->
        if (state is AccountState.SignedIn) flow { ActivityStateLoader(this@PauseOnlineSource).invoke(this) } else flowOf(null)
    }

    /**
     * Hands the terms gate a predicate that matches Refused and the parties.refusal() call. A
     * Refused result gives its code, any other result gives null, and any non-cancellation
     * exception gives "failed".
     */
    suspend fun joinFriendPartyRefusal(friendUserId: String): String? =
        try {
            val result = termsGate.retryOnRefusal({ it is OnlinePartyResult.Refused }) { parties.refusal() }
            (result as? OnlinePartyResult.Refused)?.code
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation stops the caller instead of becoming a
            // "failed" code.
            throw e
        } catch (e: Exception) {
            "failed"
        }

    suspend fun inviteRecent(recentUserId: String): Boolean {
        // With no pending invite value, this returns false without calling the service. Otherwise
        // it returns true only when clearInvites reports Done.
        val gameRef = invites.invites.value ?: return false
        return invites.clearInvites() == OnlineActionOutcome.Done
    }

    suspend fun clearRecentPlayers() {
        recentPlayers.refresh()
    }

    internal suspend fun addRecentFriend(recentUserId: String): RecentNotice =
        RecentNotice(
            recentUserId,
            when (recentPlayers.addFriend(recentUserId)) {
                // Duplicate and AlreadyFriends are shown as RequestSent like Sent, so only the
                // other outcomes produce RequestFailed.
                AddFriendOutcome.Sent,
                AddFriendOutcome.Duplicate,
                AddFriendOutcome.AlreadyFriends,
                -> RecentNoticeKind.RequestSent
                else -> RecentNoticeKind.RequestFailed
            },
        )

    companion object {
        // All services here are None.
        val Empty = PauseOnlineSource(account = OnlineAccount.None, friends = OnlineFriends.None)
    }
}

/**
 * Expired is shown as SignedOut; only a signed-in account carries the request count, the
 * appear-offline flag and the unread messages.
 */
internal fun pauseOnlineState(
    account: AccountState,
    requests: List<Any>,
    appearOffline: Boolean,
    inbox: InboxUi,
): PauseOnlineState = when (account) {
    // Example: SignedIn with 3 requests and an inbox total of 5 gives SignedIn(3, appearOffline,
    // 5). Unavailable and signed-out states drop all counts.
    AccountState.Unavailable -> PauseOnlineState.Unavailable
    AccountState.SignedOut, AccountState.Expired -> PauseOnlineState.SignedOut
    is AccountState.SignedIn -> PauseOnlineState.SignedIn(requests.size, appearOffline, inbox.total)
}
