package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.BrowseResult
import com.k2.consolelauncher.di.adapters.AchievementsBrowserGatewayAdapter
import com.k2.consolelauncher.retroachievements.data.RAUser
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsFriendsGateway
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * J61: the achievements browser opens a game page from the pause menu (the route is registered
 * and resolves again from the pushed sub page), and its profile load goes through the gateway
 * adapter, which reports SignedOut while no RetroAchievements account is set up.
 */
class AchievementsBrowserTest {

    @Test
    fun opensGamePageAndLoadsThroughTheGateway() {
        val handler = RetroAchievementsHandler(object : RetroAchievementsFriendsGateway {
            override val isActive = false
            override suspend fun fetchFriends(): Result<List<RAUser>>? = null
            override fun attach(achievements: RetroAchievements?) {}
        })
        val gateway = AchievementsBrowserGatewayAdapter(handler, { error("no dashboard") }, Dispatchers.Unconfined)
        val model = AchievementsBrowserModel(gateway, CoroutineScope(Dispatchers.Unconfined))
        assertEquals(Load.Done(BrowseResult.SignedOut), model.profile(null).value)

        val nav = PauseNavState(PauseHost.OverLauncher).changePage(PausePage.Achievements, forward = true)
        var pushed = nav
        val host = AchievementsBrowserHost(model, nav, { pushed = it })
        val route = AchievementsRoute.Game(null, AchievementsGameRef.Ra(5))
        host.navigateToRoute(route, null)
        val page = pushed.sub!!
        assertEquals("achievements:game:me:ra:5", page.id)
        assertEquals(route, host.routeFor(page))
    }
}
