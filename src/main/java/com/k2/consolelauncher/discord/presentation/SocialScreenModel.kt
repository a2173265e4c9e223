/*
 * Holds the state of a chat screen that shows either a direct conversation with one friend or a
 * lobby, exposed as read-only StateFlows over private mutable ones. The init block listens to the
 * manager's message and lobby events for as long as the model lives. It merges new, edited and
 * deleted messages into the current list, prepending new ones so index 0 is the newest, and
 * re-fetches lobbies when one is created or deleted. selectFriend and selectLobby switch the
 * target and load up to 50 messages. Per-user read timestamps and the last chat target are saved
 * through the settings repository, and selectDefaultFriend reads them back to reopen a
 * conversation.
 */
package com.k2.consolelauncher.discord.presentation

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordRelationshipType
import com.ixteno.discord.DiscordResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SocialScreenModel(
    private val discordManager: DiscordManager,
    private val settingsRepository: SettingsRepository,
) : ScreenModel {

    /**
     * Set by selectFriend and cleared when a lobby connection succeeds, so it is non-null only
     * while a direct-message target is active.
     */
    private val _selectedFriend = MutableStateFlow<DiscordRelationship?>(null)
    val selectedFriend: StateFlow<DiscordRelationship?> = _selectedFriend.asStateFlow()

    /**
     * Null until a friend or lobby is chosen; selectFriend compares against this exact instance to
     * drop results that arrive after the user has switched away.
     */
    private val _chatTarget = MutableStateFlow<ChatTarget?>(null)
    val chatTarget: StateFlow<ChatTarget?> = _chatTarget.asStateFlow()

    private val _messages = MutableStateFlow<List<DiscordMessage>>(emptyList())
    val messages: StateFlow<List<DiscordMessage>> = _messages.asStateFlow()

    private val _loadProgress = MutableStateFlow<State<Float>>(State.Loading())
    val loadProgress: StateFlow<State<Float>> = _loadProgress.asStateFlow()

    private val _isLoadingMessages = MutableStateFlow(false)
    val isLoadingMessages: StateFlow<Boolean> = _isLoadingMessages.asStateFlow()

    private val _lobbies = MutableStateFlow<List<LobbyInfo>>(emptyList())
    val lobbies: StateFlow<List<LobbyInfo>> = _lobbies.asStateFlow()

    /**
     * When set, it takes precedence over the saved timestamps and last target in
     * selectDefaultFriend.
     */
    var selectedDmUserId: Long? = null
    /**
     * Read once by loadAvailableLobbies after the lobby list arrives, then cleared.
     */
    var pendingLobbyId: Long? = null

    init {
        screenModelScope.launch {
            // Events carry only an id, so the message is looked up through the client; if the
            // lookup returns null, the event is skipped.
            discordManager.messageReceived.collect { messageId ->
                val message = discordManager.client.getMessage(messageId) ?: return@collect
                when (val target = _chatTarget.value) {
                    is ChatTarget.DirectMessage -> {
                        val friendId = target.friend.userId
                        // The user's own sent messages also arrive here, so the peer is the
                        // recipient when the current user wrote it and the author otherwise;
                        // either way it can be matched to the open friend.
                        val incomingMessageUserId = if (message.authorId == discordManager.client.getCurrentUser()?.id) {
                            message.recipientId
                        } else {
                            message.authorId
                        }
                        if (incomingMessageUserId == friendId) {
                            _messages.value = listOf(message) + _messages.value
                        }
                        // Always update timestamp for the other user
                        updateLastRead(incomingMessageUserId, message.sentTimestamp)
                    }
                    is ChatTarget.Lobby -> {
                        // While a lobby is open, only messages with recipientId 0 are added, and
                        // direct messages neither appear nor update read timestamps.
                        if (message.recipientId == 0L) {
                            _messages.value = listOf(message) + _messages.value
                        }
                    }
                    else -> {}
                }

            }
        }
        screenModelScope.launch {
            discordManager.messageEdited.collect { messageId ->
                val editedMessage = discordManager.client.getMessage(messageId) ?: return@collect
                // Replaces the matching message in place and keeps the list order; if the id isn't
                // loaded, the list is unchanged.
                _messages.value = _messages.value.map {
                    if (it.id == editedMessage.id) editedMessage else it
                }
            }
        }
        screenModelScope.launch {
            // The first component of the event pair is ignored; removal is by message id alone.
            discordManager.messageDeleted.collect { (_, messageId) ->
                _messages.value = _messages.value.filter { it.id != messageId }
            }
        }
        screenModelScope.launch {
            // Lobby changes trigger a full re-fetch rather than a local patch of the list.
            discordManager.lobbyCreated.collect { (_, _) ->
                refreshLobbies()
            }
        }
        screenModelScope.launch {
            discordManager.lobbyDeleted.collect { (_, _) ->
                refreshLobbies()
            }
        }
    }

    /**
     * Clears the lobby mode flag that selectLobby set, so the manager does not stay in lobby mode
     * after the screen closes.
     */
    override fun onDispose() {
        discordManager.isLobbyMode = false
    }

    fun refreshLobbies() {
        screenModelScope.launch {
            // After the fetch, an open lobby target is replaced with its fresh entry so fields
            // such as totalMembers stay current; if the lobby is no longer listed, the old target
            // stays.
            _lobbies.value = fetchLobbiesFromServer()
            (_chatTarget.value as? ChatTarget.Lobby)?.let { currentLobby ->
                _lobbies.value.find { it.id == currentLobby.lobbyInfo.id }?.let { updatedInfo ->
                    _chatTarget.value = ChatTarget.Lobby(updatedInfo)
                }
            }
        }
    }

    private suspend fun fetchLobbiesFromServer(): List<LobbyInfo> {
        return discordManager.fetchLobbiesFromServer().map { dto ->
            LobbyInfo(dto.id, dto.type, dto.totalMembers)
        }
    }

    /**
     * The text is trimmed before sending, and nothing is added to the list here; the list only
     * grows through the messageReceived handler.
     */
    fun sendMessage(content: String) {
        screenModelScope.launch {
            when (val target = _chatTarget.value) {
                is ChatTarget.DirectMessage -> {
                    val friend = _selectedFriend.value ?: return@launch
                    discordManager.client.sendUserMessage(friend.userId, content.trim())
                }
                is ChatTarget.Lobby -> {
                    discordManager.client.sendLobbyMessage(target.lobbyInfo.id, content.trim())
                }
                else -> {}
            }
        }
    }

    fun selectDefaultFriend() {
        // Fallback chain: if the saved map is {"7":100,"9":250}, user 9 is chosen; with an empty
        // map, "dm:42" gives 42, while "lobby:5" keeps its prefix, fails to parse, and the method
        // returns.
        val targetId = selectedDmUserId ?: run {
            val relations = settingsRepository.accountsState.value.dmUserIdToLastMessageTimestamp
            relations.maxByOrNull { it.value }?.key?.toLongOrNull()
                ?: settingsRepository.accountsState.value.lastChatTarget?.removePrefix("dm:")?.toLongOrNull()
                ?: return
        }
        
        // Find the friend in the loaded relationships
        val friend = discordManager.client.getRelationships().find { it.userId == targetId && it.type == DiscordRelationshipType.Friend }
        // If the id matches no Friend relationship, nothing is selected and the current state is
        // left as is.
        if (friend != null) {
            selectFriend(friend)
        }
    }

    fun selectFriend(friend: DiscordRelationship) {
        // Any open lobby is closed before the direct-message target is set.
        discordManager.closeLobby()
        _selectedFriend.value = friend
        val target = ChatTarget.DirectMessage(friend)
        _chatTarget.value = target
        // Saved as "dm:<id>", the form selectDefaultFriend strips and parses.
        settingsRepository.updateAccounts {
            copy(
                lastChatTarget = "dm:${friend.userId}"
            )
        }
        
        screenModelScope.launch {
            _isLoadingMessages.value = true
            val result = discordManager.client.getUserMessages(friend.userId, 50)
            // If another friend or a lobby was selected during the fetch, the target is no longer
            // this instance, so the result is discarded instead of overwriting the newer chat.
            if (_chatTarget.value === target) when (result) {
                is DiscordResult.Success -> {
                    val fetched = result.value.toList()
                    _messages.value = fetched
                    
                    // Update timestamp to the most recent message received
                    val lastTimestamp = result.value.maxOfOrNull { it.sentTimestamp }
                    if (lastTimestamp != null) {
                        updateLastRead(friend.userId, lastTimestamp)
                    }
                }
                is DiscordResult.Failure -> {
                    _messages.value = emptyList()
                }
            }
            _isLoadingMessages.value = false
        }
    }

    fun selectLobby(lobbyInfo: LobbyInfo) {
        screenModelScope.launch {
            _isLoadingMessages.value = true
            // The connection must succeed before any state changes; on failure, the previous
            // target and messages remain.
            val success = discordManager.connectToLobby(lobbyInfo.id)
            if (!success) {
                _isLoadingMessages.value = false
                return@launch
            }
            _selectedFriend.value = null
            _chatTarget.value = ChatTarget.Lobby(lobbyInfo)
            discordManager.isLobbyMode = true
            settingsRepository.updateAccounts {
                copy(
                    lastChatTarget = "lobby:${lobbyInfo.id}"
                )
            }
            // Besides reloading the list, this swaps the just-set target for the server's fresh
            // copy of this lobby.
            refreshLobbies()
            when (val result = discordManager.client.getLobbyMessages(lobbyInfo.id, 50)) {
                is DiscordResult.Success -> {
                    _messages.value = result.value.toList()
                }
                is DiscordResult.Failure -> {
                    _messages.value = emptyList()
                }
            }
            _isLoadingMessages.value = false
        }
    }

    fun loadAvailableLobbies() {
        screenModelScope.launch {
            val fetched = fetchLobbiesFromServer()
            _lobbies.value = fetched
            // The id is cleared before the lookup, so it is tried only once, and an id missing
            // from the list is dropped.
            pendingLobbyId?.let { pendingId ->
                pendingLobbyId = null
                fetched.find { it.id == pendingId }?.let { selectLobby(it) }
            }
        }
    }

    
    /**
     * Stores timestamps under the user id as a string, the key form FriendTimestampComparator
     * reads, and only moves them forward: with 500 stored, an incoming 400 causes no write.
     */
    private fun updateLastRead(userId: Long, timestamp: Long) {
        val key = userId.toString()
        val currentLast = settingsRepository.accountsState.value.dmUserIdToLastMessageTimestamp[key] ?: 0L
        if (timestamp > currentLast) {
            settingsRepository.updateAccounts {
                copy(dmUserIdToLastMessageTimestamp = dmUserIdToLastMessageTimestamp + (key to timestamp))
            }
        }
    }
}
