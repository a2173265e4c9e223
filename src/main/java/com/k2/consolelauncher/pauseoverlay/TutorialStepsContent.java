/*
 * Renders a hint window's tutorial steps by passing the step triggers, the window's current ways
 * list and the skip callback to OverlayTutorialSteps.
 */
package com.k2.consolelauncher.pauseoverlay;

import java.util.List;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TutorialStepsContent implements Function2 {

    public final AndroidTutorialHintWindow.Steps steps;

    public final AndroidTutorialHintWindow window;

    public TutorialStepsContent(AndroidTutorialHintWindow.Steps steps, AndroidTutorialHintWindow window) {
        this.steps = steps;
        this.window = window;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AndroidTutorialHintWindow.Steps steps = this.steps;
            // The ways list is fetched from waysProvider on every run of this body, so it reflects
            // whatever the provider returns at that moment; the fourth argument is left null.
            OverlayTutorialUiKt.OverlayTutorialSteps(steps.triggers, (List) this.window.waysProvider.invoke(), steps.onSkip, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
