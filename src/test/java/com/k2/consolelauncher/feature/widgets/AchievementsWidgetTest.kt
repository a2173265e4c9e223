package com.k2.consolelauncher.feature.widgets

import com.k2.consolelauncher.core.domain.PlayTimeTracker
import com.k2.consolelauncher.feature.widgets.data.RetroWidgetAccount
import com.k2.consolelauncher.feature.widgets.domain.AchievementsState
import com.k2.consolelauncher.feature.widgets.domain.LatestUnlock
import com.k2.consolelauncher.feature.widgets.domain.RaProfile
import com.k2.consolelauncher.feature.widgets.domain.WidgetAccount
import com.k2.consolelauncher.feature.widgets.domain.WidgetDataSource
import com.k2.consolelauncher.feature.widgets.domain.WidgetLibrary
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentials
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentialsSource
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsFriendsGateway
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsSessionFactory
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** J16: the Achievements widget shows "Sign in" without RA credentials, else points and the latest unlock. */
class AchievementsWidgetTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    @Test
    fun blankCredentialsMeanSignedOut() = runBlocking {
        val credentials = object : RetroAchievementsCredentialsSource {
            override val credentials = RetroAchievementsCredentials("player", "")
        }
        val sessions = object : RetroAchievementsSessionFactory {
            override suspend fun createSession(username: String, apiKey: String) = error("no session without a key")
        }
        val account = RetroWidgetAccount(
            credentials,
            RetroAchievementsHandler(unused<RetroAchievementsFriendsGateway>()),
            RetroAchievementsService(credentials, sessions),
        )
        val source = WidgetDataSource(unused<PlayTimeTracker>(), unused<WidgetLibrary>(), account)

        assertEquals(AchievementsState.SignedOut, source.getAchievements())
    }

    @Test
    fun signedInShowsPointsAndLatestUnlock() = runBlocking {
        val unlock = LatestUnlock("First Blood", "Doom", 10, 1_700_000_000_000L)
        val account = object : WidgetAccount {
            override suspend fun profile() = RaProfile("player", 1234L)
            override suspend fun latestUnlock(username: String) = unlock.takeIf { username == "player" }
        }
        val source = WidgetDataSource(unused<PlayTimeTracker>(), unused<WidgetLibrary>(), account)

        assertEquals(AchievementsState.Signed("player", 1234L, unlock), source.getAchievements())
    }
}
