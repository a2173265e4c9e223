/*
 * Integer width and height pair; MixSources uses it for each of its sources.
 */
package com.k2.consolelauncher.core.model

data class MixSize(val width: Int, val height: Int)
