/*
 * A single boolean query that implementers answer to say whether their condition holds.
 */
package unnamed;

public interface ConditionCheck {
   boolean isSatisfied();
}
