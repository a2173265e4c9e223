/*
 * Pointer-input suspend lambda whose mode picks one of four gesture loops, with target cast to the
 * type that mode needs. Mode 0 follows a pressed pointer in a PointerTracker until every pointer
 * is released. Mode 1 waits for a change on the pass given as target. Mode 2 consumes a press,
 * reports its position and consumes the next change. Any other mode reports busy or idle for each
 * initial-pass event.
 */
package unnamed

class StateCollectionLambda(val target: Any?, val mode: Int) : suspend (PointerScope) -> Any? {

    override suspend fun invoke(scope: PointerScope): Any? {
        val pass = PointerPass.Main
        when (mode) {
            0 -> {
                val tracker = target as PointerTracker
                val down = PointerWaits.awaitDown(scope)
                tracker.pointerId = down.id
                tracker.position = down.position
                while (true) {
                    val changes = scope.awaitEvent(pass).changes
                    // Only pointers that are still held keep the gesture going.
                    val pressed = changes.filter { it.pressed }
                    // Keeps the tracked pointer while it is held, else switches to the last
                    // pressed one; e.g. tracking 1 with only 2 pressed moves to 2.
                    val current = pressed.firstOrNull { it.id == tracker.pointerId } ?: pressed.lastOrNull()
                    if (current != null) {
                        tracker.pointerId = current.id
                        tracker.position = current.position
                    }
                    if (pressed.isEmpty()) {
                        tracker.pointerId = -1L
                        return Unit
                    }
                }
            }
            1 -> {
                return PointerWaits.awaitChange(scope, target as PointerPass)
            }
            2 -> {
                val down = SharedUtils.awaitPress(scope)
                down.consume()
                @Suppress("UNCHECKED_CAST")
                val onPress = target as (PointerOffset) -> Any?
                onPress(PointerOffset(down.position))
                PointerWaits.awaitChange(scope, pass)?.consume()
                return Unit
            }
            else -> {
                val callback = target as BooleanCallback
                var event = scope.awaitEvent(PointerPass.Initial)
                while (true) {
                    // This loop has no exit, so it runs until the coroutine is cancelled.
                    callback.invoke(!PointerEventChecks.isIdle(event))
                    event = scope.awaitEvent(PointerPass.Initial)
                }
            }
        }
    }
}
