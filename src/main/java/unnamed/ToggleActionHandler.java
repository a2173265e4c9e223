/*
 * ToggleAction2 whose show sets the shared boolean state to true and stores a new ShownState(true)
 * in the holder, while hide only replaces the holder state with DismissedState.INSTANCE.
 */
package unnamed;

public final class ToggleActionHandler extends ToggleAction2 {
    public final MutableState2 visibilityState;
    public final TypedHolder2 stateHolder;

    public ToggleActionHandler(MutableState2 mutableState, TypedHolder2 typedHolder2) {
        this.visibilityState = mutableState;
        this.stateHolder = typedHolder2;
    }

    @Override
    public final void hide() {
        // visibilityState is left unchanged here.
        stateHolder.state = DismissedState.INSTANCE;
    }

    @Override
    public final void show() {
        visibilityState.setValue(Boolean.TRUE);
        ShownState shownState = new ShownState(true);
        stateHolder.state = shownState;
    }
}
