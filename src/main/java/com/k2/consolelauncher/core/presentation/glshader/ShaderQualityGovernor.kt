package com.k2.consolelauncher.core.presentation.glshader

/** Resolution steps the governor moves between, best first. */
private val defaultSteps = listOf(1.0f, 0.75f, 0.5f)

/**
 * State of the measured-cost resolution governor for the
 * off-screen shader pass.
 *
 * [ShaderRenderer] samples frame deltas over fixed windows and
 * steps quality down one notch when a window's mean frame cost is
 * over budget. Windows containing a render-loop gap never step:
 * the measured window restarts from the next continuous frame.
 * There is no upward path. A window within budget, or an
 * exhausted ladder, settles the governor.
 *
 * @property steps resolution scales, best first
 * (1.0 = viewport-sized target).
 * @property windowNanos measured-window length in nanoseconds.
 * @property budgetFrameNanos mean frame cost above which quality
 *           steps down.
 */
internal class ShaderQualityGovernor(
    val steps: List<Float> = defaultSteps,
    val windowNanos: Long = 1_000_000_000L, // 1 second
    val budgetFrameNanos: Long = 18_333_333L,
) {
    /** Current index into [steps] — 0 is the best resolution. */
    var stepIndex: Int = 0

    /** Continuous frames sampled in the current window. */
    var stableFrames: Int = 0

    /** Current window start in nanoseconds; Long.MIN_VALUE restarts. */
    var windowStart: Long = Long.MIN_VALUE

    /** Nanosecond timestamp of the previous frame. */
    var lastFrameNanos: Long = Long.MIN_VALUE

    /** True once quality can no longer step. */
    var settled: Boolean = false
}
