package com.k2.consolelauncher.core.domain.sounds

/** Why a candidate file may not become a cue sound. */
enum class SoundFileProblem { Format, TooLarge, TooLong, Unreadable }
