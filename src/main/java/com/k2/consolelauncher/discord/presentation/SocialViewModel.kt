/*
 * Holds the state of the social chat screen as state flows: the selected friend, the active chat
 * target (a direct message or a lobby), that target's messages, a busy flag and the lobby list.
 * The init block collects gateway event streams to append, replace or remove messages and to
 * refresh lobbies when lobby membership changes. openDirectMessage and selectLobby switch the
 * target, record the last chat target and load its history, and sendMessage sends text to
 * whichever target is active. Read progress for each direct-message partner is stored in settings
 * as the newest seen timestamp, and restoreLastDirectMessage uses those settings to reopen a
 * friend's chat.
 */
package com.k2.consolelauncher.discord.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.discord.domain.SocialGateway
import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordRelationshipType
import com.ixteno.discord.DiscordResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SocialViewModel(private val gateway: SocialGateway) : ViewModel() {

    val selectedFriendState = MutableStateFlow<DiscordRelationship?>(null)
    val selectedFriend = selectedFriendState.asStateFlow()

    private val _chatTarget = MutableStateFlow<ChatTarget?>(null)
    val chatTarget = _chatTarget.asStateFlow()

    private val _messages = MutableStateFlow<List<DiscordMessage>>(emptyList())
    val messages = _messages.asStateFlow()

    private val _loading = MutableStateFlow(State.Loading())
    val loading = _loading.asStateFlow()

    private val busyState = MutableStateFlow(false)
    val busy = busyState.asStateFlow()

    val lobbyListState = MutableStateFlow<List<LobbyInfo>>(emptyList())
    val lobbiesState = lobbyListState.asStateFlow()

    /**
     * Only restoreLastDirectMessage reads this, and there it takes priority over any stored
     * settings.
     */
    var selectedUserId: Long? = null
    /**
     * loadAvailableLobbies reads this once and clears it, then selects the matching lobby if the
     * fetched list contains it.
     */
    var pendingLobbyId: Long? = null

    init {
        viewModelScope.launch {
            gateway.messages.collect { messageId ->
                val message = gateway.getMessage(messageId) ?: return@collect
                when (val target = _chatTarget.value) {
                    is ChatTarget.DirectMessage -> {
                        val otherUserId = target.friend.userId
                        val authorId = message.authorId
                        // The conversation partner is whichever side of the message is not the current user.
                        val partnerId = if (authorId == gateway.getCurrentUser()?.id) message.recipientId else message.authorId
                        // Only messages with the open friend are shown, but markRead runs for
                        // every partner and keeps the larger timestamp per user.
                        if (partnerId == otherUserId) _messages.value += message
                        markRead(partnerId, message.sentTimestamp)
                    }
                    is ChatTarget.Lobby -> {
                        // Messages with recipient id 0 are appended to the open lobby chat, and
                        // all others are ignored.
                        if (message.recipientId == 0L) _messages.value += message
                    }
                    null -> Unit
                }
            }
        }
        viewModelScope.launch {
            gateway.messageUpdates.collect { messageId ->
                val message = gateway.getMessage(messageId) ?: return@collect
                // Replaces the message in place so its order is kept, and leaves the list
                // unchanged if the id is not present.
                _messages.value = _messages.value.map { old ->
                    if (old.id == message.id) message else old
                }
            }
        }
        viewModelScope.launch {
            gateway.messageDeleted.collect { (messageId) ->
                _messages.value = _messages.value.filter { it.id != messageId }
            }
        }
        viewModelScope.launch {
            gateway.lobbyMemberAdded.collect { refreshLobbies() }
        }
        viewModelScope.launch {
            gateway.lobbyMemberRemoved.collect { refreshLobbies() }
        }
    }

    override fun onCleared() {
        // Reverses the mute that selectLobby turns on.
        gateway.setLobbyNotificationsMuted(false)
    }

    fun openDirectMessage(relationship: DiscordRelationship) {
        // Leaves any current lobby before switching to the direct message.
        gateway.leaveLobby()
        selectedFriendState.value = relationship

        val target = ChatTarget.DirectMessage(relationship)
        _chatTarget.value = target

        val dmKey = relationship.userId.toString()
        // Stored as "dm:<userId>", and restoreLastDirectMessage strips the prefix to parse the id
        // back.
        gateway.updateSocialSettings { s -> s.copy(lastChatTarget = "dm:" + dmKey) }

        viewModelScope.launch {
            busyState.value = true
            val result = gateway.getUserMessages(relationship.userId)
            // The identity check drops a result that arrives after the user has switched to
            // another target, so old history does not overwrite the newer chat.
            if (_chatTarget.value === target) when (result) {
                is DiscordResult.Success<List<DiscordMessage>> -> {
                    _messages.value = result.value.toList()
                    // Marks the newest loaded message as read, so timestamps 100 and 250 record
                    // 250.
                    val newestTimestamp = result.value.maxOfOrNull { it.sentTimestamp }
                    if (newestTimestamp != null) {
                        markRead(relationship.userId, newestTimestamp)
                    }
                }
                is DiscordResult.Failure -> _messages.value = emptyList()
            }
            busyState.value = false
        }
    }

    fun selectLobby(lobby: LobbyInfo) {
        viewModelScope.launch {
            busyState.value = true
            // If the join fails, the current target and messages stay as they are.
            if (!gateway.joinLobby(lobby.id)) {
                busyState.value = false
                return@launch
            }
            selectedFriendState.value = null
            _chatTarget.value = ChatTarget.Lobby(lobby)
            gateway.setLobbyNotificationsMuted(true)
            // Clearing the last target means a later restore cannot fall back to a direct message
            // through lastChatTarget.
            gateway.updateSocialSettings { s -> s.copy(lastChatTarget = null) }

            refreshLobbies()

            when (val result = gateway.getLobbyMessages(lobby.id)) {
                is DiscordResult.Success<List<DiscordMessage>> -> _messages.value = result.value.toList()
                is DiscordResult.Failure -> _messages.value = emptyList()
            }
            busyState.value = false
        }
    }

    fun sendMessage(text: String) {
        viewModelScope.launch {
            when (val target = _chatTarget.value) {
                is ChatTarget.DirectMessage -> {
                    // Uses selectedFriendState, which openDirectMessage sets together with the
                    // target and selectLobby clears.
                    val friend = selectedFriendState.value ?: return@launch
                    gateway.sendUserMessage(friend.userId, text.trim())
                }
                is ChatTarget.Lobby -> {
                    gateway.sendLobbyMessage(target.lobbyInfo.id, text.trim())
                }
                null -> return@launch
            }
        }
    }

    fun refreshLobbies() {
        viewModelScope.launch {
            lobbyListState.value = fetchLobbiesFromServer()
            when (val target = _chatTarget.value) {
                is ChatTarget.Lobby -> {
                    // Swaps in the fresh LobbyInfo so details such as member count update, and
                    // keeps the old target if the lobby is no longer listed.
                    lobbyListState.value.find { it.id == target.lobbyInfo.id }?.let {
                        _chatTarget.value = ChatTarget.Lobby(it)
                    }
                }
                else -> Unit
            }
        }
    }

    fun restoreLastDirectMessage() {
        val account = gateway.getAccountsSettings()
        // Picks the user id with the largest stored read timestamp, meaning the partner read most
        // recently.
        val lastReadId = account.dmUserIdToLastMessageTimestamp.entries
            .maxByOrNull { it.value }
            ?.key
            ?.toLongOrNull()
        val channelId = account.lastChatTarget?.removePrefix("dm:")?.toLongOrNull()
        // The first available id wins, in this order: the explicit selection, then the most
        // recently read partner, then the last chat target. If none is available, nothing opens.
        val targetId = selectedUserId ?: lastReadId ?: channelId ?: return
        // Opens the chat only when the id belongs to a Friend relationship.
        gateway.getRelationships().orEmpty()
            .firstOrNull { relationship ->
                relationship.userId == targetId && relationship.type == DiscordRelationshipType.Friend
            }
            ?.let(::openDirectMessage)
    }

    fun loadAvailableLobbies() {
        viewModelScope.launch {
            fetchLobbiesFromServer().let {
                lobbyListState.value = it
                val targetLobbyId = pendingLobbyId
                pendingLobbyId = null
                if (targetLobbyId != null) it.firstOrNull { candidate -> candidate.id == targetLobbyId }?.let { info -> selectLobby(info) }
            }
        }
    }

    private suspend fun fetchLobbiesFromServer(): List<LobbyInfo> =
        gateway.fetchLobbies().map { lobby -> LobbyInfo(lobby.id, lobby.name, lobby.memberCount) }

    private fun markRead(userId: Long, timestamp: Long) {
        val key = userId.toString()
        // A missing entry counts as 0, so if 300 is stored, a new timestamp of 250 writes nothing.
        val previous = gateway.getAccountsSettings().dmUserIdToLastMessageTimestamp[key] ?: 0L
        if (timestamp > previous) gateway.updateSocialSettings { s -> s.copy(dmUserIdToLastMessageTimestamp = s.dmUserIdToLastMessageTimestamp + (key to timestamp)) }
    }
}
