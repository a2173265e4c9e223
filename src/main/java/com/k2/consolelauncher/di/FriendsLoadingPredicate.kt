/*
 * Predicate that is true only for FriendsLoadingState.Ready, used to end the friends loading wait.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.feature.home.domain.FriendsLoadingState

internal class FriendsLoadingPredicate {
  suspend operator fun invoke(state: FriendsLoadingState): Boolean = state == FriendsLoadingState.Ready
}
