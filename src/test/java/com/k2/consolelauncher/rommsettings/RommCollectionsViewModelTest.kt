package com.k2.consolelauncher.rommsettings

import android.os.Looper
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.api.RommFailure
import com.k2.consolelauncher.romm.collections.CollectionKind
import com.k2.consolelauncher.romm.collections.CollectionRow
import com.k2.consolelauncher.romm.collections.CollectionSyncResult
import com.k2.consolelauncher.romm.library.RommServerIds
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J77: the RomM collections settings section. RommCollectionsViewModel shows the cached
 * collections of the connected server (keyed by its hashed server id), passes a visibility toggle
 * on, and a refresh refused by the server (Forbidden) shows the "unavailable" line.
 */
@RunWith(RobolectricTestRunner::class)
class RommCollectionsViewModelTest {

    private val serverUrl = "https://romm.example"

    private fun account(state: RommAccountState): RommAccount {
        val flow = MutableStateFlow(state)
        return Proxy.newProxyInstance(RommAccount::class.java.classLoader, arrayOf(RommAccount::class.java)) { _, method, _ ->
            if (method.name == "getState") flow else throw UnsupportedOperationException(method.name)
        } as RommAccount
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun collectionsOfTheConnectedServerAreShownToggledAndRefreshed() {
        val serverId = RommServerIds.hashServerId(serverUrl)
        val rows = MutableStateFlow(
            listOf(CollectionRow(serverId, "7", CollectionKind.entries.first(), "Favourites", null, emptyList(), null, 4, false, false)),
        )
        val asked = mutableListOf<String>()
        val toggles = mutableListOf<Triple<String, String, Boolean>>()
        val vm = RommCollectionsViewModel(
            account(RommAccountState.Connected(serverUrl, "Home", "4.0.0", "me", null)),
            loadCollections = { id -> asked += id; rows.map { it } },
            setCollectionShown = { id, slug, shown ->
                toggles += Triple(id, slug, shown)
                rows.value = rows.value.map { it.copy(shownAsFolder = shown) }
            },
            refreshCollections = { CollectionSyncResult.Failed(RommFailure.Forbidden("collections are off")) },
        )
        idle()

        assertEquals(listOf(serverId), asked)
        val item = vm.uiState.value.items.single()
        assertEquals("Favourites", item.name)
        assertEquals(4, item.games)
        assertFalse(item.shown)
        assertTrue(vm.uiState.value.connected)

        vm.onToggle("7", "favourites", true)
        idle()
        assertEquals(listOf(Triple("7", "favourites", true)), toggles)
        assertTrue(vm.uiState.value.items.single().shown)

        vm.onRefresh()
        idle()
        assertNotNull(vm.uiState.value.error)
        assertFalse(vm.uiState.value.refreshing)
    }
}
