package com.k2.consolelauncher.rommsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.ClPlatformRef
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.library.LibraryState
import com.k2.consolelauncher.romm.library.PlatformMapping
import com.k2.consolelauncher.romm.library.RommLibraryControls
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State holder for the RomM library screen. Combines the library state, the local
 * system list, the open picker and the account state into [RommLibraryUi].
 *
 * On construction it syncs the library and then loads the selectable system list
 * into [platformRefs].
 */
internal class RommLibraryViewModel(
    val libraryControls: RommLibraryControls,
    account: StateFlow<RommAccountState>,
) : ViewModel() {

    /** Local (short_name, display name) pairs — the selectable system choices. */
    val platformRefs = MutableStateFlow<List<ClPlatformRef>>(emptyList())

    /**
     * Null means no picker is open; otherwise holds the RomM platform id the picker belongs to.
     */
    val pickerPlatformId = MutableStateFlow<Int?>(null)

    /**
     * Eagerly started so the combined UI is built even before any collector subscribes; until
     * every source has emitted, collectors see the empty default.
     */
    val state: StateFlow<RommLibraryUi> =
        combine(libraryControls.state, platformRefs, pickerPlatformId, account) { lib, refs, pickerId, accountState ->
            buildUi(lib, refs, pickerId, accountState)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            RommLibraryUi(),
        )

    init {
        viewModelScope.launch {
            // Sync the library before reading the system list.
            libraryControls.load()
            // One-time read of the selectable system list for the picker.
            platformRefs.value = libraryControls.clPlatforms()
        }
    }

    /** Open the local-system picker for a RomM platform row, only if none is open. */
    fun openPicker(platformId: Int) {
        // compareAndSet only succeeds while no picker is open, so a second open request leaves the
        // first picker's row in place instead of switching to it.
        pickerPlatformId.compareAndSet(null, platformId)
    }

    /** Dismiss the picker without changing anything. */
    fun closePicker() {
        pickerPlatformId.value = null
    }

    /** Apply a mapping and close the picker. */
    fun choose(platformId: Int, shortName: String) = applyChoice(platformId, shortName)

    /** Mark this RomM platform as ignored. */
    fun ignore(platformId: Int) = applyChoice(platformId, "-")

    /** Remove the user's explicit choice, reverting to automatic mapping. */
    fun useAutomatic(platformId: Int) = applyChoice(platformId, null)

    /** Applies the given choice, refreshes, and closes the picker. */
    fun applyChoice(platformId: Int, choice: String?) {
        // The picker closes at once, before the mapping is written, so the UI does not wait on the
        // write.
        pickerPlatformId.value = null
        viewModelScope.launch {
            libraryControls.choose(platformId, choice)
            // Refresh runs only after the mapping call returns, so the rows reflect the new
            // choice.
            libraryControls.refresh()
        }
    }

    /** Trigger a library refresh. */
    fun syncNow() {
        viewModelScope.launch {
            libraryControls.refresh()
        }
    }

    /**
     * Assemble the immutable UI model: the picker (when open), one row per RomM
     * platform (joined to its mapped system display name), and the sync status.
     */
    private fun buildUi(
        lib: LibraryState,
        refs: List<ClPlatformRef>,
        pickerId: Int?,
        accountState: RommAccountState,
    ): RommLibraryUi {
        // If two refs share a short name, associate keeps the last one's display name.
        val displayNameByShortName = refs.associate { it.shortName to it.name }

        val rows = lib.platforms.map { pv ->
            val (kind, systemLabel) = when (val mapping = pv.mapping) {
                is PlatformMapping.Mapped -> {
                    // A mapped row counts as Chosen only when the user stored an explicit choice;
                    // otherwise the mapping came from automatic matching.
                    val rowKind = if (pv.choice != null) PlatformRowKind.Chosen else PlatformRowKind.Automatic
                    // Falls back to the raw short name when no local system carries it, so the row
                    // still shows a label.
                    rowKind to (displayNameByShortName[mapping.shortName] ?: mapping.shortName)
                }
                PlatformMapping.Unmapped -> PlatformRowKind.Unmapped to null
                PlatformMapping.Ignored -> PlatformRowKind.Ignored to null
            }
            PlatformRowUi(
                platformId = pv.platformId,
                name = pv.name,
                romCount = pv.romCount,
                kind = kind,
                target = systemLabel,
            )
        }

        // A null status means no sync summary yet; the timestamps and error stay null and
        // totalRoms falls back to 0.
        val status = lib.status
        return RommLibraryUi(
            syncing = lib.syncing,
            lastReadAt = status?.lastReadAt,
            lastError = status?.lastError,
            // True when the RomM server is unreachable.
            offline = accountState is RommAccountState.Unreachable,
            gameCount = status?.romCount ?: 0,
            platforms = rows,
            picker = pickerId?.let { id ->
                lib.platforms.firstOrNull { it.platformId == id }?.let { pv ->
                    PlatformPickerUi(
                        platformId = id,
                        name = pv.name,
                        options = refs,
                        canUseAutomatic = pv.choice != null,
                    )
                }
            },
        )
    }
}
