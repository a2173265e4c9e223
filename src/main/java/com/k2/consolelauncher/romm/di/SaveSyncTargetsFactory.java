/*
 * Koin definition that builds a new SaveSyncTargets on each resolution. It resolves the
 * SaveSyncTargetStore from the scope right away, builds a ScopeFunction0Provider over the scope,
 * and wraps the resolved CeSyncAvailability in RommModuleKt$rommModule$1$14$2.
 */
package com.k2.consolelauncher.romm.di;

import com.k2.consolelauncher.romm.saves.CeSyncAvailability;
import com.k2.consolelauncher.romm.saves.SaveSyncTargetStore;
import com.k2.consolelauncher.romm.saves.SaveSyncTargets;

import kotlin.jvm.functions.Function2;
import unnamed.KClassRef;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import unnamed.ReflectionFactory;
import org.koin.core.scope.Scope;
import unnamed.ScopeFunction0Provider;

public final class SaveSyncTargetsFactory implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        Module moduleList = RommModuleKt.getRommModule();
        // A null scope or null parameters fails here with NullPointerException.
        scope.getClass();
        parameters.getClass();
        ReflectionFactory reflection;
        // Both scope.get calls resolve by Kotlin class with no qualifier and no parameters; if
        // either lookup throws, the error propagates and no SaveSyncTargets is built.
        return new SaveSyncTargets((SaveSyncTargetStore) scope.get((reflection = KClassRef.FACTORY).getOrCreateKotlinClass(SaveSyncTargetStore.class), null, null), new ScopeFunction0Provider(scope, 14), new RommModuleKt$rommModule$1$14$2(scope.get(reflection.getOrCreateKotlinClass(CeSyncAvailability.class), null, null)));
    }
}
