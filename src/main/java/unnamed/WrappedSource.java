/*
 * Adapts a UnaryCallback to ContentSource, with equality and hashing based on the wrapped
 * callback.
 */
package unnamed;

public final class WrappedSource implements ContentSource {
    public final UnaryCallback source;

    public WrappedSource(UnaryCallback unaryCallback) {
        this.source = unaryCallback;
    }

    @Override // unnamed.ContentSource
    public final BaseFunction getContent() {
        return this.source;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another WrappedSource can be equal. hashCode uses the same callback, so equal
        // wrappers hash alike.
        if (!(other instanceof WrappedSource)) {
            return false;
        }
        BaseFunction content = ((ContentSource) other).getContent();
        return Objects2.areEqual(this.source, content);
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
