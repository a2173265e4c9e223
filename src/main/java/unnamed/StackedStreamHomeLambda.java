/*
 * Captures the arguments of the stacked-stream home content composable so it can be re-invoked as
 * a two-argument callback. invoke casts the first argument to the composer and ignores the
 * integer. It then passes both content lambdas, the four flags, the changed mask with bit 0 set
 * via ChangedFlags.update, and the unchanged defaults mask.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.StackedStreamHomeKt;

public final class StackedStreamHomeLambda implements BinaryCallback {
    public final ComposableLambda2 secondary;
    public final boolean firstFlag;
    public final int defaults;
    public final ComposableLambda2 primary;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final int changed;

    public StackedStreamHomeLambda(ComposableLambda2 primary, ComposableLambda2 secondary, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, int changed, int defaults) {
        this.primary = primary;
        this.secondary = secondary;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        // Changed 6 becomes update(7), while defaults are passed through untouched.
        StackedStreamHomeKt.StackedStreamContent(this.primary, this.secondary, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, composer, ChangedFlags.update(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
