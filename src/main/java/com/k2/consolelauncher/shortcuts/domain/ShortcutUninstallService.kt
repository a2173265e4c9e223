/*
 * Removes or hides a launcher entity according to its concrete type. Installed apps go to the
 * system uninstall dialog, and shortcut apps are hidden through the edit service. Retro games,
 * platforms, folders and market entries have their stored data and index entry deleted. Each of
 * these non-app paths then asks the cleanup service to drop references to the id, with storage
 * work on the IO dispatcher.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.RetroEntityCacheStore
import com.k2.consolelauncher.shortcuts.data.ShortcutCleanupService
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 快捷方式卸载服务，负责处理不同类型快捷方式的卸载/移除逻辑。
 *
 * 委托 [ShortcutEditService] 进行隐藏操作。
 */
class ShortcutUninstallService(
    private val context: Context,
    private val metadataStore: ShortcutMetadataStore,
    private val indexRepository: ShortcutIndexRepository,
    private val cleanupService: ShortcutCleanupService,
    private val editService: ShortcutEditService,
    private val retroEntityCacheStore: RetroEntityCacheStore
) {

    /** 隐藏单个快捷方式并清理其引用 */
    suspend fun hideShortcut(shortcutId: String): Boolean {
        // Returns true unconditionally; an exception from either call propagates to the caller
        // instead of becoming false.
        editService.setHidden(shortcutId, true)
        cleanupService.removeEntityReferences(setOf(ShortcutId.of(shortcutId)))
        return true
    }

    /**
     * 卸载实体：应用打开系统卸载对话框（不保证成功），快捷方式类型隐藏，
     * ROM/平台/Folder/Market 实际移除并清理引用。
     */
    suspend fun uninstallEntity(entity: ShortcutEntity): Boolean = when (entity) {
        is AppEntity -> {
            // True only means the uninstall dialog was started, not that the package was removed;
            // the new-task flag lets a non-Activity context start it. A failed launch yields
            // false.
            try {
                val intent = Intent(Intent.ACTION_DELETE, Uri.fromParts("package", entity.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent, null)
                true
            } catch (e: Exception) {
                false
            }
        }
        is ShortcutAppEntity -> hideShortcut(entity.id)
        is RetroEntity -> {
            withContext(Dispatchers.IO) {
                try {
                    // A failure here is swallowed so index and reference cleanup still run, and
                    // this branch returns true either way.
                    editService.removeRetroEntity(entity.platformId, entity.id, entity.name)
                } catch (e: Exception) {
                    // 编辑失败时仍继续移除索引与引用
                }
                indexRepository.removeRetroGames(setOf(ShortcutId.of(entity.id)))
                cleanupService.removeEntityReferences(setOf(ShortcutId.of(entity.id)))
                true
            }
        }
        is PlatformEntity -> uninstallPlatform(entity)
        is FolderEntity -> {
            withContext(Dispatchers.IO) {
                // The result reflects only the metadata removal; index and references are removed
                // even if it fails. The market branch repeats these steps.
                val metadataOk = try {
                    metadataStore.removeMetadata(entity.id)
                    true
                } catch (e: Exception) {
                    false
                }
                indexRepository.removeEntity(entity.id)
                cleanupService.removeEntityReferences(setOf(ShortcutId.of(entity.id)))
                metadataOk
            }
        }
        is MarketEntity -> {
            withContext(Dispatchers.IO) {
                val metadataOk = try {
                    metadataStore.removeMetadata(entity.id)
                    true
                } catch (e: Exception) {
                    false
                }
                indexRepository.removeEntity(entity.id)
                cleanupService.removeEntityReferences(setOf(ShortcutId.of(entity.id)))
                metadataOk
            }
        }
        is AddEntity, is WidgetEntity -> false
    }

    /** 按 platformId 移除 ROM 平台快捷方式 */
    suspend fun uninstallPlatform(entity: PlatformEntity): Boolean {
        val platformId = entity.id
        // Runs on the caller's dispatcher outside any try, so an exception here skips every later
        // step.
        retroEntityCacheStore.removePlatform(platformId)
        return withContext(Dispatchers.IO) {
            val metadataOk = try {
                metadataStore.removeMetadata(platformId)
                true
            } catch (e: Exception) {
                false
            }
            indexRepository.removeEntity(platformId)
            cleanupService.removeEntityReferences(setOf(ShortcutId.of(platformId)))
            metadataOk
        }
    }
}
