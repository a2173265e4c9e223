/*
 * Loads audio samples by path into integer ids, then changes their playback rate or releases them
 * by id.
 */
package com.k2.consolelauncher.core.domain

interface SamplePool {

    fun loadSample(path: String): Int

    fun register(callback: SampleLoadCallback)

    fun isLoaded(id: Int): Int

    fun setPlaybackRate(rate: Float, id: Int)

    fun release(id: Int)
}
