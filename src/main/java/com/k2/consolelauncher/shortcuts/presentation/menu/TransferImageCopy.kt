/*
 * Copies the shortcut's image stored under the from type into the to type and returns the
 * gateway's result.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

internal suspend fun ShortcutMediaViewModel.transferImageCopy(data: ShortcutData, to: ImageType, from: ImageType) = gateway.copyImage(data.entity, to, from)
