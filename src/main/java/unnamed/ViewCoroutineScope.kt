@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A coroutine scope bound to a view.
 */
public interface ViewCoroutineScope : RouteProvider {

    /**
     * The view this scope is bound to.
     */
    public val view: View

    /**
     * The continuation is passed explicitly, so the caller manages resumption.
     */
    public fun submit(command: ViewCommand, continuation: ContinuationImpl)
}
