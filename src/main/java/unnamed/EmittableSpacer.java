/*
 * Mutable spacer node whose only state is its modifier, which starts as the empty modifier and can
 * be replaced through setModifier.
 */
package unnamed;

public final class EmittableSpacer implements Encodable {
    public OfType3 modifier;

    public EmittableSpacer() {
        this.modifier = EmptyModifier.INSTANCE;
    }

    @Override
    public final Encodable copy() {
        // The copy points at the same modifier object, but a later setModifier call on either node
        // leaves the other node's field unchanged.
        EmittableSpacer emittableSpacer = new EmittableSpacer();
        emittableSpacer.modifier = modifier;
        return emittableSpacer;
    }

    @Override
    public final void setModifier(OfType3 modifier) {
        this.modifier = modifier;
    }

    @Override
    public final OfType3 getModifier() {
        return modifier;
    }

    @Override
    public final String toString() {
        return "EmittableSpacer(modifier=" + modifier + ")";
    }
}
