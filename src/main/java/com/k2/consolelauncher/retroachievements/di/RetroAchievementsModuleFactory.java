/*
 * Koin definition lambda that returns the static instance of
 * RetroAchievementsModuleKt$retroAchievementsModule$1$8$1, handing the same object to every
 * resolution.
 */
package com.k2.consolelauncher.retroachievements.di;

import kotlin.jvm.functions.Function2;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RetroAchievementsModuleFactory implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        Module moduleList = RetroAchievementsModuleKt.getRetroAchievementsModule();
        // Calling getClass makes a null scope or null parameters fail with NullPointerException
        // before the instance is returned.
        scope.getClass();
        parameters.getClass();
        return RetroAchievementsModuleKt$retroAchievementsModule$1$8$1.instance;
    }
}
