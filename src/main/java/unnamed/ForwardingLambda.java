/*
 * Acts as a two-argument callback, taking a composer and a changed value, that re-invokes one of
 * two composable functions with the arguments captured at construction. The constructor used fixes
 * caseIndex: the first leads to ComposableRenderer.render and the second to e24.e. Captured
 * objects share untyped slots and are cast back to their constructor types in invoke, so each
 * slot's meaning depends on the case.
 */
package unnamed;

public final class ForwardingLambda implements BinaryInvokable {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke treats any value other than 0
     * as the second case.
     */
    public final int caseIndex;
    public final Object capturedA;
    public final ActionChain capturedX;
    public final Object capturedB;
    public final boolean enabled;
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;
    public final Object capturedF;
    public final qu extra;
    public final LayoutModifierRef scope;
    public final int count;

    public ForwardingLambda(b83 capturedA, ComposableLambda2 capturedB, ActionChain capturedX, boolean enabled,
                            gk7 capturedC, EightLongValue capturedD, StateHolder capturedE, ThemeHolder capturedF,
                            qu extra, LayoutModifierRef scope, int flags, int count) {
        this.caseIndex = 0;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedX = capturedX;
        this.enabled = enabled;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.extra = extra;
        this.scope = scope;
        this.count = count;
    }

    public ForwardingLambda(ModelItem capturedA, ActionChain capturedX, ScopeFlowHolder capturedB, LayoutModifierRef scope,
                            qu extra, RowArrangement capturedC, AnimationRunner capturedD, boolean enabled,
                            ih capturedE, UnaryCallback capturedF, int count) {
        this.caseIndex = 1;
        this.capturedA = capturedA;
        this.capturedX = capturedX;
        this.capturedB = capturedB;
        this.scope = scope;
        this.extra = extra;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
        this.enabled = enabled;
        this.capturedE = capturedE;
        this.capturedF = capturedF;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.caseIndex;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object capturedF = this.capturedF;
        Object capturedE = this.capturedE;
        Object capturedD = this.capturedD;
        Object capturedC = this.capturedC;
        Object capturedB = this.capturedB;
        Object capturedA = this.capturedA;
        switch (i) {
            case 0: {
                // A null or non-Integer changed value throws at the unboxing step, before anything
                // is rendered.
                tc3 composerInstance = (tc3) composer;
                ((Integer) changed).intValue();
                // Case 0 resolves its flags from the fixed value 49 and passes count separately as
                // the last argument.
                int resolveFlags = ChangedFlags.resolveFlags(49);
                ComposableRenderer.render((b83) capturedA, (ComposableLambda2) capturedB, this.capturedX, this.enabled, (gk7) capturedC, (EightLongValue) capturedD, (StateHolder) capturedE, (ThemeHolder) capturedF, this.extra, this.scope, composerInstance, resolveFlags, this.count);
                return unitValue;
            }
            default: {
                tc3 composerInstance = (tc3) composer;
                ((Integer) changed).intValue();
                // Case 1 resolves its flags from count with bit 0 set. For example, a count of 6
                // passes 7 to ChangedFlags.resolveFlags.
                int resolveFlags = ChangedFlags.resolveFlags(this.count | 1);
                e24.e((ModelItem) capturedA, this.capturedX, (ScopeFlowHolder) capturedB, this.scope, this.extra, (RowArrangement) capturedC, (AnimationRunner) capturedD, this.enabled, (ih) capturedE, (UnaryCallback) capturedF, composerInstance, resolveFlags);
                return unitValue;
            }
        }
    }
}
