/*
 * Pairs a transform with a flow source, flattening nesting so the stored delegate is never itself
 * an UnwrappingCollector.
 */
package unnamed;

public final class UnwrappingCollector implements FlowSource {
    public final UnaryCallback transform;
    public final FlowSource delegate;

    public UnwrappingCollector(FlowSource delegate, UnaryCallback transform) {
        // getClass() makes a null delegate throw NullPointerException at once.
        delegate.getClass();
        this.transform = transform;
        // never wrap another collector; take its delegate instead
        this.delegate = (delegate instanceof UnwrappingCollector)
                ? ((UnwrappingCollector) delegate).delegate
                : delegate;
    }
}
