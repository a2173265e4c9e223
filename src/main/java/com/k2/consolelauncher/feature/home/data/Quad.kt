/*
 * Holds four typed values, with data-class equality and copy.
 */
package com.k2.consolelauncher.feature.home.data

internal data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
