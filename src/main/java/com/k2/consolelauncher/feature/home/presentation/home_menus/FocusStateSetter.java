/*
 * Records which button of a home slot last took focus. Each focus event passed to invoke is
 * checked with b(); when that returns true, the shared MutableState is set to the value that the
 * construction-time kind selects. When it returns false, nothing is written, so the state keeps
 * the last focused button.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import unnamed.FocusState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Focus-changed handler: when the slot gains focus, [focusState] is set to
 * {@link Button#Resume} ({@code kind == 0}) or {@link Button#Details}
 * (any other value).
 */
public final class FocusStateSetter implements Function1 {
    public final int kind;
    public final MutableState focusState;

    public FocusStateSetter(MutableState focusState, int kind) {
        this.kind = kind;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState focusState = this.focusState;
        // A non-FocusState argument throws ClassCastException here, before any state is touched.
        FocusState it = (FocusState) obj;
        switch (kind) {
            case 0:
                {
                    if (it.b()) {
                        focusState.setValue(Button.Resume);
                    }
                    return unit;
                }
            default:
                {
                    if (it.b()) {
                        focusState.setValue(Button.Details);
                    }
                    return unit;
                }
        }
    }
}
