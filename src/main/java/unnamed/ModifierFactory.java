package unnamed;

/** Derives a flow from this one with the given context and settings. */
public interface ModifierFactory extends Flow2 {
    /**
     * The result is a Flow2, not necessarily a ModifierFactory, so it may not support modify
     * again.
     */
    Flow2 modify(ExecutionContext context, int i, OverflowStrategy overflow);
}
