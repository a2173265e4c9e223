package com.k2.consolelauncher.pauseoverlay

/**
 * Filters display-change deliveries: a display counts as changed only when its shape, as
 * reported by [shapeOf], differs from the last one recorded for it, or when none was recorded yet.
 */
internal class DisplayChangeFilter(private val shapeOf: (displayId: Int) -> Any?) {

    // Last shape recorded per display id.
    private val current = HashMap<Int, Any?>()

    /**
     * Returns whether the shape changed, comparing the computed shape against the stored one.
     * A changed shape (including first sight of a display) becomes current.
     */
    fun onDisplayChanged(displayId: Int): Boolean {
        val shape = shapeOf(displayId)

        // The containsKey test catches a first shape that is null, which would otherwise equal the
        // missing entry and read as unchanged.
        if (shape != current[displayId] || !current.containsKey(displayId)) {
            current[displayId] = shape
            return true
        } else return false
    }

    /** Records the current shape of each display, the baseline later changes are compared to. */
    fun seed(displayIds: List<Int>) {
        for (displayId in displayIds) current[displayId] = shapeOf(displayId)
    }
}
