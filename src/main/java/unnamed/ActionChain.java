/*
 * Defines a chainable action step: then() returns this unchanged for ModifierCompanion.INSTANCE
 * and otherwise pairs both in a CombinedChain.
 */
package unnamed;

public interface ActionChain {

    default ActionChain then(ActionChain previous) {
        if (previous == ModifierCompanion.INSTANCE) return this;
        return new CombinedChain(this, previous);
    }

    Object run(BinaryInvokable action, Object value);

    boolean supports(UnaryCallback action);
}
