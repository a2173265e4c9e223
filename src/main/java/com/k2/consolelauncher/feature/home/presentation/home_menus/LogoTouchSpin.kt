package com.k2.consolelauncher.feature.home.presentation.home_menus

/**
 * Biaxial tilt state for the logo.
 *
 * `rotationY` = Y-axis yaw (turning the logo side-to-side, like an office chair);
 * `rotationX` = X-axis pitch (tipping it back-and-forth, like a rocking chair).
 */
class LogoTouchSpin {

    var rotationY: Float = 0f

    var rotationX: Float = 0f

    /**
     * drag never reads or writes these velocities.
     */
    var velocityX: Float = 0f
    var velocityY: Float = 0f

    var active: Boolean = false

    /// Applies one incremental drag: yaw from horizontal motion, pitch from vertical.
    ///
    /// Horizontal `rotationY += delta * 0.35`, vertical `rotationX -= delta * 0.35`.
    /// Yaw is clamped to ±75 and pitch to ±35 degrees.
    fun drag(dx: Float, dy: Float) {
        // Each unit of horizontal drag adds 0.35 degrees: dx 100 from rest gives 35, and dx 300
        // would give 105 but clamps to 75.
        rotationY = (dx * 0.35f + rotationY).coerceIn(-75f, 75f)
        // Subtracted, so a positive dy tips pitch negative: dy 200 gives -70, clamped to -35.
        rotationX = (rotationX - dy * 0.35f).coerceIn(-35f, 35f)
    }

}
