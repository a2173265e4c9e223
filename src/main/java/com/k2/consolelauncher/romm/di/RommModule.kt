/*
 * Registers the RomM feature in Koin: JSON-file stores, a shared Room cache database, and the
 * account, library, save sync, collection, send-to-device and download services. Koin builds each
 * single on first request and then reuses it, so a type added through bind, binds or a second
 * single resolves to that same instance. The downloads, the collection refresher and the
 * send-to-device runner each own a supervisor scope on Dispatchers.IO. Background start work is
 * held as steps in RommStarts and runs only when a caller invokes them.
 */
package com.k2.consolelauncher.romm.di

import android.content.Context
import android.os.Build
import androidx.room.Room
import com.k2.consolelauncher.core.data.security.KeystoreSecretCipher
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.folders.FolderMembershipSource
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.romm.account.CioRommApiFactory
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountRepository
import com.k2.consolelauncher.romm.account.RommApiFactory
import com.k2.consolelauncher.romm.account.RommServerStore
import com.k2.consolelauncher.romm.account.RommSession
import com.k2.consolelauncher.romm.account.StoredRommSession
import com.k2.consolelauncher.romm.api.RommLog
import com.k2.consolelauncher.romm.auth.RommCredentialsStore
import com.k2.consolelauncher.romm.cache.RommDatabase
import com.k2.consolelauncher.romm.cache.RoomRommInstallStore
import com.k2.consolelauncher.romm.cache.RoomRommLibraryCache
import com.k2.consolelauncher.romm.collections.RommCollectionFolders
import com.k2.consolelauncher.romm.collections.RommCollectionRefresher
import com.k2.consolelauncher.romm.collections.RommCollectionStore
import com.k2.consolelauncher.romm.collections.RommCollectionSync
import com.k2.consolelauncher.romm.collections.RommFolderMembership
import com.k2.consolelauncher.romm.collections.RoomRommCollectionStore
import com.k2.consolelauncher.romm.download.DefaultRommDownloads
import com.k2.consolelauncher.romm.download.DownloadSessions
import com.k2.consolelauncher.romm.download.FileRommDownloadPrefs
import com.k2.consolelauncher.romm.download.LibraryPlatformMap
import com.k2.consolelauncher.romm.download.RommDownloadControl
import com.k2.consolelauncher.romm.download.RommDownloadPrefs
import com.k2.consolelauncher.romm.download.RommDownloads
import com.k2.consolelauncher.romm.download.RommInstallStore
import com.k2.consolelauncher.romm.download.RommPlatformMap
import com.k2.consolelauncher.romm.download.StoredDownloadSessions
import com.k2.consolelauncher.romm.installs.AndroidRommInstallNotifier
import com.k2.consolelauncher.romm.installs.FileInstallLedger
import com.k2.consolelauncher.romm.installs.FileSendToDeviceSettings
import com.k2.consolelauncher.romm.installs.InstallLedger
import com.k2.consolelauncher.romm.installs.RommInstallNotifier
import com.k2.consolelauncher.romm.installs.RommSendToDevice
import com.k2.consolelauncher.romm.installs.RommSendToDeviceRunner
import com.k2.consolelauncher.romm.installs.SendToDeviceSettings
import com.k2.consolelauncher.romm.library.RommLibrary
import com.k2.consolelauncher.romm.library.RommLibraryCache
import com.k2.consolelauncher.romm.saves.CeSyncAvailability
import com.k2.consolelauncher.romm.saves.FileLocalSaves
import com.k2.consolelauncher.romm.saves.RetroArchSaveLocator
import com.k2.consolelauncher.romm.saves.RommSaveStateStore
import com.k2.consolelauncher.romm.saves.RommSaveSyncService
import com.k2.consolelauncher.romm.saves.SaveSyncController
import com.k2.consolelauncher.romm.saves.SaveSyncTargetStore
import com.k2.consolelauncher.romm.saves.SaveSyncTargets
import com.k2.consolelauncher.romm.source.AndroidRommSourceTexts
import com.k2.consolelauncher.romm.source.RommCatalogueRefresher
import com.k2.consolelauncher.romm.source.RommGameSource
import com.k2.consolelauncher.romm.source.RommSourceTexts
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The RomM module: every RomM service as a singleton. The JSON stores live under filesDir/romm,
 * the credentials under noBackupFilesDir/romm, the caches in "romm_cache.db".
 */
val rommModule: Module = module {
    // noBackupFilesDir keeps the credentials file out of Android Auto Backup, unlike the JSON
    // stores under filesDir.
    single { RommCredentialsStore(File(androidContext().noBackupFilesDir, "romm/credentials.bin"), KeystoreSecretCipher("cl_romm_credentials")) }
    single { RommServerStore(File(androidContext().filesDir, "romm/server.json")) }
    // The factory is given a logger that forwards each message to ClLog at debug level, under the
    // Online category with the tag Romm.
    single<RommApiFactory> { CioRommApiFactory(RommLog { ClLog.debug(LogCategory.Online, "Romm", it) }) }
    // The device model is passed as a lambda and read when used, while the version name is read
    // once, when this singleton is first built; bind makes a RommAccount request return this same
    // repository.
    single { RommAccountRepository(get(), get(), get(), { Build.MODEL }, versionName(androidContext())) } bind RommAccount::class
    // This one database instance is shared, and the collection and install stores below take their
    // DAOs from it.
    single {
        // Room may recreate the schema instead of requiring a migration, so the cache can be
        // dropped when the schema version changes or the app is downgraded.
        Room.databaseBuilder(androidContext(), RommDatabase::class.java, "romm_cache.db")
            .addMigrations(RommDatabase.factory)
            .fallbackToDestructiveMigration(dropAllTables = true)
            .fallbackToDestructiveMigrationOnDowngrade(dropAllTables = true)
            .build()
    }
    single<RommLibraryCache> { RoomRommLibraryCache(get()) }
    single { RommLibrary(get(), get(), get(), get(), get()) }
    single<RommSourceTexts> { AndroidRommSourceTexts(androidContext()) }
    // The explicit type argument resolves the concrete repository, which is the same instance a
    // RommAccount request returns.
    single { RommGameSource(get<RommAccountRepository>(), get(), get(), get(), get()) }
    single { RommCatalogueRefresher(get<RommAccountRepository>(), get()) }
    single { RommSaveStateStore(File(androidContext().filesDir, "romm/saves.json")) }
    // Aliases the save-state store, so one saves.json-backed instance serves both types.
    single<SaveSyncTargetStore> { get<RommSaveStateStore>() }
    // This build has no CE account sync.
    single<CeSyncAvailability> { object : CeSyncAvailability { override fun available() = Unit } }
    single {
        // Resolved once here so the lambda below holds the instance instead of reaching back into
        // Koin; available() returns Unit, so the third argument calls it and always answers false.
        val ceSync = get<CeSyncAvailability>()
        // The second argument reads ReleaseFeatures on every call, so the gate follows whatever
        // that singleton reports at the time.
        SaveSyncTargets(get(), { get<ReleaseFeatures>().notForNextRelease }, { ceSync.available(); false })
    }
    single<SaveSyncController> {
        // The save and state locators share RetroArch's root and differ only in kind.
        val retroArch = File("/storage/emulated/0/RetroArch")
        RommSaveSyncService(
            get(), get(), get(), get(), get(),
            FileLocalSaves(RetroArchSaveLocator(retroArch, RetroArchSaveLocator.Kind.Save), "retroarch"),
            FileLocalSaves(RetroArchSaveLocator(retroArch, RetroArchSaveLocator.Kind.State), "retroarch"),
            get(), get(), { Build.MODEL }, versionName(androidContext()),
        )
    }
    single<RommSession> { StoredRommSession(get(), get(), get()) }
    single<RommCollectionStore> { RoomRommCollectionStore(get<RommDatabase>().collectionDao()) }
    single { RommCollectionSync(get()) }
    single { RommCollectionFolders(get(), get()) }
    // The qualifier lets this sit beside other FolderMembershipSource bindings; it is found only
    // when requested with named("romm.membership").
    single<FolderMembershipSource>(named("romm.membership")) { RommFolderMembership(get(), get()) }
    // Each long-lived service gets its own SupervisorJob scope on IO, so one failed child
    // coroutine does not cancel its siblings; nothing here cancels the scope, so it lasts as long
    // as the singleton.
    single { RommCollectionRefresher(get<RommAccountRepository>(), get(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single<InstallLedger> { FileInstallLedger(File(androidContext().filesDir, "romm/installs.json")) }
    single<SendToDeviceSettings> { FileSendToDeviceSettings(File(androidContext().filesDir, "romm/send-to-device.json")) }
    single<RommInstallNotifier> { AndroidRommInstallNotifier(androidContext()) }
    single { RommSendToDevice(get(), get(), get(), get(), get(), { Build.MODEL }, versionName(androidContext())) }
    single { RommSendToDeviceRunner(get<RommAccountRepository>(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    single {
        // Captures the Koin scope because inside launch the receiver is the CoroutineScope, and
        // refreshCatalogue needs Koin to resolve the refresher when the step runs.
        val scope = this
        // The steps are lambdas, so nothing here resolves or starts the runner, the refresher or
        // the catalogue refresh; that happens each time a caller invokes a step.
        RommStarts(
            get(),
            listOf(
                { get<RommSendToDeviceRunner>().start() },
                { get<RommCollectionRefresher>().start() },
                // The catalogue refresh runs on its own job, not tied to the caller and not awaited.
                { CoroutineScope(Job() + Dispatchers.Default).launch { refreshCatalogue(scope) }; Unit },
            ),
        )
    }
    // Install records live in the same Room database as the collections, so a destructive schema
    // fallback with dropAllTables clears them too.
    single<RommInstallStore> { RoomRommInstallStore(get<RommDatabase>().downloadDao()) }
    single<DownloadSessions> { StoredDownloadSessions(get(), get(), get()) }
    single<RommPlatformMap> { LibraryPlatformMap(get()) }
    single<RommDownloadPrefs> { FileRommDownloadPrefs(File(androidContext().filesDir, "romm/download-prefs.json")) }
    // binds registers the one DefaultRommDownloads instance under both interfaces, so the download
    // list and its controls work on the same object.
    single {
        DefaultRommDownloads(CoroutineScope(SupervisorJob() + Dispatchers.IO), get(), get(), get(), get(), get(), get())
    } binds arrayOf(RommDownloads::class, RommDownloadControl::class)
}

/** The installed version name; "0" when it can't be read. */
private fun versionName(context: Context): String =
    runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "0"
