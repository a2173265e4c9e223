/*
 * Exposes the boolean result of a callback as composable state that a launched effect keeps
 * updating.
 */
package com.k2.consolelauncher.core.presentation.pause;

import unnamed.AtomicHelper;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeSession;
import unnamed.CoroutineUtils;
import androidx.compose.runtime.Composer;
import unnamed.NullaryCallback;
import unnamed.ObservableState;
import kotlin.Unit;
import androidx.compose.runtime.State;

public abstract class LobbyOpenKt {

    /** Remembers the result of the latest block and keeps it refreshed by an effect keyed on that block. */
    public static final boolean rememberLobbyOpen(NullaryCallback block, ComposeSession composer) {
        block.getClass();
        // On first composition the block runs right away through this wrapper, so the first
        // returned value is a real result rather than a default. Later values arrive through the
        // effect.
        State current = AtomicHelper.rememberUpdated(block, composer);
        Object value = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (value == empty) {
            value = AtomicHelper.createState(((NullaryCallback) current.getValue()).invoke());
            composer.updateRememberedValue(value);
        }
        ObservableState mutableState = (ObservableState) value;
        boolean changed = composer.changed(current);
        Object next = composer.rememberedValue();
        // The effect object is rebuilt only when the wrapper changed or nothing is stored yet. It
        // gets both the wrapper and the state it writes into.
        if (changed || next == empty) {
            next = new LobbyOpenKt$rememberLobbyOpen$1$1(current, mutableState, null);
            composer.updateRememberedValue(next);
        }
        CoroutineUtils.launchEffect((Function2) next, composer, Unit.INSTANCE);
        // The block must yield a Boolean; any other result fails this cast.
        return ((Boolean) mutableState.getValue()).booleanValue();
    }
}
