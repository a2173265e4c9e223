/*
 * Composable callback that draws a directional icon with the stored interval and shape. Kind 0
 * passes true as the third argument, and every other kind passes false.
 */
package unnamed;

public final class ToggleContentLambda implements ComposeLambda32 {
    public final int kind;
    public final long intervalMs;
    public final Shape callback;

    public ToggleContentLambda(long intervalMs, Shape callback, int kind) {
        this.kind = kind;
        this.intervalMs = intervalMs;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.UNIT;
        boolean fallback = false;
        ContentScope scope = (ContentScope) receiver;
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        switch (kind) {
            case 0: {
                scope.getClass();
                // fallback is always false, so the second argument is true exactly when changed &
                // 0x11 is not 16. Changed 16 gives false and 17 gives true; when execution is
                // refused the group is skipped, but Unit is still returned.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                    ComposeUtilsKt.drawDirectionalIcon(intervalMs, callback, true, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                scope.getClass();
                // Same execute check as kind 0; only the boolean passed to drawDirectionalIcon
                // differs.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                    ComposeUtilsKt.drawDirectionalIcon(intervalMs, callback, false, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
