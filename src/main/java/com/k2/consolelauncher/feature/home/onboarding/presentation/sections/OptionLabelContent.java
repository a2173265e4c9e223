/*
 * Composable slot content that draws an option's icon as an onboarding badge, for a UseCaseOption
 * when kind is 0 and for a GameScreenOption otherwise.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections;

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import unnamed.ComposerScope;
import kotlin.Unit;

public final class OptionLabelContent implements Function2 {
    public final Object option;
    /**
     * 0 casts option to UseCaseOption and any other value casts it to GameScreenOption, so a
     * mismatched option throws ClassCastException on invoke.
     */
    public final int kind;

    public OptionLabelContent(Object obj, int i) {

        this.kind = i;
        this.option = obj;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        switch (kind) {
            case 0: {
                Unit unitValue = Unit.INSTANCE;
                UseCaseOption option = (UseCaseOption) this.option;
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                ArrayList options = UseCaseSelectionSectionKt.useCaseOptions;
                boolean start = true;
                // When the two low bits of changed are exactly 2, start is false and shouldExecute
                // may skip; for example, changed 2 gives false, while changed 0 or 3 gives true.
                if ((changed & 3) == 2) {
                    start = false;
                }
                if (composer.shouldExecute(start, changed & 1)) {
                    OnboardingControlsKt.OnboardingBadge(option.icon, null, 0.0F, composer, 0);
                } else {
                    // Skipping keeps the badge emitted in the previous composition.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                Unit unitValue = Unit.INSTANCE;
                GameScreenOption option = (GameScreenOption) this.option;
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                List options = YourScreensSectionKt.gameScreenOptions;
                boolean start = true;
                if ((changed & 3) == 2) {
                    start = false;
                }
                if (composer.shouldExecute(start, changed & 1)) {
                    OnboardingControlsKt.OnboardingBadge(option.icon, null, 0.0F, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
