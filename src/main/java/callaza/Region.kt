package callaza

/** A region a game is sold for; its ordinal is its bit in the native region mask. */
enum class Region {
    Japan,
    NorthAmerica,
    Europe,
    Australia,
    China,
    Korea,
    Taiwan,
}
