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

/**
 * Modifier factory that tracks this element's size and scrolls it, answering clearance requests
 * through a responder.
 */
public final class ClearanceModifier implements Function3 {
    public final float $clearance;
    public final ScrollState $scrollState;

    public ClearanceModifier(float clearance, ScrollState scrollableState) {
        this.$clearance = clearance;
        this.$scrollState = scrollableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        composer.startReplaceGroup(-880902408);
        Density d = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        Object c2 = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (c2 == empty) {
            // A one-element array holds the last measured size; it is mutated in place, so
            // updating it does not cause recomposition.
            c2 = new int[1];
            composer.updateRememberedValue(c2);
        }
        int[] sizes = (int[]) c2;
        boolean densityChanged = composer.changedInstance(d);
        float clearance = this.$clearance;
        // The responder is rebuilt when the density instance or the clearance value changes, since
        // it converts between them.
        boolean e = densityChanged | composer.changed(clearance);
        Object c3 = composer.rememberedValue();
        if (e || c3 == empty) {
            c3 = new ClearanceResponder(d, clearance, sizes);
            composer.updateRememberedValue(c3);
        }
        ClearanceResponder responder = (ClearanceResponder) c3;
        boolean sizesChanged = composer.changed(sizes);
        Object c4 = composer.rememberedValue();
        if (sizesChanged || c4 == empty) {
            c4 = new ClearanceSizeListener(sizes);
            composer.updateRememberedValue(c4);
        }
        // The size listener is applied before scroll, so it measures the outer, unscrolled bounds.
        Modifier result = BringIntoViewRequesterKt.bringIntoViewResponder(ScrollKt.verticalScroll(OnRemeasuredModifierKt.onSizeChanged(modifier, (Function1) c4), this.$scrollState, true, null, false), responder);
        composer.endReplaceGroup();
        return result;
    }

}
