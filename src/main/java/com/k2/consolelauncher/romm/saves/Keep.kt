package com.k2.consolelauncher.romm.saves

/** Which copy of a save to keep. */
internal enum class Keep { ThisDevice, RomM, Both }
