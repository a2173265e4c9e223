package com.k2.consolelauncher.feature.home.data

import kotlinx.coroutines.delay

/** Waits three seconds. */
internal val splashDelay: suspend () -> Unit = { delay(3_000L) }
