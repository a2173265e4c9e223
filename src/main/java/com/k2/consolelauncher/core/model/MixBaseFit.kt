package com.k2.consolelauncher.core.model

/** How a base quad maps its [MixBase.source] rect to [MixBase.dest]. */
enum class MixBaseFit { Stretch, Crop, Contain }
