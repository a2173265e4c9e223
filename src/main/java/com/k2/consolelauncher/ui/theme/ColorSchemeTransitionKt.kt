package com.k2.consolelauncher.ui.theme

import unnamed.e51
import unnamed.eu2
import unnamed.m44
import unnamed.qz4
import unnamed.s41

/**
 * Returns end unchanged when s41.c reports the two colors equal, so identical colors skip
 * interpolation.
 */
fun lerpColor(fraction: Float, start: Long, end: Long): Long {
    return if (s41.c(start, end)) end else m44.U(fraction, start, end)
}

fun colorsToList(scheme: e51): List<s41> = listOf(
    s41(scheme.a), s41(scheme.b), s41(scheme.c), s41(scheme.d), s41(scheme.e),
    s41(scheme.f), s41(scheme.g), s41(scheme.h), s41(scheme.i), s41(scheme.j),
    s41(scheme.k), s41(scheme.l), s41(scheme.m), s41(scheme.n), s41(scheme.o),
    s41(scheme.p), s41(scheme.q), s41(scheme.r), s41(scheme.s), s41(scheme.t),
    s41(scheme.u), s41(scheme.v), s41(scheme.w), s41(scheme.x), s41(scheme.y),
    s41(scheme.z), s41(scheme.A), s41(scheme.B), s41(scheme.C), s41(scheme.D),
    s41(scheme.E), s41(scheme.F), s41(scheme.G), s41(scheme.H), s41(scheme.I),
    s41(scheme.J)
)

suspend fun animateColorSchemeTo(
    listener: eu2?,
    transition: ColorSchemeTransition,
    target: e51
) {
    // With a null listener the target is applied at once and progress jumps to 1, with no
    // animation.
    if (listener == null) {
        transition.to = target
        transition.progress.i(1f)
        return
    }
    val current = transition.to
    if (target === current || colorsToList(target) == colorsToList(current)) return
    // Captures the scheme as shown right now, so a transition interrupted midway restarts from its
    // visible colors.
    transition.from = transition.currentScheme()
    transition.to = target
    // Progress is reset to 0 before animating so the first frame shows the captured starting
    // scheme.
    transition.progress.i(0f)
    qz4.f(0f, 1f, animationSpec = listener) { progress ->
        transition.progress.i(progress)
    }
}
