/*
 * Collects slot content as composable lambdas and renders them in insertion order inside one
 * restart group. addContent appends to the shared contents list, and renderContent invokes each
 * stored entry with the caller's scope.
 */
package unnamed;

public final class ContentSlotHost {
    public final ObjectList contents = new ObjectList();

    public static void addContent(ContentSlotHost host, BinaryInvokable header, ComposableLambda2 content, Function0 onClick, int mask) {
        // Bit 8 of the mask marks the content argument as omitted
        ComposableLambda2 slotContent = (mask & 8) != 0 ? null : content;
        ObjectList objectList = host.contents;
        // The header, this host, the possibly null content and the click callback are captured
        // together, so each entry carries all four.
        ComposeLambdaHolder holder = new ComposeLambdaHolder(header, host, slotContent, onClick);
        objectList.add(new ComposableLambda2(holder, true, -1789283891));
    }

    public final void renderContent(SectionScope scope, Composer composer, int changed) {
        composer.startRestartGroup(-798501095);
        // Change bits are 4 if the scope differs from the last composition and 2 if not, plus 32
        // or 16 for this host. With both unchanged and changed 0, flags is 18, and 18 & 19 is 18,
        // so shouldExecute's second argument is false.
        int flags = (composer.changed(scope) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ObjectList objectList = this.contents;
            int size = objectList.size();
            // Each entry receives only flags & 14, the bits describing the scope's change state.
            for (int index = 0; index < size; index++) {
                ((ComposeLambda32) objectList.get(index)).invoke(scope, composer, flags & 14);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block keeps this host, the scope and the original changed value, so
            // recomposition can re-enter this group with the same inputs.
            recomposeScope.updateBlock = new ComposeLambdaWrapper(this, scope, changed, 22);
        }
    }
}
