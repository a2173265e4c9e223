/*
 * Loads one shortcut's retro game details by collecting the index repository's flow for its key,
 * merges the stored game info with user overrides field by field, and writes override edits back
 * through the edit service. initialize must run first: it starts the collection that keeps
 * screenState and loadState current, and the edit methods read shortcutKey from that state,
 * returning at once while it is null. Override edits change state immediately and queue their
 * saves so each one waits for the one before it. URL edits are trimmed and normalized before
 * taking the same path.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.normalizeWebUrl
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutGameInfoResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShortcutRetroDetailsScreenModel(
  private val appContext: Context,
  private val indexRepository: ShortcutIndexRepository,
  private val editService: ShortcutEditService,
) : ScreenModel {

  /**
   * Compose state behind the public state getter, so readers recompose whenever a new copy is
   * assigned.
   */
  private val screenState = mutableStateOf(ShortcutRetroDetailsState())
  val state: ShortcutRetroDetailsState
    get() = screenState.value

  /**
   * Remembers the key being collected so a repeat initialize call with the same non-blank key
   * keeps the running collection.
   */
  private var observedKey: String? = null
  private var observeJob: Job? = null
  private var saveJob: Job? = null
  val loadState =
    mutableStateOf<State>(State.Loading())

  fun initialize(shortcutKey: String?) {
    // Blank or null keys never return here, so every such call resets the state and shows the load
    // error again.
    if (!shortcutKey.isNullOrBlank() && shortcutKey == observedKey) return

    // The old collection is cancelled first so emissions for a previous key cannot overwrite state
    // for the new one.
    observeJob?.cancel()
    observedKey = shortcutKey
    if (shortcutKey.isNullOrBlank()) {
      screenState.value = ShortcutRetroDetailsState()
      loadState.value =
        State.Error(appContext.getString(R.string.shortcuts_detail_load_error))
      return
    }

    loadState.value = State.Loading()
    observeJob =
      screenModelScope.launch {
        indexRepository.observe(shortcutKey).collect { data ->
          val entity = data?.entity
          // Clearing shortcutKey makes updateOverride, clearAllMetadata and resetOverrides return
          // without acting; the other state fields keep their last values.
          if (data == null || entity == null) {
            screenState.value =
              screenState.value.copy(
                shortcutKey = null,
              )
            loadState.value =
              State.Error(appContext.getString(R.string.shortcuts_detail_load_error))
          } else {
            val rawMetadata = data.metadata
            // Metadata of another kind is wrapped in a RetroMetadata that carries only its common
            // metadata.
            val metadata =
              rawMetadata as? RetroMetadata
                ?: RetroMetadata(commonMetadata = rawMetadata.commonMetadata())
            val game = ShortcutGameInfoResolver.gameInfo(rawMetadata)
            val baseEditable =
              game?.let {
                EditableRetroGameInfo(
                  name = it.name,
                  releaseYear = it.releaseYear,
                  releaseDate = it.releaseDate,
                  wikipediaUrl = it.wikipediaUrl,
                  overview = it.overview,
                  videoURL = it.videoURL,
                  platform = it.platform,
                  genres = it.genres,
                  maxPlayers = it.maxPlayers,
                  cooperative = it.cooperative,
                  communityRating = it.communityRating,
                  developer = it.developer,
                )
              } ?: EditableRetroGameInfo()
            val override = ShortcutGameInfoResolver.editableInfo(rawMetadata)
            // Each field takes the override when it is non-null, else the base value; e.g. an
            // override with name "X" and no year, over a base year of 1991, resolves to name "X"
            // and year 1991.
            val resolved =
              if (override == null) {
                baseEditable
              } else {
                EditableRetroGameInfo(
                  name = override.name ?: baseEditable.name,
                  releaseYear = override.releaseYear ?: baseEditable.releaseYear,
                  releaseDate = override.releaseDate ?: baseEditable.releaseDate,
                  wikipediaUrl = override.wikipediaUrl ?: baseEditable.wikipediaUrl,
                  overview = override.overview ?: baseEditable.overview,
                  videoURL = override.videoURL ?: baseEditable.videoURL,
                  platform = override.platform ?: baseEditable.platform,
                  genres = override.genres ?: baseEditable.genres,
                  maxPlayers = override.maxPlayers ?: baseEditable.maxPlayers,
                  cooperative = override.cooperative ?: baseEditable.cooperative,
                  communityRating = override.communityRating ?: baseEditable.communityRating,
                  developer = override.developer ?: baseEditable.developer,
                )
              }
            screenState.value =
              screenState.value.copy(
                shortcutKey = entity.shortcutKey(),
                metadata = metadata,
                baseGameInfo = game,
                overrideInfo = override,
                resolvedGameInfo = resolved,
              )
            loadState.value = State.Loaded
          }
        }
      }
  }

  /**
   * The transform gets the stored override, not the resolved info, so fields the user never set
   * stay null and keep following the base values.
   */
  fun updateOverride(transform: (EditableRetroGameInfo) -> EditableRetroGameInfo) {
    val key = screenState.value.shortcutKey ?: return
    val current = screenState.value.overrideInfo ?: EditableRetroGameInfo()
    val info = transform(current)
    // releaseYear, maxPlayers, cooperative and communityRating are not text, so they pass through
    // unchanged.
    val sanitized =
      info.copy(
        name = ShortcutGameInfoResolver.sanitizeText(info.name),
        releaseDate = ShortcutGameInfoResolver.sanitizeText(info.releaseDate),
        wikipediaUrl = ShortcutGameInfoResolver.sanitizeText(info.wikipediaUrl),
        overview = ShortcutGameInfoResolver.sanitizeText(info.overview),
        videoURL = ShortcutGameInfoResolver.sanitizeText(info.videoURL),
        platform = ShortcutGameInfoResolver.sanitizeText(info.platform),
        genres = ShortcutGameInfoResolver.sanitizeText(info.genres),
        developer = ShortcutGameInfoResolver.sanitizeText(info.developer),
      )
    // An override with no field set is stored as no override at all
    val overrideInfo =
      sanitized.takeUnless {
        it.name == null && it.releaseYear == null && it.releaseDate == null &&
          it.wikipediaUrl == null && it.overview == null && it.videoURL == null &&
          it.platform == null && it.genres == null && it.maxPlayers == null &&
          it.cooperative == null && it.communityRating == null && it.developer == null
      }
    // The override in state is updated at once so the next edit builds on it; saves run one after
    // another.
    screenState.value = screenState.value.copy(overrideInfo = overrideInfo)
    // The previous job is captured before saveJob is replaced; joining it makes saves run in call
    // order, so the last edit is written last.
    val previousSave = saveJob
    saveJob = screenModelScope.launch {
      previousSave?.join()
      editService.updateRetroGameInfo(key = key, overrideInfo = overrideInfo)
    }
  }

  /**
   * Runs in its own coroutine and is not queued behind saveJob.
   */
  fun clearAllMetadata() {
    val key = screenState.value.shortcutKey ?: return
    screenModelScope.launch {
      editService.clearMetadata(key)
    }
  }

  /**
   * Passing a null override asks the edit service to drop all overrides; screen state is not
   * changed here.
   */
  fun resetOverrides() {
    val key = screenState.value.shortcutKey ?: return
    screenModelScope.launch {
      editService.updateRetroGameInfo(
        key = key,
        overrideInfo = null,
      )
    }
  }

  /**
   * Blank input clears the field, e.g. "   " becomes null and the setter gets null; a URL that
   * normalizeWebUrl rejects shows a toast and leaves the override as it was.
   */
  fun setUrlOverride(
    value: String,
    setter: (EditableRetroGameInfo, String?) -> EditableRetroGameInfo,
  ) {
    val trimmed = value.trimOrNull()
    if (trimmed == null) {
      updateOverride { current -> setter(current, null) }
      return
    }
    val normalized = normalizeWebUrl(trimmed)
    if (normalized == null) {
      Toast.makeText(
        appContext,
        R.string.shortcuts_url_invalid,
        Toast.LENGTH_LONG,
      ).show()
      return
    }
    updateOverride { current -> setter(current, normalized) }
  }

  override fun onDispose() {
  }
}

/**
 * Returns the trimmed text, or null when nothing is left, e.g. " a " gives "a" and "  " gives
 * null.
 */
private fun String.trimOrNull(): String? {
  val trimmed = trim()
  return trimmed.takeIf { it.isNotEmpty() }
}
