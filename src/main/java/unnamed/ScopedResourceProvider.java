/*
 * Provides a scope handle and a context handle together to any caller that needs both.
 */
package unnamed;

public interface ScopedResourceProvider {
    ScopeHandle getScope();

    ContextHandle getContext();
}
