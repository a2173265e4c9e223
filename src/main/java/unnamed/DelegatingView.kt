/*
 * Wraps a ViewCoroutineScope and passes its coroutine context and view straight through.
 * startSession builds a SessionBlock from the transform and request, awaits it inside an
 * InterceptBlock that shares ref, then calls Checks.complete.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class DelegatingView(
	val delegate : ViewCoroutineScope,
	val ref      : AtomicReference<Any?>,
	val transform : SessionInterceptor
) : ViewCoroutineScope {

	val scope : ViewCoroutineScope = delegate

	override fun getCoroutineContext() : CoroutineContext = scope.getCoroutineContext()

	override fun getView() : View = scope.getView()

	override suspend fun startSession(request : SessionRequest) {
		val setter = NodeSetter.DEFAULT
		val block = SessionBlock(transform, request, delegate, null, 13)
		ComposableLambdas.await(InterceptBlock(setter, ref, block, null, 21))
		Checks.complete()
	}
}
