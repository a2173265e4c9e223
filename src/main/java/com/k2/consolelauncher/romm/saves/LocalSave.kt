package com.k2.consolelauncher.romm.saves

/** A save or savestate file on this device. */
internal data class LocalSave(
    val id: String,
    val game: SyncedGame,
    val emulator: String,
    val fileName: String,
)
