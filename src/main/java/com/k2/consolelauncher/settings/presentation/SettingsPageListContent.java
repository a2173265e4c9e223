/*
 * Runs as a composable body that takes a composer and change flags. When the composer.S gate
 * allows it, it draws SettingsShellKt.SettingsPageList from the captured rail items, selection and
 * callbacks. It then hands an effect, keyed by the current pending-dismiss value, to rl0.f; the
 * effect holds the same dismiss state and swipe callback. When the gate refuses, it calls
 * composer.V() and emits nothing. All seven fields are set once in the constructor and read on
 * every invoke.
 */
package com.k2.consolelauncher.settings.presentation;

import java.util.ArrayList;

import unnamed.b23;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import unnamed.rl0;
import unnamed.t08;
import unnamed.ul6;
import unnamed.vs7;

// Page-list body of the settings shell: the rail page list plus an effect keyed
// on the pending dismiss state.
public final class SettingsPageListContent implements Function2 {
    public final ArrayList railItems;
    public final SettingsRailAction selectedAction;
    public final String selectedRailKey;
    public final Function1 onRailSelect;
    public final b23 onPageSwipe;
    public final Function2 pageContent;
    public final MutableState pendingDismissState;

    public SettingsPageListContent(ArrayList railItems, SettingsRailAction selectedAction, String selectedRailKey, Function1 onRailSelect,
            b23 onPageSwipe, Function2 pageContent, MutableState pendingDismissState) {
        this.railItems = railItems;
        this.selectedAction = selectedAction;
        this.selectedRailKey = selectedRailKey;
        this.onRailSelect = onRailSelect;
        this.onPageSwipe = onPageSwipe;
        this.pageContent = pageContent;
        this.pendingDismissState = pendingDismissState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        t08 backCallbackLocal = SettingsShellKt.BackCallbackLocal;
        // Only the two low bits of changed reach the gate: changed=2 makes the second argument
        // false, while changed=3 or changed=0 makes it true.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            Modifier listModifier = ul6.Y(vs7.e(Modifier.Companion, 1.0F), "settings-page-list");
            ArrayList railItems = this.railItems;
            SettingsRailAction selectedAction = this.selectedAction;
            String selectedRailKey = this.selectedRailKey;
            Function1 onRailSelect = this.onRailSelect;
            b23 onPageSwipe = this.onPageSwipe;
            // The literal true and false arguments and both flag integers are fixed here, so every
            // caller of this body gets the same list configuration.
            SettingsShellKt.SettingsPageList(railItems, selectedAction, selectedRailKey, true, onRailSelect, onPageSwipe, listModifier, false,
                    pageContent, composer, 1772608, 128);
            MutableState pendingDismissState = this.pendingDismissState;
            // The pending-dismiss value is read before the effect is set up; booleanValue() throws
            // NullPointerException if the state holds null instead of a Boolean.
            Boolean pendingDismiss = (Boolean) pendingDismissState.getValue();
            pendingDismiss.booleanValue();
            Object effect = composer.N();
            // The effect object is built only when composer.N() returns Composer's empty marker
            // and is then stored through m0, so it is created once and later passes reuse that
            // instance.
            if (effect == Composer.Companion.getEmpty()) {
                effect = new SettingsShellKt$SettingsShell$10$4$3$1$4$1$1(pendingDismissState, onPageSwipe, null);
                composer.m0(effect);
            }
            // The boxed pending-dismiss value goes in as the last argument next to the reused
            // effect, so a change in that value is what differs between calls.
            rl0.f((Function2) effect, composer, pendingDismiss);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
