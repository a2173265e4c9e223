/*
 * Starts background work for a Koin scope. A coroutine context is combined from
 * DispatcherHolder2.newJob() and DefaultDispatcher.DISPATCHER, and
 * RommModuleKt$rommModule$1$27$3$1 is launched with the scope. Control returns Unit right after
 * the launch call, without waiting on the work.
 */
package com.k2.consolelauncher.romm.di;

import unnamed.CenterAlignment;
import kotlin.jvm.functions.Function0;
import unnamed.ComposableLambdas;
import unnamed.ContextOps;
import unnamed.CoroutineCtx;
import unnamed.CoroutineDispatcher;
import unnamed.DefaultDispatcher;
import unnamed.DispatcherHolder2;
import unnamed.DispatcherProvider;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import kotlin.Unit;

public final class RommSyncStarter implements Function0 {

    public final Scope scope;

    public RommSyncStarter(Scope scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        Module moduleList = RommModuleKt.getRommModule();
        // Each call obtains its context anew rather than reusing one from an earlier call.
        CoroutineCtx context = DispatcherHolder2.newJob();
        CoroutineDispatcher dispatcher = DispatcherProvider.DEFAULT;
        CenterAlignment.asyncInScopeWithDefaults(ComposableLambdas.withDefaultDispatcher(ContextOps.plus(context, DefaultDispatcher.DISPATCHER)), null, null, new RommModuleKt$rommModule$1$27$3$1(this.scope, null), 3);
        return Unit.INSTANCE;
    }
}
