/*
 * Composable body that lays out content at a given height: as a column through
 * PauseAchievementsFitKt.fitColumn when kind is 0, and as rows through PauseOverviewKt.fitRows for
 * any other kind.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsFitKt;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;

public final class PauseSectionLambda implements BinaryInvokable {
    public final int kind;
    public final float height;
    public final f85 body;
    public final ComposableLambda2 content;

    /**
     * Putting height before body selects kind 0, the column layout.
     */
    public PauseSectionLambda(float height, f85 body, ComposableLambda2 content, int flags) {
        this.kind = 0;
        this.height = height;
        this.body = body;
        this.content = content;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        ComposableLambda2 contentLambda = this.content;
        float sectionHeight = this.height;
        f85 modifier = this.body;
        tc3 composer = (tc3) composerArg;
        // Both branches pass the same sectionHeight, flag value from a55.updateFlags(385),
        // content, composer and modifier, and both return Unit.
        switch (i) {
            case 0:
                PauseAchievementsFitKt.fitColumn(sectionHeight, a55.updateFlags(385), contentLambda, composer, modifier);
                return unitValue;
            default:
                PauseOverviewKt.fitRows(sectionHeight, a55.updateFlags(385), contentLambda, composer, modifier);
                return unitValue;
        }
    }

    /**
     * Putting body before height selects kind 1, the row layout.
     */
    public PauseSectionLambda(f85 body, float height, ComposableLambda2 content, int flags) {
        this.kind = 1;
        this.body = body;
        this.height = height;
        this.content = content;
    }
}
