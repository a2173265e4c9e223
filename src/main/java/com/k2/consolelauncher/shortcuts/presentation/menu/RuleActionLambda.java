/*
 * Runs one of two zero-argument actions, picked by variant, using its two captured objects.
 * Variant 0 reads the first object as a SmartRulesViewModel and the second as an AppNavigator. If
 * the view model's current state has a folder id, it launches SmartRulesViewModel$duplicate$1 in
 * that view model's scope. Any other variant writes the first object, a RuleChoice, into the
 * second, a MutableState. Both branches return Unit.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;

import java.util.List;

import unnamed.CoroutineLaunchers;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import unnamed.ViewModelScopes;

public final class RuleActionLambda implements Function0 {
    /**
     * 0 selects the duplicate launch and any other value selects setting the choice.
     * RuleChoiceHandler builds this with 1.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public RuleActionLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = Unit.INSTANCE;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                SmartRulesViewModel smartRulesViewModel = (SmartRulesViewModel) obj3;
                AppNavigator appNavigator = (AppNavigator) obj2;
                ShortcutSmartRulesTab$Content$13$1$1 onEvent = new ShortcutSmartRulesTab$Content$13$1$1(appNavigator);
                String folderId = smartRulesViewModel.currentState().folderId;
                // With no folder id in the current state nothing is launched, so the action does
                // nothing.
                if (folderId != null) {
                    // The launched block gets onEvent, which is built from the navigator, together
                    // with the view model and the folder id read above.
                    CoroutineLaunchers.launch(ViewModelScopes.scopeOf(smartRulesViewModel), null, null,
                            new SmartRulesViewModel$duplicate$1(onEvent, smartRulesViewModel, folderId, null, null), 3);
                }
                return obj;
            default:
                // The casts are unchecked: a first object that is not a RuleChoice, or a second
                // that is not a MutableState, throws ClassCastException here.
                RuleChoice ruleChoice = (RuleChoice) obj3;
                MutableState mutableState = (MutableState) obj2;
                List decadeYears = ShortcutSmartRulesTabKt.decadeYears;
                mutableState.setValue(ruleChoice);
                return obj;
        }
    }
}
