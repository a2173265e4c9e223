/*
 * Composes the tutorial hint window's content by reading the window's current steps. When steps
 * exist, they are rendered through TutorialStepsContent inside the launcher theme; a null steps
 * value draws nothing.
 */
package com.k2.consolelauncher.pauseoverlay;

import com.k2.consolelauncher.core.presentation.ConsoleLauncherThemeKt;

import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TutorialHintContent implements Function2 {

    public final AndroidTutorialHintWindow window;

    public TutorialHintContent(AndroidTutorialHintWindow window) {
        this.window = window;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Skips to the group end when the force bit is clear and the low two bits equal 2, meaning
        // nothing changed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AndroidTutorialHintWindow hintWindow = this.window;
            AndroidTutorialHintWindow.Steps steps = (AndroidTutorialHintWindow.Steps) hintWindow.stepsState.getValue();
            // The null branch still opens an empty replace group, so the group layout matches the
            // non-null branch.
            if (steps == null) {
                composer.startReplaceGroup(1472302410);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1472302411);
                // The steps lambda is cached under a fixed key, keeping one instance across
                // recompositions.
                ConsoleLauncherThemeKt.ConsoleLauncherTheme(3072, ComposableLambdas.rememberCachedState(-1268615762, new TutorialStepsContent(steps, hintWindow), composer), composer, false, false);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
