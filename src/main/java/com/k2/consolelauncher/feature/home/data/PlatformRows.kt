package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * For each visible shortcut (at most 24), follows its 20 most recently played
 * entries and emits the shortcuts paired with their visible entries, skipping
 * shortcuts whose list is empty.
 */
fun LoungeGatewayAdapter.platformRows(
    shortcuts: Flow<List<ShortcutData>>,
): Flow<List<Pair<ShortcutData, List<ShortcutData>>>> =
    shortcuts
        .flatMapLatest { all ->
            val visible = all.filter { !it.metadata.commonMetadata.hidden }.take(24)
            // combine over zero flows never emits, so an empty row list is emitted directly
            // instead.
            if (visible.isEmpty()) {
                flowOf(emptyList())
            } else {
                // Hidden shortcuts are removed before the cap, so up to 24 visible ones are
                // followed.
                val recentFlows =
                    visible.map { sc ->
                        folderContentsResolver
                            .resolveChildrenLimited(sc.entity.id, limit = 20, SortType.RecentlyPlayed)
                            .map { recent ->
                                sc to recent.filter { !it.metadata.commonMetadata.hidden }
                            }
                    }
                // Waits until every recent flow has emitted once; rows with no visible entries are
                // dropped, keeping the shortcut order.
                combine(recentFlows) { arr ->
                    arr.filter { it.second.isNotEmpty() }
                }
            }
        }
