/*
 * Keeps ScreenScraperClient.requestApi's state between resumptions: the untyped fields hold values
 * saved across suspension points, and label records progress. On resume it stores the delivered
 * value, sets label's sign bit and calls requestApi again with null type and query, passing
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    val owner: ScreenScraperClient,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var stateValue: Any? = null
    var label1Value: Any? = null
    var label2Value: Any? = null
    var label3Value: Any? = null
    var outerDepth: Any? = null
    var innerDepth: Any? = null
    var insets: Any? = null
    var requestValue: Any? = null
    var boundsValue: Any? = null
    var result: Any? = null
    var stateIndex: Int = 0
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.requestApi(
            type = null,
            query = null,
            continuation = this,
        )
    }
}
