/*
 * Keeps one state flow per subject key for profiles and one per pair of subject key and game ref
 * text for game details. The first request creates the flow at Loading and launches a gateway
 * fetch in the given scope, which later sets Done with the result. Reload calls reset an existing
 * flow to Loading and fetch again. A null subject maps to the null key and shares one entry.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.domain.AchievementsBrowserGateway
import com.k2.consolelauncher.core.model.AchievementsGameDetail
import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsProfile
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
    private val profileLoads = HashMap<String?, MutableStateFlow<Load<AchievementsProfile>>>()
    private val games = HashMap<Pair<String?, String>, MutableStateFlow<Load<AchievementsGameDetail>>>()
    val routes = HashMap<String, AchievementsRoute>()
    internal val profiles = HashMap<String?, ProfileView>()
    internal val gameViews = HashMap<Pair<String?, String>, GameView>()

    /**
     * The fetch starts only when this key pair is first seen, so every later caller gets the same
     * flow without starting another request.
     */
    fun game(subject: AchievementsSubject?, ref: AchievementsGameRef): StateFlow<Load<AchievementsGameDetail>> =
        games.getOrPut(subject?.key to ref.text) {
            MutableStateFlow<Load<AchievementsGameDetail>>(Load.Loading).also {
                load(it) { gateway.fetchGameAchievements(subject, ref) }
            }
        }

    fun profile(subject: AchievementsSubject?): StateFlow<Load<AchievementsProfile>> =
        profileLoads.getOrPut(subject?.key) {
            MutableStateFlow<Load<AchievementsProfile>>(Load.Loading).also {
                load(it) { gateway.fetchAchievements(subject) }
            }
        }

    /**
     * This only acts on a pair already requested through game; an unknown pair is ignored rather
     * than loaded. Setting Loading first lets observers show progress while the new fetch runs.
     */
    fun reloadGame(subject: AchievementsSubject?, ref: AchievementsGameRef) {
        games[subject?.key to ref.text]?.let {
            it.value = Load.Loading
            load(it) { gateway.fetchGameAchievements(subject, ref) }
        }
    }

    fun reloadProfile(subject: AchievementsSubject?) {
        profileLoads[subject?.key]?.let {
            it.value = Load.Loading
            load(it) { gateway.fetchAchievements(subject) }
        }
    }

    // Runs the fetch in the scope; any failure other than cancellation ends as an error result.
    private fun <T> load(state: MutableStateFlow<Load<T>>, fetch: suspend () -> BrowseResult<T>) {
        scope.launch {
            val result = try {
                fetch()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BrowseResult.Error
            }
            // Both fetched results and the caught-failure Error are delivered through Done, so
            // observers see exactly one Loading to Done step per launch.
            state.value = Load.Done(result)
        }
    }

    companion object
}
