package unnamed;

/**
 * Single-method supplier of a ResourceState.
 */
public interface ResourceProvider {
    ResourceState provide();
}
