package com.k2.consolelauncher.scraper.data

/**
 * Aspect-ratio filter for the media results: All keeps every image, the others keep the images
 * whose width/height ratio falls in their bucket.
 */
enum class AspectFilter {
    All,
    Portrait,
    Square,
    Landscape,
    Wide,
}
