package unnamed;

/**
 * Holds two separate StateBox instances, created per pair, so two pairs never share state.
 */
public final class StatePair {
    public final StateBox firstState = new StateBox();
    public final StateBox secondState = new StateBox();
}
