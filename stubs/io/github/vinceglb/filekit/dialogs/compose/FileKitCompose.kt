// Stand-in for FileKit dialogs compose (io.github.vinceglb:filekit-dialogs-compose, not served):
// file and folder pickers built on the Storage Access Framework (OpenDocument /
// OpenDocumentTree), answering with filekit-core's PlatformFile, or null when cancelled.
package io.github.vinceglb.filekit.dialogs.compose

import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitType

@Composable
fun rememberFilePickerLauncher(
    type: FileKitType = FileKitType.File(),
    onResult: (PlatformFile?) -> Unit,
): PickerResultLauncher {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        onResult(uri?.let { PlatformFile(it) })
    }
    val mimeTypes = remember(type) { type.mimeTypes() }
    return remember(launcher, mimeTypes) {
        PickerResultLauncher { launcher.launch(mimeTypes) }
    }
}

@Composable
fun rememberDirectoryPickerLauncher(
    onResult: (PlatformFile?) -> Unit,
): PickerResultLauncher {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        onResult(uri?.let { PlatformFile(it) })
    }
    return remember(launcher) {
        PickerResultLauncher { launcher.launch(null) }
    }
}

/** The MIME types the picker offers; extensions without a known type widen it to any file. */
private fun FileKitType.mimeTypes(): Array<String> = when (this) {
    FileKitType.Image -> arrayOf("image/*")
    is FileKitType.File -> {
        val types = extensions?.map { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
        if (types.isNullOrEmpty() || types.any { it == null }) arrayOf("*/*")
        else types.filterNotNull().distinct().toTypedArray()
    }
}
