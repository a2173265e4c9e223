/*
 * Keeps resume state for ShortcutImageService.resolveGameMediaTarget, with pending and
 * pendingInput slots beside label and result; invokeSuspend stores the outcome and re-enters the
 * method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.k2.consolelauncher.shortcuts.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ShortcutImageService.resolveGameMediaTarget after a suspension.
private class ResolveGameMediaTargetContinuation(
    private val service: ShortcutImageService,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var pending: Any? = null
    var result: Any? = null
    var pendingInput: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = this.result.let {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The input is null on re-entry; only this object carries state back in.
        service.resolveGameMediaTarget(null, this)
    }
}
