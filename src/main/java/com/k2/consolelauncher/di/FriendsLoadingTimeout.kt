package com.k2.consolelauncher.di

import org.koin.core.scope.Scope
import kotlinx.coroutines.withTimeoutOrNull

/** Waits for the friends loading state to reach `FriendsLoadingState.Ready`, for at
 *  most 20 seconds. */
internal class FriendsLoadingTimeout(
  private val scope: Scope,
) {
  suspend operator fun invoke() {
    // 20000 ms equals 20 seconds.
    withTimeoutOrNull(20000L) { FriendsLoadingWait(scope)(this) }
  }
}
