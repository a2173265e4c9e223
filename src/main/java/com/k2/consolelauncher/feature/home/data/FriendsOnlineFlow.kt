/*
 * Maps each upstream friends list to the online friends only, converted to lounge friends, with
 * one downstream emission per upstream list.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.feature.home.domain.LoungeFriend
import com.k2.consolelauncher.feature.home.domain.MetaFriend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendsOnlineFlow(private val upstream: Flow<List<MetaFriend>>) :
    Flow<List<LoungeFriend>> {
    override suspend fun collect(collector: FlowCollector<List<LoungeFriend>>) {
        // An upstream list with nobody online still emits an empty list, and a null display name
        // becomes "Unknown".
        upstream.collect { friends ->
            collector.emit(
                friends
                    .filter { it.isOnline }
                    .map { LoungeFriend(it.personName, it.displayName ?: "Unknown", it.avatarUrl, it.statusText) },
            )
        }
    }
}
