/*
 * Finds game folders on storage volumes only when all-files access is granted. Each find call
 * checks the permission first, then reads the platform list and builds a fresh PlatformMatcher
 * from it. It passes the matcher, the volumes and each info's platform to GameFolderDetector. The
 * create factory supplies the Android sources, and its platform source initializes the repository
 * on first use, blocking the calling thread until initialize returns.
 */
package com.k2.consolelauncher.frontend.domain

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import com.k2.consolelauncher.core.domain.AllFilesAccess
import com.k2.consolelauncher.core.domain.FoundGameRoot
import com.k2.consolelauncher.core.domain.GameFolderFinder
import com.k2.consolelauncher.frontend.data.platforms.PlatformMatcher
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * The frontend's [GameFolderFinder]. When all-files access is granted, it detects game
 * folders on the given volumes for the platforms the repository knows; otherwise it
 * finds nothing.
 */
class AllFilesGameFolderFinder(
    private val isGranted: () -> Boolean,
    private val volumes: () -> List<File>,
    private val platforms: () -> List<PlatformInfo>
) : GameFolderFinder {

    override suspend fun find(): List<FoundGameRoot> {
        // Returning before platforms() is called means the repository is not initialized when
        // access is missing.
        if (!isGranted()) return emptyList()
        val platformInfos = platforms()
        // A new matcher is built on each call from the same list that goes to the detector, so the
        // two agree on the platforms.
        val matcher = PlatformMatcher().apply { updatePlatformInfo(platformInfos) }
        val detector = GameFolderDetector(matcher)
        return detector.detect(volumes(), platformInfos.map { it.platform })
    }

    companion object {
        fun create(context: Context, repository: RetroPlatformRepository): AllFilesGameFolderFinder =
            AllFilesGameFolderFinder(
                AllFilesAccess::isGranted,
                { volumesFor(context) },
                {
                    if (!repository.initialized) runBlockingInitialize(repository)
                    repository.platformCache.listPlatforms()
                }
            )

        /**
         * The directories of the mounted storage volumes; the primary external storage when none
         * has one, or below API 30.
         */
        private fun volumesFor(context: Context): List<File> {
            val primary = listOf(Environment.getExternalStorageDirectory())
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return primary
            val volumes = context.getSystemService(StorageManager::class.java)?.storageVolumes.orEmpty()
            // On API 30, one mounted volume with a null directory plus one unmounted volume leaves
            // nothing after the filter and mapNotNull, so the primary directory is returned.
            return volumes.filter { it.state == Environment.MEDIA_MOUNTED }
                .mapNotNull { it.directory }
                .ifEmpty { primary }
        }

        fun runBlockingInitialize(repository: RetroPlatformRepository) {
            runBlocking {
                repository.initialize()
            }
        }
    }
}
