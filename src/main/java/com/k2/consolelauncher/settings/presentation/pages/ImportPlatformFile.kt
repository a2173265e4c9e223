package com.k2.consolelauncher.settings.presentation.pages

import android.content.Context
import android.net.Uri
import com.k2.consolelauncher.core.domain.fromUri
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel

// Resolves the picked file and hands it to the view model; unresolvable URIs are ignored.
internal suspend fun importPlatformFile(
    context: Context,
    uri: Uri,
    destination: PlatformSettingsViewModel
) {
    // Suspends while resolving the URI; a null result from fromUri skips the import without any
    // error.
    fromUri(context, uri)?.let { destination.importFile(it) }
}
