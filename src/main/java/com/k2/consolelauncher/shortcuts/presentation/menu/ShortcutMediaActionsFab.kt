/*
 * Two floating action buttons that each open a dropdown menu of actions. Each keeps its own open
 * flag in remembered Compose state: a click sets it, and dismissing the menu or calling the close
 * lambda handed to the menu content clears it. The media button only forwards its callbacks into
 * MediaActionsMenuContent. The web button also injects a sound player and can swap its menu for a
 * URL input dialog, whose value goes to the web model's saveUrl.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.ImageType
import com.k2.consolelauncher.core.presentation.web_image_retriever.WebImageRetrieverScreenModel
import com.k2.consolelauncher.settings.presentation.ncomponents.TextInputDialog
import com.google.accompanist.web.WebViewNavigator

import org.koin.compose.koinInject

@Composable
fun MediaActionsFab(
  showOnlyPriorityMediaTypes: Boolean,
  selectedImageType: ImageType,
  isMediaSelected: Boolean,
  onResearchImages: () -> Unit,
  onResetAllImages: () -> Unit,
  onDeleteSelectedMedia: () -> Unit,
  onToggleShowOnlyPriorityMediaTypes: () -> Unit,
  modifier: Modifier,
) {
  // The remembered flag survives recomposition but resets to closed when this composable leaves
  // composition.
  var showDropdown by remember { mutableStateOf(false) }
  Box(modifier = modifier) {
    FloatingActionButton(
      onClick = { showDropdown = true },
      modifier = Modifier.size(56.dp),
      containerColor = MaterialTheme.colorScheme.primary,
      contentColor = MaterialTheme.colorScheme.onPrimary,
    ) {}

    DropdownMenu(expanded = showDropdown, onDismissRequest = { showDropdown = false }) {
      // The unnamed lambda after the named arguments fills the sixth parameter by position and
      // lets the menu content close the dropdown.
      MediaActionsMenuContent(
        onResearchImages = onResearchImages,
        showOnlyPriorityMediaTypes = showOnlyPriorityMediaTypes,
        onToggleShowOnlyPriorityMediaTypes = onToggleShowOnlyPriorityMediaTypes,
        onResetAllImages = onResetAllImages,
        onDeleteSelectedMedia = onDeleteSelectedMedia,
        { showDropdown = false },
        isMediaSelected = isMediaSelected,
        selectedImageType = selectedImageType,
      )
    }
  }
}

@Composable
fun WebImageRetrieverFab(
  webNavigator: WebViewNavigator,
  webModel: WebImageRetrieverScreenModel,
  modifier: Modifier,
) {
  // The player is resolved from Koin during composition, and the same instance goes to the menu
  // handler and to saveUrl.
  val soundEffectsPlayer = koinInject<SoundEffectsPlayer>()
  var showDropdown by remember { mutableStateOf(false) }
  var showRegisterShortcutDialog by remember { mutableStateOf(false) }
  Box(modifier = modifier) {
    FloatingActionButton(
      onClick = { showDropdown = true },
      modifier = Modifier.size(56.dp),
      containerColor = MaterialTheme.colorScheme.secondary,
      contentColor = MaterialTheme.colorScheme.onSecondary,
    ) {}

    DropdownMenu(expanded = showDropdown, onDismissRequest = { showDropdown = false }) {
      ResumeEventHandler(
        webNavigator,
        soundEffectsPlayer,
        {
          // Both flags change in one callback, so the next recomposition hides the menu and shows
          // the dialog together.
          showDropdown = false
          showRegisterShortcutDialog = true
        },
        {
          showDropdown = false
        },
      )
    }

    // The dialog starts from the model's current URL, and any value it reports through
    // onValueChange is passed to saveUrl with the player and navigator.
    if (showRegisterShortcutDialog) {
      TextInputDialog(
        textValue = webModel.url.value,
        onValueChange = {
          webModel.saveUrl(soundEffectsPlayer, webNavigator, it)
        },
        onDismiss = { showRegisterShortcutDialog = false },
        title = stringResource(R.string.web_image_retriever_register_url_shortcut_text),
      )
    }
  }
}
