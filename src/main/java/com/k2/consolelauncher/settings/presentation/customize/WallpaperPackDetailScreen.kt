/*
 * Shows the wallpaper pack dialog and per-target cards, and maps each ScreenWallpaperTarget to its
 * display label. The dialog keeps one remembered list of targets and hands that same state object
 * to both its button body and its text body.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.k2.consolelauncher.core.data.WallpaperPackDownloader
import com.k2.consolelauncher.settings.data.ScreenWallpaperTarget
import com.k2.consolelauncher.settings.presentation.accounts.WallpaperPackDialogBodyLambda

@Composable
fun WallpaperPackAlertDialog(
    onDismiss: () -> Unit,
    onSelect: (ScreenWallpaperTarget) -> Unit,
) {
    // The list starts from WallpaperPackDownloader.defaultTargets and is built only on first
    // composition; later recompositions keep whatever the state then holds. Both
    // WallpaperPackDialogBodyLambda and DownloadStateLambda get this same MutableState reference,
    // not separate copies.
    val targets = remember { mutableStateOf(WallpaperPackDownloader.defaultTargets.toList()) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            WallpaperPackDialogBodyLambda(onSelect, targets)
        },
        dismissButton = {
            DialogButtonLambda(onDismiss)
        },
        title = {
            WallpaperPackDialogTitle()
        },
        text = {
            DownloadStateLambda(targets)
        },
    )
}

/**
 * Wraps the card content in a full-width Card; pack, label, target and onClick are passed through
 * unchanged, with pack left untyped as Any?.
 */
@Composable
fun WallpaperPackTargetCard(
    label: String,
    target: ScreenWallpaperTarget,
    pack: Any?,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
    ) {
        WallpaperPackTargetCardContent(pack, label, target, onClick)
    }
}

/**
 * The when is used as an expression with no else branch, so it must cover every
 * ScreenWallpaperTarget; adding a new target will not compile until a label is added here.
 */
fun targetDisplayName(target: ScreenWallpaperTarget) = when (target) {
    ScreenWallpaperTarget.MainScreen -> "Main Screen"
    ScreenWallpaperTarget.AppDrawer -> "App Drawer"
    ScreenWallpaperTarget.Folder -> "Folder"
    ScreenWallpaperTarget.InfoScreen -> "Info Screen"
    ScreenWallpaperTarget.Startup -> "Startup"
    ScreenWallpaperTarget.SecondaryStartup -> "Secondary Startup"
}
