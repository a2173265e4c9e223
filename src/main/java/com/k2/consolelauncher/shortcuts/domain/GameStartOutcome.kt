package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.LaunchSource

/** What a [GameStartStage] decided: go on with the launch (with this source), or stop. */
sealed interface GameStartOutcome {
    data class Proceed(val source: LaunchSource?) : GameStartOutcome

    data object Cancelled : GameStartOutcome
}
