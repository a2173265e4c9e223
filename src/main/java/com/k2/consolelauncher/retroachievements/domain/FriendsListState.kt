/*
 * Holds a relationship choice as Compose state, starting at All; composables reading it recompose
 * when it changes.
 */
package com.k2.consolelauncher.retroachievements.domain

import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.retroachievements.data.Relationship

class FriendsListState {
    val relationship = mutableStateOf(Relationship.All)
}
