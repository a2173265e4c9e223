package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.domain.AllFilesAccessEntry
import com.k2.consolelauncher.core.domain.GameFolderFinder
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.domain.AllFilesGameFolderFinder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * All-files access: its permission entry for the onboarding Permissions page, and the game folder finder
 * that scans shared storage once access is granted.
 */
val allFilesModule = module {
    single<OnboardingPermissionEntry> { AllFilesAccessEntry(androidContext()) }
    single<GameFolderFinder> { AllFilesGameFolderFinder.create(androidContext(), get<RetroPlatformRepository>()) }
}
