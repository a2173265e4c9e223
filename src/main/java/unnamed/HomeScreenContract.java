/*
 * Subtype of ElementWriter that adds no members of its own.
 */
package unnamed;

public interface HomeScreenContract extends ElementWriter {
}
