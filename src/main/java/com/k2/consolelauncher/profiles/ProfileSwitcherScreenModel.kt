/*
 * Drives a profile-switching sheet by merging the repository's profile list and active profile
 * with local sheet state and per-person recent titles into one ProfileSwitcherState. Public
 * actions only edit the private Ui snapshot or call the repository, and each change flows back out
 * through the combined state. Switching to a non-active profile that has a PIN takes two steps:
 * activate records the target in pinFor, then confirmPin checks the entry and calls setActive. A
 * successful add, switch or PIN check ends in clearDraft, which closes the sheet and wipes the
 * draft and PIN fields.
 */
package com.k2.consolelauncher.profiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.controls.AvatarRef
import com.k2.consolelauncher.controls.GameRunningGateway
import com.k2.consolelauncher.controls.PersonPlayHistory
import com.k2.consolelauncher.controls.PinCheck
import com.k2.consolelauncher.controls.PinPolicy
import com.k2.consolelauncher.controls.Profile
import com.k2.consolelauncher.controls.ProfileError
import com.k2.consolelauncher.controls.ProfileKind
import com.k2.consolelauncher.controls.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileSwitcherScreenModel(
    private val repository: ProfileRepository,
    private val games: GameRunningGateway,
    private val pins: PinPolicy,
    private val history: PersonPlayHistory,
) : ViewModel() {

    /**
     * Screen-only state. A non-null pinFor holds the id of the profile waiting for a PIN, and null
     * means no PIN prompt.
     */
    data class Ui(
        val open: Boolean = false,
        val adding: Boolean = false,
        val gameRunning: Boolean = false,
        val addError: ProfileError? = null,
        val switchError: ProfileError? = null,
        val draftName: String = "",
        val draftAvatar: AvatarRef = Avatars.DEFAULT,
        val pinFor: String? = null,
        val pinEntry: String = "",
        val pinProblem: PinProblem? = null,
    )

    init {
        // Stop any running game before the first state is built.
        games.stop()
    }

    /**
     * Each action replaces this value with a copy through update, so build receives one whole Ui
     * at a time.
     */
    private val uiState = MutableStateFlow(Ui())

    /** Recent game titles per person, loaded on [open]. Empty until then. */
    private val recentByProfile = MutableStateFlow<Map<String, List<String>>>(emptyMap())

    // Eager: stays current even while the sheet is closed.
    val state: StateFlow<ProfileSwitcherState> = combine(
        repository.observeProfiles(),
        repository.active,
        uiState,
        recentByProfile,
        ::build,
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        build(
            repository.observeProfiles().value,
            repository.active.value,
            uiState.value,
            recentByProfile.value,
        ),
    )

    /**
     * Has no side effects, so it can run on every emission of any input and once directly to seed
     * stateIn before combine first emits.
     */
    private fun build(
        profiles: List<Profile>,
        active: Profile,
        ui: Ui,
        recents: Map<String, List<String>>,
    ): ProfileSwitcherState {
        // Guest profiles are left out of the people count, so the cap and the two-or-more check
        // count only non-guests. For example, 1 guest and 8 people disables adding.
        val people = profiles.filter { it.kind != ProfileKind.GUEST }
        val guest = profiles.filter { it.kind == ProfileKind.GUEST }
        // pin is null when no prompt is open, and also when pinFor names an id missing from the
        // list, which hides the prompt.
        return ProfileSwitcherState(
            active = active.toRow(active.id, recents),
            // Guests first, then the people.
            rows = (guest + people).map { it.toRow(active.id, recents) },
            addPersonEnabled = people.size < 8,
            multiplePeople = people.size >= 2,
            switchingEnabled = !ui.gameRunning,
            open = ui.open,
            adding = ui.adding,
            addError = ui.addError,
            switchError = ui.switchError,
            draftName = ui.draftName,
            draftAvatar = ui.draftAvatar,
            pin = ui.pinFor?.let { id ->
                profiles.find { it.id == id }?.let { target ->
                    PinState(
                        mode = PinMode.Verify,
                        kind = target.kind,
                        name = target.name,
                        entry = ui.pinEntry,
                        problem = ui.pinProblem,
                    )
                }
            },
        )
    }

    /**
     * Resets every Ui field to its default except open, so it drops any half-typed draft or
     * pending PIN, then reloads profiles in the background.
     */
    fun open() {
        uiState.update {
            games.stop()
            Ui(open = true)
        }
        viewModelScope.launch {
            repository.loadProfiles()
            // Recent titles for real people only; the guest is skipped.
            val people = repository.observeProfiles().value
                .filter { it.kind != ProfileKind.GUEST }
            // Each person's lookup is wrapped separately, so one failing history call gives only
            // that person an empty list. The map is replaced whole, which drops entries for people
            // no longer listed.
            recentByProfile.value = people.associateBy({ it.id }) { person ->
                runCatching { history.recent(3, person.id).map { e -> e.title } }
                    .getOrDefault(emptyList())
            }
        }
    }

    /**
     * Keeps the current draft name and avatar, so the add form shows earlier input again.
     */
    fun startAdding() { uiState.update { it.copy(adding = true, addError = null) } }

    /**
     * Unlike clearDraft, this leaves the sheet open and the PIN fields untouched.
     */
    fun resetDraft() {
        uiState.update {
            it.copy(
                adding = false,
                addError = null,
                draftName = "",
                draftAvatar = Avatars.DEFAULT,
            )
        }
    }

    fun setDraftAvatar(avatar: AvatarRef) { uiState.update { it.copy(draftAvatar = avatar) } }

    fun setDraftName(name: String) {
        // Editing the name clears the last add error.
        uiState.update { it.copy(draftName = name, addError = null) }
    }

    /**
     * Uses its arguments, not draftName or draftAvatar. A failure that is not a ProfileError
     * leaves addError null.
     */
    fun addPerson(name: String, avatar: AvatarRef) {
        viewModelScope.launch {
            repository.add(name, avatar)
                .onSuccess { person ->
                    repository.setActive(person.id)
                    // After a successful add, the new person is made active and the sheet closes.
                    clearDraft()
                }
                .onFailure { error -> uiState.update { it.copy(addError = error as? ProfileError) } }
        }
    }

    /**
     * The PIN prompt is skipped for the active profile, for a profile without a PIN, and for an id
     * not found in the list, which all go straight to setActive.
     */
    fun activate(profileId: String) {
        val profile = pins.repository.observeProfiles().value.find { it.id == profileId }
        // A person with a PIN, other than the active one, must enter it first.
        if (profile?.pin != null && profileId != repository.active.value.id) {
            // A running game is stopped as soon as the prompt opens, before any PIN is checked.
            games.stop()
            uiState.update {
                it.copy(switchError = null, pinFor = profileId, pinEntry = "", pinProblem = null)
            }
            return
        }
        viewModelScope.launch {
            repository.setActive(profileId)
                .onSuccess { clearDraft() }
                .onFailure { error ->
                    uiState.update { it.copy(switchError = error as? ProfileError, pinFor = null, pinEntry = "") }
                }
        }
    }

    /** Digits only, capped at [PINS_MAX]. */
    fun setPinEntry(raw: String) {
        // Non-digits are dropped before the cap. For example, "12a34-5678" becomes "123456".
        val digits = raw.filter { it in '0'..'9' }.take(PINS_MAX)
        // A new keystroke clears the previous problem message.
        uiState.update { it.copy(pinEntry = digits, pinProblem = null) }
    }

    fun confirmPin() {
        val current = uiState.value
        val target = current.pinFor ?: return
        // Format is checked locally before any call to pins.check. On failure the entry is kept so
        // it can be corrected.
        if (!PinPolicy.isValidFormat(current.pinEntry)) {
            uiState.update { it.copy(pinProblem = PinProblem.BadFormat) }
            return
        }
        // Captured before launching, so later edits do not change the value being checked.
        val candidate = current.pinEntry
        viewModelScope.launch {
            when (val result = pins.check(target, candidate)) {
                // NoPin is treated like a correct PIN and proceeds to activation.
                PinCheck.Ok, PinCheck.NoPin ->
                    repository.setActive(target)
                        .onSuccess { clearDraft() }
                        .onFailure { error ->
                            uiState.update { it.copy(pinFor = null, pinEntry = "", switchError = error as? ProfileError) }
                        }
                is PinCheck.Wrong -> uiState.update {
                    // The wrong entry is cleared and the remaining tries are shown. pinFor stays
                    // set, so the prompt remains.
                    it.copy(pinEntry = "", pinProblem = PinProblem.Wrong(result.triesLeft))
                }
                is PinCheck.Locked -> uiState.update {
                    // Whole seconds, rounded up.
                    val wholeSeconds = ((result.retryAfterMs + 999) / 1000).toInt()
                    // For example, 1001 ms gives (1001 + 999) / 1000 = 2 seconds, 1000 ms gives 1,
                    // and 0 ms gives 0.
                    it.copy(pinEntry = "", pinProblem = PinProblem.Locked(wholeSeconds))
                }
            }
        }
    }

    /**
     * Leaves the sheet open and keeps any switchError.
     */
    fun cancelPin() { uiState.update { it.copy(pinFor = null, pinEntry = "", pinProblem = null) } }

    /**
     * Resets every local field, including open, so finishing a flow also closes the sheet.
     * recentByProfile is not touched.
     */
    fun clearDraft() {
        uiState.update {
            it.copy(
                adding = false,
                addError = null,
                open = false,
                switchError = null,
                draftName = "",
                draftAvatar = Avatars.DEFAULT,
                pinFor = null,
                pinEntry = "",
                pinProblem = null,
            )
        }
    }

    /**
     * A missing recents entry becomes an empty list, so the guest and people not yet loaded show
     * no titles.
     */
    private fun Profile.toRow(activeId: String, recents: Map<String, List<String>>) = ProfileRow(
        id = id,
        name = name,
        avatar = avatar,
        active = id == activeId,
        guest = kind == ProfileKind.GUEST,
        recent = recents[id].orEmpty(),
    )

    companion object {
        // Only limits how many digits can be typed. PinPolicy.isValidFormat decides whether an
        // entry is acceptable.
        private const val PINS_MAX = 6
    }
}
