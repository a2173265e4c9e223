package com.k2.consolelauncher

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import coil3.SingletonImageLoader
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.k2.consolelauncher.core.data.IconPackManager
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.data.PublicStorageManager
import com.k2.consolelauncher.discord.data.ScreenOffBroadcastBridge
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.di.adapters.SteamLibrarySyncRunner
import com.k2.consolelauncher.di.GameSourcesAppStart
import com.k2.consolelauncher.romm.di.RommStarts
import com.k2.consolelauncher.settings.logexport.DeferredLogRecording
import com.k2.consolelauncher.settings.logexport.LogRecorder
import com.k2.consolelauncher.di.appModule
import com.k2.consolelauncher.notifications.popup.PopupController
import com.k2.consolelauncher.shortcuts.data.BackupArchiveManager
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexBroadcastBridge
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.DatabaseStartupConfig
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext

/**
 * Application class for Console Launcher.
 * Initializes dependency injection and app-wide services at startup.
 */
class ConsoleLauncherApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        FileKit.manualFileKitCoreInitialization(this)
        val databaseFile = getDatabasePath("console_launcher.db")
        val backupFile = DatabaseBackupManager.backupFile(this, "console_launcher.db")
        // A manual restore (BackupArchiveManager.stageRestore) left its database staged before the
        // restart: it replaces the library (below), so no backup is restored.
        val stagedDatabase = File(DatabaseBackupManager.extractedDir(this), "database/console_launcher.db").takeIf { it.isFile }

        // A backup is restored only when the database file is absent and a readable SQLite backup
        // exists.
        val shouldRestoreFromBackup = when {
            stagedDatabase != null -> false
            databaseFile.exists() -> false
            backupFile == null -> false
            // A missing, non-regular or empty backup file is never restored.
            !backupFile.exists() || !backupFile.isFile || backupFile.length() <= 0L -> false
            else -> runCatching {
                FileInputStream(backupFile).use { input ->
                    val headerBytes = ByteArray(16)
                    // A single read may return fewer than 16 bytes; a short read yields an empty
                    // header, so the backup is rejected rather than partially compared.
                    val bytesRead = input.read(headerBytes)
                    val header = if (bytesRead == headerBytes.size) headerBytes.decodeToString() else ""
                    // Only a file starting with the 16-byte SQLite header, including its trailing
                    // NUL, counts as restorable.
                    header == "SQLite format 3\u0000"
                }
            }.getOrElse { error ->
                Log.w("DatabaseBackupManager", "Backup validation failed for ${backupFile.absolutePath}", error)
                // Any I/O error while probing the backup falls back to starting without a restore.
                false
            }
        }
        val databaseStartupConfig = DatabaseStartupConfig(
            restoreSeedFile = backupFile.takeIf { shouldRestoreFromBackup },
            restoredFromBackup = shouldRestoreFromBackup
        )

        Log.d("ConsoleLauncherApp", "Application onCreate - initializing")

        // The ":phoenix" check must run before Firebase, Koin and the receivers, so that process
        // skips all app-wide initialization.
        val currentPid = android.os.Process.myPid()
        val runningProcesses = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        // If the process list is unavailable, the process is treated as the main one.
        val isPhoenixProcess = runningProcesses?.any { processInfo ->
            processInfo.pid == currentPid && processInfo.processName.endsWith(":phoenix")
        } ?: false
        if (isPhoenixProcess) {
            Log.d("ConsoleLauncherApp", "Phoenix process detected; skipping app initialization")
            return
        }

        // The staged database replaces the library before Room opens it.
        if (stagedDatabase != null) {
            deleteDatabase("console_launcher.db")
            stagedDatabase.copyTo(databaseFile)
        }

        val firebaseApps = FirebaseApp.getApps(this)
        // Initializes Firebase only when no app exists yet, so a second initialization is avoided.
        if (firebaseApps.isEmpty()) {
            FirebaseApp.initializeApp(this)
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Initialize Koin DI
        org.koin.core.context.startKoin {
            // Duplicate bindings across modules fail at startup instead of silently replacing each
            // other.
            allowOverride(false)
            androidContext(this@ConsoleLauncherApplication)
            modules(
                appModule(
                    databaseBackupFile = databaseStartupConfig.restoreSeedFile,
                    showCorruptionMessage = databaseStartupConfig.restoredFromBackup
                )
            )
        }

        // Dependencies resolved lazily from Koin
        val settingsRepository by lazy { get<SettingsRepository>() }
        val publicStorageManager by lazy { get<PublicStorageManager>() }
        val databaseBackupManager by lazy { get<DatabaseBackupManager>() }

        // Startup blocks until settings and public storage are loaded, so later components read
        // populated state.
        runBlocking(Dispatchers.IO) {
            settingsRepository.loadAll()
            // The rest of a staged manual restore, with BackupArchiveManager's apply members in
            // their order (written from them: nothing in the tree calls them): the settings are
            // written and read again, the artwork copied, the staging cleared (refreshCaches below
            // rebuilds the image index). releaseStagedDatabase/finishRestore are not called: they
            // close the library, which the image repository opens as soon as it is built, and
            // Room then keeps a closed connection; the database was put in place above instead.
            if (stagedDatabase != null) {
                val backupArchiveManager = get<BackupArchiveManager>()
                backupArchiveManager.applyStagedPrivateSettings()
                backupArchiveManager.applyStagedPublicSettings()
                settingsRepository.loadAll()
                backupArchiveManager.applyStagedArtwork { _, _ -> }
                DatabaseBackupManager.restoreDir(this@ConsoleLauncherApplication).deleteRecursively()
            }
            publicStorageManager.refreshCaches()
            // Settings are read again after public storage is refreshed, since with the external
            // public folder enabled they may now come from a different location.
            if (settingsRepository.integrationsFlow.value.useExternalPublicFolder) {
                settingsRepository.loadAll()
            }
        }

        // The app's log is recorded from the first activity start on, once the settings have loaded,
        // on a daemon thread of its own.
        val logRecording = DeferredLogRecording(
            loaded = { settingsRepository.loadAll(); null },
            scope = get(),
            startThread = { recorder -> Thread(recorder, "LogRecorder").apply { isDaemon = true }.start() },
            recorder = { get<LogRecorder>().run() },
        )

        // Create automatic database backup when app goes to background
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = logRecording.onFirstStart()

            override fun onStop(owner: LifecycleOwner) {
                // Blocks the main thread on every move to background until the automatic backup is
                // written.
                runBlocking(Dispatchers.IO) {
                    databaseBackupManager.exportBackup(force = false)
                }
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // Shown only when a backup was chosen for restore, meaning the database file was missing.
        if (databaseStartupConfig.restoredFromBackup) {
            NotificationManager.show(
                icon = NotificationIcon.Save,
                message = getString(com.k2.consolelauncher.R.string.notification_database_corrupted)
            )
        }

        // Eagerly create the automation engine
        get<AutoDisplayLauncher>()
        // Notification popups over a running game follow the popups switch from the start.
        get<PopupController>().start()
        get<GameSourcesAppStart>().run()
        // The Steam library follows the account from the start.
        get<SteamLibrarySyncRunner>()
        // RomM's start steps run where the release has RomM (catalogue, collections, send-to-device).
        get<RommStarts>().let { starts -> if (starts.release.notForNextRelease) starts.steps.forEach { it() } }

        IconPackManager.preloadIconPacksAsync(applicationContext)

        // Initialize Coil SingletonImageLoader with our custom factory
        SingletonImageLoader.setSafe(SingletonImageLoaderFactory(this))

        // Register shortcut index broadcast receiver
        lazy {
            get<ShortcutIndexBroadcastBridge>()
        }.value.register()

        // Register screen-off bridge
        lazy {
            get<ScreenOffBroadcastBridge>()
        }.value.register()

        Log.d("ConsoleLauncherApp", "Application initialized - repository and broadcast receiver registered")
    }

    companion object
}
