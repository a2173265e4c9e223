/*
 * Function0 with two behaviours picked by kind. Kind 0 re-reads the indication factory for a
 * ClickableNode and rebuilds its indication node when the factory changes. Every other kind runs
 * the node's onClick and returns Boolean.TRUE.
 */
package unnamed;

public final class ClickableNodeAction implements Function0 {
    public final int kind;
    public final ClickableNode node;

    public ClickableNodeAction(ClickableNode node, int i) {
        this.kind = i;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ClickableNode clickable = this.node;

        switch (i) {
            case 0:
                {
                    Object value = TraceTagger.currentValueOf(clickable, IndicationLocals.localIndication);
                    // Only IndicationFactory values are accepted; anything else is reported
                    // through Checks2.fail with the offending value in the message.
                    if (!(value instanceof IndicationFactory)) {
                        Checks2.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + value);
                    }
                    IndicationFactory factory = (IndicationFactory) value;
                    IndicationFactory previous = clickable.indicationFactory;
                    clickable.indicationFactory = factory;
                    // A first assignment (previous null) or an equal factory leaves the current
                    // node in place.
                    if (previous != null && !Objects2.areEqual(factory, previous)) {
                        IndicationNode indicationNode = clickable.indicationNode;
                        // With lazy indication and no node yet, creation stays deferred; otherwise
                        // the old node is undelegated before a new one is initialised from the new
                        // factory.
                        if (indicationNode != null || !clickable.lazyIndication) {
                            if (indicationNode != null) {
                                clickable.undelegate(indicationNode);
                            }
                            clickable.indicationNode = null;
                            clickable.initIndicationNode();
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    clickable.onClick.invoke();
                    return Boolean.TRUE;
                }
        }
    }
}
