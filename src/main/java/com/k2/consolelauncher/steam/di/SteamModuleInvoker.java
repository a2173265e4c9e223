/*
 * Compose lambda that re-invokes the target's content with the stored callback and the given
 * Composer. The int argument is only cast and null-checked, and the stored changed value is used
 * in its place.
 */
package com.k2.consolelauncher.steam.di;

import kotlin.jvm.functions.Function2;
import unnamed.ChangedFlags;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SteamModuleInvoker implements Function2 {
    public final SteamModuleKt$steamModule$1$13$1 target;
    public final Function0 callback;
    public final int changed;

    public SteamModuleInvoker(SteamModuleKt$steamModule$1$13$1 steamModuleKt$steamModule$1$13$1, Function0 function0, int i) {
        this.target = steamModuleKt$steamModule$1$13$1;
        this.callback = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit before updateChangedFlags, e.g. changed 4 becomes 5.
        int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
        this.target.content(this.callback, composer, flags);
        return Unit.INSTANCE;
    }
}
