/*
 * Holds a set of named Float tokens, each nullable, as one serializable value; null marks a token
 * that was not given.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so when kotlinx.serialization decodes input that leaves out any
 * key, that token becomes null instead of failing, and a partial set still decodes.
 */
@Serializable
data class AlphaTokens(
    val high: Float? = null,
    val secondary: Float? = null,
    val subtle: Float? = null,
    val faint: Float? = null,
    val translucent: Float? = null,
    val scrim: Float? = null,
    val ghost: Float? = null,
    val solid: Float? = null,
    val disabled: Float? = null,
    val wash: Float? = null,
    val washSoft: Float? = null,
    val washStrong: Float? = null,
    val focusWash: Float? = null,
    val variant: Float? = null,
    val progressTrack: Float? = null,
    val lockedTrack: Float? = null,
    val swatchFill: Float? = null,
    val shadeFar: Float? = null,
    val backdropFootMid: Float? = null,
    val backdropFoot: Float? = null,
    val backdropLeft: Float? = null,
    val backdropTop: Float? = null,
    val chromePlate: Float? = null,
    val translucentList: Float? = null
)
