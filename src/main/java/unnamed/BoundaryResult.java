/*
 * Two outcomes an operation can report: its bound was reached, or it finished.
 */
package unnamed;

public enum BoundaryResult {
    BoundReached,
    Finished
}
