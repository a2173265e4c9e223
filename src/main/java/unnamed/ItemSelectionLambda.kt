/*
 * Runs a suspend block that, while the selection controller is active, finds the item whose key
 * equals the controller's key state. If that item has a page and the candidate is not the same
 * reference as the last value, the block writes the candidate, index and page into the
 * controller's states and applies the selection with all captured states. create copies every
 * captured value into a new instance, and invoke starts that instance with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ItemSelectionLambda(
    val controller: SelectionWrapper,
    val itemSource: ItemsWrapper,
    val pageSource: PagesWrapper,
    val candidate: Any?,
    val pendingState: fd5,
    val pageOffset: FloatWrapper,
    val positionState: fd5,
    val config: ConfigWrapper,
    val scrollState: fd5,
    val offsetState: fd5,
    val sizeState: fd5,
    val visibleState: fd5,
    val enabledState: fd5,
    val expandedState: fd5,
    val focusState: fd5,
    val countState: fd5,
    val labelState: fd5,
    val progressState: fd5,
    val alphaState: fd5,
    val scaleState: fd5,
    val content: ComposableLambda2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return ItemSelectionLambda(
            controller, itemSource, pageSource, candidate, pendingState, pageOffset, positionState, config,
            scrollState, offsetState, sizeState, visibleState, enabledState, expandedState, focusState,
            countState, labelState, progressState, alphaState, scaleState, content,
            completion as Continuation<Any?>
        )
    }

    /**
     * invoke discards invokeSuspend's result and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1 as qj1, p2 as Continuation<Any?>) as ItemSelectionLambda
        val vx = Unit
        lambda.invokeSuspend(vx)
        return vx
    }

    override fun invokeSuspend(result: Any?): Any? {
        Results.throwOnFailure(result)
        val selection = controller
        val keyState = selection.keyState
        val isActive = selection.isActive()
        val vx = Unit

        if (!isActive) {
            return vx
        }
        val items = itemSource
        val iterator = items.items().iterator()
        var index = 0
        // Linear search for the key. Example: keys [x, y, z] with key state y give index 1, and no
        // match gives -1.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            if (Objects2.areEqual((iterator.next() as EntryWrapper).key, keyState.value as String)) {
                break
            }
            index++
        }
        // When no page comes back for the found index, the block ends without changing anything.
        val page = CollectionUtils.getOrNull(index, pageSource.pages) as PageWrapper?
        if (page == null) {
            return vx
        }
        val itemList = items.items()
        // isActive is checked a second time before any state is written.
        if (selection.isActive()) {
            val last = selection.lastValue
            val value = candidate
            // A candidate that is the same reference as lastValue leaves the selection untouched.
            if (value === last) {
                return vx
            }
            // The item at the index is read again from a fresh items() call and must still carry
            // the key, otherwise nothing is written.
            val entry = CollectionUtils.getOrNull(index, itemList) as EntryWrapper?
            if (!Objects2.areEqual(entry?.key, keyState.value as String)) {
                return vx
            }
            selection.valueState.value = value
            // lastValue is cleared once the candidate has been written.
            selection.lastValue = null
            selection.indexState.value = Integer.valueOf(index)
            selection.pageState.value = page
            selection.targetIndexState.value = Integer.valueOf(index)
            selection.updateItems(CollectionUtils.toList(itemList))
            // pendingState is reset to null before it is passed to applySelection.
            val parameter = pendingState
            parameter.value = null
            ComposeUtils.applySelection(
                selection,
                pageOffset,
                positionState,
                value,
                config,
                scrollState,
                offsetState,
                sizeState,
                visibleState,
                enabledState,
                expandedState,
                focusState,
                countState,
                labelState,
                progressState,
                alphaState,
                scaleState,
                parameter,
                content,
                page
            )
        }
        return vx
    }
}
