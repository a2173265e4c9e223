/*
 * Keeps resume state for ShortcutImageService.recordArtOrigin; invokeSuspend records the new
 * outcome, marks label and calls the method again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.k2.consolelauncher.shortcuts.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes ShortcutImageService.recordArtOrigin after a suspension.
private class RecordArtOriginContinuation(
    private val service: ShortcutImageService,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var art: DefaultArt? = null
    var entity: Any? = null
    var origin: Any? = null
    var result: Any? = null
    var label: Int = 0
    var target: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? = this.result.let {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // All three arguments are null on re-entry, so this object's fields are the only state
        // handed back.
        service.recordArtOrigin(null, null, null, this)
    }
}
