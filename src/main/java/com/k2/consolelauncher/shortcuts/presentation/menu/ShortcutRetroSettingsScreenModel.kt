/*
 * Holds the screen state and load state of a retro shortcut settings screen, along with the
 * repositories and services its coroutine classes use. Each public action launches one of those
 * classes on screenModelScope and passes the model itself. This lets each class read and replace
 * the state and store its jobs in the shared job fields. State is always replaced whole through
 * copy, so each assignment to the MutableState is a new value that Compose can observe.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShortcutRetroSettingsScreenModel(
    val context: Context,
    val appState: AppState,
    val indexRepository: ShortcutIndexRepository,
    val platformRepository: RetroPlatformRepository,
    val editService: ShortcutEditService
) : ScreenModel {

    var selectedShortcutId: String? = null

    /**
     * The coroutine classes share these handles: playersJob is reassigned on each players reload
     * and cancelled before the next one starts.
     */
    var observeJob: Job? = null
    var playersJob: Job? = null
    var achievementJob: Job? = null

    override fun onDispose() {
        observeJob?.cancel()
        playersJob?.cancel()
        achievementJob?.cancel()
    }

    private val screenState = mutableStateOf(ShortcutRetroSettingsState())
    /**
     * Starts as Loading and stays there until the shortcut observer sets Loaded or Error.
     */
    val loadState: MutableState<State> = mutableStateOf(State.Loading())

    fun getScreenState() = screenState.value

    /**
     * Every caller passes a copy of the current state, so a field that the caller does not change
     * keeps its latest value.
     */
    fun setScreenState(screenState: ShortcutRetroSettingsState) {
        this.screenState.value = screenState
    }

    /**
     * Returns the launched Job, and collection lasts until that job or the scope is cancelled.
     */
    fun observeShortcut(shortcutId: String) = screenModelScope.launch {
        ObserveShortcutCoroutine(this@ShortcutRetroSettingsScreenModel, shortcutId)()
    }

    fun setShortcutId(shortcutId: String) = screenModelScope.launch {
        SetShortcutIdCoroutine(this@ShortcutRetroSettingsScreenModel)()
    }

    fun setPreferredPlayer(shortcutId: String, playerId: String) = screenModelScope.launch {
        SetPreferredPlayerCoroutine(this@ShortcutRetroSettingsScreenModel, shortcutId, playerId)()
    }

    fun setRetroAchievementId(shortcutId: String, achievementId: String?) = screenModelScope.launch {
        SetRetroAchievementCoroutine(this@ShortcutRetroSettingsScreenModel, shortcutId, achievementId)()
    }
}
