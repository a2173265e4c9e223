package com.k2.consolelauncher.play.di

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.play.data.ModifySystemSettingsEntry
import com.k2.consolelauncher.play.presentation.ResumeTiles
import com.k2.consolelauncher.play.presentation.RunningGameResumeTiles
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Module slot for the resume feature. */
val resumeModule: Module = module {
    // The resume tiles are the games the launcher keeps running.
    single<ResumeTiles> { RunningGameResumeTiles(get()) }
    // The permission entry is registered under its id, like the other onboarding entries.
    factory<OnboardingPermissionEntry>(named("modify_system_settings")) {
        val context = androidContext()
        ModifySystemSettingsEntry(
            canWrite = { Settings.System.canWrite(context) },
            openGrantScreen = {
                // A missing settings screen is ignored.
                try {
                    context.startActivity(
                        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                } catch (_: ActivityNotFoundException) {
                }
            },
        )
    }
}
