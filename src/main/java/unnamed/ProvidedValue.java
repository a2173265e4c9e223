/*
 * Holds one supplied value together with its recipe, mutation policy and flags. getValue yields
 * null when isUnset is set, and otherwise returns rawValue, treating a null rawValue as an error.
 */
package unnamed;

public final class ProvidedValue {
    public final boolean isOptional;
    public final boolean isUnset;
    public final Object rawValue;
    public final StateProducer recipe;
    public final MutationPolicy policy;
    public boolean active;

    public ProvidedValue(StateProducer provider, Object value, boolean isUnset, MutationPolicy policy, boolean isOptional) {
        this.recipe = provider;
        this.isUnset = isUnset;
        this.policy = policy;
        this.isOptional = isOptional;
        this.rawValue = value;
        this.active = true;
    }

    public final Object getValue() {
        Object result;
        if (this.isUnset) {
            result = null;
        } else {
            Object raw = this.rawValue;
            if (raw != null) {
                result = raw;
            } else {
                Logger2.log("Unexpected form of a provided value");
                // Runs after the message is logged; result stays null only if this call returns
                // normally.
                Checks.fail();
                result = null;
            }
        }
        return result;
    }
}
