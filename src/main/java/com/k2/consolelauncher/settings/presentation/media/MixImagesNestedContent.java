/*
 * Composable body for the mix images nested pane. It reads the view model's state through b45.l,
 * builds two callbacks bound to the view model, and passes the state and both callbacks to
 * MixImagesPaneKt.MixImagesPane.
 */
package com.k2.consolelauncher.settings.presentation.media;

import kotlin.reflect.KFunction;

import unnamed.b45;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import java.lang.Object;

public final class MixImagesNestedContent implements Function2 {
    public final MixImagesViewModel viewModel;

    public MixImagesNestedContent(MixImagesViewModel mixImagesViewModel) {
        this.viewModel = mixImagesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            MixImagesViewModel mixImagesViewModel = this.viewModel;
            // The state value is read during this pass, so the pane gets the MixImagesState
            // current at that moment.
            MixImagesState state = (MixImagesState) b45.l(mixImagesViewModel.state, composer).getValue();
            // A new callback is built and stored with m0 only when h on the view model is true or
            // the stored value is the empty marker. Otherwise the earlier object is reused, which
            // keeps the callback identity stable across passes with the same view model.
            boolean changed = composer.h(mixImagesViewModel);
            Object valueCallback = composer.N();
            Object empty = Composer.Companion.getEmpty();
            if (changed || valueCallback == empty) {
                valueCallback = new MixImagesPaneKt$MixImagesNestedPane$1$1$1(mixImagesViewModel);
                composer.m0(valueCallback);
            }
            // The action callback has its own stored value and its own check, so the two callbacks
            // are replaced independently.
            boolean changed2 = composer.h(mixImagesViewModel);
            Object actionCallback = composer.N();
            if (changed2 || actionCallback == empty) {
                actionCallback = new MixImagesPaneKt$MixImagesNestedPane$1$2$1(mixImagesViewModel);
                composer.m0(actionCallback);
            }
            // Each callback goes through a cast to KFunction and then to Function1 or Function0.
            // Its class must implement both types, or ClassCastException is thrown.
            MixImagesPaneKt.MixImagesPane(state, (Function1) (KFunction) valueCallback, (Function0) (KFunction) actionCallback, composer, 0);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
