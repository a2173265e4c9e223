/*
 * Renders one settings row for a wallpaper target: it shows whether a wallpaper is set, clears it
 * on tap and opens a file picker on long press. Both actions write through BackgroundManager on a
 * coroutine scope tied to this composition, then call onComplete. In inspection mode nothing is
 * injected, so the row shows as inactive and no wallpaper is written.
 */
package com.k2.consolelauncher.core.presentation.screensettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.FileType
import com.k2.consolelauncher.settings.data.BackgroundManager
import com.k2.consolelauncher.settings.data.ScreenWallpaperTarget
import com.k2.consolelauncher.settings.presentation.ncomponents.ResetButtonRow

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher

import kotlinx.coroutines.launch

import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.FramedPicture
import org.koin.compose.koinInject

@Composable
internal fun ScreenWallpaperSetting(
    target: ScreenWallpaperTarget,
    title: String,
    subtitle: String = stringResource(R.string.screen_background_wallpaper_desc),
    onComplete: (() -> Unit)? = null
) {
    val scope = rememberCoroutineScope()
    // When this is true, injection is skipped and both appState and backgroundManager stay null,
    // which makes every later use of them a no-op.
    val inspecting = LocalInspectionMode.current

    val appState = if (inspecting) null else koinInject<AppState>()
    val backgroundManager = if (inspecting) null else koinInject<BackgroundManager>()

    // Without a manager (e.g. in previews) there is no wallpaper to observe
    val wallpaperUri by (backgroundManager?.observeWallpaper(target)?.collectAsState()
        ?: remember { mutableStateOf<PlatformFile?>(null) })

    // The picker accepts only FileType.VISUAL extensions. A cancelled pick returns null, so
    // nothing is written and onComplete is not called.
    val filePicker = rememberFilePickerLauncher(
        type = FileKitType.File(FileType.VISUAL.extensions()),
        onResult = { file ->
            if (file != null) {
                // onComplete runs in the same coroutine, after setWallpaper has returned.
                scope.launch {
                    backgroundManager?.setWallpaper(target, file)
                    onComplete?.invoke()
                }
            }
        }
    )

    // The row is active exactly when the observed wallpaper is non-null. Long press opens the
    // picker only if appState was injected.
    ResetButtonRow(
        icon = Emoji.FramedPicture,
        title = title,
        subtitle = subtitle,
        isActive = wallpaperUri != null,
        onClick = {
            scope.launch {
                // Passing null clears this target's wallpaper. onComplete still runs when no
                // manager exists.
                backgroundManager?.setWallpaper(target, null)
                onComplete?.invoke()
            }
        },
        onLongClick = {
            appState?.let { filePicker.launch() }
        }
    )
}
