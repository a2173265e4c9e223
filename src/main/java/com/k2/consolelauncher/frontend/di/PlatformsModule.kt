package com.k2.consolelauncher.frontend.di

import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.frontend.data.platforms.PlatformCache
import com.k2.consolelauncher.frontend.data.platforms.PlatformDownloader
import com.k2.consolelauncher.frontend.data.platforms.PlatformMatcher
import com.k2.consolelauncher.frontend.data.platforms.PlatformParser
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.domain.DownloadPlatformsUseCase
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import org.koin.dsl.module

val platformsModule = module {

    single {
        // The file system and the directory are bound as one pair, so PlatformCache and
        // PlatformDownloader always receive the same root. The path is the literal text
        // "user.dir", not the value of that system property.
        FileSystem.SYSTEM to "user.dir".toPath()
    }

    single {
        PlatformCache(
            fileSystem = get<Pair<FileSystem, Path>>().first,
            cacheDirectory = get<Pair<FileSystem, Path>>().second
        )
    }

    single {
        PlatformDownloader(
            fileSystem = get<Pair<FileSystem, Path>>().first,
            cacheDirectory = get<Pair<FileSystem, Path>>().second
        )
    }

    single { PlatformParser() }

    single { PlatformMatcher() }

    // Each dependency is passed as a function reference, so the use case never holds the cache,
    // downloader or parser objects themselves.
    single {
        DownloadPlatformsUseCase(
            get<PlatformCache>()::getAllPlatforms,
            get<PlatformDownloader>()::downloadDatabases,
            get<PlatformParser>()::parseDatabaseFromSqlite,
            get<PlatformDownloader>()::getLiveTimestamp
        )
    }

    // Each service is handed over as a function, so the repository depends only on the signatures
    // it calls, and its clock can be replaced.
    single {
        RetroPlatformRepository(
            get<DownloadPlatformsUseCase>()::execute,
            get<PlatformMatcher>()::updatePlatformInfo,
            get<PlatformCache>()::getAllPlatformsSync,
            get<PlatformMatcher>()::identify,
            get<PlatformMatcher>()::identifyFromGameEntry,
            // The cache is resolved on each lookup, not when the repository is created.
            { shortName: PlatformShortName -> get<PlatformCache>().findInfo(shortName.value) },
            System::currentTimeMillis
        )
    }
}
