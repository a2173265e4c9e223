package com.k2.consolelauncher.romm.saves

/**
 * The save-sync target vocabulary: [Off] never syncs; [RomM] and [CeAccount] sync
 * when their backend is available.
 */
enum class SaveSyncTarget { Off, RomM, CeAccount }
