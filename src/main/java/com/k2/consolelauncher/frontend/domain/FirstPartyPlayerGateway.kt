package com.k2.consolelauncher.frontend.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.ActivityLaunchTarget

/**
 * The first-party player of builds that ship one. This build binds a do-nothing instance
 * (play/di/NoPlayerModule).
 */
interface FirstPartyPlayerGateway {
    /** Starts [fileUri] in the first-party player; this build has none. */
    fun launchGame(gameId: String, title: String, systemName: String, fileUri: Uri, fileName: String): Result<ActivityLaunchTarget?> =
        Result.failure(IllegalStateException("This build has no first-party player"))
}
