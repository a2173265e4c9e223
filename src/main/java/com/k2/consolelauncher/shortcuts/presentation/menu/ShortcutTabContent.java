/*
 * Supplies composable content for three screens, picked by kind: a game-info tab (0), a full-width
 * surface showing a string (1), and a platform-settings tab (any other value). first and second
 * carry that screen's inputs and are cast per case: a state and its view model for the two tabs,
 * or a callback and a string for kind 1. For the tabs, each callback handed to the content
 * function is built from the view model and remembered in its own composer slot. Recompositions
 * therefore reuse the same instances until the view model itself changes.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu;

import kotlin.reflect.KFunction;

import unnamed.Action0;
import kotlin.jvm.functions.Function1;
import unnamed.ColorTokens;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.ComposeNodeDefaults;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.Modifier;
import unnamed.On;
import unnamed.Sizes;
import unnamed.TextSlotLambda;
import unnamed.ThemeSurfaces;
import unnamed.ThemeTokens2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * first and second are untyped. Pairing them wrongly with kind fails with a ClassCastException at
 * the first cast in invoke.
 */
public final class ShortcutTabContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ShortcutTabContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        Unit unitValue = Unit.INSTANCE;
        // colorTokens holds the sentinel that rememberedValue returns for a slot never written, so
        // each block below builds its callback on first composition.
        ColorTokens colorTokens = ComposeNodeDefaults.EMPTY;
        Object obj3 = this.second;
        Object obj4 = this.first;
        // Every case casts obj to Composer itself and returns Unit. Only the casts of first and
        // second differ.
        switch (this.kind) {
            case 0:
                ShortcutRetroDetailsState shortcutRetroDetailsState = (ShortcutRetroDetailsState) obj4;
                ShortcutRetroDetailsViewModel shortcutRetroDetailsViewModel = (ShortcutRetroDetailsViewModel) obj3;
                Composer composer = (Composer) obj;
                // Skips when the low two bits of the changed mask are 2 (no parameter reported
                // changed) and the composer allows it.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Each remembered callback below is keyed only on the view model's identity: a
                    // new instance rebuilds all thirteen, and the same instance reuses them. Slots
                    // are positional, so adding, removing or reordering a block shifts every later
                    // slot.
                    boolean z = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN = composer.rememberedValue();
                    if (z || objN == colorTokens) {
                        objN = new ShortcutGameInfoTab$Content$3$3$1$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN);
                    }
                    // Each remembered object is cast through KFunction to the function type that
                    // GameInfoTabContent expects at that position. This first one takes two
                    // arguments.
                    Function2 function2 = (Function2) ((KFunction) objN);
                    // All thirteen checks test the same view model and so give the same answer.
                    // Each must still run, because each records its value in its own slot.
                    boolean z2 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN2 = composer.rememberedValue();
                    if (z2 || objN2 == colorTokens) {
                        objN2 = new ShortcutGameInfoTab$Content$3$3$2$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN2);
                    }
                    Function1 action1 = (Function1) ((KFunction) objN2);
                    boolean z3 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN3 = composer.rememberedValue();
                    if (z3 || objN3 == colorTokens) {
                        objN3 = new ShortcutGameInfoTab$Content$3$3$3$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN3);
                    }
                    Function1 action12 = (Function1) ((KFunction) objN3);
                    boolean z4 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN4 = composer.rememberedValue();
                    if (z4 || objN4 == colorTokens) {
                        objN4 = new ShortcutGameInfoTab$Content$3$3$4$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN4);
                    }
                    Function1 action13 = (Function1) ((KFunction) objN4);
                    boolean z5 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN5 = composer.rememberedValue();
                    if (z5 || objN5 == colorTokens) {
                        objN5 = new ShortcutGameInfoTab$Content$3$3$5$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN5);
                    }
                    Function1 action14 = (Function1) ((KFunction) objN5);
                    boolean z6 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN6 = composer.rememberedValue();
                    if (z6 || objN6 == colorTokens) {
                        objN6 = new ShortcutGameInfoTab$Content$3$3$6$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN6);
                    }
                    Function1 action15 = (Function1) ((KFunction) objN6);
                    boolean z7 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN7 = composer.rememberedValue();
                    if (z7 || objN7 == colorTokens) {
                        objN7 = new ShortcutGameInfoTab$Content$3$3$7$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN7);
                    }
                    Function1 action16 = (Function1) ((KFunction) objN7);
                    boolean z8 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN8 = composer.rememberedValue();
                    if (z8 || objN8 == colorTokens) {
                        objN8 = new ShortcutGameInfoTab$Content$3$3$8$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN8);
                    }
                    Function1 action17 = (Function1) ((KFunction) objN8);
                    boolean z9 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN9 = composer.rememberedValue();
                    if (z9 || objN9 == colorTokens) {
                        objN9 = new ShortcutGameInfoTab$Content$3$3$9$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN9);
                    }
                    Function1 action18 = (Function1) ((KFunction) objN9);
                    boolean z10 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN10 = composer.rememberedValue();
                    if (z10 || objN10 == colorTokens) {
                        objN10 = new ShortcutGameInfoTab$Content$3$3$10$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN10);
                    }
                    Function1 action19 = (Function1) ((KFunction) objN10);
                    boolean z11 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN11 = composer.rememberedValue();
                    if (z11 || objN11 == colorTokens) {
                        objN11 = new ShortcutGameInfoTab$Content$3$3$11$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN11);
                    }
                    Function1 action110 = (Function1) ((KFunction) objN11);
                    boolean z12 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN12 = composer.rememberedValue();
                    if (z12 || objN12 == colorTokens) {
                        objN12 = new ShortcutGameInfoTab$Content$3$3$12$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN12);
                    }
                    // The twelfth and thirteenth callbacks take no arguments. GameInfoTabContent
                    // receives the state, one two-argument callback, ten one-argument callbacks
                    // and then these two, in creation order.
                    Action0 function0 = (Action0) ((KFunction) objN12);
                    boolean z13 = composer.changedInstance(shortcutRetroDetailsViewModel);
                    Object objN13 = composer.rememberedValue();
                    if (z13 || objN13 == colorTokens) {
                        objN13 = new ShortcutGameInfoTab$Content$3$3$13$1(shortcutRetroDetailsViewModel);
                        composer.updateRememberedValue(objN13);
                    }
                    // The state is passed straight through and only the callbacks are remembered,
                    // so every recomposition that runs hands over the current state.
                    ShortcutGameInfoTabKt.GameInfoTabContent(shortcutRetroDetailsState, function2, action1, action12, action13, action14, action15, action16, action17, action18, action19, action110, function0, (Action0) ((KFunction) objN13), composer, 8);
                } else {
                    // Skipped: the remembered callbacks stay in their slots untouched.
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1:
                Action0 function03 = (Action0) obj4;
                // second must be the String to display. first is the callback that the key-event
                // handler is built around.
                String str = (String) obj3;
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The surface colour is read from the theme tokens composition local, so a
                    // change of theme recomposes this content.
                    long j = ((ThemeTokens2) composer2.consume(LocalThemeTokens.local)).colors.surface;
                    Modifier modifierD = Sizes.fillMaxWidth(Modifier.Companion, 1.0f);
                    // changed compares by equality, so the key handler is rebuilt only when
                    // function03 is no longer equal to the remembered callback.
                    boolean zF = composer2.changed(function03);
                    Object objN14 = composer2.rememberedValue();
                    if (zF || objN14 == colorTokens) {
                        objN14 = new ShortcutMediaPageKt$ShortcutManualViewerDialog$1$1$1(function03);
                        composer2.updateRememberedValue(objN14);
                    }
                    // The text is drawn by a remembered composable lambda that captures str. The
                    // surface fills the width and passes key events to the handler above.
                    ThemeSurfaces.surface(On.keyEvent(modifierD, (Function1) objN14), null, j, 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberLambda(-237026321, new TextSlotLambda(str, 0), composer2), composer2, 12582912, 122);
                } else {
                    // Skipped: the surface and its key handler stay as last emitted.
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            default:
                // Any kind other than 0 and 1 lands here, so an unexpected value is treated as the
                // platform-settings tab and fails at these casts if first and second do not fit.
                ShortcutPlatformSettingsState shortcutPlatformSettingsState = (ShortcutPlatformSettingsState) obj4;
                ShortcutPlatformSettingsViewModel shortcutPlatformSettingsViewModel = (ShortcutPlatformSettingsViewModel) obj3;
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Seven callbacks follow, each keyed on the view model's identity. While the
                    // same view model stays across recompositions, every one is reused rather than
                    // rebuilt.
                    boolean z14 = composer3.changedInstance(shortcutPlatformSettingsViewModel);
                    Object objN15 = composer3.rememberedValue();
                    if (z14 || objN15 == colorTokens) {
                        objN15 = new ShortcutPlatformSettingsTab$Content$2$1$1(shortcutPlatformSettingsViewModel);
                        composer3.updateRememberedValue(objN15);
                    }
                    // Each cast here must match the parameter type PlatformSettingsTabContent
                    // declares at that position. A mismatch fails at runtime with a
                    // ClassCastException.
                    Function1 action111 = (Function1) ((KFunction) objN15);
                    boolean z15 = composer3.changedInstance(shortcutPlatformSettingsViewModel);
                    Object objN16 = composer3.rememberedValue();
                    if (z15 || objN16 == colorTokens) {
                        objN16 = new ShortcutPlatformSettingsTab$Content$2$2$1(shortcutPlatformSettingsViewModel);
                        composer3.updateRememberedValue(objN16);
                    }
                    Function1 action112 = (Function1) ((KFunction) objN16);
                    boolean z16 = composer3.changedInstance(shortcutPlatformSettingsViewModel);
                    Object objN17 = composer3.rememberedValue();
                    if (z16 || objN17 == colorTokens) {
                        objN17 = new ShortcutPlatformSettingsTab$Content$2$3$1(shortcutPlatformSettingsViewModel);
                        composer3.updateRememberedValue(objN17);
                    }
                    Function1 action113 = (Function1) ((KFunction) objN17);
                    boolean z17 = composer3.changedInstance(shortcutPlatformSettingsViewModel);
                    Object objN18 = composer3.rememberedValue();
                    if (z17 || objN18 == colorTokens) {
                        objN18 = new ShortcutPlatformSettingsTab$Content$2$4$1(shortcutPlatformSettingsViewModel);
                        composer3.updateRememberedValue(objN18);
                    }
                    Action0 function04 = (Action0) ((KFunction) objN18);
                    boolean z18 = composer3.changedInstance(shortcutPlatformSettingsViewModel);
                    Object objN19 = composer3.rememberedValue();
                    if (z18 || objN19 == colorTokens) {
                        objN19 = new ShortcutPlatformSettingsTab$Content$2$5$1(shortcutPlatformSettingsViewModel);
                        composer3.updateRememberedValue(objN19);
                    }
                    Action0 function05 = (Action0) ((KFunction) objN19);
                    boolean z19 = composer3.changedInstance(shortcutPlatformSettingsViewModel);
                    Object objN20 = composer3.rememberedValue();
                    if (z19 || objN20 == colorTokens) {
                        objN20 = new ShortcutPlatformSettingsTab$Content$2$6$1(shortcutPlatformSettingsViewModel);
                        composer3.updateRememberedValue(objN20);
                    }
                    Function1 action114 = (Function1) ((KFunction) objN20);
                    boolean z20 = composer3.changedInstance(shortcutPlatformSettingsViewModel);
                    Object objN21 = composer3.rememberedValue();
                    if (z20 || objN21 == colorTokens) {
                        objN21 = new ShortcutPlatformSettingsTab$Content$2$7$1(shortcutPlatformSettingsViewModel);
                        composer3.updateRememberedValue(objN21);
                    }
                    // The argument order must follow the creation order above: three Function1, two
                    // Action0, one Function1, then the inline Action0.
                    ShortcutPlatformSettingsTabKt.PlatformSettingsTabContent(shortcutPlatformSettingsState, action111, action112, action113, function04, function05, action114, (Action0) ((KFunction) objN21), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
