package com.k2.consolelauncher.shortcuts.presentation

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.Navigator
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.play.domain.PlayerInstallOffer
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutLaunchGateway

/**
 * Finds the root [Navigator] node by walking up from [this].
 */
fun Navigator.findRoot(): Navigator? = parent?.findRoot() ?: this

/**
 * The dialog a launch has to pass before it goes ahead ([RetroDialogKind]): a retro game whose
 * platform has no installed player app asks first, offering the player's install.
 */
internal class ShortcutLaunchDialogRegistry(
    private val context: Context,
    private val gateway: ShortcutLaunchGateway,
    private val metadataStore: ShortcutMetadataStore,
    private val platformRepository: RetroPlatformRepository,
    private val installOffer: PlayerInstallOffer,
) {
    /** The dialog [data]'s launch needs, None when it can go ahead. */
    suspend fun dialogFor(data: ShortcutData): RetroDialogKind {
        val entity = data.entity as? RetroEntity ?: return RetroDialogKind.None
        // Without a known platform the launch itself reports the problem.
        val platform = gateway.platformEntity(entity.platformId) ?: return RetroDialogKind.None
        // As at launch, the game's preferred player wins over the platform's.
        val preferred = (data.metadata as? RetroMetadata)?.preferredPlayer
            ?: (metadataStore.getMetadata(entity.platformId) as? PlatformMetadata)?.preferredPlayer
        val player = platformRepository.findInstalledPlayer(platform.shortName, context, preferred.orEmpty())
        return if (player == null) RetroDialogKind.InstallPlayer else RetroDialogKind.None
    }

    suspend fun needsDialog(data: ShortcutData): Boolean = dialogFor(data) != RetroDialogKind.None

    /**
     * Asks about [data]'s launch: install a player for its platform (the offer is requested and the
     * dialog closes), launch anyway ([onLaunch]), or cancel ([onDismiss]).
     */
    @Composable
    fun renderLaunchDialog(data: ShortcutData, onLaunch: () -> Unit, onDismiss: () -> Unit) {
        val entity = data.entity as? RetroEntity
        val title = data.runtimeInfo.displayTitle
        ClAlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    entity?.let { installOffer.requestInstall(it.platformId) }
                    onDismiss()
                }) { Text(stringResource(R.string.launch_install_player)) }
            },
            dismissButton = {
                TextButton(onClick = onLaunch) { Text(stringResource(R.string.launch_anyway)) }
            },
            title = { Text(title) },
            text = { Text(stringResource(R.string.launch_no_player_message)) },
        )
    }
}
