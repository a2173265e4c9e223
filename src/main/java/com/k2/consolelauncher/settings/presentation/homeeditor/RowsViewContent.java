/*
 * Composable body that passes a RowsView's surface and pane to the captured four-argument content
 * with bits 0. When S on the incoming bits returns false, it calls V instead. For example,
 * incoming bits 2 give a false second argument to S, because 2 & 3 equals 2.
 */
package com.k2.consolelauncher.settings.presentation.homeeditor;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RowsViewContent implements Function2 {
    public final ComposableLambda content;
    public final RowsView view;

    public RowsViewContent(ComposableLambda composableLambda, RowsView rowsView) {
        this.content = composableLambda;
        this.view = rowsView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.S(intValue & 1, (intValue & 3) != 2)) {
            this.content.invoke(this.view.surface, this.view.pane, composer, 0);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
