/*
 * Adapts the captured content to Function2 by calling it with flags from
 * ChangedFlags.updateChangedFlags(1) and returning Unit.
 */
package com.k2.consolelauncher.feature.home.presentation;

import unnamed.ChangedFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class OverlayPauseContentWrapper implements Function2 {
    public final ComposableSingletons$OverLauncherPauseContentKt$lambda$1087940801$1$15 content;

    public OverlayPauseContentWrapper(ComposableSingletons$OverLauncherPauseContentKt$lambda$1087940801$1$15 content, int changedFlags) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flags are computed from the constant 1 rather than from p2, so the caller's change
        // bits are not forwarded to the content.
        int flags = ChangedFlags.updateChangedFlags(1);
        this.content.a(flags, composer);
        return Unit.INSTANCE;
    }
}
