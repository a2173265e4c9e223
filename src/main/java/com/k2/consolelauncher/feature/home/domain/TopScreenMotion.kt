package com.k2.consolelauncher.feature.home.domain

/**
 * Reduce-motion pass over a transition: while [reducedMotion] is set, every
 * transition except [TopTransition.None] becomes a plain crossfade.
 */
fun withReducedMotion(
    transition: TopTransition,
    reducedMotion: Boolean,
): TopTransition = if (reducedMotion && transition != TopTransition.None) TopTransition.Fade else transition

/**
 * The transition a centrepiece change takes, derived from where the item
 * moved on the grid. Centres are compared in half-cell units
 * (col * 2 + width, row * 2 + height); on screen +x is rightward and +y
 * downward.
 *
 * Items on different pages, or a missing cell, always zoom.
 */
fun transitionBetween(
    from: GridCell?,
    to: GridCell?,
): TopTransition {
    if (from == null || to == null || from.page != to.page) return TopTransition.Zoom
    // Half-cell units keep centres integral: a cell at col 1 with width 2 has centre 4, while col
    // 2 with width 1 gives 5, so dx is 1.
    val dx = (to.col * 2 + to.width) - (from.col * 2 + from.width)
    val dy = (to.row * 2 + to.height) - (from.row * 2 + from.height)
    // A move that keeps the centre, such as a resize around it, gets no transition.
    if (dx == 0 && dy == 0) return TopTransition.None // the same centre: nothing moved
    // Favour the axis with the larger gap; ties break horizontally.
    return if (kotlin.math.abs(dx) >= kotlin.math.abs(dy)) {
        if (dx > 0) TopTransition.SlideRight else TopTransition.SlideLeft // east / west
    } else {
        if (dy > 0) TopTransition.SlideDown else TopTransition.SlideUp // south / north
    }
}
