package unnamed;

import kotlin.reflect.KClass;

/**
 * A singleton empty scope, always returning {@code null} for any key.
 */
public final class EmptyScope extends ChangedFlags {
    /**
     * Shared instance; with() chains new entries onto it.
     */
    public static final EmptyScope EMPTY = new EmptyScope();

    @Override
    public final Object getValue(final KClass key) {
        return null;
    }

    @Override
    public final String toString() {
        return "{}";
    }

    @Override
    public final ChangedFlags with(final KClass key, final Object value) {
        // A null value adds no entry and returns the same scope.
        return value != null ? new ScopeEntry(key, value, this) : this;
    }
}
