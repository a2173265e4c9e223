/*
 * Shows the widget picker dialog with the given widget list and two callbacks bound to the
 * controller: one for a chosen widget and one for dismissal. Each callback is remembered and
 * rebuilt only when the controller instance changes. When the flags show nothing changed, the
 * previous output is kept.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController;

import java.util.List;

import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function1;
import java.lang.Object;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class WidgetPickerContent implements Function2 {
    public final List widgets;
    public final WidgetHostController controller;

    public WidgetPickerContent(List widgets, WidgetHostController controller) {
        this.widgets = widgets;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        // When the masked flags equal 2, nothing changed, so skipToGroupEnd keeps the previous
        // output.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            WidgetHostController controller = this.controller;
            boolean z = composer.changedInstance(controller);
            Object object = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            // Rebuilt on first composition, when the slot holds the empty sentinel, or when
            // changedInstance reports a different controller.
            if (z || object == companion) {
                object = new WidgetPickerHostKt$WidgetPickerHost$1$1$1$1(controller);
                composer.updateRememberedValue(object);
            }
            // The remembered object is cast as a function reference to the one-argument callback
            // the dialog takes.
            Function1 action1 = (Function1) (KFunction) object;
            boolean bl2 = composer.changedInstance(controller);
            Object object2 = composer.rememberedValue();
            if (bl2 || object2 == companion) {
                object2 = new WidgetPickerHostKt$WidgetPickerHost$1$1$2$1(controller);
                composer.updateRememberedValue(object2);
            }
            // The second remembered reference becomes the dialog's dismiss callback.
            Function0 onDismiss = (Function0) (KFunction) object2;
            WidgetPickerDialogKt.WidgetPickerDialog(this.widgets, action1, onDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
