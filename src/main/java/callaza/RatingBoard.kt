package callaza

/** An age-rating board; [index] is its slot among the native rating numbers. */
enum class RatingBoard(val index: Int) {
    CERO(0),
    ESRB(1),
    USK(3),
    PEGI(4),
    PEGIPortugal(6),
    BBFC(7),
    COB(8),
    GRB(9),
    CGSRR(10),
}
