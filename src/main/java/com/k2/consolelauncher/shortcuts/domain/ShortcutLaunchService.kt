/*
 * Launches a shortcut entity through the gateway and returns the outcome as a Result rather than
 * throwing, choosing the path by entity kind. Apps go straight to the gateway. Pinned shortcuts
 * are looked up first and must still be pinned. Retro entities first resolve the player, file and
 * display title from the metadata store and the platform entity, then hand them to
 * launchRetroFile. Kinds outside these three are logged and returned as failures.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.ActivityLaunchTarget
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.simplifyName
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.core.model.LogCategory

/**
 * Handles launching of entities (Apps, Shortcuts, Retro).
 */
class ShortcutLaunchService(
    internal val gateway: ShortcutLaunchGateway,
    private val metadataStore: ShortcutMetadataStore
) {
    companion object {}

    /**
     * Checks if M3U playlists can be created for the platform of a retro entity.
     * @param entity The retro entity whose platform is checked.
     * @return false if the platform entity is not found.
     */
    suspend fun canPlatformCreateM3U(entity: RetroEntity): Boolean {
        // A missing platform entity returns false without asking about M3U support; otherwise the
        // answer depends only on the platform's short name.
        val platform = gateway.platformEntity(entity.platformId) ?: return false
        return gateway.platformSupportsM3U(platform.shortName)
    }

    /**
     * Launches an application or shortcut.
     *
     * @param entity The entity to launch.
     * @param displayId Optional display ID.
     * @param targetFileUri Optional file to launch for retro entities.
     * @param source The launch source.
     */
    suspend fun launch(
        entity: ShortcutEntity,
        displayId: Int?,
        targetFileUri: Uri?,
        source: LaunchSource?
    ): Result<ActivityLaunchTarget?> {
        return when (entity) {
            is AppEntity -> {
                // Launcher access is read fresh from the gateway on every app launch rather than
                // cached.
                gateway.launch(entity.packageName, gateway.hasLauncherAccess(), displayId, source)
            }
            is ShortcutAppEntity -> {
                val packageName = entity.packageName
                val androidShortcutId = entity.androidShortcutId

                // A missing shortcut and an unpinned one each return a failure before
                // startShortcut, so only a shortcut that is found and still pinned is started.
                val shortcut = gateway.findPinnedShortcut(packageName, androidShortcutId)

                if (shortcut == null) {
                    ClLog.warn(
                        LogCategory.Storage,
                        "ShortcutLaunchService",
                        "Shortcut not found: $packageName/$androidShortcutId"
                    )
                    return Result.failure(
                        IllegalStateException("Shortcut no longer available")
                    )
                }

                if (!shortcut.isPinned) {
                    ClLog.warn(
                        LogCategory.Storage,
                        "ShortcutLaunchService",
                        "Shortcut is no longer pinned: $packageName/$androidShortcutId"
                    )
                    return Result.failure(
                        IllegalStateException("Shortcut is no longer pinned")
                    )
                }

                gateway.startShortcut(packageName, androidShortcutId, displayId, source)
            }

            is RetroEntity -> {
                launchRetro(entity, displayId, targetFileUri, source)
            }

            else -> {
                // Any other entity kind, such as a folder or platform, ends here as an
                // IllegalArgumentException failure that names its class.
                ClLog.warn(LogCategory.Storage, "ShortcutLaunchService", "Cannot launch entity type: ${entity::class.simpleName}, id: ${entity.id}")
                Result.failure(IllegalArgumentException("Cannot launch entity type: ${entity::class.simpleName}"))
            }
        }
    }

    /**
     * Launches a retro game.
     */
    private suspend fun launchRetro(
        entity: RetroEntity,
        displayId: Int?,
        targetFileUri: Uri?,
        source: LaunchSource?
    ): Result<ActivityLaunchTarget?> {
        val platformId = entity.platformId
        // The safe cast turns metadata of another type into null, so it fails the same way as
        // missing platform metadata.
        val platformMetadata = metadataStore.getMetadata(platformId) as? PlatformMetadata
            ?: return Result.failure(IllegalStateException("Platform metadata not found"))

        val platformEntity = gateway.platformEntity(platformId)
            ?: return Result.failure(IllegalStateException("Platform entity not found"))

        val platformProfile = platformEntity.shortName
        // Per-game metadata is optional; when it is absent, the platform's settings and the entity
        // name are used instead.
        val retroMetadata = metadataStore.getMetadata(entity.id) as? RetroMetadata
        // The per-game player wins. When retroMetadata or its preferredPlayer is null, the
        // platform's preferredPlayer is used.
        val preferredPlayer = retroMetadata?.preferredPlayer ?: platformMetadata.preferredPlayer

        // A caller-supplied targetFileUri skips selectBestFile entirely. The launch fails only
        // when both the supplied URI and the selected file are null.
        val targetFile = targetFileUri ?: gateway.selectBestFile(entity, platformProfile, preferredPlayer)
            ?: return Result.failure(IllegalStateException("No valid game files found"))

        // Resolve the display title
        val displayTitle = retroMetadata?.commonMetadata?.titleOverride
            ?: run {
                // If the name looks like a hex ID (3DS style), try to use the banner3dsTitle extra if available
                val rawName = entity.name
                // The title is chosen in this order: titleOverride, then the banner3dsTitle extra
                // if it is non-blank and the simplified name contains the hex pattern, then
                // entity.name.
                if (retroMetadata?.commonMetadata?.extras?.get("banner3dsTitle")?.isNotBlank() == true &&
                    simplifyName(rawName).contains(ShortcutTitleResolver.hexIdPattern)
                ) {
                    retroMetadata?.commonMetadata?.extras?.get("banner3dsTitle")
                } else {
                    null
                }
            }
            ?: entity.name

        // The file name is chosen in this order: the matching entity file's fileName, then the
        // URI's last path segment, then entity.name. A URI that is not among entity.files, such as
        // a passed-in target, falls to its last segment.
        val targetFileName = entity.files.find { it.uri == targetFile }?.fileName
            ?: targetFile.lastPathSegment
            ?: entity.name

        val shortcutMetadata = RetroLaunchRequest(
            id = entity.id,
            name = displayTitle,
            fileName = targetFileName
        )

        // The platform's short name serves as systemName, and the resolved player is passed as
        // packageName.
        return gateway.launchRetroFile(
            systemName = platformProfile,
            fileUri = targetFile,
            packageName = preferredPlayer,
            displayId = displayId,
            request = shortcutMetadata,
            source = source
        )

    }
}
