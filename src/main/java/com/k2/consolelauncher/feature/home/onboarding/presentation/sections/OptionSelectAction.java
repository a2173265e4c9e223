/*
 * Click action for an onboarding option row. It hands the option's enum to onSelect and returns
 * Unit: the useCase of a UseCaseOption when kind is 0, or the choice of a GameScreenOption
 * otherwise.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OptionSelectAction implements Function0 {
    public final int kind;
    public final Object option;
    public final Function1 onSelect;

    /**
     * Any kind other than 0 is treated as a game-screen option, and the option must match the kind
     * or the cast in invoke throws.
     */
    public OptionSelectAction(Function1 unaryCallback, Object obj, int i) {
        this.kind = i;
        this.onSelect = unaryCallback;
        this.option = obj;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                Unit unitValue = Unit.INSTANCE;
                UseCaseOption option = (UseCaseOption) this.option;
                ArrayList options = UseCaseSelectionSectionKt.useCaseOptions;
                this.onSelect.invoke(option.useCase);
                return unitValue;
            }
            default: {
                Unit unitValue = Unit.INSTANCE;
                GameScreenOption option = (GameScreenOption) this.option;
                List options = YourScreensSectionKt.gameScreenOptions;
                this.onSelect.invoke(option.choice);
                return unitValue;
            }
        }
    }
}
