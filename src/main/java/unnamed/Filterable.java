/*
 * Contract for a row filter: whether it can currently be used, and whether a given row passes.
 */
package unnamed;

public interface Filterable {
    boolean accepts(DisplayRow displayRow);

    boolean isAvailable();
}
