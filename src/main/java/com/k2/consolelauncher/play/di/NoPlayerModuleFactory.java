package com.k2.consolelauncher.play.di;

import unnamed.ComposableFunction2;
import unnamed.ModuleList;
import unnamed.ParametersHolder;
import unnamed.Scope;

public final class NoPlayerModuleFactory implements ComposableFunction2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are only null-checked. The factory always returns the same shared
        // instance, whatever the scope or parameters.
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        ModuleList moduleList = NoPlayerModuleKt.noPlayerModule;
        scope.getClass();
        parameters.getClass();
        return NoPlayerModuleKt$noPlayerModule$1$3$1.INSTANCE;
    }
}
