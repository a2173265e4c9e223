/*
 * Sizes of a required base and three nullable layer sources, plus a trim that defaults to zero on
 * every side.
 */
package com.k2.consolelauncher.core.model

data class MixSources(
    val base: MixSize,
    val logo: MixSize?,
    val box:  MixSize?,
    val disc: MixSize?,
    val trim: MixTrim = MixTrim.ZERO,
)
