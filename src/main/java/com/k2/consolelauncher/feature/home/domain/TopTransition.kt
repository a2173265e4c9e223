package com.k2.consolelauncher.feature.home.domain

/** How a subject change is animated. The slides carry a unit [dx]/[dy]
 *  direction; every other transition leaves both at zero. */
enum class TopTransition(val dx: Int = 0, val dy: Int = 0) {
    /** Plain crossfade — what [withReducedMotion] turns every other transition
     *  except [None] into; it never slides, so no [dx]/[dy]. */
    Fade,
    /**
     * Zoom is what transitionBetween returns across pages or when a cell is missing.
     */
    Zoom,
    ZoomFill,
    None, // nothing moved
    /**
     * The unit vectors follow screen axes, so positive dy points downward.
     */
    SlideRight(dx = 1),
    SlideLeft(dx = -1),
    SlideDown(dy = 1),
    SlideUp(dy = -1),
}

/** [transition] as shown: with reduced motion every transition but [TopTransition.None] is a [TopTransition.Fade]. */
fun resolveTopTransition(transition: TopTransition, reducedMotion: Boolean): TopTransition =
    if (reducedMotion && transition != TopTransition.None) TopTransition.Fade else transition
