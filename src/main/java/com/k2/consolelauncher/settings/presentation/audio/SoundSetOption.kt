package com.k2.consolelauncher.settings.presentation.audio

/** A sound-set choice for the picker. */
data class SoundSetOption(val id: String, val name: String?, val installed: Boolean)
