/*
 * Starts a LaunchBlock when invoked: each call passes a new LaunchBody wrapping the block to
 * ComposeUtilsKt.launchInScopeWithDefaults$default in the stored scope, then returns unit at once.
 * Kind 0 gives LaunchBody selector 0, and any other kind gives 1.
 */
package unnamed;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final LaunchBlock block;

    public LaunchAction(CoroutineScope coroutineScope, LaunchBlock launchBlock, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.block = launchBlock;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComposeUtilsKt.launchInScopeWithDefaults$default(this.scope, null, null, new LaunchBody(this.block, null, 0), 3);
                return UnitValue.INSTANCE;
            default:
                ComposeUtilsKt.launchInScopeWithDefaults$default(this.scope, null, null, new LaunchBody(this.block, null, 1), 3);
                return UnitValue.INSTANCE;
        }
    }
}
