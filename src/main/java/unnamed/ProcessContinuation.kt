/*
 * Resumes CaseInvoker.process. It records the delivered result, sets label's sign bit to mark a
 * resumed call, and re-invokes process, whose IOException passes out through invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessContinuation(val `this$0`: CaseInvoker, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    @Throws(IOException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return `this$0`.process(this)
    }
}
