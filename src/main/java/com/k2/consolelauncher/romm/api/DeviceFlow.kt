package com.k2.consolelauncher.romm.api

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Runs the device-authorization polling loop so callers only decide what to do with each
// lifecycle event. Waiting is emitted once, after init succeeds, then the flow suspends for the
// server's suggested interval between polls; a slow-down answer adds 5 seconds to the interval.
//
// Terminates on exactly one of:
//   Expired  — elapsed >= expires_in, or the server reports the code expired
//   Denied   — server denies the request
//   Failed   — init or poll error; network errors end it after 3 consecutive failures
//   Approved — server approves and returns the token
internal fun deviceFlow(
    api: RommApi,
    request: DeviceInitRequest,
): Flow<DeviceFlowState> = flow {
    val maxRetries = 3
    val init = try {
        api.deviceInit(request)
    } catch (e: RommException) {
        emit(DeviceFlowState.Failed(e.failure))
        return@flow
    }

    emit(DeviceFlowState.Waiting(
        userCode = init.userCode,
        verificationUrl = api.serverUrl.parse(init.verificationPathComplete).toString(),
        expiresInSeconds = init.expiresIn,
    ))

    var intervalMs = init.interval * 1000L
    var elapsedMs = 0L
    var retryCount = 0

    while (true) {
        // The wait comes before each poll, so the first poll happens one interval after Waiting is
        // emitted.
        delay(intervalMs)
        elapsedMs += intervalMs

        // Elapsed time counts only the delays, not request time, so with expires_in 600 and
        // interval 5 the 120th wait ends it.
        if (elapsedMs >= init.expiresIn * 1000L) {
            emit(DeviceFlowState.Expired)
            return@flow
        }

        val poll = try {
            api.deviceToken(init.deviceCode)
        } catch (e: RommException) {
            // Only network errors are retried, and only until the third consecutive one; any other
            // failure ends the flow at once.
            if (e.failure is RommFailure.Network && ++retryCount < maxRetries) {
                continue
            }
            emit(DeviceFlowState.Failed(e.failure))
            return@flow
        }
        // A successful poll resets the count, so only back-to-back network failures add up to the
        // limit.
        retryCount = 0
        when (poll) {
            is DeviceTokenPoll.Approved -> {
                emit(DeviceFlowState.Approved(poll.token))
                return@flow
            }
            DeviceTokenPoll.Pending -> {}
            // Slow-down raises the wait for every later poll, e.g. 5000 ms becomes 10000 ms, and
            // it is never lowered again.
            DeviceTokenPoll.SlowDown -> intervalMs += 5000L
            DeviceTokenPoll.Expired -> {
                emit(DeviceFlowState.Expired)
                return@flow
            }
            DeviceTokenPoll.Denied -> {
                emit(DeviceFlowState.Denied)
                return@flow
            }
        }
    }
}
