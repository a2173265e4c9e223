/*
 * Each invoke starts one new coroutine block in the stored scope, passes it both mutable states,
 * and returns Unit.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class OnboardingLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState firstAction;
    public final MutableState secondAction;

    public OnboardingLaunchAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.firstAction = mutableState;
        this.secondAction = mutableState2;
    }

    @Override
    public final Object invoke() {
        OnboardingScreenKt$OnboardingScreen$9$61$1$1 onboardingScreenKt$OnboardingScreen$9$61$1$1 =
                new OnboardingScreenKt$OnboardingScreen$9$61$1$1(firstAction, secondAction, null);
        // The helper gets null for two arguments and 3 as the last, and this method returns right
        // after handing the block over.
        ComposeUtilsKt.asyncInScopeWithDefaults(this.scope, null, null, onboardingScreenKt$OnboardingScreen$9$61$1$1, 3);

        return Unit.INSTANCE;
    }
}
