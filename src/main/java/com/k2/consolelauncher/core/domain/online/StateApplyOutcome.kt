package com.k2.consolelauncher.core.domain.online

/**
 * The outcome of applying a cloud snapshot into a local save-state slot, mirroring
 * [TransferOutcome]'s role for save files.
 */
enum class StateApplyOutcome {
    /** The snapshot is now the slot's contents. */
    Applied,
    /** This device's emulator can't resume it at all. */
    Incompatible,
    /** Only a newer emulator build can load it. */
    NeedsNewerPlayer,
    /** There are no save slots free for this game. */
    NoFreeSlot,
    /** A game session is running. */
    GameRunning,
    /** This game has never run on this device. */
    NeverPlayedHere,
    /** The download didn't match the expected checksum. */
    ChecksumMismatch,
    /** The cloud snapshot and the local slot have diverged. */
    Conflict,
    /**
     * The device has no connection, so nothing was downloaded or applied.
     */
    Offline,
    /**
     * Any other error while applying; the slot's outcome is not otherwise described.
     */
    Failed,
    Unavailable,
}
