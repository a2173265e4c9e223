package com.k2.consolelauncher.core.domain.sounds

import androidx.annotation.RawRes

/**
 * Where a single sound's bytes come from:
 *
 *  - [Raw]  a sound bundled into the app (`R.raw.*`).
 *  - [Stored] a sound file at [path], with its [stamp].
 */
sealed interface SoundSample {
    /**
     * resId must be a raw resource id.
     */
    data class Raw(@param:RawRes val resId: Int) : SoundSample
    /**
     * Two Stored values at the same path differ when their stamps differ.
     */
    data class Stored(val path: String, val stamp: Long) : SoundSample
}
