/*
 * Keeps resume state for ShortcutImageService.initializePlatformSubfolders; invokeSuspend stores
 * the new outcome and calls the method again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.k2.consolelauncher.shortcuts.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ShortcutImageService.initializePlatformSubfolders after a suspension.
private class InitializePlatformSubfoldersContinuation(
    val service: ShortcutImageService,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? = this.result.let {
        this.result = result.value
        // Sets the sign bit while keeping the low bits, so the saved resume point survives.
        label = label or Int.MIN_VALUE
        service.initializePlatformSubfolders(this)
    }
}
