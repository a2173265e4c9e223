/*
 * Minimal contract for a video output: set source, stop, release.
 */
package com.k2.consolelauncher.core.presentation.components

interface VideoSink {
    fun setSource(source: String)
    fun release()
    fun stop()
}
