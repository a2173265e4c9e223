/*
 * Koin definition lambda that serves two bindings of the platforms module, chosen by the kind
 * given at construction. Each call casts its arguments to a Scope and a ParametersHolder and calls
 * PlatformsModuleKt.getPlatformsModule(). It then obtains what it needs by passing Kotlin class
 * tokens to scope.a and casting the results. Kind 0 returns a RunningGames stored in a JSON file,
 * and every other kind returns an InstalledPlayerResolver.
 */
package com.k2.consolelauncher.frontend.di;

import android.content.Context;

import com.k2.consolelauncher.core.domain.ReleaseFeatures;
import com.k2.consolelauncher.core.domain.running.JsonFileRunningGameStore;
import com.k2.consolelauncher.core.domain.running.RunningGames;
import com.k2.consolelauncher.frontend.domain.InstalledPlayerResolver;
import com.k2.consolelauncher.frontend.domain.PlayerActivityCheck;
import com.k2.consolelauncher.frontend.domain.RetroArch;

import java.io.File;

import unnamed.Function2;
import org.koin.core.parameter.ParametersHolder;
import unnamed.ReleaseConfig;
import unnamed.HttpConfig;
import org.koin.core.scope.Scope;
import unnamed.Reflection;
import unnamed.ReflectionFactory;
import unnamed.ScopeFunction0Provider;
import unnamed.k85;

public final class PlatformsFactory implements Function2 {
    public final int kind;

    public PlatformsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Scope scope = (Scope) o;
        ParametersHolder params = (ParametersHolder) o1;
        // Only 0 is matched explicitly, so kind 1 or any other value, negative ones included,
        // builds the resolver.
        switch (kind) {
            case 0:
                {
                    k85 module = PlatformsModuleKt.getPlatformsModule();
                    // The getClass calls throw NullPointerException for a null scope or a null
                    // parameters holder, before any lookup happens.
                    scope.getClass();
                    params.getClass();
                    File noBackupFilesDir = ((Context) scope.a(Reflection.factory.getOrCreateKotlinClass(Context.class), null, null))
                            .getNoBackupFilesDir();
                    // The store's file is running/games.json under Context.getNoBackupFilesDir(),
                    // which Android leaves out of automatic backups.
                    File file = new File(noBackupFilesDir, "running/games.json");
                    JsonFileRunningGameStore store = new JsonFileRunningGameStore(file);
                    PlatformsModuleKt$platformsModule$1$9$1 clock = PlatformsModuleKt$platformsModule$1$9$1.c;
                    ScopeFunction0Provider provider = new ScopeFunction0Provider(scope, 11);
                    // The store, the clock singleton and the provider are passed together with the
                    // literal arguments 0L, 8 and null.
                    return new RunningGames(store, clock, provider, 0L, 8, null);
                }
            default:
                {
                    k85 module = PlatformsModuleKt.getPlatformsModule();
                    scope.getClass();
                    params.getClass();
                    ReflectionFactory factory = Reflection.factory;
                    RetroArch arch = (RetroArch) scope.a(factory.getOrCreateKotlinClass(RetroArch.class), null, null);
                    ReleaseConfig config = (ReleaseConfig) scope.a(factory.getOrCreateKotlinClass(ReleaseConfig.class), null, null);
                    // From ReleaseFeatures only the firstPartyPlayer flag is read. It is copied
                    // when the resolver is built, so later changes to that object do not reach it.
                    boolean firstPartyPlayer = ((ReleaseFeatures) scope.a(factory.getOrCreateKotlinClass(ReleaseFeatures.class), null, null)).firstPartyPlayer;
                    // The platform-info helper receives the scope itself rather than a looked-up
                    // value.
                    PlatformsModuleKt$platformsModule$1$12$1 platformInfo = new PlatformsModuleKt$platformsModule$1$12$1(scope);
                    HttpConfig checkFirst = PlayerActivityCheck.Companion.FIRST_CHECK;
                    return new InstalledPlayerResolver(arch, config, firstPartyPlayer, checkFirst, platformInfo);
                }
        }
    }
}
