package com.k2.consolelauncher.feature.home.domain

/** A card's idle offset in dp, its scale and its rotation in degrees. */
internal data class IdlePose(
    val dxDp: Float,
    val dyDp: Float,
    val scale: Float = 1f,
    val rotationDeg: Float = 0f,
) {
    companion object {
        /**
         * Rest pose: no offset, normal scale, no rotation.
         */
        val Zero = IdlePose(0f, 0f)
    }
}
