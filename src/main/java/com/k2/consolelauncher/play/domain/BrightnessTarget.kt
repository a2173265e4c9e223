package com.k2.consolelauncher.play.domain

internal interface BrightnessTarget {

    /**
     * Negative means unset; WindowBrightness then falls back to getDefaultBrightness.
     */
    fun getBrightness(): Float

    fun getDefaultBrightness(): Float?

    fun setBrightness(value: Float)

    fun canWriteSettings(): Boolean

    /** Overrides the raw value, or releases the override when < 0. */
    fun setOverride(value: Float)
}
