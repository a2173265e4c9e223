/*
 * Handles the status broadcast of a self-update install session and writes the result into the
 * UpdaterController, if Koin has started and has one. A silent install that asks for confirmation
 * has its session abandoned and the state reset to Idle. A success clears the failure counter and
 * runs a Relauncher, on a background thread kept alive with goAsync where possible. Any other
 * status goes to handleInstallStatus and, unless it is a pending user action, is mapped to an
 * UpdateFailure. The SILENT, WITH_DM and OPTIMISE extras select which controller fields each
 * branch touches.
 */
package com.k2.consolelauncher.updater

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import com.k2.consolelauncher.core.data.install.handleInstallStatus
import com.k2.consolelauncher.core.domain.OptimiseOutcome
import com.k2.consolelauncher.core.domain.UpdateFailure
import com.k2.consolelauncher.core.domain.UpdateInstallState
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.update
import org.koin.core.context.GlobalContext

/**
 * Receives the status broadcast of a self-update install session.
 *
 * A silent install that still needs a confirmation is abandoned so the regular
 * prompt can ask. A successful install relaunches what the user had open, and a
 * failed one is mapped to an [UpdateFailure] for the updater state.
 */
internal class UpdateInstallReceiver : BroadcastReceiver() {

    /**
     * Handed to the Relauncher as its settleMillis; 3000 ms.
     */
    private val relaunchDelayMillis: Long = 3_000

    override fun onReceive(context: Context, intent: Intent) {
        // Any broadcast with another action is ignored, so a stray intent cannot change the
        // updater state.
        if (intent.action != "com.k2.consolelauncher.UPDATE_INSTALL_STATUS") return
        // Int.MIN_VALUE as the default means a missing status matches none of the PackageInstaller
        // constants and falls through to the else branch.
        val status = intent.getIntExtra(
            PackageInstaller.EXTRA_STATUS,
            Int.MIN_VALUE,
        )
        val silent = intent.getBooleanExtra("com.k2.consolelauncher.extra.SILENT", false)
        val withDm = intent.getBooleanExtra("com.k2.consolelauncher.extra.WITH_DM", false)
        val optimise = intent.getBooleanExtra("com.k2.consolelauncher.extra.OPTIMISE", false)
        // Null when Koin has not started or holds no UpdaterController; every controller step
        // below is then skipped, while the session abandon, the relaunch and handleInstallStatus
        // still run.
        val controller = GlobalContext.getOrNull()?.getOrNull<UpdaterController>()
        when {
            // The silent install needs the user to confirm. Back out and let the
            // regular prompt ask.
            status == PackageInstaller.STATUS_PENDING_USER_ACTION && silent -> {
                ClLog.info(
                    category = LogCategory.Online,
                    tag = "UpdateInstall",
                    message = "Android wants a confirmation for the silent install; the popup will ask",
                )
                // Only a non-negative session id is abandoned; the -1 default covers a missing
                // extra.
                intent.getIntExtra(PackageInstaller.EXTRA_SESSION_ID, -1)
                    .takeIf { it >= 0 }
                    ?.let { context.packageManager.packageInstaller.abandonSession(it) }
                controller?.let {
                    it.optimisedOnce = true
                    // An optimise run records Failed(ConfirmationNeeded), while a plain update
                    // clears lastPromptedVersion instead; in both cases the install state then
                    // returns to Idle.
                    if (optimise) {
                        it.setOptimiseOutcome(
                            OptimiseOutcome.Failed(
                                UpdateFailure.ConfirmationNeeded,
                            ),
                        )
                    } else {
                        it.prefs.lastPromptedVersion = null
                    }
                    it.stateFlow.update { s -> s.copy(install = UpdateInstallState.Idle) }
                }
            }
            // Installed: relaunch what was open before the update.
            status == PackageInstaller.STATUS_SUCCESS -> {
                controller?.let {
                    it.userInitiated = false
                    // A success resets the persisted failure counter that bumpFailureCount raises
                    // in the failure branch.
                    it.prefs.failureCount = 0
                    if (optimise) it.setOptimiseOutcome(OptimiseOutcome.Succeeded)
                }
                // API 33 added the typed getParcelableExtra, and older releases need the
                // deprecated form; either returns null when the extra is absent, and that null is
                // passed on to LaunchRequest.
                val launchIntent = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(
                        "com.k2.consolelauncher.extra.RELAUNCH",
                        PendingIntent::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<PendingIntent>(
                        "com.k2.consolelauncher.extra.RELAUNCH",
                    )
                }
                // Watch for any activity starting so the relaunch can tell whether
                // something already came up.
                val appContext = context.applicationContext
                // If the application context is not an Application, no lifecycle callbacks are
                // registered and the unregister calls below do nothing.
                val application = appContext as? Application
                val watcher = ActivityStartWatcher()
                application?.registerActivityLifecycleCallbacks(watcher)
                val launch = LaunchRequest(launchIntent, context)
                val relaunch = Relauncher(
                    launch = launch,
                    started = StartedCheck(watcher),
                    notifyOpen = NotifyOpen(
                        context = context,
                        optimise = optimise,
                    ),
                    settleMillis = relaunchDelayMillis,
                )
                // goAsync keeps the broadcast alive after onReceive returns so the relaunch runs
                // off the main thread; the finally block unregisters the watcher and calls finish
                // even if run throws. When goAsync gives null, run executes inline instead.
                val pending = goAsync()
                if (pending != null) {
                    thread(name = "relaunch") {
                        try {
                            relaunch.run()
                        } finally {
                            application?.unregisterActivityLifecycleCallbacks(watcher)
                            pending.finish()
                        }
                    }
                } else {
                    // This inline path blocks the receiver's thread for as long as run takes.
                    relaunch.run()
                    application?.unregisterActivityLifecycleCallbacks(watcher)
                }
            }
            else -> {
                // Every remaining status, including a pending user action on a non-silent install,
                // is handed to handleInstallStatus first.
                handleInstallStatus(
                    context = context,
                    intent = intent,
                    tag = "UpdateInstall",
                )
                // A pending user action is not a failure, so only real failure statuses reach the
                // mapping below.
                if (status != PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    val error = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                    ClLog.debug(
                        category = LogCategory.Online,
                        tag = "UpdateInstall",
                        message = "Install failed, status $status: $error",
                    )
                    // Map the system status to an UpdateFailure.
                    controller?.let {
                        val failure = when {
                            // Order matters: a VERIFICATION_FAILURE message wins over the status
                            // code, so it maps to Blocked even when the status is
                            // STATUS_FAILURE_ABORTED.
                            error?.contains("VERIFICATION_FAILURE") == true ->
                                UpdateFailure.Blocked

                            status == PackageInstaller.STATUS_FAILURE_ABORTED ->
                                UpdateFailure.Cancelled

                            status == PackageInstaller.STATUS_FAILURE_BLOCKED ->
                                UpdateFailure.Blocked

                            status == PackageInstaller.STATUS_FAILURE_STORAGE ->
                                UpdateFailure.StorageFull

                            status == PackageInstaller.STATUS_FAILURE_INCOMPATIBLE ||
                            status == PackageInstaller.STATUS_FAILURE_CONFLICT ->
                                UpdateFailure.Incompatible

                            else -> UpdateFailure.Unknown
                        }
                        // The counter is raised on every mapped failure, tagged with whether dex
                        // metadata was part of the session.
                        it.bumpFailureCount(withDexMetadata = withDm)
                        if (optimise) {
                            it.setOptimiseOutcome(OptimiseOutcome.Failed(failure))
                        } else {
                            // Only a user-started update surfaces its failure, and a cancel is
                            // never surfaced; userInitiated is reset in this branch either way.
                            if (
                                it.userInitiated &&
                                failure != UpdateFailure.Cancelled
                            ) {
                                it.failureFlow.value = failure
                            }
                            it.userInitiated = false
                        }
                        // The install state records the mapped failure for both optimise and
                        // update runs.
                        it.stateFlow.update { s -> s.copy(install = UpdateInstallState.Failed(failure)) }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Build the plain launcher intent used to send the user back to the home screen,
         * falling back to a HOME intent when the package has no launch entry.
         */
        fun createLaunchIntent(context: Context): Intent {
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and a HOME intent takes over; NEW_TASK is required to start an activity from a
            // non-activity Context such as a receiver.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
