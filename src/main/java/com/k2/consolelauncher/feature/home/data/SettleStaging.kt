package com.k2.consolelauncher.feature.home.data

/** Runs the settle step, then signals that the library is ready. */
internal suspend fun StartupGatewayAdapter.settleStaging() {
    // The settle step finishes before the latch opens, so waiters never see a library that is
    // still settling.
    stagingSettle()
    libraryReadyLatch.V(Unit)
}
