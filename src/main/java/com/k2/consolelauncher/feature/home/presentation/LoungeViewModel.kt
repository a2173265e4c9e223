package com.k2.consolelauncher.feature.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.LoungeContent
import com.k2.consolelauncher.feature.home.domain.LoungeFriend
import com.k2.consolelauncher.feature.home.domain.LoungeGateway
import com.k2.consolelauncher.feature.home.domain.LoungeTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Lounge screen's state: the content, the friends feed, the active tab, the carousel index, the
 * selection, the open detail and the play hours. Data comes through [LoungeGateway].
 */
class LoungeViewModel(
    private val gateway: LoungeGateway,
) : ViewModel() {
    /**
     * Upstream stays collected for 5 s after the last subscriber leaves, so a quick configuration
     * change does not restart it.
     */
    val content: StateFlow<LoungeContent> =
        gateway
            .observeContent()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), LoungeContent())

    val friends: StateFlow<List<LoungeFriend>> =
        gateway
            .observeFriends()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000L), emptyList())

    private val _tab = MutableStateFlow(LoungeTab.ForYou)
    val tab: StateFlow<LoungeTab> = _tab.asStateFlow()

    private val _index = MutableStateFlow(0)
    val index = _index.asStateFlow()

    private val _selected = MutableStateFlow<String?>(null)
    val selected = _selected.asStateFlow()

    private val _detail = MutableStateFlow<LoungeDetail.Detail?>(null)
    val detail = _detail.asStateFlow()

    /** Play hours per shortcut, or null when less than one full hour was played; loaded on demand. */
    private val _playHours = MutableStateFlow<Map<ShortcutId, Int?>>(emptyMap())
    val activeHours: StateFlow<Map<ShortcutId, Int?>> = _playHours.asStateFlow()

    /** Loads a game's playtime from the gateway, once per game. */
    fun requestPlayHours(packageName: String) {
        // Skip when the id is already present, including a stored null, so a sub-hour game is not
        // fetched again. Two calls made before the first result arrives can both launch.
        if (_playHours.value.containsKey(ShortcutId.of(packageName))) return
        viewModelScope.launch {
            // Milliseconds to whole hours.
            val hours = (gateway.playMillis(packageName) / 3_600_000L).toInt()
            val id = ShortcutId.of(packageName)
            // Zero hours is stored as null. Both branches produce the same map, and the key is
            // added or overwritten.
            _playHours.update { map -> if (map.isEmpty()) mapOf(id to hours.takeIf { it > 0 }) else map + (id to hours.takeIf { it > 0 }) }
        }
    }

    /** Advances the carousel by one card, wrapping around; stays at 0 when there are no cards. */
    fun advanceHero() {
        _index.update { current ->
            val size = carouselCards(content.value).size
            // The size is read inside the update because content can shrink. With 3 cards, index 2
            // wraps to 0, and an empty list resets to 0.
            if (size <= 0) 0 else (current + 1) % size
        }
    }

    /** Moves the carousel back by one card, wrapping around; stays at 0 when there are no cards. */
    fun retreatHero() {
        _index.update { current ->
            val size = carouselCards(content.value).size
            if (size <= 0) 0 else (current - 1 + size) % size
        }
    }

    /** Shows carousel page [page]; the view clamps it to the cards it has. */
    fun setHeroPage(page: Int) {
        _index.value = page
    }

    /** Opens the detail of shortcut [id] picked in row [rowKey] and selects it. */
    fun openDetail(rowKey: String, id: ShortcutId) {
        _selected.value = id.value
        _detail.value = LoungeDetail.Detail(rowKey, id)
    }

    fun closeDetail() {
        _detail.value = null
    }

    /** Switches the Lounge to [tab]. */
    fun selectTab(tab: LoungeTab) {
        _tab.value = tab
    }

    companion object {
        /**
         * The carousel's entries: the first five cards of the combined list (Home Games first, then
         * recent), deduplicated by shortcut id.
         */
        fun carouselCards(content: LoungeContent) =
            (content.homeGames + content.recent)
                .distinctBy { ShortcutId.of(it.key) }
                .take(5)
    }
}
