/*
 * Shows RetroAchievements progress for one selected shortcut and exposes it to the UI as Compose
 * state. Selecting a shortcut cancels earlier work and starts two coroutines. One watches the
 * shortcut in the index repository, and the other polls the achievements handler's state every 100
 * ms. Either one starts a fetch on the IO dispatcher while no response is held. The fetch resolves
 * the game ID, caches it through the edit service and loads progress, and every state write is
 * switched back to the Main dispatcher.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandlerState
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map

import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

class ShortcutAchievementsScreenModel(
  val indexRepository: ShortcutIndexRepository,
  val platformRepository: RetroPlatformRepository,
  val editService: ShortcutEditService,
  val retroAchievementsHandler: RetroAchievementsHandler,
  val retroAchievementsService: RetroAchievementsService,
) : ScreenModel {
  /**
   * Each job is cancelled before it is replaced, so at most one job of each kind runs at a time.
   */
  private var loadJob: Job? = null
  private var observeAuthJob: Job? = null
  private var fetchJob: Job? = null

  val achievementResponse = mutableStateOf<GetGameInfoAndUserProgress.Response?>(null)
  val uiState = mutableStateOf<State>(State.Loading())
  val needsSignIn = mutableStateOf(false)
  val isChecking = mutableStateOf(false)
  private val selectedShortcut = mutableStateOf<ShortcutData?>(null)
  private val selectedShortcutId = mutableStateOf<ShortcutId?>(null)

  override fun onDispose() {}

  /**
   * Selecting the same ID again returns early, which keeps the existing state and the running
   * jobs.
   */
  fun selectShortcut(id: String) {
    if (selectedShortcutId.value?.value == id) return
    selectedShortcutId.value = ShortcutId.of(id)

    // Clearing the response before the loaders start lets the first shortcut emission start a new
    // fetch.
    achievementResponse.value = null
    uiState.value = State.Loading()
    setNeedsSignIn(false)
    loadJob?.cancel()
    observeAuthJob?.cancel()
    fetchJob?.cancel()
    loadJob = selectedShortcutId.value?.value?.let { id ->
      screenModelScope.launch {
        loadModel(id)
      }
    }
    observeAuthJob = screenModelScope.launch {
      observeAuthState()
    }
  }

  /**
   * Fetches a new achievements session on IO and hands it to the handler, then clears the sign-in
   * prompt on Main.
   */
  fun onSignInComplete() {
    screenModelScope.launch(Dispatchers.IO) {
      val result = retroAchievementsService.fetch()
      retroAchievementsHandler.setAchievements(result)
      withContext(Dispatchers.Main) {
        setNeedsSignIn(false)
      }
    }
  }
  fun setNeedsSignIn(value: Boolean) {
    needsSignIn.value = value
  }

  /**
   * Shortcuts whose entity is not a RetroEntity become null, which makes loadAchievements report
   * an error. Each emission restarts the fetch only while no response is held; after that,
   * emissions just update selectedShortcut.
   */
  private suspend fun loadModel(shortcutId: String) {
    indexRepository.observeShortcut(shortcutId)
      .map { shortcut -> if (shortcut?.entity is RetroEntity) shortcut else null }
      .collect { shortcut ->
        selectedShortcut.value = shortcut
        if(achievementResponse.value == null) {
          if(achievementResponse.value == null) {
            fetchJob?.cancel()
            fetchJob = screenModelScope.launch(Dispatchers.IO) { loadAchievements() }
          }
        }
      }
  }

  /**
   * Runs until observeAuthJob is cancelled or the scope closes. It compares the handler state
   * every 100 ms instead of subscribing to changes. Any change of state starts a fetch while no
   * response is held.
   */
  private suspend fun observeAuthState() {
    var previousState = retroAchievementsHandler.state()
    delay(100)
    while (true) {
      val currentState = retroAchievementsHandler.state()

      if (currentState != previousState) {
        // Because selectedShortcut is cleared here, a fetch started by this change ends in the
        // error state until the shortcut observer emits again.
        if (currentState == RetroAchievementsHandlerState.Uninitialized) {
          achievementResponse.value = null
          selectedShortcut.value = null
        }

        if (achievementResponse.value == null) {
          if (achievementResponse.value == null) {
            fetchJob?.cancel()
            fetchJob = screenModelScope.launch(Dispatchers.IO) { loadAchievements() }
          }
        }

        previousState = currentState
      }
      delay(100)
    }
  }

  private suspend fun loadAchievements() {
    withContext(Dispatchers.Main) {
      uiState.value = State.Loading()
    }

    val selected = selectedShortcut.value

    // A null selection also covers shortcuts that loadModel filtered out as non-Retro.
    if (selected == null) {
      withContext(Dispatchers.Main) {
        uiState.value = State.Error("Failed to load achievements.")
      }
      return
    }

    val retroAchievements = retroAchievementsHandler.currentAchievements()
    // With no current session, the prompt appears only if nothing has been loaded, and uiState
    // stays Loading.
    if (retroAchievements == null) {
      withContext(Dispatchers.Main) {
        if (achievementResponse.value == null) {
          setNeedsSignIn(true)
        } else {
          setNeedsSignIn(false)
        }
      }
      return
    }

    withContext(Dispatchers.Main) {
      setNeedsSignIn(false)
    }

    // These early returns leave uiState at Loading without setting an error.
    val retroEntity = selected.entity as? RetroEntity ?: return
    val platformEntity = indexRepository.findPlatformEntity(retroEntity.platformEntityId)
      as? PlatformEntity ?: return
    val platformInfo = platformRepository.getPlatformInfo(platformEntity.platformId) ?: return

    val candidateIds = platformInfo.config.candidateIds
    val storedGameId = (selected.metadata as? RetroMetadata)?.gameId?.toLongOrNull()

    // A stored ID wins. Otherwise the candidate console IDs are tried in order, and the first
    // non-null match on the shortcut name is used. For example, if candidates [a, b] give null for
    // a and 1234 for b, gameId is 1234 and it is then stored.
    val gameId = storedGameId
      ?: candidateIds.firstNotNullOfOrNull { consoleId ->
        retroAchievements.findGameId(consoleId, selected.shortcut.name)
      }

    // Cache the resolved game ID in metadata
    if (storedGameId == null && gameId != null) {
      editService.setGameId(
        shortcutId = selected.entity.key().value,
        gameId = gameId.toString(),
      )
    }

    // Either a null gameId or a null progress result leads to the Error state below.
    val achievements = gameId?.let { retroAchievements.fetchProgress(it, retroAchievements.username) }

    withContext(Dispatchers.Main) {
      achievementResponse.value = achievements
      uiState.value = if (achievements != null) {
        State.Loaded
      } else {
        State.Error(
          "Failed to load achievements for ${selected.shortcut.name}.",
        )
      }
    }
  }
}
