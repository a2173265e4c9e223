package com.k2.consolelauncher

import android.os.SystemClock
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.model.StableDisplayId

/**
 * Planning state for [AutoDisplayLauncher]: launch timestamps, held-back ids and
 * the inputs seen on the previous evaluation.
 */
class AutoLaunchPlan(
    val clock: () -> Long = { SystemClock.elapsedRealtime() },
) {
    // Keyed by stable id; values are clock readings taken when the launch was scheduled.
    val launchedAt = mutableMapOf<StableDisplayId, Long>()
    // Ids held back from launching until a generation change, a newly active display or a
    // selection change.
    val pendingIds = mutableSetOf<StableDisplayId>()
    var autoEnabled = false
    var lastSelection: Set<StableDisplayId> = emptySet()
    var lastDisplays: Map<StableDisplayId, DisplayActivityState> = emptyMap()
    // Starts at zero, matching the trigger's initial value, so the first evaluation is not seen as
    // a generation change.
    var lastGeneration = 0
}
