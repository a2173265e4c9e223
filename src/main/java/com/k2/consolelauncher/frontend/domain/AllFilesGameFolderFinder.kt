package com.k2.consolelauncher.frontend.domain

import android.content.Context
import com.k2.consolelauncher.core.domain.AllFilesAccess
import com.k2.consolelauncher.core.domain.GameFolderFinder
import com.k2.consolelauncher.frontend.data.platforms.PlatformMatcher
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import kotlinx.coroutines.runBlocking

/**
 * The frontend's [GameFolderFinder]. When all-files access is granted, it detects game
 * folders on the given volumes for the platforms the repository knows; otherwise it
 * finds nothing.
 */
class AllFilesGameFolderFinder(
    private val isGranted: () -> Boolean,
    private val volumes: () -> List<StorageVolume>,
    private val platforms: () -> List<PlatformInfo>
) : GameFolderFinder {

    override suspend fun find(): List<GameFolderProposal> {
        // Without all-files access, nothing is scanned and no platforms are read.
        if (!isGranted()) return emptyList()
        val platformInfos = platforms()
        // A new matcher is built on each call from the repository's current platforms, so the
        // shared matcher's state is never touched.
        val matcher = PlatformMatcher().apply { updatePlatformInfo(platformInfos) }
        val detector = GameFolderDetector(matcher)
        return detector.detect(volumes(), platformInfos.map { it.platform })
    }

    companion object {
        fun create(context: Context, repository: RetroPlatformRepository): AllFilesGameFolderFinder =
            AllFilesGameFolderFinder(
                AllFilesAccess::isGranted,
                { volumesFor(context) },
                { repository.getPlatforms() }
            )

        /**
         * This blocks the calling thread until initialization finishes, so it must not run on the
         * main thread.
         */
        fun runBlockingInitialize(repository: RetroPlatformRepository) {
            runBlocking {
                repository.initialize()
            }
        }
    }
}
