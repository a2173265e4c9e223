/*
 * A no-argument callback that clears isRecentsEditMode on the shared ComposeState; both kinds do
 * the same thing, and it returns the unit value.
 */
package unnamed;

public final class FlagResetter implements Function0 {
    public final int kind;
    public final ComposeState state;

    public FlagResetter(int kind, ComposeState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.isRecentsEditMode = false;
                break;
            default:
                this.state.isRecentsEditMode = false;
                break;
        }
        return UnitValue.INSTANCE;
    }
}
