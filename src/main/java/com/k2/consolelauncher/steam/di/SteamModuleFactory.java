/*
 * Koin definition body that builds an object from the given scope, chosen by id: id 0 builds a
 * SteamNotificationSource, and every other id returns the shared SteamModuleKt$steamModule$1$13$1
 * instance. The parameters holder is only null-checked.
 */
package com.k2.consolelauncher.steam.di;

import android.content.Context;

import com.k2.consolelauncher.steam.SteamNotificationSource;
import com.k2.consolelauncher.steam.SteamSession;

import kotlin.jvm.functions.Function2;
import unnamed.ContextLambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import unnamed.Reflection;
import org.koin.core.scope.Scope;
import unnamed.SystemQueryTask;

public final class SteamModuleFactory implements Function2 {
    public final int id;

    public SteamModuleFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        int i = this.id;
        Scope scope2 = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        switch (i) {
            case 0:
                Module module = SteamModuleKt.getSteamModule();
                // getClass() acts as a null check on both arguments and throws
                // NullPointerException if either is null.
                scope2.getClass();
                parametersHolder.getClass();
                // Context and SteamSession must both be resolvable from the scope. The source
                // takes the session's notificationCounts and the label "Steam".
                Context context = (Context) scope2.get(Reflection.reflectionFactory.getOrCreateKotlinClass(Context.class), null, null);
                // One Context instance feeds both ContextLambda and SystemQueryTask, and
                // SystemQueryTask also receives the scope itself.
                return new SteamNotificationSource(((SteamSession) scope2.get(Reflection.reflectionFactory.getOrCreateKotlinClass(SteamSession.class), null, null)).notificationCounts, SteamModuleKt$steamModule$1$10$1.INSTANCE, new ContextLambda(context, 5), new SystemQueryTask(context, scope2), "Steam", null, 32, null);
            // Any id other than 0 lands here, so an unexpected id yields this instance rather than
            // an error.
            default:
                Module module2 = SteamModuleKt.getSteamModule();
                scope2.getClass();
                parametersHolder.getClass();
                return SteamModuleKt$steamModule$1$13$1.INSTANCE;
        }
    }
}
