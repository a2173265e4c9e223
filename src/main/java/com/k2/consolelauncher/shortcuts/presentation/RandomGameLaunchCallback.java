/*
 * Turns a chosen shortcut and its launch source into a launch task on the captured coroutine
 * scope. The task also carries the sound effects, the launched callback, the coordinator and the
 * position.
 */
package com.k2.consolelauncher.shortcuts.presentation;

import com.k2.consolelauncher.core.domain.LaunchSource;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;

import unnamed.BinaryCallback;
import unnamed.ComposeUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * invoke expects a ShortcutData first and a LaunchSource second. Arguments of other types fail the
 * casts with ClassCastException.
 */
public final class RandomGameLaunchCallback implements BinaryCallback {
    public final CoroutineScope scope;
    public final SoundEffects soundEffects;
    public final Function0 onLaunched;
    public final ShortcutLaunchCoordinator coordinator;
    /**
     * A boxed value that may be null; it is handed to each task unchanged.
     */
    public final Integer position;

    public RandomGameLaunchCallback(CoroutineScope scope, SoundEffects soundEffects, Function0 onLaunched,
            ShortcutLaunchCoordinator coordinator, Integer position) {
        this.scope = scope;
        this.soundEffects = soundEffects;
        this.onLaunched = onLaunched;
        this.coordinator = coordinator;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ShortcutData data = (ShortcutData) o;
        LaunchSource source = (LaunchSource) o1;
        // A new task is built on every call, so each pick carries its own shortcut and source.
        RandomGameContentKt$RandomGameHost$5$1$1 task = new RandomGameContentKt$RandomGameHost$5$1$1(soundEffects,
                onLaunched, coordinator, data, position, source, null);
        // invoke returns Unit once the task is handed to launch, and passes no result of the task
        // back to the caller.
        ComposeUtilsKt.launch(this.scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
