package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ShortcutIdPrefix
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder
import com.k2.consolelauncher.core.presentation.components.TextInputDialog
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.smart.labelResId
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import kotlinx.coroutines.CoroutineScope
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The add menu of the "+" tile ([ShortcutDialogState.AddShortcut]), anchored at the tile: a plain
 * folder (named in a dialog), then one entry per built-in smart folder, labelled by its label
 * resource. Picking one creates the folder (which also puts it on Home) in the app's scope, so the
 * menu closing right after does not cancel the creation.
 */
@Composable
internal fun ShortcutLaunchDialogRegistry.AddShortcutDialog(onDismiss: () -> Unit, anchor: Rect?) {
    val creationService = koinInject<ShortcutEntityCreationService>()
    val externalScope = koinInject<CoroutineScope>()
    val context = LocalContext.current
    // AddMenu closes itself after a leaf's click, so an entry only starts the creation.
    // The plain folder's entry asks for the name first; the menu's own close is held off meanwhile.
    val naming = remember { mutableStateOf(false) }
    val items = remember(context, creationService, externalScope) {
        listOf(AddMenuItem(ClIcons.toImageVector(ClIcon.FolderAdd), context.getString(R.string.add_menu_folder), { naming.value = true })) +
            BuiltInSmartFolder.entries.map { folder ->
                AddMenuItem(ClIcons.toImageVector(ClIcon.Folder), context.getString(folder.labelResId()), {
                    externalScope.launch { creationService.addBuiltInSmartFolder(folder) }
                })
            }
    }
    if (naming.value) {
        TextInputDialog("", { name ->
            // A blank name takes the default one, as the compiled name entry does (ShortcutValueActions case 2).
            val title = name.trim().ifEmpty { context.getString(R.string.add_menu_folder_default_name) }
            externalScope.launch { creationService.addFolder(ShortcutIdPrefix.CUSTOM + UUID.randomUUID(), title) }
        }, onDismiss, title = context.getString(R.string.add_menu_folder_name))
    } else {
        AddMenu(items, { if (!naming.value) onDismiss() }, anchor)
    }
}
