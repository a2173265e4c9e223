package com.k2.consolelauncher.core.model

/** One base quad: sample [source], draw into [dest]. */
data class MixBase(
    val source: MixRect,
    val dest: MixRect,
    val fit: MixBaseFit,
    val filter: MixFilter,
)
