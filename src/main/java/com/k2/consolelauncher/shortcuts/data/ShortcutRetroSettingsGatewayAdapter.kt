/*
 * Resolves the shortcut retro-settings gateway by forwarding calls to the index repository,
 * platform repository, edit service, resume-reset suppressor and notification dispatcher.
 * Observers return the repositories' observable values unchanged, and setters delegate to the edit
 * service. openFileLocation turns a file URI into a containing-directory URI, first through the
 * granted trees decoded from the column id and then through the file's DocumentFile parent. It
 * then launches a directory view intent.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRetroSettingsGateway
import androidx.documentfile.provider.DocumentFile

class ShortcutRetroSettingsGatewayAdapter(
    private val context: Context,
    private val resumeResetSuppressor: ResumeResetSuppressor,
    private val indexRepository: ShortcutIndexRepository,
    private val platformRepository: RetroPlatformRepository,
    private val editService: ShortcutEditService,
    private val notifications: NotificationDispatcher
) : ShortcutRetroSettingsGateway {
    /**
     * Read once at construction, so observeAllRetro hands every caller this same object.
     */
    private val platformState = platformRepository.updateCounter
    override fun showError(message: String) = notifications.showError(message)

    override fun observeRetroValue(key: String) = indexRepository.shortcutData(key)

    override fun suppressResumeReset() = resumeResetSuppressor.setSuppressed(true)

    override fun observeAllRetro() = platformState

    /**
     * initialize() runs on every call, before the installed-player resolver is queried for the
     * platform named by key.
     */
    override suspend fun getRetroSetting(key: String) = platformRepository.run {
        initialize()
        installedPlayerResolver.getInstalledPlayersForPlatform(PlatformShortName(key), context, true)
    }

    override suspend fun setRetroValue(key: String, value: String?) {
        // The value goes to the achievement-id setter, not to a generic retro setting.
        editService.setRetroAchievementId(key, value)
    }

    override suspend fun updateRetroSetting(key: String, value: String?) {
        // The value is stored as the preferred player for key.
        editService.setPreferredPlayer(key, value)
    }

    override fun openFileLocation(
        rootUri: Uri?,
        columnId: String
    ): ShortcutRetroSettingsGateway.OpenFileLocationResult {
        // A null or empty root yields Unsupported before any decoding or provider lookup.
        if (rootUri == null || rootUri == Uri.EMPTY) {
            return ShortcutRetroSettingsGateway.OpenFileLocationResult.Unsupported
        }
        // Only the decoded keys are used; they serve as the set of granted tree URIs searched for
        // the parent directory.
        val data = PlatformUriDataHelper.decode(columnId).keys

        // Fall back to the file's parent document when no parent directory URI could be built
        val docUri = tryPopUpDocumentTree(context, rootUri, data)
            ?: DocumentFile.fromSingleUri(context, rootUri)?.parentFile?.uri
            ?: return ShortcutRetroSettingsGateway.OpenFileLocationResult.Unsupported

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(docUri, DocumentsContract.Document.MIME_TYPE_DIR)
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, and the read grant
            // lets the viewer open the document URI.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        context.startActivityOrNotify(intent, context.getString(R.string.error_open_app))
        // Opened is returned once the start is attempted; a failed start is reported through
        // startActivityOrNotify with error_open_app, not through the result.
        return ShortcutRetroSettingsGateway.OpenFileLocationResult.Opened
    }

    private fun tryPopUpDocumentTree(
        context: Context,
        fileUri: Uri,
        grantedTreeUris: Set<Uri>,
    ): Uri? {
        if (fileUri == Uri.EMPTY) return null

        // findDocumentPath can throw for providers or URIs it does not support, and any exception
        // or a missing path yields null.
        val docPath = try {
            DocumentsContract.findDocumentPath(context.contentResolver, fileUri)
        } catch (e: Exception) {
            null
        }?.path ?: return null
        // At least the file and its parent are needed; for a path [root, dir, file], index size-2
        // picks "dir".
        if (docPath.size < 2) return null

        // Look up the direct parent directory inside each granted tree.

            val segment = docPath[docPath.size - 2] ?: return null

        // The first granted tree whose built parent URI exists wins; a tree that
        // throws while building or checking is skipped, not fatal.
        for (treeUri in grantedTreeUris) {
            try {
                val candidateUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, segment)
                if (DocumentFile.fromSingleUri(context, candidateUri)?.exists() == true) {
                    return candidateUri
                }
            } catch (e: Exception) { /* ignore */ }
        }

        // Not found in any granted tree: build the parent URI against the file's own tree
        return try {
            // This throws when fileUri is not tree-based, which gives null so the caller falls
            // back to the DocumentFile parent.
            DocumentsContract.buildDocumentUriUsingTree(fileUri, segment)
        } catch (e: Exception) {
            null
        }
    }

}
