package com.k2.consolelauncher.romm.installs

import com.k2.consolelauncher.romm.account.RommSession
import com.k2.consolelauncher.romm.api.DeviceCreateRequest
import com.k2.consolelauncher.romm.api.InstallRequest
import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.api.RommException
import com.k2.consolelauncher.romm.api.RommFailure
import com.k2.consolelauncher.romm.download.RommDownloadEnd
import com.k2.consolelauncher.romm.download.RommDownloads
import com.k2.consolelauncher.romm.download.RommInstall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Runs send-to-device against the user's active server:
 *
 *  - [claim] takes the requests waiting for this device and starts each
 *    download. A rom the device already has is reported as already
 *    installed instead of downloaded.
 *  - [onEnd] records a failed outcome for a download this feature started
 *    and reports it.
 *  - [poll] is check-in recovery: it claims what is still waiting and
 *    reports every ledger entry that is ready.
 *
 * @param downloads where installs are started and listed.
 * @param ledger the device-local record of what this client took.
 * @param deviceName the server-facing device label, used when a device is
 *   registered.
 * @param clock time source for claim times and the give-up policy.
 */
class RommSendToDevice(
    private val session: RommSession,
    private val downloads: RommDownloads,
    private val ledger: InstallLedger,
    private val settings: SendToDeviceSettings,
    private val notifier: RommInstallNotifier,
    private val deviceName: () -> String,
    private val clientVersion: String,
    private val clock: () -> Long = System::currentTimeMillis,
    /**
     * How long a download may stay unfinished before the ledger records a
     * failed outcome instead of waiting on it again.
     */
    private val giveUpAfterMillis: Long = 7L * 24 * 60 * 60 * 1000,
) {
    /**
     * Every run below reads and then writes the ledger and can suspend in
     * between, so runs are serialized to keep each run's reads and writes
     * together.
     */
    private val mutex = Mutex()

    /**
     * Turns send-to-device on or off for the active server. Turning it on
     * resolves this device's id and claims what is already waiting.
     */
    suspend fun setEnabled(enabled: Boolean): SendToDeviceResult = mutex.withLock {
        val result = session.withApi { serverId, api ->
            if (!enabled) {
                settings.save(settings.state.value.copy(enabled = false, serverId = serverId))
                return@withApi SendToDeviceResult.Done
            }
            val deviceId = try {
                deviceIdFor(serverId, api)
            } catch (e: RommException) {
                return@withApi SendToDeviceResult.Failed(e.failure)
            } catch (e: IOException) {
                return@withApi SendToDeviceResult.Failed(RommFailure.Network(e.message ?: e.toString()))
            }
            // The setting is stored before claiming, so the device id is kept even if the claim
            // fails or is refused.
            settings.save(settings.state.value.copy(enabled = true, serverId = serverId, deviceId = deviceId))
            claimRefused(serverId, api, deviceId)?.let { refused ->
                return@withApi SendToDeviceResult.Failed(refused)
            }
            SendToDeviceResult.Done
        }
        // withApi gives null when there is no session, which is reported as signed out.
        result ?: SendToDeviceResult.SignedOut
    }

    /** Reports finished installs as they are recorded, and downloads that ended unfinished, for as long as [scope] runs. */
    fun watch(scope: CoroutineScope) {
        scope.launch { downloads.flow().collect { onInstalls(it) } }
        scope.launch { downloads.ends.collect { onEnd(it) } }
    }

    /** Reports outcomes against [installs] while send-to-device is on. */
    suspend fun onInstalls(installs: List<RommInstall>) {
        mutex.withLock {
            val state = settings.state.value
            // With no stored device id there is nothing to report under, so the call does nothing.
            if (!state.enabled || state.deviceId == null) return
            session.withApi { serverId, api ->
                runQuietly { settle(serverId, api, state.deviceId, installs) }
            }
        }
    }

    /**
     * Records a failed outcome for the taken entry of the ended download, if
     * there is one, and reports it when this device has an id.
     */
    suspend fun onEnd(end: RommDownloadEnd) {
        mutex.withLock {
            // Only the first taken entry for this server and rom is marked as failed; entries
            // already in a report stage are left as they are.
            val entry = ledger.readAll().firstOrNull {
                it.serverId == end.serverId && it.romId == end.romId && it.stage == InstallStage.Taken
            } ?: return@withLock
            // Record first, so a report lost in transit is made again later.
            ledger.add(
                entry.copy(
                    stage = InstallStage.ReportFailed,
                    reason = if (end.cancelled) "Canceled on the device" else (end.reason ?: "Download failed"),
                ),
            )
            val state = settings.state.value
            // The failure stays in the ledger and is reported by a later poll once a device id
            // exists.
            if (state.deviceId == null) return@withLock
            session.withApi { serverId, api ->
                runQuietly { settle(serverId, api, state.deviceId, downloads.flow().first()) }
            }
        }
    }

    /**
     * Check-in recovery while send-to-device is on. Returns how many
     * downloads were started.
     */
    suspend fun poll(): Int = mutex.withLock {
        val state = settings.state.value
        if (!state.enabled || state.deviceId == null) return@withLock 0
        // A signed-in credential that names another device is not used for
        // this device's install calls.
        val credentialDeviceId = session.getCredentials()?.deviceId
        // If the credential has no device id, the stored one is used.
        if (credentialDeviceId != null && credentialDeviceId != state.deviceId) {
            return@withLock 0
        }
        session.withApi { serverId, api ->
            val started = claim(serverId, api, state.deviceId)
            // A failed claim throws past this line, so settle runs only after a successful claim.
            runQuietly { settle(serverId, api, state.deviceId, downloads.flow().first()) }
            started
        } ?: 0
    }

    /** Claims what is waiting for [deviceId] and returns how many downloads were started. */
    private suspend fun claim(
        serverId: String,
        api: RommApi,
        deviceId: String,
    ): Int {
        // Roms already in the download list for this server count as present; a request for one of
        // them is reported as already installed instead of starting another download.
        val started = downloads.flow().first()
            .filter { it.serverId == serverId }
            .map { it.romId }
            .toSet()
        val fetched = api.claimInstalls(deviceId)
        var count = 0
        for (install in fetched) {
            // A request already in the ledger is never claimed again.
            if (install.id in ledger.readAll().map { it.requestId }) continue

            // The server gives the rom id in a form that must be converted; a value that is not a
            // valid number throws here and ends the whole claim.
            val romId = install.romId.toLong()
            val done = romId in started
            // The entry is written before the report or the download start, so a crash after this
            // line leaves a record that the next settle picks up.
            ledger.add(
                InstallEntry(
                    requestId = install.id,
                    serverId = serverId,
                    deviceId = deviceId,
                    romId = romId,
                    // A rom we already have needs only its outcome reported;
                    // it never touches the download queue.
                    stage = if (done) InstallStage.ReportAlreadyInstalled else InstallStage.Taken,
                    claimedAt = clock(),
                ),
            )
            if (done) {
                if (report(api, deviceId, install.id, "already_installed", null)) {
                    // Removed only once the report is finished with; otherwise the entry waits in
                    // the ledger for the next check-in.
                    ledger.remove(install.id)
                }
                continue
            }
            downloads.start(romId, serverId)
            // A null title still shows the notification; the title lookup swallows its own
            // failures so a missing rom never stops the claim.
            notifier.showInstallNotification(romId, titleOf(api, install))
            count++
        }
        return count
    }

    /**
     * Reports the outcome of every ledger entry for this server and device.
     * A taken entry whose rom is in [finished] is done; one that has waited
     * longer than [giveUpAfterMillis] has failed; any other is handed to the
     * download queue again and left unreported.
     */
    private suspend fun settle(
        serverId: String,
        api: RommApi,
        deviceId: String,
        finished: List<RommInstall>,
    ) {
        val finishedRoms = finished.filter { it.serverId == serverId }.map { it.romId }.toSet()

        val entries = ledger.readAll().filter { it.serverId == serverId && it.deviceId == deviceId }
        for (entry0 in entries) {
            var entry = entry0
            if (entry.stage == InstallStage.Taken) {
                // The set of finished roms is built once before the loop, so downloads that finish
                // during the loop are seen on the next settle.
                if (entry.romId in finishedRoms) {
                    entry = entry.copy(
                        stage = InstallStage.ReportDone,
                    )
                    ledger.add(entry)
                } else {
                    // Within the give-up window the download is started again and nothing is
                    // reported. For example, with the default of seven days (604,800,000 ms), an
                    // entry claimed six days ago is restarted, and one claimed eight days ago is
                    // reported as failed.
                    if (clock() - entry.claimedAt <= giveUpAfterMillis) {
                        downloads.start(entry.romId, serverId)
                        continue
                    }
                    entry = entry.copy(
                        stage = InstallStage.ReportFailed,
                        reason = "Download did not finish",
                    )
                    ledger.add(entry)
                }
            }
            val status = when (entry.stage) {
                InstallStage.ReportDone -> "done"
                InstallStage.ReportAlreadyInstalled -> "already_installed"
                InstallStage.ReportFailed -> "failed"
                // Unreachable for an entry that was taken on entry to the loop, since it was moved
                // to a report stage above; the branch keeps the when exhaustive.
                InstallStage.Taken -> continue
            }
            if (report(api, deviceId, entry.requestId, status, entry.reason)) {
                ledger.remove(entry.requestId)
            }
        }
    }

    /**
     * The id of this device on [serverId]: the signed-in credential's, else
     * the one stored for that server, else a newly registered one.
     */
    private suspend fun deviceIdFor(serverId: String, api: RommApi): String {
        // The credential's device id wins even when another id is stored for this server.
        session.getCredentials()?.deviceId?.let { return it }
        // A stored id is reused only if it was saved for this same server; otherwise a new device
        // is registered on every enable.
        settings.state.value.takeIf { it.serverId == serverId }?.deviceId?.let { return it }
        val created = api.createDevice(DeviceCreateRequest(name = deviceName(), clientVersion = clientVersion))
        return created.deviceId
    }

    /**
     * Claims what is waiting and returns the server's refusal if it forbids
     * this device; any other failure counts as no refusal.
     */
    private suspend fun claimRefused(serverId: String, api: RommApi, deviceId: String): RommFailure.Forbidden? =
        try {
            claim(serverId, api, deviceId)
            null
        } catch (e: RommException) {
            // Only a forbidden answer counts as lost access; any other server error leaves
            // send-to-device on, with the waiting requests claimed on a later poll.
            e.failure as? RommFailure.Forbidden
        } catch (e: CancellationException) {
            throw e
        } catch (_: IOException) {
            null
        }

    /** Runs [action] without letting a server or connection failure escape. */
    private suspend fun runQuietly(action: suspend () -> Unit) {
        try {
            action()
        } catch (_: RommException) {
            // The ledger still knows what needs reporting.
        } catch (e: CancellationException) {
            throw e
        } catch (_: IOException) {
        }
    }

    /** Returns whether the entry is finished with, reported or not. */
    private suspend fun report(api: RommApi, deviceId: String, requestId: String, status: String, error: String?): Boolean =
        try {
            api.reportInstall(deviceId, requestId, status, error)
            true
        } catch (e: RommException) {
            // Nothing will ever change about the answer: stop asking.
            e.failure is RommFailure.NotFound || e.failure is RommFailure.BadRequest ||
                e.failure is RommFailure.Invalid || e.failure is RommFailure.Conflict
        } catch (e: CancellationException) {
            throw e
        } catch (_: IOException) {
            // Lost in transit; the entry stays for the next check-in.
            false
        }

    /** The rom's title for a notification, or null if it cannot be fetched. */
    private suspend fun titleOf(api: RommApi, install: InstallRequest): String? = try {
        api.rom(install.romId).displayName
    } catch (_: RommException) {
        null
    } catch (_: IOException) {
        null
    }
}
