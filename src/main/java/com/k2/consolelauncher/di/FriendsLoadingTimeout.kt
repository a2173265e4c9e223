package com.k2.consolelauncher.di

import org.koin.core.scope.Scope
import unnamed.runWithTimeout

/** Waits for the friends loading state to reach `FriendsLoadingState.Ready`, for at
 *  most 20 seconds. */
 class FriendsLoadingTimeout(
  private val scope: Scope,
) {
  suspend operator fun invoke() {
    // 20000 ms equals 20 seconds.
    runWithTimeout(20000L, FriendsLoadingWait(scope)::invoke)
  }
}
