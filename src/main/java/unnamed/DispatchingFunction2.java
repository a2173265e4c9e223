/*
 * Two-argument callable that holds one of two UI calls until it is given a composer. Each
 * constructor records in kind which call to make, along with two offsets, two arguments and flags.
 * invoke casts the stored arguments back to their types and forwards them: kind 0 goes to
 * AchievementsBrowserPagesKt.SectionHeader and kind 1 goes to PanelLayouts.PressablePanel. Both
 * branches return UnitValue.instance.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;

public final class DispatchingFunction2 implements BinaryInvokable {
    /**
     * Set by the constructor: the String/ColumnLayoutScope constructor sets 0 and the
     * Function0/ComposableLambda2 constructor sets 1, so each branch's casts match what was
     * stored.
     */
    public final int kind;
    public final float offsetX;
    public final float offsetY;
    public final Object firstArg;
    public final Object secondArg;
    public final int flags;

    public DispatchingFunction2(float offsetX, float offsetY, Function0 firstArg, ComposableLambda2 secondArg, int flags) {
        this.kind = 1;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        UnitValue unit = UnitValue.instance;
        int flags = this.flags;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (kind) {
            case 0: {
                String text = (String) firstArg;
                ColumnLayoutScope scope = (ColumnLayoutScope) secondArg;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // The forwarded flags come from the stored flags with the lowest bit set, not from
                // the changed argument; for example, stored flags of 6 become 7 before
                // ChangedFlags.update.
                int changedFlags = ChangedFlags.update(flags | 1);
                AchievementsBrowserPagesKt.SectionHeader(text, offsetX, offsetY, scope, currentComposer, changedFlags);
                return unit;
            }
            // Reached for kind 1, which only the Function0/ComposableLambda2 constructor sets.
            default: {
                Function0 action = (Function0) firstArg;
                ComposableLambda2 content = (ComposableLambda2) secondArg;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int changedFlags = ChangedFlags.update(flags | 1);
                PanelLayouts.PressablePanel(offsetX, offsetY, action, content, currentComposer, changedFlags);
                return unit;
            }
        }
    }

    public DispatchingFunction2(String firstArg, float offsetX, float offsetY, ColumnLayoutScope secondArg, int flags) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.secondArg = secondArg;
        this.flags = flags;
    }
}
