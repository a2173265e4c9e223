package com.k2.consolelauncher.core.model

/** Sampling filter of a [MixBase]. */
enum class MixFilter { Sharp, Smooth }
