/*
 * Drives RommSaveSyncViewModel against an in-memory SaveSyncController and checks its uiState
 * after each step. The fake's state flow starts with one conflict, syncNow returns whatever
 * nextRun holds, and resolve records its arguments and empties the state. The view model's
 * conflict list is therefore expected to follow the controller's flow. Each view model call is
 * followed by idling the main looper, so the work it posts runs before the assertions read
 * uiState.
 */
package com.k2.consolelauncher.rommsettings

import android.os.Looper
import com.k2.consolelauncher.romm.saves.Keep
import com.k2.consolelauncher.romm.saves.LocalSave
import com.k2.consolelauncher.romm.saves.PlatformSaveSync
import com.k2.consolelauncher.romm.saves.SaveGame
import com.k2.consolelauncher.romm.saves.SaveSyncController
import com.k2.consolelauncher.romm.saves.SaveSyncItem
import com.k2.consolelauncher.romm.saves.SaveSyncReport
import com.k2.consolelauncher.romm.saves.SaveSyncRun
import com.k2.consolelauncher.romm.saves.SaveSyncTarget
import com.k2.consolelauncher.romm.saves.SaveSyncUnavailable
import com.k2.consolelauncher.romm.saves.SetTargetResult
import com.k2.consolelauncher.romm.saves.SyncedGame
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J78: RomM save sync from the settings page. RommSaveSyncViewModel lists unresolved conflicts
 * by ROM name, a manual sync is summarised (sent / received / failed), a missing account reads
 * "not signed in", and a conflict is settled through the controller with the chosen side.
 */
@RunWith(RobolectricTestRunner::class)
class RommSaveSyncViewModelTest {

    private val zelda = SyncedGame(11, SaveGame("content://roms/snes/Zelda.sfc", "snes"))
    private val metroid = SyncedGame(12, SaveGame("content://roms/snes/Metroid.sfc", "snes"))
    /**
     * A conflict on the Zelda save. The view model is expected to show it by its local id and the
     * ROM file's base name: local-1 and Zelda.
     */
    private val conflict = SaveSyncItem.Conflict(
        zelda, LocalSave("local-1", zelda, "snes9x", "Zelda.srm"), 5, "Zelda.srm", null, null, 1,
    )

    private inner class FakeController : SaveSyncController {
        override val state = MutableStateFlow<List<SaveSyncItem>>(listOf(conflict))
        // isEnabled is false here, yet the view model is still expected to offer Off and RomM as
        // target options.
        override val isEnabled = false
        // Starts as NotSignedIn, so the first syncNow gives the NotSignedIn summary. The test
        // swaps in a Done report before the second sync.
        var nextRun: SaveSyncRun = SaveSyncRun.Unavailable(SaveSyncUnavailable.NotSignedIn)
        val resolved = mutableListOf<Pair<SaveSyncItem.Conflict, Keep>>()
        override fun setTarget(platform: String, target: SaveSyncTarget): SetTargetResult = SetTargetResult.Applied
        override suspend fun syncNow(): SaveSyncRun = nextRun
        // Records the chosen side and clears the state flow, which is how the settled conflict
        // leaves the view model's list.
        override suspend fun resolve(item: SaveSyncItem.Conflict, keep: Keep): SaveSyncRun {
            resolved += item to keep
            state.value = emptyList()
            return SaveSyncRun.Done(SaveSyncReport(emptyList()))
        }
        override suspend fun platforms(): List<PlatformSaveSync> = emptyList()
    }

    /**
     * Runs the tasks queued on the Robolectric main looper. It is needed after each view model
     * call because that work is posted there.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun conflictsAreListedSyncIsSummarisedAndAConflictIsSettled() {
        val saves = FakeController()
        val vm = RommSaveSyncViewModel(saves)
        idle()
        assertEquals(listOf(ConflictRow("local-1", "Zelda")), vm.uiState.value.conflicts)
        assertEquals(listOf(SaveSyncTarget.Off, SaveSyncTarget.RomM), vm.uiState.value.targetOptions)

        vm.syncNow()
        idle()
        assertEquals(SaveSyncSummary.NotSignedIn, vm.uiState.value.summary)

        saves.nextRun = SaveSyncRun.Done(
            SaveSyncReport(listOf(SaveSyncItem.Uploaded(zelda), SaveSyncItem.Downloaded(metroid, false), conflict)),
        )
        vm.syncNow()
        idle()
        // The report holds one upload, one download and one conflict, and the summary reads 1
        // sent, 1 received, 0 failed. A conflict in the report is not counted as a failure.
        assertEquals(SaveSyncSummary.Done(1, 1, 0), vm.uiState.value.summary)
        assertFalse(vm.uiState.value.syncing)

        vm.resolve(conflict, Keep.ThisDevice)
        idle()
        assertEquals(listOf(conflict to Keep.ThisDevice), saves.resolved)
        assertEquals(emptyList<ConflictRow>(), vm.uiState.value.conflicts)
    }
}
