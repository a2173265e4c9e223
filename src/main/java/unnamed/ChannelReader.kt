/*
 * Copies bytes from a readable channel into a ReadBuffer until the buffer is closed, suspending on
 * the selector whenever a read returns nothing. When a ReadTimeout is given, each read attempt
 * runs between guard.start and guard.stop. Read interest is cleared on entry and switched on only
 * right before each select. On any exit, normal or by exception, a socket channel's input side is
 * shut down.
 */
package unnamed

import java.nio.channels.ClosedChannelException
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SocketChannel

internal class ChannelReader(
    private val permit: Permit,
    private val timeout: ReadTimeout?,
    private val buffer: ReadBuffer,
    private val channel: ReadableByteChannel,
    private val handler: ReadHandler,
) {
    suspend operator fun invoke(scope: ReadScope) {
        var guard: ReadGuard? = null
        try {
            // Interest stays off until the loop actually has to wait, when it is switched on just
            // before each select.
            permit.setInterest(AccessMode.READ, false)
            guard = timeout?.let { spec ->
                IdGenerator.createTimeout(
                    scope,
                    "reading-direct",
                    spec.timeout,
                    ReadLambda(buffer, null, 0),
                )
            }
            while (true) {
                if (!buffer.isClosed()) {
                    if (guard == null) {
                        val n = ContextOps.readFrom(buffer, channel)
                        // A count of -1 means end of stream; closing the buffer sends the next
                        // loop pass into the exit branch.
                        if (n == -1) {
                            buffer.close()
                        } else if (n <= 0) {
                            // Nothing read yet: flush, then wait for readability until data arrives
                            buffer.flush()
                            do {
                                permit.setInterest(AccessMode.READ, true)
                                handler.select(permit, AccessMode.READ)
                            } while (ContextOps.readFrom(buffer, channel) == 0)
                        }
                    } else {
                        guard.start()
                        try {
                            val n = ContextOps.readFrom(buffer, channel)
                            if (n == -1) {
                                buffer.close()
                            } else if (n <= 0) {
                                buffer.flush()
                                do {
                                    permit.setInterest(AccessMode.READ, true)
                                    handler.select(permit, AccessMode.READ)
                                } while (ContextOps.readFrom(buffer, channel) == 0)
                            }
                        } finally {
                            // Runs even if the read or select throws, so the guard is never left
                            // started.
                            guard.stop()
                        }
                    }
                } else {
                    // The buffer is closed, so cancel the timeout job, rethrow any stored cause,
                    // otherwise close it and leave the loop.
                    guard?.job?.cancel(null)
                    val e = buffer.closedCause()
                    if (e != null) throw e
                    buffer.close()
                    break
                }
            }
        } finally {
            // Runs on every exit, including the rethrow above; a ClosedChannelException from an
            // already closed channel is ignored.
            if (channel is SocketChannel) {
                try {
                    // The Config flag picks the channel's own shutdownInput or the one on its
                    // socket.
                    if (Config.channelShutdownSupported) channel.shutdownInput() else channel.socket().shutdownInput()
                } catch (_: ClosedChannelException) {
                }
            }
        }
    }
}
