/*
 * Connects the download control's state to the prompt sheet. PromptContent collects the current
 * prompt from control.state(). When the prompt is null the screen closes through onFinish;
 * otherwise PromptSheet is shown, and each button or dismissal is reported back to the control
 * with that prompt. A picked folder is first kept via onKeepAccess when the result is not null.
 * Either way, the result is then passed to keepPermissionAnswered, null included.
 */
@file:JvmName("RommDownloadPromptActivityKt")

package com.k2.consolelauncher.rommsettings.download

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.k2.consolelauncher.romm.download.RommDownloadControl
import unnamed.FolderPickContract

@Composable
fun PromptContent(
    control: RommDownloadControl,
    onOpen: (Intent) -> Unit,
    onKeepAccess: (Uri) -> Unit,
    onFinish: () -> Unit,
) {
    val prompt = control.state().collectAsState().value
    // Wrapping onFinish lets the effect below call the latest callback without restarting when the
    // callback changes.
    val close = rememberUpdatedState(onFinish)
    val keep = remember(control, onKeepAccess) {
        { u: Uri? ->
            if (u != null) onKeepAccess(u)
            control.keepPermissionAnswered(u)
        }
    }
    val picker = rememberLauncherForActivityResult(FolderPickContract(), keep)
    // Closes the screen once there is nothing left to ask
    LaunchedEffect(prompt == null) {
        if (prompt == null) { close.value() }
    }
    val p = prompt ?: return
    PromptSheet(
        prompt = p,
        onOpen = onOpen,
        onPickFolder = { picker.launch(null) },
        onAnswer = { yes, always -> control.answered(p, yes, always) },
        onKeepAnswer = { control.keepAnswered(p, it) },
        onDismiss = { control.dismissed(p) },
    )
}
