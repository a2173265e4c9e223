/*
 * One operation: open turns an SQL string into a StatementFactory.
 */
package unnamed;

public interface AuthorizationInput {
    StatementFactory open(String sql);
}
