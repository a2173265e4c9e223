/*
 * Emits one onboarding row per option for a selection list: use-case options when built with an
 * OnboardingUseCase, game-screen options when built with a GameScreenChoice. For each option it
 * marks the row selected when the option's enum equals the current choice. It also resolves title
 * and subtitle strings, gets a row shape from the index and list size, and remembers an
 * OptionSelectAction that passes the option's enum to onSelect. Each row gets a test tag, an
 * OptionLabelContent badge and a ComposableSectionLambda trailing slot driven by the selection.
 * The use-case list adds 12 to the padding and puts a highlight modifier on the selected row, and
 * the game-screen list does neither.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections;

import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUseCase;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingRowAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionChain;
import unnamed.CollectionsHelper;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.ComposableSectionLambda;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerScope;
import unnamed.CoreUtils;
import androidx.compose.runtime.Composer;
import unnamed.LayoutScope;
import androidx.compose.ui.Modifier;
import unnamed.ModifierTag;
import kotlin.jvm.functions.Function0;
import unnamed.Painter2;
import unnamed.StringResources;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OptionListContent implements Function3 {
    public final int kind;
    /**
     * Current selection, an OnboardingUseCase for kind 0 and a GameScreenChoice for kind 1; rows
     * whose enum is the same constant are shown as selected.
     */
    public final Enum choice;
    /**
     * Row padding input: kind 0 adds it to 12, and kind 1 passes it unchanged.
     */
    public final float extraPadding;
    /**
     * Receives the enum of the row the user chooses.
     */
    public final Function1 onSelect;

    public OptionListContent(OnboardingUseCase onboardingUseCase, float f, Function1 unaryCallback) {
        this.kind = 0;
        this.choice = onboardingUseCase;
        this.extraPadding = f;
        this.onSelect = unaryCallback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {

        switch (kind) {
            case 0: {
                Unit unitValue = Unit.INSTANCE;
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                Modifier companion = Modifier.Companion;
                ArrayList options = UseCaseSelectionSectionKt.useCaseOptions;
                layoutScope.getClass();
                boolean start = true;
                // start is false only when bit 16 is set and bit 1 is clear: changed 16 gives
                // false, while 17 or 0 gives true. shouldExecute then decides between emitting
                // rows and skipping.
                if ((changed & 17) == 16) {
                    start = false;
                }
                boolean engaged = composer.shouldExecute(start, changed & 1);
                OnboardingUseCase current = (OnboardingUseCase) choice;
                if (engaged) {
                    int i = 0;
                    for (Object item : options) {
                        int index = i + 1;
                        // i can only go negative after the counter wraps past Integer.MAX_VALUE,
                        // which ends iteration with an index overflow error.
                        if (i < 0) {
                            CollectionsHelper.throwIndexOverflow();
                            throw null;
                        }
                        UseCaseOption option = (UseCaseOption) item;
                        boolean selected = option.useCase == current;
                        String label = StringResources.stringResource(option.title, composer);
                        String body = StringResources.stringResource(option.subtitle, composer);
                        Painter2 shape = OnboardingControlsKt.onboardingRowShape(i, options.size(), composer);
                        // For example, extraPadding 4 gives padding 16 for every row.
                        float padding = 12.0F + extraPadding;
                        // Bitwise OR rather than || so that both changed calls always run and each
                        // records its value in the composer.
                        boolean invalidated = composer.changed(onSelect) | composer.changed(option);
                        Object next = composer.rememberedValue();
                        // A new action is built only when onSelect or the option differs from the
                        // last composition, or when nothing is remembered yet. Otherwise the
                        // stored action is reused, which keeps the Choose action stable across
                        // recompositions.
                        if (invalidated || next == Composer.Companion.getEmpty()) {
                            next = new OptionSelectAction(onSelect, option, 0);
                            composer.updateRememberedValue(next);
                        }
                        Function0 action = (Function0) next;
                        OnboardingRowAction rowAction = new OnboardingRowAction.Choose(selected, action);
                        // Tags each row with the enum constant's name after the "use-case-"
                        // prefix.
                        ActionChain chain = ModifierTag.testTag(companion, "use-case-" + option.useCase.name());
                        ActionChain highlight;
                        if (selected) {
                            // Each branch opens its own replace group with a distinct key, so a
                            // row switching between selected and unselected replaces that group's
                            // content instead of reusing the other branch's slots.
                            composer.startReplaceGroup(2020875221);
                            highlight = OnboardingControlsKt.selectedRowModifier(companion, false, composer, 6, 1);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(2020876196);
                            composer.endGroup(false);
                            highlight = companion;
                        }
                        OnboardingControlsKt.OnboardingRow(label, shape, chain.then(highlight), body, rowAction, padding,
                                CoreUtils.rememberComposableLambda(-1190298070, new OptionLabelContent(option, 0), composer),
                                CoreUtils.rememberComposableLambda(-878191863, new ComposableSectionLambda(selected, 15), composer),
                                composer, 14155776, 0);
                        // Advances the position that feeds onboardingRowShape for the next row.
                        i = index;
                    }
                } else {
                    // Skipping keeps all rows from the previous composition.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default: {
                Unit unitValue = Unit.INSTANCE;
                LayoutScope layoutScope = (LayoutScope) scopeArg;
                ComposerScope composer = (ComposerScope) composerArg;
                int changed = (Integer) changedArg;
                Modifier companion = Modifier.Companion;
                List options = YourScreensSectionKt.gameScreenOptions;
                layoutScope.getClass();
                boolean start = true;
                if ((changed & 17) == 16) {
                    start = false;
                }
                boolean engaged = composer.shouldExecute(start, changed & 1);
                GameScreenChoice current = (GameScreenChoice) choice;
                if (engaged) {
                    Iterator iterator = options.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int index = i + 1;
                        if (i < 0) {
                            CollectionsHelper.throwIndexOverflow();
                            throw null;
                        }
                        GameScreenOption option = (GameScreenOption) item;
                        // Identity comparison of enum constants, so a null choice leaves every row
                        // unselected.
                        boolean selected = option.choice == current;
                        String label = StringResources.stringResource(option.title, composer);
                        String body = StringResources.stringResource(option.subtitle, composer);
                        Painter2 shape = OnboardingControlsKt.onboardingRowShape(i, options.size(), composer);
                        boolean invalidated = composer.changed(onSelect) | composer.changed(option);
                        Object next = composer.rememberedValue();
                        if (invalidated || next == Composer.Companion.getEmpty()) {
                            next = new OptionSelectAction(onSelect, option, 1);
                            composer.updateRememberedValue(next);
                        }
                        Function0 action = (Function0) next;
                        OnboardingRowAction rowAction = new OnboardingRowAction.Choose(selected, action);
                        ActionChain chain = ModifierTag.testTag(companion, "game-screen-" + option.choice.name());
                        ComposableLambda rowContent = CoreUtils.rememberComposableLambda(-2056323875, new OptionLabelContent(option, 1), composer);
                        ComposableLambda trailing = CoreUtils.rememberComposableLambda(662418684, new ComposableSectionLambda(selected, 16), composer);
                        // Rows here get no selection highlight modifier, and their padding is
                        // extraPadding alone, with no 12 added.
                        OnboardingControlsKt.OnboardingRow(label, shape, chain, body, rowAction, extraPadding, rowContent, trailing, composer, 14155776, 0);
                        i = index;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }

    /**
     * Builds the game-screen list (kind 1); the parameter order is what separates it from the
     * use-case constructor.
     */
    public OptionListContent(GameScreenChoice gameScreenChoice, Function1 unaryCallback, float f) {
        this.kind = 1;
        this.choice = gameScreenChoice;
        this.onSelect = unaryCallback;
        this.extraPadding = f;
    }
}
