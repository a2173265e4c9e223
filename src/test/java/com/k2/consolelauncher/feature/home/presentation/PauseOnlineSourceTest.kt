/*
 * Checks two paths through PauseOnlineSource using hand-built fakes of the online interfaces. The
 * first is its activityState flow, driven by an OnlineAccount whose state the test flips from
 * Unavailable to SignedIn. The second is addRecentFriend, which should pass the user id to
 * OnlineRecentPlayers.addFriend and turn the Sent outcome into a RecentNotice. Each test builds
 * its own source, so the tests share no state.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.AccountState
import com.k2.consolelauncher.core.domain.online.OnlineAccount
import com.k2.consolelauncher.core.domain.online.OnlineActivity
import com.k2.consolelauncher.core.domain.online.OnlineActivityPageUi
import com.k2.consolelauncher.core.domain.online.OnlineFriends
import com.k2.consolelauncher.core.domain.online.OnlineProfile
import com.k2.consolelauncher.core.domain.online.OnlineRecentPlayers
import com.k2.consolelauncher.core.domain.online.AddFriendOutcome
import com.k2.consolelauncher.core.presentation.pause.RecentNotice
import com.k2.consolelauncher.core.presentation.pause.RecentNoticeKind
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The pause activity page (J14): loaded while an account is signed in, nothing while signed out; a recent player added as a friend gets the request. */
class PauseOnlineSourceTest {

    @Test
    fun activityPageFollowsTheAccountState() = runBlocking {
        // The fake account exposes this same mutable flow as its state, so the test can change the
        // account after the source is built.
        val state = MutableStateFlow<AccountState>(AccountState.Unavailable)
        val account = object : OnlineAccount { override val state = state }
        // An empty page with next set to null, so the signed-in activity state should hold an
        // empty list.
        val activity = object : OnlineActivity { override val page = OnlineActivityPageUi(emptyList(), next = null) }
        val source = PauseOnlineSource(account, OnlineFriends.None, activity = activity)

        // first() takes the current value, and while the account is Unavailable the expected state
        // is null rather than a page.
        assertEquals(null, source.activityState.first())
        // After switching to SignedIn, the same empty page should come through as
        // PauseActivityState(emptyList()).
        state.value = AccountState.SignedIn(OnlineProfile("u1", "Ann", "F-1"))
        assertEquals(PauseActivityState(emptyList()), source.activityState.first())
    }

    @Test
    fun addingARecentPlayerSendsTheRequestForThatPlayer() = runBlocking {
        // Records each id that reaches addFriend, so the test can check which player the request
        // went to.
        val requested = mutableListOf<String>()
        val recent = object : OnlineRecentPlayers {
            override val players = MutableStateFlow<List<Any>>(emptyList())
            override fun refresh() {}
            override fun addFriend(userId: String): AddFriendOutcome { requested += userId; return AddFriendOutcome.Sent }
        }
        val source = PauseOnlineSource(OnlineAccount.None, OnlineFriends.None, recentPlayers = recent)

        // The Sent outcome is expected back as a RequestSent notice keyed by the same id "u2".
        assertEquals(RecentNotice("u2", RecentNoticeKind.RequestSent), source.addRecentFriend("u2"))
        assertEquals(listOf("u2"), requested)
    }
}
