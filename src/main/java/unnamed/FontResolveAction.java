/*
 * No-argument function that reads the current value of a FontResolver's state and returns Unit,
 * discarding the value read. Both switch branches behave the same way. If the resolver's state is
 * null, invoke throws the error built by CommonHelpers.illegalState, whose message says the state
 * is not set, so the read happens only when a state is present.
 */
package unnamed;

public final class FontResolveAction implements Function0 {
    public final int kind;
    public final FontResolver resolver;

    public FontResolveAction(FontResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FontResolver fontResolver = resolver;
        switch (kind) {
            case 0:
                {
                    ValueSource state = fontResolver.state;
                    if (state == null) {
                        throw CommonHelpers.illegalState("Font resolution state is not set.");
                    }
                    state.getValue();
                    return unit;
                }
            default:
                {
                    ValueSource state = fontResolver.state;
                    if (state == null) {
                        throw CommonHelpers.illegalState("Font resolution state is not set.");
                    }
                    state.getValue();
                    return unit;
                }
        }
    }
}
