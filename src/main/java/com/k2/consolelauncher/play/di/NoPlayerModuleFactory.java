/*
 * Koin definition lambda that returns the static INSTANCE of
 * NoPlayerModuleKt$noPlayerModule$1$3$1, so every resolution yields the same object.
 */
package com.k2.consolelauncher.play.di;

import kotlin.jvm.functions.Function2;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NoPlayerModuleFactory implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        Module moduleList = NoPlayerModuleKt.getNoPlayerModule();
        // Calling getClass on the scope and the parameters throws NullPointerException if either
        // is null.
        scope.getClass();
        parameters.getClass();
        return NoPlayerModuleKt$noPlayerModule$1$3$1.INSTANCE;
    }
}
