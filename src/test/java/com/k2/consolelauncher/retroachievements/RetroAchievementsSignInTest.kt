package com.k2.consolelauncher.retroachievements

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ScreenDump
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.feature.home.domain.FriendsGateway
import com.k2.consolelauncher.retroachievements.data.Relationship
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.click
import com.k2.consolelauncher.settings.presentation.dialogNodes
import com.k2.consolelauncher.settings.presentation.openSettingsPage
import com.k2.consolelauncher.settings.presentation.waitFor
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J68, RetroAchievements from the Accounts page: its RetroAchievements row opens the pane, whose
 * account row opens the sign-in dialog. The dialog checks the username and web API key against a
 * small RetroAchievements web API on 127.0.0.1 that knows the accounts this test holds (401 for a
 * wrong key): a wrong key shows the dialog's error and stores nothing, the right one is stored.
 * Signed in, the pane refreshes its account and offers the friends row, and the friend list (J69)
 * holds the mutual follow as a friend and the one-way follows as following and follower, with their
 * presence (playing now, last seen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class RetroAchievementsSignInTest {

    // ana follows bo and cy; bo and di follow ana.
    private val api = RetroAchievementsWebApi(mapOf("ana" to "k3y-ana", "bo" to "k3y-bo")) { endpoint, query ->
        fun user(name: String, mutual: Boolean, flag: String) = buildJsonObject { put("User", name); put("Points", 10); put(flag, mutual) }
        when (endpoint) {
            "API_GetUserProfile.php" -> buildJsonObject { put("User", query["u"]); put("TotalPoints", 1250) }
            "API_GetUsersIFollow.php" -> buildJsonObject {
                putJsonArray("Results") { add(user("bo", true, "IsFollowingMe")); add(user("cy", false, "IsFollowingMe")) }
            }
            "API_GetUsersFollowingMe.php" -> buildJsonObject {
                putJsonArray("Results") { add(user("bo", true, "AmIFollowing")); add(user("di", false, "AmIFollowing")) }
            }
            // bo is playing now, di last played three hours ago.
            "API_GetUserRecentlyPlayedGames.php" -> buildJsonArray {
                fun played(title: String, hoursAgo: Long) = add(buildJsonObject {
                    put("Title", title)
                    put("LastPlayed", LocalDateTime.now(ZoneOffset.UTC).minusHours(hoursAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                })
                if (query["u"] == "bo") played("Super Mario Bros.", 0)
                if (query["u"] == "di") played("Tetris", 3)
            }
            else -> buildJsonArray {}
        }
    }

    @After
    fun stopServer() = api.stop()

    @Test
    fun signInDialogStoresTheKeyAndThePaneOffersTheFriends() {
        val activity = openSettingsPage("Accounts")
        val title = activity.getString(R.string.settings_accounts_title_retroachievements)
        waitFor(activity, "the RetroAchievements row") { title in ScreenDump.texts(activity) }
        click(activity, text = title)
        val header = activity.getString(R.string.settings_accounts_header_retroachievements)
        waitFor(activity, "the RetroAchievements pane") { header in ScreenDump.texts(activity) }
        click(activity, text = title)
        waitFor(activity, "the sign-in dialog") { dialogNodes(merged = false).any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        fun dialogTexts() = dialogNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        fun signIn(username: String, key: String) {
            val fields = dialogNodes(merged = false).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString(username))
            fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString(key))
            fun button() = dialogNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Sign In" } == true }
            waitFor(activity, "Sign In enabled") { SemanticsProperties.Disabled !in button().config }
            button().config[SemanticsActions.OnClick].action!!()
        }
        val login = GlobalContext.get().get<SettingsRepository>().accountsFlow
        signIn("ana", "k3y-bo")
        waitFor(activity, "the dialog's error") { activity.getString(R.string.prompt_invalid_credentials) in dialogTexts() }
        assertEquals(null, login.value.retroAchievementsLoginInfo.username)

        signIn("ana", "k3y-ana")
        waitFor(activity, "the key stored") { login.value.retroAchievementsLoginInfo.username == "ana" }
        assertEquals("k3y-ana", login.value.retroAchievementsLoginInfo.apiKey)

        // Signed in, the pane refreshes: its friends row shows.
        val friends = activity.getString(SettingsCatalog.Accounts.raFriends.title)
        waitFor(activity, "the friends row") { friends in ScreenDump.texts(activity) }
        // J69's friends: the sign-in started the handler, which merged the follows both ways.
        val handler = GlobalContext.get().get<RetroAchievementsHandler>()
        waitFor(activity, "the friend list") { handler.friends.isNotEmpty() }
        assertEquals(listOf("bo" to Relationship.Friend, "cy" to Relationship.Following, "di" to Relationship.Follower),
            handler.friends.map { it.username to it.relationship })
        // Their presence, as the pause menu's friends read it: playing now, or last seen with the game.
        val presence = GlobalContext.get().get<FriendsGateway>().suggestions.associate { it.name to it.activity }
        assertEquals(mapOf("bo" to activity.getString(R.string.profile_status_playing, "Super Mario Bros."), "cy" to null,
            "di" to activity.getString(R.string.profile_status_last_seen, activity.getString(R.string.time_hours_ago, 3), "Tetris")), presence)
    }
}
