/*
 * Joins StateFlowHolder and MutableFlowHolder without adding members.
 */
package unnamed;

public interface CompositeInterface extends StateFlowHolder, MutableFlowHolder {
}
