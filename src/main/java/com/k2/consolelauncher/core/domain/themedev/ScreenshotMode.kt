package com.k2.consolelauncher.core.domain.themedev

/** How precisely a screenshot can be captured. */
enum class ScreenshotMode {
    /**
     * Declared in order of increasing precision, so ordinal comparisons follow it.
     */
    Unsupported,
    Approximate,
    Exact,
}
