/*
 * Schedules the ROM identity scan as unique daily background work and runs it when WorkManager
 * starts the worker. The scanner comes from the Koin container and checks the worker's stop flag.
 * A scan that stopped early makes the work report retry instead of success.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.k2.consolelauncher.shortcuts.domain.ids.RomIdentityScans
import java.util.concurrent.TimeUnit
import org.koin.core.context.GlobalContext

/** Runs the ROM identity scan on a daily schedule. */
class RomIdentityWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // If the Koin container has not been started in this process yet, the run is retried later
        // instead of failing.
        val container = GlobalContext.getOrNull() ?: return Result.retry()
        // The lambda reads isStopped on each call, so the scanner can see when WorkManager cancels
        // the work mid-scan.
        val scanner = container.get<RomIdentityScans>()
            .scannerFor { !isStopped }
        val report = scanner.run()
        // A scan that stopped early is retried.
        return if (report.stoppedEarly) Result.retry() else Result.success()
    }

    companion object {
        /**
         * The work runs at most once a day and only while charging and idle. Under KEEP, calling
         * this again leaves an existing "rom-identity-scan" schedule unchanged, so its period is
         * not restarted.
         */
        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<RomIdentityWorker>(1, TimeUnit.DAYS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresCharging(true)
                        .setRequiresDeviceIdle(true)
                        .build()
                )
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("rom-identity-scan", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
