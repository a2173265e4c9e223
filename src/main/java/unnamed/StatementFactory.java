/*
 * Prepares SQL statements from code strings and can be closed as an AutoCloseable.
 */
package unnamed;

public interface StatementFactory extends AutoCloseable {
   SqlStatement prepare(String code);
}
