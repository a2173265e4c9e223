/*
 * Two-argument composable callback that renders a screen through CertificateUtils.renderContent
 * with the captured owner, config, flags, style, slots and click handler. The constructor used
 * sets kind: the ValueSource constructor gives 0 and the ScopeRecord constructor gives 1. Kind 0
 * always renders, forwarding a recomputed changed flag; kind 1 first asks the composer whether
 * recomposition is needed and otherwise skips to the end of the group.
 */
package unnamed;

public final class ScreenLambdaWrapper implements BinaryInvokable {
    public final int kind;
    public final ValueSource owner;
    public final ViewConfig config;
    public final boolean enabled;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showBorder;
    public final ScopeContext style;
    public final ViewSlot leading;
    public final ViewSlot trailing;
    public final ComposeLambda32 onClick;

    /**
     * The trailing int is not read; this constructor only fixes kind to 0.
     */
    public ScreenLambdaWrapper(ValueSource owner, ViewConfig config, boolean enabled, boolean showHeader, boolean showFooter, boolean showBorder, ScopeContext style, ViewSlot leading, ViewSlot trailing, ComposeLambda32 onClick, int unused) {
        this.kind = 0;
        this.owner = owner;
        this.config = config;
        this.enabled = enabled;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showBorder = showBorder;
        this.style = style;
        this.leading = leading;
        this.trailing = trailing;
        this.onClick = onClick;
    }

    public ScreenLambdaWrapper(ScopeRecord owner, ViewConfig config, boolean enabled, boolean showHeader, boolean showFooter, boolean showBorder, ScopeContext style, ViewSlot leading, ViewSlot trailing, ComposeLambda32 onClick) {
        this.kind = 1;
        this.owner = owner;
        this.config = config;
        this.enabled = enabled;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showBorder = showBorder;
        this.style = style;
        this.leading = leading;
        this.trailing = trailing;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
                CertificateUtils.renderContent(this.owner, this.config, this.enabled, this.showHeader, this.showFooter, this.showBorder, this.style, this.leading, this.trailing, this.onClick, composer, updateChangedFlags);
                return unitValue;
            default:
                Composer composer2 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Passes bit 0 of the flags and whether the low two bits differ from 2; for
                // example flags 2 give shouldRecompose(0, false) and flags 3 give
                // shouldRecompose(1, true).
                if (composer2.shouldRecompose(intValue & 1, (intValue & 3) != 2)) {
                    // In this branch the changed flags passed on are 0.
                    CertificateUtils.renderContent(this.owner, this.config, this.enabled, this.showHeader, this.showFooter, this.showBorder, this.style, this.leading, this.trailing, this.onClick, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
