/*
 * A layout-aware node that ties a text field to a TextInputSession. Attaching makes the node the
 * session's owner, detaching unregisters it, and each layout pass stores the latest LayoutInfo in
 * an observable state.
 */
package unnamed;

public final class TextInputModifierNode extends ModifierNode implements LayoutAwareNode, SemanticsNode {
    public TextInputSession session;
    public TextFieldState state;
    public TextBridge bridge;
    public final MutableState2 content;

    public TextInputModifierNode(TextInputSession session, TextFieldState state, TextBridge bridge) {
        this.session = session;
        this.state = state;
        this.bridge = bridge;
        this.content = AtomicHelper.stateOf(null);
    }

    /**
     * A session expects only one owner. If another node is already set, an illegal state is
     * reported, and the owner is then replaced anyway.
     */
    @Override
    public final void onAttach() {
        TextInputSession inputSession = this.session;
        TextInputModifierNode node = inputSession.owner;
        if (node != null) {
            String msg = "Expected textInputModifierNode to be null";
            Checks2.reportIllegalState(msg);
        }
        inputSession.owner = this;
    }

    @Override
    public final void onDetach() {
        this.session.unregister(this);
    }

    @Override
    public final void applyLayout(LayoutInfo layoutInfo) {
        this.content.setValue(layoutInfo);
    }
}
