package com.k2.consolelauncher.updater.di

import android.content.Context
import com.k2.consolelauncher.updater.ReleaseFeed
import com.k2.consolelauncher.updater.UpdateCheckWorker
import com.k2.consolelauncher.updater.UpdateInstaller
import java.io.File
import org.koin.dsl.module

val updaterModule = module {
  single { ReleaseFeed(get()) }
  single {
    val context = get<Context>()
    // One installer instance backs both install and optimiseInstalled, and both single blocks
    // share the same Koin-provided Context.
    val installer = UpdateInstaller(context)
    UpdateCheckWorker(
      fetchReleases = get<ReleaseFeed>()::fetch,
      install = installer::install,
      nowMs = System::currentTimeMillis,
      // Works on the APK the app is currently installed from.
      optimiseInstalled = { validateTpm: Boolean ->
        installer.optimiseInstalled(File(context.applicationInfo.sourceDir), validateTpm)
      },
    )
  }
}
