package com.k2.consolelauncher.core.domain

import java.io.File
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel

import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as LocalFileLocation
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as SafTreeLocation
import io.github.vinceglb.filekit.cacheDir
import io.github.vinceglb.filekit.filesDir
import io.github.vinceglb.filekit.path
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.deleteRecursively
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes [dir] and everything inside it, but only when it is a local path strictly inside one of the
 * app's own directories. SAF trees, blank, relative and root paths are refused.
 */
@OptIn(ExperimentalPathApi::class)
internal fun resolveTreeDelete(dir: PlatformFile): TreeDeleteResult {
    // Only a local file can be deleted; the when returns early for a SAF tree.
    val path = when (val location = dir.androidFile) {
        is LocalFileLocation ->
            location.file

        // SAF trees are never app-owned storage.
        is SafTreeLocation ->

            return TreeDeleteResult.Refused("SAF tree ${location.uri} is not app-owned storage")
    }
    // The content and external directories are the only roots a deletion may fall inside.
    val allowedRoots = listOf(
        File(FileKit.filesDir.path),
        File(FileKit.cacheDir.path),
    )
    // The blank check comes before the absolute check so an empty path gets its own reason.
    if (path.path.isBlank()) return TreeDeleteResult.Refused("blank path")
    if (!path.isAbsolute) return TreeDeleteResult.Refused("relative path '${path.path}'")

    // Normalizing first removes "." and ".." segments, so "/root/a/../.." cannot pass as a child
    // of root.
    val normalized = path.toPath().normalize()
    val parent = normalized.parent
        ?: return TreeDeleteResult.Refused("'$normalized' is a filesystem root")
    val leaf = normalized.fileName
        ?: return TreeDeleteResult.Refused("'$normalized' has no name")

    // Only the parent is resolved, so a symlink at the leaf is checked as the link itself and not
    // as the place it points to.
    val target: Path = try {
        // Dereferences the parent, but deliberately not the leaf.
        parent.toRealPath().resolve(leaf)
    } catch (_: NoSuchFileException) {
        // A missing parent means the target cannot exist either.
        return TreeDeleteResult.NothingToDelete
    } catch (throwable: Exception) {
        return TreeDeleteResult.Failed(throwable)
    }

    // Canonicalize the roots the same way as the target. A root that cannot be resolved is skipped.
    val canonicalRoots = allowedRoots.mapNotNull { root ->
        runCatching { root.toPath().toRealPath() }.getOrNull()
    }
    // If neither root resolves, every target is refused.
    if (canonicalRoots.isEmpty()) {
        return TreeDeleteResult.Refused("'$target' is not inside $canonicalRoots")
    }

    // Strict containment: the target must be inside a root, never the root itself.
    val insideARoot = canonicalRoots.any { root -> target != root && target.startsWith(root) }
    if (!insideARoot) return TreeDeleteResult.Refused("'$target' is not inside $canonicalRoots")

    // NOFOLLOW_LINKS makes a dangling symlink at the leaf count as existing, so it still reaches
    // deletion.
    if (!Files.exists(target, LinkOption.NOFOLLOW_LINKS)) return TreeDeleteResult.NothingToDelete

    return try {
        target.deleteRecursively()
        TreeDeleteResult.Deleted
    } catch (throwable: Exception) {
        TreeDeleteResult.Failed(throwable)
    }
}

/** Runs [resolveTreeDelete] off the caller's thread and logs refusals and failures. */
suspend fun deleteTreeInsideAppDirs(dir: PlatformFile): Any? = withContext(Dispatchers.Default) {
    // The result is returned unchanged whether it was logged or not.
    val result = resolveTreeDelete(dir)
    when (result) {
        TreeDeleteResult.Deleted, TreeDeleteResult.NothingToDelete -> Unit
        is TreeDeleteResult.Refused -> ClLog.log(
            LogCategory.App,
            LogLevel.Warn,
            "SafeTreeDelete",
            "Refused to delete ${dir.path}: ${result.reason}",
            null,
        )
        is TreeDeleteResult.Failed -> ClLog.log(
            LogCategory.App,
            LogLevel.Warn,
            "SafeTreeDelete",
            "Could not fully delete ${dir.path}",
            result.error,
        )
    }
    return@withContext result
}
