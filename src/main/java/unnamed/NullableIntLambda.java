/*
 * Composable lambda holding an optional Integer, whose kind picks the body. Kind 0, set by the
 * one-argument constructor, draws the recommended badge only when composition runs and the value
 * is non-null, using separate replace groups for the two branches. Every other kind null-checks
 * the flags and calls batteryRow with the value and updated changed flags.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseSessionCardsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.HomeSelectionSectionKt;

public final class NullableIntLambda implements BinaryInvokable {
    public final int kind;
    public final Integer value;

    public NullableIntLambda(Integer num) {
        this.kind = 0;
        this.value = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Integer num = this.value;
        Composer composer = (Composer) obj;
        Integer flags = (Integer) obj2;
        switch (i) {
            case 0:
                int intValue = flags.intValue();
                float f = HomeSelectionSectionKt.sectionWidth;
                // Low flag bits other than 2 ask for execution and shouldExecute gives the final
                // answer; a false answer skips to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (num != null) {
                        composer.startReplaceGroup(1478090219);
                        HomeSelectionSectionKt.recommendedBadge(num, 0, composer);
                    } else {
                        // An empty group keeps the slot structure parallel to the badge branch
                        // when the value is null.
                        composer.startReplaceGroup(-1423818479);
                    }
                    composer.endReplaceGroup(false);
                    return unitValue;
                }
                composer.skipToGroupEnd();
                return unitValue;
            case 1:
                flags.getClass();
                PauseSessionCardsKt.batteryRow(num, composer, ChangedFlags.updateChangedFlags(1));
                return unitValue;
            default:
                flags.getClass();
                PauseSessionCardsKt.batteryRow(num, composer, ChangedFlags.updateChangedFlags(1));
                return unitValue;
        }
    }

    /**
     * kind selects the invoke branch: 0 for the badge, any other value for batteryRow.
     */
    public NullableIntLambda(Integer num, int i, int kind) {
        this.kind = kind;
        this.value = num;
    }
}
