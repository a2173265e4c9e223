package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.domain.AchievementsBrowserGateway
import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsSubject
import com.k2.consolelauncher.core.model.BrowseResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** In-memory store for the achievements browser. Per-subject profile loads and
 * per-(subject, game) achievement loads are cached in separate state flows, so
 * re-opening a tile never refetches. */
class AchievementsBrowserModel(
    private val gateway: AchievementsBrowserGateway,
    private val scope: CoroutineScope,
) {
    /**
     * Keyed by subject key; a null subject is its own entry, so profile(null) is cached like any
     * other subject.
     */
    private val profiles = HashMap<String?, MutableStateFlow<Load<BrowseResult>>>()
    private val games = HashMap<Pair<String?, String>, MutableStateFlow<Load<BrowseResult>>>()
    private val extraStates = HashMap<Any, Any>()
    private val spareStates = HashMap<Any, Any>()
    private val reserveStates = HashMap<Any, Any>()

    /**
     * The key is (subject key, ref text), so the same game under two subjects loads twice, while
     * two refs with equal text share one flow.
     */
    fun game(subject: AchievementsSubject?, ref: AchievementsGameRef): StateFlow<Load<BrowseResult>> =
        games.getOrPut(subject?.key to ref.text) {
            MutableStateFlow<Load<BrowseResult>>(Load.Loading).also {
                load(it) { gateway.fetchGameAchievements(subject, ref) }
            }
        }

    fun profile(subject: AchievementsSubject?): StateFlow<Load<BrowseResult>> =
        profiles.getOrPut(subject?.key) {
            MutableStateFlow<Load<BrowseResult>>(Load.Loading).also {
                load(it) { gateway.fetchAchievements(subject) }
            }
        }

    /**
     * Only an entry already created by game() is refetched; an unknown pair is ignored and no flow
     * is made.
     */
    fun reloadGame(subject: AchievementsSubject?, ref: AchievementsGameRef) {
        games[subject?.key to ref.text]?.let {
            // Loading is set before the launch so collectors see the refresh at once. An older
            // fetch still running may still finish after this one and overwrite it.
            it.value = Load.Loading
            load(it) { gateway.fetchGameAchievements(subject, ref) }
        }
    }

    fun reloadProfile(subject: AchievementsSubject?) {
        profiles[subject?.key]?.let {
            it.value = Load.Loading
            load(it) { gateway.fetchAchievements(subject) }
        }
    }

    // Runs the fetch in the scope; any failure other than cancellation ends as an error result.
    private fun load(state: MutableStateFlow<Load<BrowseResult>>, fetch: suspend () -> BrowseResult) {
        scope.launch {
            val result = try {
                fetch()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BrowseResult.Error
            }
            state.value = Load.Done(result)
        }
    }

    companion object
}
