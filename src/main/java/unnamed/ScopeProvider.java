/*
 * Contract for objects that hand out an nk3 through getScope.
 */
package unnamed;

public interface ScopeProvider {
    nk3 getScope();
}
