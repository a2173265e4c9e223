/*
 * Registers the self-update graph in Koin: shared updater prefs, a release feed, and one
 * UpdaterController singleton that owns a privately built UpdateInstaller. When the singleton is
 * created, it reads this package's own info once. The verifier therefore compares downloads
 * against the version code and SHA-256 signers that were installed at that moment. Control runs
 * from the controller to the feed's fetch and then to the installer's install. The installer's
 * committer opens a package install session with a status intent and a relaunch PendingIntent.
 * AppUpdater resolves to that same controller instance.
 */
package com.k2.consolelauncher.updater.di

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.k2.consolelauncher.core.data.install.ApkInstallSession
import com.k2.consolelauncher.core.data.install.SessionFile
import com.k2.consolelauncher.core.domain.AppUpdater
import com.k2.consolelauncher.core.presentation.slots.UpdatePromptHost
import com.k2.consolelauncher.updater.AndroidApkInspector
import com.k2.consolelauncher.updater.AndroidProfileEnvironment
import com.k2.consolelauncher.updater.DeviceProfileTranscoder
import com.k2.consolelauncher.updater.DexMetadataBuilder
import com.k2.consolelauncher.updater.ReleaseFeed
import com.k2.consolelauncher.updater.SessionCommitter
import com.k2.consolelauncher.updater.SessionKind
import com.k2.consolelauncher.updater.SharedPrefsUpdaterPrefs
import com.k2.consolelauncher.updater.UpdateInstallReceiver
import com.k2.consolelauncher.updater.UpdateInstaller
import com.k2.consolelauncher.updater.UpdatePromptHostImpl
import com.k2.consolelauncher.updater.UpdateVerifier
import com.k2.consolelauncher.updater.UpdaterController
import com.k2.consolelauncher.updater.UpdaterPrefs
import java.io.File
import org.koin.dsl.module

val updaterModule = module {
  single<UpdaterPrefs> { SharedPrefsUpdaterPrefs(get()) }
  // The feed takes the same UpdaterPrefs instance as the controller because both resolve the
  // single binding above.
  single { ReleaseFeed(get(), get<UpdaterPrefs>(), "ConsoleLauncher") }
  // The block's last expression is the UpdaterController. The installer built inside is therefore
  // reachable only through the controller and has no Koin binding of its own.
  single {
    val context = get<Context>()
    val prefs = get<UpdaterPrefs>()
    val packageManager = context.packageManager
    // The installed build: its version for the feed, its code and signers for the verifier.
    val own = packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
    // Downloads are staged under cacheDir/updates. They are checked against the package name,
    // installed version code and signer set captured above.
    val installer = UpdateInstaller(
      stagingDir = File(context.cacheDir, "updates"),
      client = get(),
      verifier = UpdateVerifier(
        ownPackage = context.packageName,
        installedVersionCode = own.longVersionCode,
        installedSigners = AndroidApkInspector.sha256Signers(own),
        inspector = AndroidApkInspector(packageManager),
      ),
      committer = object : SessionCommitter {
        // Builds the status intent and attaches a relaunch PendingIntent, then opens the session.
        // The Int returned is whatever ApkInstallSession.installApk reports.
        override fun commit(files: List<SessionFile>, requireUserAction: Boolean, kind: SessionKind): Int {
          // setPackage restricts the intent to this app's own components. The extras record the
          // requireUserAction flag, whether a base.dm file is present, and whether this is an
          // optimise session.
          val callback = Intent("com.k2.consolelauncher.UPDATE_INSTALL_STATUS")
            .setPackage(context.packageName)
            .putExtra("com.k2.consolelauncher.extra.SILENT", requireUserAction)
            // Whether the session carries a dex metadata file.
            .putExtra("com.k2.consolelauncher.extra.WITH_DM", files.any { it.name == "base.dm" })
            .putExtra("com.k2.consolelauncher.extra.OPTIMISE", kind == SessionKind.Optimise)
          // On API 34 and later, the PendingIntent creator must opt in to background activity
          // starts. Older versions take no options bundle.
          val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityOptions.makeBasic()
              .setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
              .toBundle()
          } else {
            null
          }
          // The fixed request code with FLAG_UPDATE_CURRENT makes every commit reuse one
          // PendingIntent and replace its extras. FLAG_IMMUTABLE stops the holder from altering
          // it.
          val relaunch = PendingIntent.getActivity(
            context, 5391692,
            UpdateInstallReceiver.createLaunchIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE, options,
          )
          callback.putExtra("com.k2.consolelauncher.extra.RELAUNCH", relaunch)
          return ApkInstallSession.installApk(context, context.packageName, files, callback, requireUserAction)
        }
      },
      dexMetadataSource = DexMetadataBuilder(DeviceProfileTranscoder(context)),
      // Dex metadata only where ART takes it: API 28 and up but not 30, a release build without a
      // reference profile, no split APKs, and fewer than 2 failed installs that carried it.
      useDexMetadata = {
        val env = AndroidProfileEnvironment(context).buildEnvironment()
        env.sdk >= 28 && env.sdk != 30 && !env.debuggable && !env.refProfileNonEmpty &&
          !env.splitApks && prefs.failureCount < 2
      },
    )
    // The feed's fetch and the installer's install are passed as function references, and time
    // comes from wall-clock milliseconds. A null versionName becomes an empty string.
    UpdaterController(
      installedVersionName = own.versionName.orEmpty(),
      source = get<ReleaseFeed>()::fetch,
      prefs = prefs,
      installer = installer::install,
      scope = get(),
      clock = System::currentTimeMillis,
      // Silent installs need Android 12 and an app this package installed itself; a failed lookup
      // counts as not.
      canInstallSilently = {
        Build.VERSION.SDK_INT >= 31 && runCatching {
          // The SDK check short-circuits first, so this lookup runs only on API 31 and up. Any
          // exception it throws becomes false.
          packageManager.getInstallSourceInfo(context.packageName).installingPackageName == context.packageName
        }.getOrDefault(false)
      },
      // Works on the APK the app is currently installed from.
      optimiser = { validateTpm: Boolean ->
        installer.optimiseInstalled(File(context.applicationInfo.sourceDir), validateTpm)
      },
      canRequestInstalls = { packageManager.canRequestPackageInstalls() },
    )
  }
  // Binds AppUpdater to the existing controller instance rather than constructing a second one.
  single<AppUpdater> { get<UpdaterController>() }
  single<UpdatePromptHost> { UpdatePromptHostImpl(get()) }
}
