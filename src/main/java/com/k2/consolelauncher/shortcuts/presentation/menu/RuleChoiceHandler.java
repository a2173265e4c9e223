/*
 * Maps a RuleChoice to a row action. For built-in rules it returns null. Otherwise it returns a
 * RuleActionLambda of variant 1, which writes the choice into $onChoiceSelected when run.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class RuleChoiceHandler implements Function1 {
    public final MutableState $onChoiceSelected;
    public final SmartRulesState $rules;

    public RuleChoiceHandler(SmartRulesState smartRulesState, MutableState mutableState) {
        this.$rules = smartRulesState;
        this.$onChoiceSelected = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        RuleChoice choice = (RuleChoice) obj;
        List decadeYears = ShortcutSmartRulesTabKt.decadeYears;
        return this.$rules.builtIn ? null : new RuleActionLambda(1, choice, this.$onChoiceSelected);
    }
}
