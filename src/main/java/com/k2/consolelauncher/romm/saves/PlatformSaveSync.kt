package com.k2.consolelauncher.romm.saves

/** One platform's save-sync target. */
internal data class PlatformSaveSync(val platform: String, val target: SaveSyncTarget)
