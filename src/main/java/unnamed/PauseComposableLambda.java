/*
 * Replays AchievementsContent with the captured state and three callbacks. The kind set by the
 * constructor chooses how the composer flags are handled. Kind 0, built by the five-argument
 * constructor, ignores the caller's changed value and always passes updateChangedFlags(1). Kind 1
 * reads the caller's changed value and asks the composer whether to run. If so, it calls with
 * flags 0; otherwise it calls skipToGroupEnd. Both branches return UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PausePagesKt;

public final class PauseComposableLambda implements BinaryInvokable {
    // 0: call with forced changed flags, otherwise: skippable call
    public final int kind;
    public final PauseAchievementsState state;
    public final ActionCallback header;
    public final ActionCallback body;
    public final ActionCallback footer;

    /**
     * The trailing int is not stored; it only selects this kind-0 form.
     */
    public PauseComposableLambda(PauseAchievementsState state, ActionCallback header, ActionCallback body, ActionCallback footer, int i) {
        this.kind = 0;
        this.state = state;
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                ComposerContext composer = (ComposerContext) composerArg;
                ((Integer) changedArg).getClass();
                int flags = ChangedFlags.updateChangedFlags(0 | 1);
                PausePagesKt.AchievementsContent(this.state, this.header, this.body, this.footer, composer, flags);
                return unit;
            default:
                ComposerContext composer2 = (ComposerContext) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // shouldExecute gets whether the low two bits differ from 2, and the low bit. For
                // example, changed 2 gives (false, 0), while changed 3 gives (true, 1).
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    PausePagesKt.AchievementsContent(this.state, this.header, this.body, this.footer, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    public PauseComposableLambda(PauseAchievementsState state, ActionCallback header, ActionCallback body, ActionCallback footer) {
        this.kind = 1;
        this.state = state;
        this.header = header;
        this.body = body;
        this.footer = footer;
    }
}
