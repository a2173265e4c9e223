package unnamed;

/**
 * Three named levels of match precision, with no attached behavior.
 */
public enum MatchPrecision {
    EXACT,
    INEXACT,
    AUTOMATIC
}
