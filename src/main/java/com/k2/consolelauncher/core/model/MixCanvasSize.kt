package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Canvas sizes of a mixed image, in pixels. */
@Serializable
enum class MixCanvasSize(val width: Int, val height: Int) {
    Small(320, 240),
    Medium(640, 480),
    Large(1280, 960),
}
