/*
 * Hosts composable content for one request at a time: runSuspend wraps the request in an
 * ActiveRequest and runs a show block through the channel at default mutate priority, while
 * renderContent draws content only while the state holder holds an active request.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposeContentHost(
    val content: @Composable (ActiveRequest, HostRequest, () -> Unit) -> Unit,
) : SuspendRunner {
    val channel: ContentChannel = ContentChannel()

    val stateHolder = AtomicHelper.mutableState(null)

    override suspend fun runSuspend(request: HostRequest) {
        val activeRequest = ActiveRequest(request)
        val showBlock = ShowRequestBlock(this, activeRequest, null, 3)
        val channel = this.channel
        CoreUtils.runSuspendingWithProbe(
            MutateBlock(MutatePriority.Default, channel, showBlock, null),
        )
    }

    @Composable
    fun renderContent(onDismiss: () -> Unit) {
        val value = stateHolder.value as ActiveRequest? ?: return
        content(value, value.request, onDismiss)
    }
}
