/*
 * Base for producers that turn a ProvidedEntry into a StateSource. Subclasses build entries
 * through prepareStateUpdate. reconcile reuses the current source when it still fits, and
 * otherwise creates a new dynamic or static one.
 */
package unnamed;

public abstract class StateProducer {
    public final DerivedValueSource stateHolder;

    public final StateSource reconcile(ProvidedEntry provided, StateSource current) {
        StateSource next = null;
        if (current instanceof DynamicStateSource) {
            // A dynamic source is kept, and takes the new effective value, only when the entry is
            // still dynamic. A static entry replaces it.
            if (provided.isDynamic) {
                DynamicStateSource dynamic = (DynamicStateSource) current;
                next = dynamic;
                dynamic.state.setValue(provided.effectiveValue());
            }
        } else if (current instanceof StaticStateSource) {
            // A static source is kept only for a non-dynamic entry whose effective value equals
            // the stored one. A stored 5 is reused for 5 but replaced for 6.
            if ((provided.explicitNull || provided.value != null) && !provided.isDynamic) {
                Object value = provided.effectiveValue();
                StaticStateSource fixed = (StaticStateSource) current;
                if (Objects2.areEqual(value, fixed.value)) {
                    next = fixed;
                }
            }
        }

        if (next == null) {
            if (provided.isDynamic) {
                // A new dynamic source starts from the raw value, not from effectiveValue, and
                // uses Policies.DEFAULT when the entry gives no policy.
                Object initial = provided.value;
                MutationPolicy policy = provided.policy;
                MutationPolicy effectivePolicy = policy == null ? Policies.DEFAULT : policy;
                MutableState2 state = new MutableState2(initial, effectivePolicy);
                return new DynamicStateSource(state);
            }
            Object value = provided.effectiveValue();
            return new StaticStateSource(value);
        }

        return next;
    }

    public StateSource getStateHolder() {
        return this.stateHolder;
    }

    public abstract ProvidedEntry prepareStateUpdate(Object key);

    public StateProducer(NoArgFunction updateState) {
        this.stateHolder = new DerivedValueSource(updateState);
    }
}
