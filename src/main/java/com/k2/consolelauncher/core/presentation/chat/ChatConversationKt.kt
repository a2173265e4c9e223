package com.k2.consolelauncher.core.presentation.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.presentation.safety.ShowConfirmation
import org.koin.compose.getKoin
import unnamed.RomLibrary
import kotlinx.coroutines.Dispatchers

/**
 * Chat conversation pane for one friend, backed by its own [ChatConversationViewModel].
 *
 * @param provider the messaging backend.
 * @param friendKey the key of the conversation's peer.
 */
@Composable
fun ChatConversation(provider: ChatProvider, friendKey: String) {
    // Unique per (provider, friend) so each conversation gets its own ViewModel instance.
    val key: String = StringBuilder().apply {
        append("chat:")
        append(provider.id)
        append(':')
        append(friendKey)
    }.toString()
    // The factory runs only when no ViewModel exists for this key, so the provider and friend
    // captured here stay fixed for that instance's life.
    val viewModel: ChatConversationViewModel = viewModel(key = key) {
        // The compiled factory looks a dispatcher up; the graph binds no plain one, so Main stands in (a guess).
        ChatConversationViewModel(provider, friendKey, Dispatchers.Main)
    }
    val model = viewModel.model
    val s: ChatUi by model.uiState.collectAsState()
    // When the state disallows acting, the pane gets no action set at all, hiding every
    // per-message feature together.
    val actions: ChatPaneActions? = if (s.canAct) {
        ChatPaneActions(
            onDelete = model::delete,
            onReport = model::report,
            onBlock = model::startBlock,
            onQuick = model::sendQuick,
            loadImage = model::loadImage,
            ownedHashes = rememberOwnedRomHashes(),
        )
    } else {
        null
    }
    ChatPane(ui = s, onInput = model::send, onRetry = model::retry, actions = actions, onNoticeDone = model::dismissNotice)
    val blocking = s.blocking
    // The confirmation stays shown for as long as the state carries a pending block.
    if (blocking != null) {
        ShowConfirmation(
            msg = blocking.name ?: stringResource(R.string.chat_block),
            onConfirm = { model.confirmBlock(blocking.userId); model.dismissBlock() },
            onDismissSecondSheet = model::dismissBlock,
        )
    }
}

/** Hashes of the games in the local library, or null when no library is available or in previews. */
@Composable
private fun rememberOwnedRomHashes(): Set<String>? {
    // Previews have no Koin graph, so lookup is skipped entirely.
    if (LocalInspectionMode.current) return null
    val koin = getKoin()
    // A missing library yields null rather than failing, leaving owned-game marking off.
    val library = remember(koin) { koin.getOrNull<RomLibrary>() } ?: return null
    val hashes by produceState<Set<String>?>(initialValue = null, library) {
        // Any failure while listing games is swallowed into null, which reads the same as having
        // no library.
        value = runCatching { library.ownedRoms().mapTo(HashSet()) { it.hash } }.getOrNull()
    }
    return hashes
}
