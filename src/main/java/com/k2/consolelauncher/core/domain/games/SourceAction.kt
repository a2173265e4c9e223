package com.k2.consolelauncher.core.domain.games

/** What a source can do for a game. */
enum class SourceAction {
    /**
     * Either a local copy through the ROM sink or playback without storing.
     */
    DOWNLOAD,
    STREAM,
}
