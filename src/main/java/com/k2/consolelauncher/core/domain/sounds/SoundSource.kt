package com.k2.consolelauncher.core.domain.sounds

/** Where a sound is sourced from. */
enum class SoundSource { Default, Pack, Custom }
