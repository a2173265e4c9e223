/*
 * Holds the friends manager together with an observable relationship selection that starts at All.
 * Writes to the selection recompose the composables that read it.
 */
package com.k2.consolelauncher.core.presentation.friends

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.domain.FriendsManager
import com.k2.consolelauncher.retroachievements.data.Relationship

@Stable
class UnifiedFriendsState(
    val friendsManager: FriendsManager,
) {
    val relationship = mutableStateOf<Relationship>(value = Relationship.All)
}
