/*
 * Backs a detail and edit screen for one retro game shortcut. It collects that shortcut's data
 * from the index repository and publishes Compose state: the scraped info, the user's overrides, a
 * merged view of both, and the title choices. Edits flow through updateOverride, which rewrites
 * the override in state at once and queues a save behind the previous one. init must run first,
 * because the edit methods do nothing until a collected emission has set state.entityId. The two
 * URL setters go through applyWebUrl, which validates input before it reaches updateOverride.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.content.Context
import android.net.Uri
import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo
import com.k2.consolelauncher.shortcuts.domain.GameTitles
import com.k2.consolelauncher.shortcuts.domain.NameSource
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutGameInfoResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutTitleResolver
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShortcutRetroDetailsViewModel(
    private val context: Context,
    private val indexRepository: ShortcutIndexRepository,
    private val editService: ShortcutEditService
) : ViewModel() {

    /**
     * Id last passed to init, compared there so that a repeated call with the same id does not
     * restart observation.
     */
    var currentShortcutId: String? = null

    /**
     * Collector started by observeShortcut, kept so the next call can cancel it.
     */
    var observeJob: Job? = null

    /**
     * Most recently launched save; each new save joins it first so writes reach editService in
     * call order.
     */
    private var saveJob: Job? = null

    /**
     * Rebuilt from each repository emission, except overrideInfo, which updateOverride also sets
     * directly.
     */
    var state by mutableStateOf(ShortcutRetroDetailsState())
        private set

    /**
     * Starts as Loading, becomes Loaded after a valid emission, and becomes Error whenever the
     * shortcut or its entity is missing.
     */
    var loadingState by mutableStateOf<State>(State.Loading())
        private set

    /**
     * Each call starts a new collector; the earlier collector is cancelled first.
     */
    fun observeShortcut(shortcutId: String) {
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            // Runs for every emission until cancelled, so later repository changes refresh the
            // screen.
            indexRepository.shortcutData(shortcutId).collect { shortcutData ->
                val entity = shortcutData?.entity
                // Clearing entityId turns updateOverride into a no-op while the error shows; the
                // other state fields keep their previous values.
                if (shortcutData == null || entity == null) {
                    state = state.copy(entityId = null)
                    loadingState = State.Error(
                        message = context.getString(R.string.sm_retro_details_error)
                    )
                    return@collect
                }

                val shortcutMetadata = shortcutData.metadata
                // Metadata of another type is wrapped as RetroMetadata built from its common part,
                // so state.metadata always holds the retro type.
                val metadata =
                    shortcutMetadata as? RetroMetadata ?: RetroMetadata(shortcutMetadata.commonMetadata)
                val entityId = entity.id
                val scrapedInfo = ShortcutGameInfoResolver.parseRetroInfo(shortcutMetadata)
                val overrideInfo = ShortcutGameInfoResolver.parseRetroOverride(shortcutMetadata)
                // gameInfo copies the scraped info field by field into the editable type, or is an
                // all-default instance when nothing parses; displayInfo then fills each field from
                // the override, falling back to gameInfo, e.g. an override name "X" with null
                // genres over scraped genres "RPG" shows name X and genres RPG.
                val gameInfo = ShortcutGameInfoResolver.parseRetroInfo(shortcutMetadata)?.let { retroGameInfo ->
                    EditableRetroGameInfo(
                        name = retroGameInfo.name,
                        releaseYear = retroGameInfo.releaseYear,
                        releaseDate = retroGameInfo.releaseDate,
                        wikipediaUrl = retroGameInfo.wikipediaUrl,
                        overview = retroGameInfo.overview,
                        videoURL = retroGameInfo.videoURL,
                        platform = retroGameInfo.platform,
                        genres = retroGameInfo.genres,
                        maxPlayers = retroGameInfo.maxPlayers,
                        cooperative = retroGameInfo.cooperative,
                        communityRating = retroGameInfo.communityRating,
                        developer = retroGameInfo.developer
                    )
                } ?: EditableRetroGameInfo()
                // Override values take precedence over the scraped ones
                val displayInfo = ShortcutGameInfoResolver.parseRetroOverride(shortcutMetadata)
                    ?.let { retroOverrideInfo ->
                        EditableRetroGameInfo(
                            name = (retroOverrideInfo.name
                                ?: gameInfo.name),
                            releaseYear = (retroOverrideInfo.releaseYear
                                ?: gameInfo.releaseYear),
                            releaseDate = (retroOverrideInfo.releaseDate
                                ?: gameInfo.releaseDate),
                            wikipediaUrl = (retroOverrideInfo.wikipediaUrl
                                ?: gameInfo.wikipediaUrl),
                            overview = (retroOverrideInfo.overview
                                ?: gameInfo.overview),
                            videoURL = (retroOverrideInfo.videoURL
                                ?: gameInfo.videoURL),
                            platform = (retroOverrideInfo.platform
                                ?: gameInfo.platform),
                            genres = (retroOverrideInfo.genres
                                ?: gameInfo.genres),
                            maxPlayers = (retroOverrideInfo.maxPlayers
                                ?: gameInfo.maxPlayers),
                            cooperative = (retroOverrideInfo.cooperative
                                ?: gameInfo.cooperative),
                            communityRating = (retroOverrideInfo.communityRating
                                ?: gameInfo.communityRating),
                            developer = (retroOverrideInfo.developer
                                ?: gameInfo.developer)
                        )
                    } ?: gameInfo

                // Source and user title come from the metadata that resolveTitleSource picks;
                // candidates are built only for a RetroEntity, and other entities get
                // GameNameState's defaults.
                val titleMetadata = GameTitles.resolveTitleSource(shortcutMetadata)
                val preferences = GameNameState(
                    source = GameTitles.getTitleSource(titleMetadata),
                    custom = GameTitles.getUserTitle(titleMetadata),
                    candidates = if (entity is RetroEntity) {
                        // Read as a snapshot for this emission; a later settings change is only
                        // seen on the next shortcut emission.
                        val rootLibrarySettings = editService.library.value
                        val scraperTitle = GameTitles.getGameTitle(shortcutMetadata)
                        // File-based name from the entity's name and id, the simplify setting and
                        // two optional title extras; each extra must be a String or absent, since
                        // the as String? cast throws otherwise.
                        val scraperGameName = ShortcutTitleResolver.resolveTitle(
                            null,
                            entity.name,
                            entity.id,
                            rootLibrarySettings.simplifyGameTitles,
                            shortcutMetadata.commonMetadata.extras["banner3dsTitle"] as String?,
                            shortcutMetadata.commonMetadata.extras["gameFileTitle"] as String?
                        )
                        ShortcutEditService.NameCandidates(
                            scraped = scraperTitle,
                            file = scraperGameName,
                            follow = if (rootLibrarySettings.updateTitlesFromScraper && scraperTitle != null) {
                                scraperTitle
                            } else {
                                scraperGameName
                            }
                        )
                    } else {
                        GameNameState().candidates
                    },
                    shown = shortcutData.runtimeInfo.displayTitle
                )

                // Fields not listed here keep their previous values.
                state = state.copy(
                    entityId = entityId,
                    metadata = metadata,
                    scrapedInfo = scrapedInfo,
                    overrideInfo = overrideInfo,
                    editableInfo = displayInfo,
                    name = preferences
                )

                // Set after state, so the screen leaves Loading or Error only once the data is in
                // place.
                loadingState = State.Loaded
            }
        }
    }

    /**
     * The action receives the current override, or a blank one when none exists; nothing happens
     * if no entity is loaded.
     */
    fun updateOverride(action: (EditableRetroGameInfo) -> EditableRetroGameInfo) {
        val entityId = state.entityId ?: return
        val editableRetroGameInfo = action.invoke(
            state.overrideInfo ?: EditableRetroGameInfo()
        )
        // Only text fields pass through normalizeOrNull; releaseYear, maxPlayers, cooperative and
        // communityRating are kept as the action returned them.
        val normalizedInfo = editableRetroGameInfo.copy(
            name = ShortcutGameInfoResolver.normalizeOrNull(editableRetroGameInfo.name),
            releaseDate = ShortcutGameInfoResolver.normalizeOrNull(editableRetroGameInfo.releaseDate),
            wikipediaUrl = ShortcutGameInfoResolver.normalizeOrNull(editableRetroGameInfo.wikipediaUrl),
            overview = ShortcutGameInfoResolver.normalizeOrNull(editableRetroGameInfo.overview),
            videoURL = ShortcutGameInfoResolver.normalizeOrNull(editableRetroGameInfo.videoURL),
            platform = ShortcutGameInfoResolver.normalizeOrNull(editableRetroGameInfo.platform),
            genres = ShortcutGameInfoResolver.normalizeOrNull(editableRetroGameInfo.genres),
            developer = ShortcutGameInfoResolver.normalizeOrNull(editableRetroGameInfo.developer)
        )
        // An override without any value is stored as no override at all
        val retroOverrideInfo = if (normalizedInfo.name == null && normalizedInfo.releaseYear == null && normalizedInfo.releaseDate == null && normalizedInfo.wikipediaUrl == null && normalizedInfo.overview == null && normalizedInfo.videoURL == null && normalizedInfo.platform == null && normalizedInfo.genres == null && normalizedInfo.maxPlayers == null && normalizedInfo.cooperative == null && normalizedInfo.communityRating == null && normalizedInfo.developer == null) {
            null
        } else {
            normalizedInfo
        }
        // Persists in the background, one save after another; the override in state is updated at
        // once so that the next edit builds on it.
        state = state.copy(overrideInfo = retroOverrideInfo)
        val previousSave = saveJob
        saveJob = viewModelScope.launch {
            // Waiting for the earlier job keeps an older override from being written after a newer
            // one.
            previousSave?.join()
            editService.updateRetroOverride(entityId, retroOverrideInfo)
        }
    }

    /**
     * Blank input clears the field through setUrl(it, null); any other input is validated first
     * and only a valid URL is stored.
     */
    fun applyWebUrl(webAdder: String, setUrl: (EditableRetroGameInfo, String?) -> EditableRetroGameInfo) {
        val wikipediaUrl = webAdder.trimToNull()
        if (wikipediaUrl == null) {
            updateOverride { setUrl(it, null) }
            return
        }
        // Bare domains get an https:// prefix; input with whitespace or without a dot is rejected
        val candidate = wikipediaUrl.trim().takeIf { it.length > 0 }?.let { trimmed ->
            when {
                trimmed.any { it.isWhitespace() } -> null
                trimmed == "." -> null
                // The prefix check ignores case; the scheme is lowercased afterwards for the
                // second check.
                trimmed.startsWith("http://", ignoreCase = true) ||
                    trimmed.startsWith("https://", ignoreCase = true) -> trimmed
                !trimmed.contains('.') -> null
                else -> "https://" + trimmed
            }
        }
        val validUrl = if (candidate != null) {
            // Second check: the parsed URI needs an http or https scheme and a non-blank host, and
            // the whole string must match Patterns.WEB_URL.
            val uri = Uri.parse(candidate)
            val scheme = uri.scheme?.lowercase(Locale.ROOT)
            val host = uri.host
            if (scheme in listOf("http", "https") && host != null && !host.isBlank() &&
                Patterns.WEB_URL.matcher(candidate).matches()
            ) {
                candidate
            } else {
                null
            }
        } else {
            null
        }
        // Rejected input only shows a notification; the stored override is left unchanged.
        if (validUrl == null) {
            NotificationManager.showError(
                message = context.getString(R.string.error_not_valid_url),
                duration = NotificationDuration.Normal
            )
            return
        }
        updateOverride { setUrl(it, validUrl) }
    }

    /**
     * Writes a null override straight to editService; state is not changed here and the call is
     * not queued behind saveJob.
     */
    fun resetOverrides(shortcutId: String) {
        viewModelScope.launch {
            editService.updateRetroOverride(shortcutId, null)
        }
    }

    /**
     * Delegates to editService in viewModelScope; nothing in state changes here.
     */
    fun clearAllMetadata(shortcutId: String) {
        viewModelScope.launch {
            editService.clearAllMetadata(shortcutId)
        }
    }

    /** Observes [shortcutId] once; a repeated call with the same id keeps the running collector. */
    fun init(shortcutId: ShortcutId) {
        // Compares against the raw id string stored by the previous call.
        if (currentShortcutId == shortcutId.value) return
        currentShortcutId = shortcutId.value
        observeShortcut(shortcutId.value)
    }

    fun setOverview(value: String) = updateOverride { it.copy(overview = value) }

    fun setPlatform(value: String) = updateOverride { it.copy(platform = value) }

    fun setReleaseDate(value: String) = updateOverride { it.copy(releaseDate = value) }

    fun setGenres(value: String) = updateOverride { it.copy(genres = value) }

    fun setDeveloper(value: String) = updateOverride { it.copy(developer = value) }

    /** Text that is not a whole number clears the field. */
    fun setMaxPlayers(value: String) = updateOverride { it.copy(maxPlayers = value.trim().toIntOrNull()) }

    fun setCooperative(value: Boolean) = updateOverride { it.copy(cooperative = value) }

    /**
     * The slider's Float is widened to Double and stored without normalizing.
     */
    fun setCommunityRatingBySlider(value: Float) = updateOverride { it.copy(communityRating = value.toDouble()) }

    /**
     * The URL setters go through applyWebUrl for validation, unlike the plain text setters above.
     */
    fun setWikipediaUrl(value: String) = applyWebUrl(value) { info, url -> info.copy(wikipediaUrl = url) }

    fun setVideoUrl(value: String) = applyWebUrl(value) { info, url -> info.copy(videoURL = url) }

    /**
     * Passes the chosen source and text to editService; local state is not updated here.
     */
    fun chooseName(shortcutId: String, source: NameSource, str: String) {
        viewModelScope.launch {
            editService.chooseName(shortcutId, source, str)
        }
    }
}
