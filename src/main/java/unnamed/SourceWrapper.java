/*
 * Holds one ComposeLambda32 as the source of this SourceProvider.
 */
package unnamed;

public final class SourceWrapper implements SourceProvider {
    public final ComposeLambda32 source;

    public SourceWrapper(ComposeLambda32 source) {
        this.source = source;
    }
}
