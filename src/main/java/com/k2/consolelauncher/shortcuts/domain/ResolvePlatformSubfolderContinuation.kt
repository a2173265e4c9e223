/*
 * Keeps resume state for ShortcutImageService.resolvePlatformSubfolder; invokeSuspend stores the
 * new outcome, marks label and calls the method again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.k2.consolelauncher.shortcuts.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ShortcutImageService.resolvePlatformSubfolder after a suspension.
private class ResolvePlatformSubfolderContinuation(
    private val service: ShortcutImageService,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var platform: String? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? = this.result.let {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The platform is passed as null on re-entry; the platform field is where this object can
        // carry it.
        service.resolvePlatformSubfolder(null, this)
    }
}
