/*
 * Builds the customize settings screen as three expandable sections, each filled by a lambda that
 * receives the injected model, managers, repository and collected settings state. Flags that
 * control dialog visibility are created here as MutableState holders and passed down, so the
 * section bodies can set them and this composable recomposes. Setting showThemePicker opens the
 * theme dialog. The file also defines small reusable parts: a colored swatch, an emoji card that
 * opens a color picker and returns the chosen color through a callback, and an expandable backdrop
 * note.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.presentation.components.ExpandableText
import com.k2.consolelauncher.settings.presentation.components.ExpandableSettingsSection
import com.k2.consolelauncher.settings.presentation.ncomponents.ImageCard
import com.k2.consolelauncher.ui.theme.Dimensions
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.ArtistPalette
import org.kodein.emoji.activities.arts_crafts.FramedPicture
import org.kodein.emoji.objects.phone.MobilePhone
import org.koin.compose.koinInject

@Composable
fun CustomizeMenu() {
    val deviceType = koinInject<DeviceType>()
    val state = koinInject<AppState>()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val customizeModel = koinInject<CustomizeScreenModel>()
    val fileManager = koinInject<FileManager>()
    val backgroundManager = koinInject<BackgroundManager>()
    val settingsRepository = koinInject<SettingsRepository>()
    // Kept as the State object instead of a delegated value, so the lambdas that receive it read
    // the latest appearance themselves.
    val appearanceState = settingsRepository.appearanceFlow.collectAsState()

    val audioState = settingsRepository.audioFlow.collectAsState()

    // Kept as state holders so the section contents can toggle them
    val showThemePicker = remember { mutableStateOf(false) }
    // Unlike showThemePicker, this flag and the next are not read here; they are only passed to
    // the section lambdas.
    val showPickOverlay = remember { mutableStateOf(false) }
    val showImageCacheDialog = remember { mutableStateOf(false) }

    // The dialog stays in composition until its onDismiss sets the flag back to false.
    if (showThemePicker.value) {
        ThemeCustomizationDialog(
            onDismiss = { showThemePicker.value = false }
        )
    }

    ExpandableSettingsSection(
        icon = Emoji.ArtistPalette,
        title = stringResource(R.string.foreground_content)
    ) {
        // This lambda can set showThemePicker to true, which opens the dialog above on the next
        // recomposition.
        CustomizeLambda(customizeModel, settingsRepository, appearanceState, showPickOverlay, showThemePicker)
    }

    ExpandableSettingsSection(
        icon = Emoji.MobilePhone,
        title = stringResource(R.string.phone)
    ) {
        // The coroutineScope comes from rememberCoroutineScope, so any work launched through it is
        // cancelled when CustomizeMenu leaves composition.
        ContentUpdateLambda(customizeModel, context, settingsRepository, coroutineScope, fileManager, appearanceState)
    }

    ExpandableSettingsSection(
        icon = Emoji.FramedPicture,
        title = stringResource(R.string.pack_preview)
    ) {
        // Besides the appearance state, this section also receives the audio state and the
        // image-cache dialog flag.
        PackPreviewContentLambda(customizeModel, backgroundManager, deviceType, settingsRepository, context, state, appearanceState, audioState, showImageCacheDialog)
    }
}

/**
 * Draws a 24dp square filled with the ARGB Int color, converted through Color(Int), and outlined
 * in the theme's small shape.
 */
@Composable
fun ColorSwatch(
    color: Int,
    modifier: Modifier = Modifier
) {
    // The padding, size and border are appended to the modifier parameter passed in.
    Surface(
        modifier = modifier
            .padding(start = Dimensions.padding())
            .size(24.dp)
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small),
        color = Color(color),
        shape = MaterialTheme.shapes.small,
    ) {
        ClearSwatchContent()
    }
}

/**
 * Shows an ImageCard with a swatch of the color. A click plays a sound and opens PickerDialog.
 * onSelected is passed to the dialog unchanged, while onColorSelected is wrapped so that picking a
 * color also closes the dialog.
 */
@Composable
fun EmojiColorOption(
    emoji: Emoji,
    title: String,
    description: String,
    color: Int,
    onSelected: ((Int) -> Unit)?,
    onColorSelected: (Int) -> Unit
) {
    val soundEffectsPlayer = koinInject<SoundEffectsPlayer>()
    // Each option keeps its own dialog flag. Because it is remembered, the flag survives
    // recomposition but resets when the option leaves composition.
    var showDialog by remember { mutableStateOf(false) }

    ImageCard(
        emoji = emoji,
        title = title,
        description = description,
        onClick = {
            soundEffectsPlayer.playClick()
            showDialog = true
        }
    ) {
        ColorSwatch(color)
    }

    // Dismissing only sets the flag back to false and does not call onColorSelected.
    if (showDialog) {
        PickerDialog(
            title = title,
            color = color,
            onSelected = onSelected,
            onDismiss = { showDialog = false },
            onColorSelected = {
                onColorSelected(it)
                showDialog = false
            }
        )
    }
}

/**
 * Collects appearanceFlow with by, so a change to customTheme recomposes the note and passes the
 * new theme to ClearDetailAction.
 */
@Composable
fun ExpandableNote() {
    val settingsRepository = koinInject<SettingsRepository>()
    val appearanceState by settingsRepository.appearanceFlow.collectAsState()
    val customTheme = appearanceState.customTheme

    ExpandableText(
        text = stringResource(R.string.backdrop),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimensions.padding())
    ) {
        ClearDetailAction(customTheme, settingsRepository)
    }
}
