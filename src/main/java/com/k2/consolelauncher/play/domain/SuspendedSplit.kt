package com.k2.consolelauncher.play.domain

import unnamed.SuspendedGame

/** Suspended games split into the ones shown directly and the overflow rest. */
internal data class SuspendedSplit(
    val shown: List<SuspendedGame>,
    val overflow: List<SuspendedGame>,
)
