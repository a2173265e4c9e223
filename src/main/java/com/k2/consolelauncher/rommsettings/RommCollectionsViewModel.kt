package com.k2.consolelauncher.rommsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.api.RommFailure
import com.k2.consolelauncher.romm.api.RommFeature
import com.k2.consolelauncher.romm.collections.CollectionRow
import com.k2.consolelauncher.romm.collections.CollectionSyncResult
import com.k2.consolelauncher.romm.library.RommServerIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Drives the RomM Settings "Collections" section: the cached collections of the connected server,
 * a manual refresh and a per-collection visibility toggle. The collection flow, the toggle and the
 * refresh are supplied by the caller.
 */

internal class RommCollectionsViewModel(
    account: RommAccount,
    internal val loadCollections: (String) -> Flow<List<CollectionRow>>,
    internal val setCollectionShown: suspend (collectionId: String, collectionSlug: String, shown: Boolean) -> Unit,
    internal val refreshCollections: suspend () -> CollectionSyncResult,
) : ViewModel() {
    /**
     * Set only by onRefresh; the finally block resets it even when the refresh throws.
     */
    internal val isRefreshing = MutableStateFlow(false)
    /**
     * Null hides the error line; only a Forbidden refresh failure sets a message.
     */
    internal val errorMessage = MutableStateFlow<String?>(null)

    /** The connected server's id, or null while disconnected. */
    internal val serverId: StateFlow<String?> = account.state
        .map { state -> (state as? RommAccountState.Connected)?.let { RommServerIds.hashServerId(it.serverUrl) } }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = (account.state.value as? RommAccountState.Connected)?.let { RommServerIds.hashServerId(it.serverUrl) },
        )

    /** Every cached collection plus the refresh and error flags, folded into one state object. */
    internal val uiState: StateFlow<CollectionsUiState> = combine(
        serverId.flatMapLatest { id ->
            if (id == null) flowOf(emptyList<CollectionRow>()) else loadCollections(id)
        },
        serverId,
        isRefreshing,
        errorMessage,
    ) { rows, id, refreshing, error ->
        CollectionsUiState(
            items = rows.map { row -> CollectionItem(row.id, row.name, row.memberCount, row.shownAsFolder, row.missing) },
            refreshing = refreshing,
            connected = id != null,
            error = error,
        )
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = CollectionsUiState())

    /**
     * Fire and forget: the change reaches the screen through loadCollections emitting the updated
     * row, not through any state set here.
     */
    fun onToggle(collectionId: String, collectionSlug: String, shown: Boolean) {
        viewModelScope.launch { setCollectionShown.invoke(collectionId, collectionSlug, shown) }
    }

    /** Pulls the server's collection list now. */
    fun onRefresh() {
        // Each call starts its own coroutine, so two overlapping refreshes would each clear the
        // flag when they end; the disabled refresh row keeps this from the screen.
        viewModelScope.launch {
            isRefreshing.value = true
            try {
                // Only a Forbidden failure gets a message; any other result clears the error line.
                errorMessage.value = (refreshCollections.invoke() as? CollectionSyncResult.Failed)?.failure
                    ?.let { failure -> if (failure is RommFailure.Forbidden) RommFeature.Collections.unavailableMessage() else null }
            } finally {
                // Runs on success, failure and cancellation alike, so the refresh row is always
                // re-enabled afterwards.
                isRefreshing.value = false
            }
        }
    }
}
