/*
 * Composed modifier that chains size tracking, vertical scrolling with the given ScrollState, and
 * a bring-into-view responder. One remembered one-element int array is passed to both the size
 * listener and the ClearanceResponder, so they share that state. The responder also receives the
 * current density and clearance. It is rebuilt when either of those changes.
 */
package com.k2.consolelauncher.core.presentation.components;

import kotlin.jvm.functions.Function1;
import java.lang.Object;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.ScrollState;

public final class ClearanceModifier implements Function3 {
    public final float clearance;
    public final ScrollState scrollState;

    public ClearanceModifier(float clearance, ScrollState scrollableState) {
        this.clearance = clearance;
        this.scrollState = scrollableState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        Modifier modifier = (Modifier) receiver;
        Composer composer = (Composer) composerArg;
        composer.startReplaceGroup(-880902408);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        Object sizesSlot = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (sizesSlot == empty) {
            // The array is created only once, when its slot is empty. Because of this, the
            // listener and responder are built around the same instance across recompositions.
            sizesSlot = new int[1];
            composer.updateRememberedValue(sizesSlot);
        }
        int[] sizes = (int[]) sizesSlot;
        boolean densityChanged = composer.changedInstance(density);
        float clearance = this.clearance;
        boolean responderInputsChanged = densityChanged | composer.changed(clearance);
        Object responderSlot = composer.rememberedValue();
        // A new responder is created when the density instance or the clearance value changes, or
        // on first composition. Otherwise the remembered one is reused.
        if (responderInputsChanged || responderSlot == empty) {
            responderSlot = new ClearanceResponder(density, clearance, sizes);
            composer.updateRememberedValue(responderSlot);
        }
        ClearanceResponder responder = (ClearanceResponder) responderSlot;
        boolean sizesChanged = composer.changed(sizes);
        Object listenerSlot = composer.rememberedValue();
        // The listener is keyed on the identity of the remembered array. It is therefore normally
        // built once, together with that array.
        if (sizesChanged || listenerSlot == empty) {
            listenerSlot = new ClearanceSizeListener(sizes);
            composer.updateRememberedValue(listenerSlot);
        }
        // The chain order is onSizeChanged outermost, then verticalScroll, then the responder
        // innermost. Scrolling is enabled, uses the default fling behaviour and is not reversed.
        Modifier result = BringIntoViewRequesterKt.bringIntoViewResponder(ScrollKt.verticalScroll(OnRemeasuredModifierKt.onSizeChanged(modifier, (Function1) listenerSlot), this.scrollState, true, null, false), responder);
        composer.endReplaceGroup();
        return result;
    }

}
