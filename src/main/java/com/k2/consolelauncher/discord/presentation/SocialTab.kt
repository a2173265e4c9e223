package com.k2.consolelauncher.discord.presentation

import com.k2.consolelauncher.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixteno.discord.DiscordRelationshipType
import com.k2.consolelauncher.core.presentation.PauseMenuTab
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.discord.domain.SocialGateway
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import org.koin.compose.koinInject

/**
 * The Discord tab of the pause menu (the social slot's tab, made by [DiscordSocialPanel]): the
 * friends, the open conversation and its input. [myDiscordId] is the friend whose conversation
 * opens first; without it the one read last reopens. Written from its callers and its compiled
 * content (unnamed/ComposeLambda6 cases 10/11: the view model made over the graph's gateway, the
 * friends sorted, the hint when no conversation is open, the spinner while one loads).
 */
class SocialTab(private val myDiscordId: Long?) : PauseMenuTab(PauseMenuType.Social()) {
    override val label: String get() = "Discord"

    @Composable
    fun Content() {
        val gateway = koinInject<SocialGateway>()
        val viewModel = viewModel { SocialViewModel(gateway) }
        val selected by viewModel.selectedFriend.collectAsState()
        val chatTarget by viewModel.chatTarget.collectAsState()
        val messages by viewModel.messages.collectAsState()
        val loading by viewModel.busy.collectAsState()
        LaunchedEffect(viewModel, myDiscordId) {
            viewModel.selectedUserId = myDiscordId
            viewModel.restoreLastDirectMessage()
        }
        // Friends only; those already messaged first, most recent first, then the others online
        // first.
        val timestamps = gateway.getAccountsSettings().dmUserIdToLastMessageTimestamp
        val (messaged, others) = gateway.getRelationships().orEmpty()
            .filter { it.type == DiscordRelationshipType.Friend }
            .partition { timestamps.containsKey(it.userId.toString()) }
        val friends = SortedFriends(messaged.sortedWith(FriendTimestampComparator(timestamps)), others.sortedWith(FriendStatusComparator()))
        Column(Modifier.fillMaxSize()) {
            FriendList(friends, selected, chatTarget, messages, viewModel::openDirectMessage, viewModel::sendMessage)
            when {
                chatTarget == null -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.social_pick_conversation), color = LocalThemeTokens.current.colors.textMuted, style = LocalThemeTokens.current.typography.body)
                }
                loading -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                else -> Unit
            }
        }
    }
}
