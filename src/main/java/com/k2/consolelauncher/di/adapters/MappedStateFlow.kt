package com.k2.consolelauncher.di.adapters

import unnamed.c08
import kotlin.jvm.functions.Function1
import unnamed.fk9
import kotlinx.coroutines.flow.FlowCollector

private class MappedStateFlow<T, R>(
    private val upstream: c08,
    private val transform: Function1
) : c08 {
    /**
     * Recomputed from upstream.value on every read, so transform runs again on each access and
     * must not depend on call count.
     */
    override val value: Any? get() = transform.invoke(upstream.value)
    override suspend fun a(collector: FlowCollector): Nothing {
        fk9.u(MappedFlow(upstream, transform)).a(collector)
        // Reached only if the delegated collection returns, which a StateFlow collection must
        // never do; the function's Nothing return type needs this throw.
        error("StateFlow collection never completes")
    }
}
