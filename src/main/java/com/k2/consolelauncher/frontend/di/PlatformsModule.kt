/*
 * Registers the frontend's platform, running-game and RetroArch services as Koin singletons, each
 * built once on first request and then shared. Most constructor arguments are filled by type with
 * get(), so each binding needs its dependencies declared in this module or another loaded one.
 * PlatformCache is exposed as itself and under two interfaces, so every consumer sees one cache.
 * Several dependencies are passed as lambdas, so they are resolved only when the lambda runs.
 */
package com.k2.consolelauncher.frontend.di

import android.content.Context
import android.provider.Settings
import com.k2.consolelauncher.core.domain.ClPlatformDirectory
import com.k2.consolelauncher.core.domain.PlatformNameLookup
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.running.JsonFileRunningGameStore
import com.k2.consolelauncher.core.domain.running.PackageActions
import com.k2.consolelauncher.core.domain.running.RunningGames
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.frontend.data.AndroidPackageActions
import com.k2.consolelauncher.frontend.data.RetroArchGatewayAdapter
import com.k2.consolelauncher.frontend.data.platforms.PlatformCache
import com.k2.consolelauncher.frontend.data.platforms.PlatformIndexRepository
import com.k2.consolelauncher.frontend.data.platforms.PlatformInfoRepository
import com.k2.consolelauncher.frontend.data.platforms.PlatformMatcher
import com.k2.consolelauncher.frontend.data.platforms.PlatformOverrideRepositoryAdapter
import com.k2.consolelauncher.frontend.data.platforms.PlatformSettingsGatewayAdapter
import com.k2.consolelauncher.frontend.data.platforms.RetroIntentParser
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.TagExtractor
import com.k2.consolelauncher.frontend.domain.InstalledPlayerResolver
import com.k2.consolelauncher.frontend.domain.LaunchService
import com.k2.consolelauncher.frontend.domain.PlatformOverrideRepository
import com.k2.consolelauncher.frontend.domain.PlatformSettingsGateway
import com.k2.consolelauncher.frontend.domain.PlayerActivityCheck
import com.k2.consolelauncher.frontend.domain.RetroArch
import com.k2.consolelauncher.frontend.domain.RetroArchGateway
import io.ktor.client.HttpClient
import java.io.File
import org.koin.dsl.module

val platformsModule = module {

    // The HTTP client is resolved when the first download needs it, not when the repository is
    // created.
    single { PlatformIndexRepository(get(), get(), get(), { get<HttpClient>() }) }

    single { PlatformInfoRepository(get(), get()) }

    single { PlatformMatcher() }

    single { PlatformCache(get(), get(), get()) }

    // The cache answers name lookups and lists the platforms.
    single<PlatformNameLookup> { get<PlatformCache>() }

    // Bound to the same PlatformCache singleton as the name lookup, so both interfaces read the
    // same state.
    single<ClPlatformDirectory> { get<PlatformCache>() }

    single { TagExtractor() }

    single { RetroIntentParser() }

    single {
        // Stored under noBackupFilesDir, which Android leaves out of automatic backup.
        val file = File(get<Context>().noBackupFilesDir, "running/games.json")
        // The store, the wall clock in milliseconds and the boot_count reader are passed as
        // separate pieces, so RunningGames gets time and boot values only by calling them.
        RunningGames(
            JsonFileRunningGameStore(file),
            System::currentTimeMillis,
            // "-1" when the global boot_count setting is missing.
            { Settings.Global.getInt(get<Context>().contentResolver, "boot_count", -1).toString() },
        )
    }

    single<PackageActions> { AndroidPackageActions(get()) }

    single {
        LaunchService(get(), get()) { packageName ->
            val runningGames = get<RunningGames>()
            // A package counts as running only when an entry in the current running state has that
            // package name and isFresh accepts it. An entry for the package that is not fresh
            // gives false. The state is read on each call, not captured once.
            runningGames.runningState.value.any { it.packageName == packageName && runningGames.isFresh(it) }
        }
    }

    single {
        // Only the firstPartyPlayer flag is read from the release features, once, when the
        // resolver is created.
        InstalledPlayerResolver(
            get(),
            get(),
            get<ReleaseFeatures>().firstPartyPlayer,
            PlayerActivityCheck.FIRST_CHECK,
            // The cache is resolved on each lookup, not when the resolver is created.
            { shortName: PlatformShortName -> get<PlatformCache>().findInfo(shortName.value) },
        )
    }

    // All five arguments are resolved by type from singletons in this module or another one.
    single { RetroPlatformRepository(get(), get(), get(), get(), get()) }

    single { RetroArch(get(), { get<HttpClient>() }) }

    // The gateway, override and settings interfaces are each served by an adapter over singletons
    // resolved by type.
    single<RetroArchGateway> { RetroArchGatewayAdapter(get(), get()) }

    single<PlatformOverrideRepository> { PlatformOverrideRepositoryAdapter(get()) }

    single<PlatformSettingsGateway> { PlatformSettingsGatewayAdapter(get(), get()) }
}
