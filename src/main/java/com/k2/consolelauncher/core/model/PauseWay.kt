package com.k2.consolelauncher.core.model

/** How this device reaches pause. */
enum class PauseWay {
    Mode,

    HoldSticks,

    PauseButton,
}
