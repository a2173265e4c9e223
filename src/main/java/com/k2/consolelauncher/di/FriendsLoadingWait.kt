/*
 * Resolves FriendsManager when invoked and returns the first loading state matching the predicate;
 * FriendsLoadingTimeout bounds how long that wait may run.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.feature.home.domain.FriendsManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import kotlinx.coroutines.flow.first

/** Suspends until the friends loading state first matches [FriendsLoadingPredicate]. */
internal class FriendsLoadingWait(
  private val scope: Scope,
) {
  /**
   * first throws NoSuchElementException if the flow completes without a Ready state.
   */
  suspend operator fun invoke(timeoutScope: CoroutineScope): Any? = scope.get<FriendsManager>().loadingStateFlow.first(FriendsLoadingPredicate()::invoke)
}
