/*
 * Downloads move through a shared state map keyed by server and ROM id. A call to start records
 * the key as Queued and launches a job that waits on the queue mutex before run executes. Run then
 * publishes the later states on the same map: Preparing, Asking, Downloading, and finally Done,
 * Failed, Cancelled or NeedsSignIn. A prompt suspends run on a deferred kept in answers until
 * answerPrompt completes it. Failures, cancellations and sign-outs are also sent on ends, but a
 * successful download only reaches Done.
 */
package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.core.domain.games.RomFolder
import com.k2.consolelauncher.core.domain.games.RomLibraryGateway
import com.k2.consolelauncher.romm.api.RommException
import com.k2.consolelauncher.romm.api.RommFailure
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The RomM download queue. Each started ROM is planned with [DownloadPlanner], put into the
 * platform's ROM folder (asking for one when none is saved, and asking before replacing a
 * different copy), fetched and checked by [RomInstaller], and recorded in the [RommInstallStore].
 * Downloads run one at a time, in the order they were started; [host] is told while one runs.
 */
class DefaultRommDownloads(
    private val scope: CoroutineScope,
    private val installs: RommInstallStore,
    private val sessions: DownloadSessions,
    private val platforms: RommPlatformMap,
    private val library: RomLibraryGateway,
    private val prefs: RommDownloadPrefs,
    private val host: DownloadHost,
    private val clock: () -> Long = System::currentTimeMillis,
) : RommDownloads, RommDownloadControl {

    /**
     * Entries are only added or replaced, so a finished download keeps its last state until it is
     * started again.
     */
    private val statesFlow = MutableStateFlow<Map<DownloadKey, DownloadState>>(emptyMap())
    override val states: StateFlow<Map<DownloadKey, DownloadState>> = statesFlow.asStateFlow()

    /**
     * tryEmit never suspends; the 16 extra slots hold end events for collectors that fall behind.
     */
    private val endsFlow = MutableSharedFlow<RommDownloadEnd>(extraBufferCapacity = 16)
    override val ends: Flow<RommDownloadEnd> = endsFlow.asSharedFlow()

    private val jobs = ConcurrentHashMap<DownloadKey, Job>()
    /**
     * At most one pending prompt per download: ask stores the deferred, and answerPrompt or run's
     * finally block removes it.
     */
    private val answers = ConcurrentHashMap<DownloadKey, CompletableDeferred<PromptAnswer>>()
    private val queue = Mutex()

    override fun flow(): Flow<List<RommInstall>> = installs.all

    override suspend fun installedRomId(uri: String): Long? =
        installs.snapshot().firstOrNull { uri in it.localUris }?.romId

    override fun start(romId: Long, serverId: String) {
        val key = DownloadKey(serverId, romId)
        // The lock makes the active check and the insert one step, so two concurrent starts for
        // one key cannot launch two jobs.
        synchronized(jobs) {
            // A download already queued or running for this ROM is not started twice.
            if (jobs[key]?.isActive == true) return
            updateState(key, DownloadState.Queued(states.value[key]?.title.orEmpty()))
            // The job starts at once but suspends on the queue mutex until earlier runs release
            // it.
            jobs[key] = scope.launch { queue.withLock { run(key) } }
        }
    }

    override fun answerPrompt(key: DownloadKey, answer: PromptAnswer) {
        // Removing before completing means an answer with no pending prompt, or a second answer,
        // is ignored.
        answers.remove(key)?.complete(answer)
    }

    override fun cancel(key: DownloadKey) {
        jobs[key]?.cancel()
    }

    fun updateState(key: DownloadKey, state: DownloadState) {
        statesFlow.update { it + (key to state) }
    }

    /**
     * The session is taken before host.onStart, so a signed-out run returns without showing the
     * notification and never reaches the finally block.
     */
    private suspend fun run(key: DownloadKey) {
        var title = states.value[key]?.title.orEmpty()
        var plan: DownloadPlan? = null
        var installer: RomInstaller? = null
        val session = sessions.apiSession()
        if (session == null) {
            updateState(key, DownloadState.NeedsSignIn(title))
            endsFlow.tryEmit(RommDownloadEnd(key.serverId, key.romId, cancelled = false, reason = "Signed out"))
            return
        }
        host.onStart()
        try {
            updateState(key, DownloadState.Preparing(title))
            val rom = session.openFile(key.romId) ?: return fail(key, title, DownloadFailure.NotOnServer)
            title = rom.displayName
            val platform = platforms.shortName(key.serverId, rom) ?: return fail(key, title, DownloadFailure.NoFolder)
            var ready = when (val planned = DownloadPlanner.planDownload(key.serverId, rom, platform)) {
                is PlanResult.Ready -> planned.plan
                else -> return fail(key, title, DownloadFailure.NothingToInstall)
            }
            // Plan and installer are kept outside the try so the cancellation handler can delete
            // what was already written.
            plan = ready
            val folder = folderFor(key, title, platform) ?: return fail(key, title, DownloadFailure.NoFolder)
            if (!DownloadPlanner.hasEnoughSpace(ready, folder.freeBytes)) return fail(key, title, DownloadFailure.NoSpace)
            val romInstaller = RomInstaller(library.openSink(folder), session)
            installer = romInstaller
            if (romInstaller.inspect(ready) == Existing.Different) {
                // Any answer other than a resolved conflict is treated as a cancel, and the throw
                // sends the run to the cancellation handler.
                val answer = ask(key, title, DownloadPrompt.Conflict(key, title)) as? PromptAnswer.ResolvedConflict
                    ?: throw CancellationException("no answer")
                // For any other choice the plan stays the same and the existing copy is replaced.
                if (answer.choice == ConflictChoice.KeepBoth) ready = romInstaller.keepBoth(ready)
                plan = ready
            }
            // Sizes of every planned file; for example, files of 300 and 700 bytes give a total of
            // 1000.
            val total = ready.files.sumOf { it.sizeBytes }
            val installed = romInstaller.install(ready) { index, _, done ->
                updateState(key, DownloadState.Downloading(title, index, ready.files.size, done, total))
            }
            // File ids and MD5s are saved with the install.
            installs.save(
                RommInstall(key.serverId, key.romId, installed.uris, clock()),
                ready.files.map { it.fileId.toLong() },
                installed.md5s,
            )
            updateState(key, DownloadState.Done(title))
        } catch (e: CancellationException) {
            // What a cancelled run had already put down is deleted.
            withContext(NonCancellable) { installer?.cancel(plan) }
            // The exception is rethrown so the job itself ends as cancelled.
            updateState(key, DownloadState.Cancelled(title))
            endsFlow.tryEmit(RommDownloadEnd(key.serverId, key.romId, cancelled = true))
            throw e
        } catch (e: RommException) {
            if (e.failure is RommFailure.NotAuthenticated) {
                updateState(key, DownloadState.NeedsSignIn(title))
                endsFlow.tryEmit(RommDownloadEnd(key.serverId, key.romId, cancelled = false, reason = "Signed out"))
            } else {
                fail(key, title, failureOf(e.failure))
            }
        } catch (e: Md5MismatchException) {
            fail(key, title, DownloadFailure.Checksum)
        } catch (e: SizeMismatchException) {
            fail(key, title, DownloadFailure.Checksum)
        } catch (e: IOException) {
            fail(key, title, DownloadFailure.Storage)
        } finally {
            // Clearing the pending answer makes a late answerPrompt a no-op, and onStop is paired
            // with the earlier onStart.
            answers.remove(key)
            session.close()
            host.onStop()
        }
    }

    /** The saved folder for [platform], else the one the user picks now; null when none is given. */
    private suspend fun folderFor(key: DownloadKey, title: String, platform: String): RomFolder? {
        library.loadFolder(platform)?.let { return it }
        // A conflict answer cannot name a folder, so it yields null and the run fails with
        // NoFolder.
        return when (val answer = ask(key, title, DownloadPrompt.PickFolder(key, title, platform))) {
            is PromptAnswer.PickedTree -> RomFolder(answer.treeUri).also { library.saveFolder(platform, it) }
            is PromptAnswer.ChoseFolder -> answer.folder.also { if (answer.alwaysUse) library.saveFolder(platform, it) }
            is PromptAnswer.ResolvedConflict -> null
        }
    }

    /** Shows [prompt] through the download's state and waits for [answerPrompt]. */
    private suspend fun ask(key: DownloadKey, title: String, prompt: DownloadPrompt): PromptAnswer {
        // The deferred is registered before the Asking state goes out, so an answer sent in
        // reaction to that state finds it.
        val answer = CompletableDeferred<PromptAnswer>()
        answers[key] = answer
        updateState(key, DownloadState.Asking(title, prompt))
        return answer.await()
    }

    private fun fail(key: DownloadKey, title: String, reason: DownloadFailure) {
        updateState(key, DownloadState.Failed(title, reason))
        endsFlow.tryEmit(RommDownloadEnd(key.serverId, key.romId, cancelled = false, reason = reason.name))
    }

    /**
     * NotFound and Forbidden map to their own failures; every other RomM failure counts as
     * Network.
     */
    private fun failureOf(failure: RommFailure): DownloadFailure = when (failure) {
        is RommFailure.NotFound -> DownloadFailure.NotOnServer
        is RommFailure.Forbidden -> DownloadFailure.Forbidden
        else -> DownloadFailure.Network
    }
}
