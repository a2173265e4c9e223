/*
 * Renders a pause-menu settings tab: a centered title, a profile picture menu and the account
 * menu, all in one vertically scrolling column. Picking an image goes through a file picker
 * launcher, which hands a chosen file to the injected ProfilePictureManager inside a coroutine.
 * Removing the picture goes through the same manager. The menu's "picture set" flag comes from the
 * manager's profilePictureFile, so it reflects whatever the manager stores after either call.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.FileType
import com.k2.consolelauncher.settings.data.ProfilePictureManager
import com.k2.consolelauncher.settings.presentation.accounts.AccountMenuContent
import com.k2.consolelauncher.settings.presentation.ncomponents.ProfilePictureMenu
import com.k2.consolelauncher.ui.theme.Dimensions

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher

import kotlinx.coroutines.launch

import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.FramedPicture
import org.koin.compose.koinInject

class ProfilePictureTab : PauseMenuTab(PauseMenuType.Settings) {

    @Composable
    override fun Content() {
        val appStateProvider = koinInject<AppState>()
        // This scope is tied to the composition, so set or remove calls still running are
        // cancelled if the tab leaves composition.
        val scope = rememberCoroutineScope()
        val profilePictureManager = koinInject<ProfilePictureManager>()

        // The picker is limited to the image extension from FileType; a null result leaves the
        // current picture as it is.
        val profilePicturePicker = rememberFilePickerLauncher(
            type = FileKitType.File(FileType.IMAGE.extension),
            onResult = { file: PlatformFile? ->
                if (file != null) {
                    scope.launch { profilePictureManager.setProfilePicture(file) }
                }
            }
        )
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimensions.padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.settings_account_profile_picture),

                modifier = Modifier.padding(vertical = Dimensions.padding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            // The arguments are positional: the icon, two label texts, whether a picture file is
            // currently stored, then the remove action and the action that opens the picker.
            ProfilePictureMenu(
                Emoji.FramedPicture,
                stringResource(2131887155),
                "",
                profilePictureManager.profilePictureFile.value != null,
                { scope.launch { profilePictureManager.removeProfilePicture() } },
                { profilePicturePicker.launch() },
            )
            // The account controls follow the picture menu inside the same scrolling column.
            AccountMenuContent()
        }
    }
}
