/*
 * An image keyed for caching, with an optional path; drawableRes defaults to 0.
 */
package com.k2.consolelauncher.core.domain

data class GameStartImageRef(
    val cacheKey: String,
    val path: String? = null,
    val drawableRes: Int = 0,
)
