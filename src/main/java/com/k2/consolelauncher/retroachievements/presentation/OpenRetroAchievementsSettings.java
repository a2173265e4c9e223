/*
 * Click action that sets the shared resumeReset flag to true and then asks the URL launcher to
 * open the RetroAchievements settings page.
 */
package com.k2.consolelauncher.retroachievements.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import unnamed.UrlLauncher;

public final class OpenRetroAchievementsSettings implements Function0 {

    public final SignInDeps deps;

    public final UrlLauncher launcher;

    public OpenRetroAchievementsSettings(SignInDeps deps, UrlLauncher linkOpener) {
        this.deps = deps;
        this.launcher = linkOpener;
    }

    @Override
    public final Object invoke() {
        SignInDeps deps = this.deps;
        // The flag is set first, so it is already true by the time the launcher is asked to open
        // the page.
        deps.resumeReset.set(true);
        this.launcher.open("https://retroachievements.org/settings");
        return Unit.INSTANCE;
    }
}
