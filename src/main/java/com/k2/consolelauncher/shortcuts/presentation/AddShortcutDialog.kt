package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.smart.labelResId
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The add menu of the "+" tile ([ShortcutDialogState.AddShortcut]), anchored at the tile: one entry
 * per built-in smart folder, labelled by its label resource. Picking one creates the folder (which
 * also puts it on Home) in the app's scope, so the menu closing right after does not cancel the
 * creation.
 */
@Composable
internal fun ShortcutLaunchDialogRegistry.AddShortcutDialog(onDismiss: () -> Unit, anchor: Rect?) {
    val creationService = koinInject<ShortcutEntityCreationService>()
    val externalScope = koinInject<CoroutineScope>()
    val context = LocalContext.current
    // AddMenu closes itself after a leaf's click, so an entry only starts the creation.
    val items = remember(context, creationService, externalScope) {
        BuiltInSmartFolder.entries.map { folder ->
            AddMenuItem(ClIcons.toImageVector(ClIcon.Folder), context.getString(folder.labelResId()), {
                externalScope.launch { creationService.addBuiltInSmartFolder(folder) }
            })
        }
    }
    AddMenu(items, onDismiss, anchor)
}
