package com.k2.consolelauncher.core.presentation.components.dialogs;

import unnamed.FocusState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Copies the focus state of the menu column into the menu's state.
public final class FocusStateUpdater implements Function1 {
    /**
     * The menu whose expanded flag follows the column's focus; shared with the column that
     * installs this listener.
     */
    public final MenuFocus $focus;

    public FocusStateUpdater(MenuFocus focus) {
        this.$focus = focus;
    }

    @Override
    public final Object invoke(Object p0) {
        // Runs on every focus change, so expanded is true exactly while the column holds focus and
        // false once it loses it.
        FocusState it = (FocusState) p0;
        boolean value = it.isFocused();
        this.$focus.getExpanded().setValue(value);
        return Unit.INSTANCE;
    }
}
