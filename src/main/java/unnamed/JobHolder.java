package unnamed;

/**
 * Carries a SourceState as a GestureHandler and adds no behavior of its own.
 */
public final class JobHolder implements GestureHandler {
    public final SourceState source;

    public JobHolder(SourceState source) {
        this.source = source;
    }
}
