/*
 * Runs one of two actions chosen by variant. Variant 0 returns the FocusRequester stored under the
 * target shortcut of the ColumnStep held in a ScopeTask. Any other variant finishes the shortcut
 * selector: it commits the difference between the selected and loaded shortcuts, then pops the
 * navigator.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;

import java.util.Map;
import java.util.Set;

import unnamed.CenterAlignment;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.InterpolationUtils;
import unnamed.ScopeTask;
import kotlin.Unit;

/**
 * Two small actions: looking up the listener for a column step's target, and the
 * shortcut selector's "done" (commit the changed selection, then navigate back).
 */
public final class ShortcutSelectorAction implements Function0 {

    public final /* synthetic */ int variant;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public ShortcutSelectorAction(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.ClickAction
    public final Object invoke() {
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0:
                Map map = (Map) first;
                Object step = ((ScopeTask) second).value;
                // A ScopeTask still holding null fails here with a NullPointerException.
                step.getClass();
                // Map.get yields null when no requester is registered for the target id.
                return (FocusRequester) map.get(ShortcutId.of(((ColumnStep) step).targetId));
            default:
                ShortcutSelectorViewModel shortcutSelectorViewModel = (ShortcutSelectorViewModel) first;
                AppNavigator appNavigator = (AppNavigator) second;
                Set selected = shortcutSelectorViewModel.getState().selected;
                Set set = shortcutSelectorViewModel.loadedSelection;
                // With no loaded selection nothing is committed, but the screen still pops.
                if (set != null) {
                    // Set differences against the loaded selection: loaded {a, b} and selected {b,
                    // c} give added {c} and removed {a}.
                    Set<ShortcutId> added = InterpolationUtils.minus(selected, (Iterable) set);
                    Set<ShortcutId> removed = InterpolationUtils.minus(set, (Iterable) selected);
                    // Nothing is launched when both differences are empty, that is, when the
                    // selection is unchanged.
                    if (!added.isEmpty() || !removed.isEmpty()) {
                        CenterAlignment.asyncInScopeWithDefaults(shortcutSelectorViewModel.scope, null, null, new ShortcutSelectorViewModel$done$1(shortcutSelectorViewModel, added, removed, null), 3);
                    }
                }
                // Pops right after launching, without waiting for the commit coroutine to finish.
                appNavigator.pop();
                return Unit.INSTANCE;
        }
    }
}
