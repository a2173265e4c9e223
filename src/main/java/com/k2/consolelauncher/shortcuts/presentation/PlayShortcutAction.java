/*
 * Zero-argument play handler that starts a coroutine on the given scope with the shortcut data,
 * the launch coordinator, the view and the autoPlay flag, then returns Unit.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import android.view.View;

import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PlayShortcutAction implements Function0 {
    public final CoroutineScope scope;
    public final ShortcutData data;
    public final ShortcutLaunchCoordinator coordinator;
    public final View view;
    public final boolean autoPlay;

    public PlayShortcutAction(CoroutineScope scope, ShortcutData shortcutData, ShortcutLaunchCoordinator coordinator, View view, boolean autoPlay) {
        this.scope = scope;
        this.data = shortcutData;
        this.coordinator = coordinator;
        this.view = view;
        this.autoPlay = autoPlay;
    }

    @Override
    public final Object invoke() {
        // A new coroutine body is built on every call, so each press starts its own run with the
        // values captured at construction.
        ShortcutMenuScreenKt$ShortcutMenuScreen$play$1$1$1 action = new ShortcutMenuScreenKt$ShortcutMenuScreen$play$1$1$1(data, coordinator, view, autoPlay, null);
        ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
