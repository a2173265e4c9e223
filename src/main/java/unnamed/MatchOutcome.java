/*
 * Four-way result: no request, found, visible content absent mid-transition, not found.
 */
package unnamed;

public enum MatchOutcome {
    NoRequest,
    MatchFound,
    VisibleContentAbsentDuringTransition,
    NoMatchFound;

}
