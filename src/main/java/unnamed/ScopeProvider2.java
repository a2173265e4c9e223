package unnamed;

/**
 * Provides a Scope.
 */
public interface ScopeProvider2 {
    Scope getScope();
}
