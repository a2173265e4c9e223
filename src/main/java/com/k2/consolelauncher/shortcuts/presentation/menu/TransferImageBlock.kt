/*
 * Runs a one-shot image transfer for a shortcut from a suspending call. The state is marked busy
 * first, and the copy and its resolution check run on the view model's IO dispatcher. Any failure
 * shows a message and clears the busy flags. On success it may fetch, then bumps the revision,
 * refreshes the image models, records both types as applied and selects fromType.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext

// Copies an image from toType into fromType, resolves it through the gateway and updates the menu state.
internal class TransferImageBlock(
    val viewModel: ShortcutMediaViewModel,
    val confirmTransfer: Boolean,
    val shortcut: ShortcutData,
    val fromType: ImageType,
    val toType: ImageType
) {
    suspend fun run() {
        viewModel.state = viewModel.state.copy(isApplyingMedia = true)
        // Fails when the copy does not succeed or the copied image cannot be resolved.
        if (!withContext(viewModel.ioDispatcher) {
                viewModel.transferImageCopy(shortcut, toType, fromType)
            } || ((withContext(viewModel.ioDispatcher) {
                viewModel.gateway.customImageModel(
                    shortcut,
                    fromType,
                    viewModel.state.mediaTypeImageVersion
                )
            }) == null)) {
            viewModel.gateway.showMessage(viewModel.strings.get(2131888876))
            viewModel.state = viewModel.state.copy(
                    isApplyingMedia = false,
                    applyingImageType = null
                )
            return
        }
        // This step is reached only after both the copy and the resolution succeed.
        if (confirmTransfer) withContext(viewModel.ioDispatcher) {
            viewModel.transferImageFetch(shortcut, toType)
        }
        viewModel.incrementRevision()
        viewModel.refreshMediaTypeImageModels(
            shortcut = shortcut
        )
        viewModel.state = viewModel.state.copy(
                isApplyingMedia = false,
                applyingImageType = null,
                appliedUrls = viewModel.state.appliedUrls + fromType + toType
            )
        viewModel.selectMediaType(
            type = fromType
        )
    }
}
