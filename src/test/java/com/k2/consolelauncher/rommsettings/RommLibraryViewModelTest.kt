package com.k2.consolelauncher.rommsettings

import android.os.Looper
import com.k2.consolelauncher.core.domain.ClPlatformRef
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.library.LibraryState
import com.k2.consolelauncher.romm.library.MappedBy
import com.k2.consolelauncher.romm.library.PlatformMapping
import com.k2.consolelauncher.romm.library.PlatformView
import com.k2.consolelauncher.romm.library.RefreshOutcome
import com.k2.consolelauncher.romm.library.RommLibraryControls
import com.k2.consolelauncher.romm.library.SyncStatus
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J75: the RomM library settings page. RommLibraryViewModel loads the library, lists the server's
 * platforms with their mapping to local systems, and a choice made in the picker is written
 * through RommLibraryControls.choose and followed by a refresh.
 */
@RunWith(RobolectricTestRunner::class)
class RommLibraryViewModelTest {

    private class FakeControls : RommLibraryControls {
        override val state = MutableStateFlow(
            LibraryState(
                serverId = "s1",
                status = SyncStatus("s1", lastReadAt = 1_000L, lastError = null, version = 1, romCount = 15),
                platforms = listOf(
                    PlatformView(1, "Nintendo 64", 12, PlatformMapping.Mapped("n64", MappedBy.LIBRETRO), null),
                    PlatformView(2, "Odd Console", 3, PlatformMapping.Unmapped, null),
                ),
            ),
        )
        var loads = 0
        var refreshes = 0
        val choices = mutableListOf<Pair<Int, String?>>()
        override suspend fun refresh(): RefreshOutcome? { refreshes++; return null }
        override suspend fun load() { loads++ }
        override suspend fun clPlatforms() = listOf(ClPlatformRef("n64", "Nintendo 64"), ClPlatformRef("psx", "PlayStation"))
        override suspend fun choose(platformId: Int, name: String?) { choices += platformId to name }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun platformsAreListedAndAChoiceIsWrittenThenRefreshed() {
        val controls = FakeControls()
        val vm = RommLibraryViewModel(controls, MutableStateFlow<RommAccountState>(RommAccountState.NotConnected))
        idle()

        assertEquals(1, controls.loads)
        val ui = vm.state.value
        assertEquals(15, ui.gameCount)
        assertEquals(1_000L, ui.lastReadAt)
        assertEquals(PlatformRowKind.Automatic, ui.platforms[0].kind)
        assertEquals("Nintendo 64", ui.platforms[0].target)
        assertEquals(PlatformRowKind.Unmapped, ui.platforms[1].kind)

        vm.openPicker(2)
        idle()
        assertEquals("Odd Console", vm.state.value.picker?.name)
        assertEquals(2, vm.state.value.picker?.options?.size)

        vm.choose(2, "psx")
        idle()
        assertEquals(listOf(2 to "psx"), controls.choices)
        assertEquals(1, controls.refreshes)
        assertNull(vm.state.value.picker)
    }
}
