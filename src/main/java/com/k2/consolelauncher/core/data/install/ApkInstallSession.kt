package com.k2.consolelauncher.core.data.install

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build

/**
 * The `PackageInstaller` session work shared by the app's installers.
 */
internal object ApkInstallSession {

    /**
     * Stages [files] as one session, commits it, and returns the session id.
     *
     * The outcome of the commit is delivered as a broadcast of [intent].
     *
     * [requestUnattended] asks, on Android 12 and later, that the install need no user action.
     */
    fun installApk(
        context: Context,
        packageName: String,
        files: List<SessionFile>,
        intent: Intent,
        requestUnattended: Boolean,
    ): Int {
        // An empty list would create a session that commits with nothing staged, so it is rejected
        // before any session exists.
        require(files.isNotEmpty()) { "Nothing to install" }
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
            setAppPackageName(packageName)
            if (requestUnattended && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
            }
        }
        val sessionId = installer.createSession(params)

        // Any failure after createSession abandons the session so it is not left open, then
        // rethrows to the caller.
        try {
            val session = installer.openSession(sessionId)
            session.use {
                for (file in files) {
                    // The declared length lets the installer reserve space; offset 0 writes each
                    // file from its start.
                    session.openWrite(file.name, 0, file.file.length()).use { out ->
                        file.file.inputStream().use { it.copyTo(out) }
                        // fsync before the stream closes makes sure the bytes are on disk before
                        // commit reads them.
                        session.fsync(out)
                    }
                }
                // FLAG_MUTABLE lets the system add the status extras to the broadcast on Android 12+.
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
                // Using the session id as request code gives each session its own PendingIntent,
                // so FLAG_UPDATE_CURRENT never overwrites another session's extras.
                val pending = PendingIntent.getBroadcast(context, sessionId, intent, flags)
                session.commit(pending.intentSender)
            }
        } catch (e: Exception) {
            installer.abandonSession(sessionId)
            throw e
        }
        return sessionId
    }
}
