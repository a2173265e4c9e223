/*
 * Builds the media settings screen: an ES-DE media import with progress and cancel dialogs, region
 * priority ordering, a media search mode choice, and per-role image type ordering. MediaMenu
 * collects the settings from SettingsRepository and passes each slice to a section composable.
 * Each reorderable section swaps neighbouring entries, shows the result in local state at once,
 * and sends the new order back through a LibrarySettingsManager setter. Imports run from the
 * folder picker callback into importEsdeMediaSelection, which fills a shared dialog state and
 * stores its Job, so clearJobAndDialog can cancel that job and wait for it before clearing both.
 */
package com.k2.consolelauncher.settings.presentation.media

import android.content.Context
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.ChevronDown
import com.composables.icons.lucide.ChevronUp
import com.composables.icons.lucide.GripHorizontal
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.domain.refreshLibrary
import com.k2.consolelauncher.core.domain.showToast
import com.k2.consolelauncher.core.presentation.components.ImageRole
import com.k2.consolelauncher.core.presentation.components.ImageType
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ProgressDialog
import com.k2.consolelauncher.core.model.LaunchBoxRegion
import com.k2.consolelauncher.core.model.ImageRolePrioritySettings
import com.k2.consolelauncher.settings.data.MediaSearchMode
import com.k2.consolelauncher.core.model.RegionPrioritySettings
import com.k2.consolelauncher.settings.domain.LibrarySettingsManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.presentation.components.SettingsSection
import com.k2.consolelauncher.settings.presentation.customize.CustomizeScreenModel
import com.k2.consolelauncher.settings.presentation.ncomponents.EmojiSettingsItem
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import com.k2.consolelauncher.shortcuts.data.EsdeMediaSelectionValidation
import com.k2.consolelauncher.ui.theme.CustomShapes
import com.k2.consolelauncher.ui.theme.Dimensions
import io.github.vinceglb.filekit.PlatformFile
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import org.kodein.emoji.Emoji
import org.kodein.emoji.activities.arts_crafts.FramedPicture
import org.kodein.emoji.activities.game.VideoGame
import org.kodein.emoji.objects.light_video.MagnifyingGlassTiltedLeft
import org.kodein.emoji.travel_places.place_map.GlobeShowingAmericas
import org.koin.compose.koinInject

/**
 * Card that lets the user reorder the image types used for one image role.
 *
 * Shows an informational dialog when the video preview ends up as the last fallback.
 */
@Composable
fun ImageRolePriorityCard(
    role: ImageRole,
    settings: ImageRolePrioritySettings,
    onSettingsChange: (ImageRolePrioritySettings) -> Unit,
) {
    // The title is a formatted string resource whose argument is the role's own label from
    // getImageRoleLabel.
    val title = stringResource(2131887139, stringResource(getImageRoleLabel(role)))
    val player = koinInject<SoundEffectsPlayer>()
    val vibrate = koinInject<Vibrate>()
    val view: View = LocalView.current
    // Keyed on role and settings, so switching roles or receiving a new settings object discards
    // local edits and reseeds from settings.getOrder(role); between those events a move shows at
    // once, without waiting for the settings round trip.
    val priorityState: MutableState<List<ImageType>> =
        remember(role, settings) { mutableStateOf(settings.getOrder(role)) }
    val showVideoDialog = remember { mutableStateOf(false) }

    // Reassigns the same stored order whenever role or settings change, so the rows follow the
    // persisted order once the manager's update comes back.
    LaunchedEffect(role, settings) {
        priorityState.value = settings.getOrder(role)
    }

    // The flag is raised only by updateImageOrder; the dialog's dismiss request and its confirm
    // button both lower it.
    if (showVideoDialog.value) {
        // Remembered inside the if block, so a fresh requester is created each time the notice
        // opens and the confirm button takes focus on every showing.
        val requester = remember { FocusRequester() }
        AlertDialog(
            onDismissRequest = { showVideoDialog.value = false },
            confirmButton = {
                LaunchedEffect(Unit) { requester.requestFocus() }
                TextButton(
                    onClick = { player.playSoundAndClick { showVideoDialog.value = false } },
                    modifier = Modifier.focusRequester(requester),
                ) {
                    Text(stringResource(R.string.priority_image_video_dialog_confirm_button))
                }
            },
            title = { Text(stringResource(R.string.priority_image_video_dialog_title)) },
            text = { Text(stringResource(R.string.priority_image_video_dialog_description)) },
        )
    }

    Surface(
        modifier =
            Modifier
                .padding(vertical = Dimensions.cardSpacing)
                .fillMaxWidth(),
        shape = CustomShapes.card,
        tonalElevation = 12.dp,
    ) {
        // Read once per composition. Each row's callbacks capture this list and their index, so a
        // swap always acts on the order as it was drawn.
        val order = priorityState.value
        Column(Modifier.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            // For an order [A, B, C], A's up arrow and C's down arrow are disabled; B's up arrow
            // swaps indices 1 and 0, which gives [B, A, C].
            order.forEachIndexed { index, type ->
                ImageTypeRow(
                    type = type,
                    isSelected = false,
                    canMoveUp = index > 0,
                    canMoveDown = index < order.lastIndex,
                    onMoveUp = {
                        val updated = ArrayList(order)
                        Collections.swap(updated, index, index - 1)
                        updateImageOrder(onSettingsChange, settings, role, priorityState, showVideoDialog, updated)
                    },
                    onMoveDown = {
                        val updated = ArrayList(order)
                        Collections.swap(updated, index, index + 1)
                        updateImageOrder(onSettingsChange, settings, role, priorityState, showVideoDialog, updated)
                    },
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * Stores a new image order for [role] and asks for the video preview notice when
 * the video preview is the last entry.
 */
fun updateImageOrder(
    onSettingsChange: (ImageRolePrioritySettings) -> Unit,
    settings: ImageRolePrioritySettings,
    role: ImageRole,
    priorityState: MutableState<List<ImageType>>,
    showVideoDialog: MutableState<Boolean>,
    order: ArrayList<ImageType>,
) {
    // The check must use the old order, read before it is overwritten. Moving [VideoPreview, X]
    // down gives [X, VideoPreview]: wasVideoLast is false and the new last entry is VideoPreview,
    // so the notice opens.
    val wasVideoLast = priorityState.value.lastOrNull() == ImageType.VideoPreview
    // Local state is set first, so the card redraws with the new order before the settings round
    // trip completes.
    priorityState.value = order
    // Only this role's order is replaced; settings.withOrder keeps the other roles' orders from
    // the current settings object.
    onSettingsChange(settings.withOrder(role, order))
    // The notice only appears when the video preview has just become the last entry; moving other
    // types while it stays last does not show it again.
    if (!wasVideoLast && order.lastOrNull() == ImageType.VideoPreview) {
        showVideoDialog.value = true
    }
}

/**
 * A single row showing an image type with up/down arrows for reordering.
 *
 * @param type The image type to display.
 * @param isSelected Whether this row is the currently selected row (for scaling).
 * @param canMoveUp Whether the up arrow is enabled.
 * @param canMoveDown Whether the down arrow is enabled.
 * @param onMoveUp Called when the up arrow is clicked.
 * @param onMoveDown Called when the down arrow is clicked.
 * @param modifier Modifier applied to the drag handle.
 */
@Composable
fun ImageTypeRow(
    type: ImageType,
    isSelected: Boolean,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    modifier: Modifier,
) {
    // Animates between 1f and 1.015f whenever isSelected changes, so a selected row grows slightly
    // instead of jumping in size.
    val scale by animateFloatAsState(
        targetValue = if (isSelected) 1.015f else 1f,
    )
    val player = koinInject<SoundEffectsPlayer>()
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = Dimensions.rowSpacing)
                .scale(scale),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Drawable for each image type, in the enum's declaration order.
        val drawableRes =
            when (type.ordinal) {
                // The drawable is chosen by enum ordinal, not by name. Reordering or inserting
                // ImageType entries therefore changes which picture each type shows. Ordinals 1
                // and 8 share one drawable, ordinals 9 through 12 share another, and any other
                // ordinal throws.
                0 -> 2131231017
                1, 8 -> 2131231001
                2 -> 2131230870
                3 -> 2131231018
                4 -> 2131231036
                5 -> 2131230890
                6 -> 2131230891
                7 -> 2131230892
                9, 10, 11, 12 -> 2131231029
                else -> throw NoWhenBranchMatchedException()
            }
        // Padding comes after the border, so the picture sits 3dp inside the outline of the 40dp
        // tile. It has no content description because the label text follows it.
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier =
                Modifier
                    .size(40.dp)
                    .clip(MaterialTheme.shapes.small)
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.outlineVariant,
                        MaterialTheme.shapes.small,
                    ).padding(3.dp),
            contentScale = ContentScale.Fit,
        )
        Text(
            text = type.label,
            modifier = Modifier.padding(start = Dimensions.smallSpacing),
            style = MaterialTheme.typography.bodyLarge,
        )
        // The weighted spacer takes the free width and pushes the arrows and the grip icon to the
        // row's end.
        Spacer(Modifier.weight(1f))

        // playSoundAndClick wraps onMoveUp, so the click sound belongs to the row. The button is
        // disabled on the first row through canMoveUp.
        IconButton(
            onClick = { player.playSoundAndClick(onMoveUp) },
            enabled = canMoveUp,
        ) {
            Icon(
                Lucide.ChevronUp,
                contentDescription = stringResource(R.string.settings_scroll_up),
            )
        }
        IconButton(
            onClick = { player.playSoundAndClick(onMoveDown) },
            enabled = canMoveDown,
        ) {
            Icon(
                Lucide.ChevronDown,
                contentDescription = stringResource(R.string.settings_scroll_down),
            )
        }
        // The caller's modifier is chained after the padding, so whatever it adds applies to the
        // grip icon alone and not to the whole row.
        Icon(
            imageVector = Lucide.GripHorizontal,
            contentDescription = stringResource(R.string.settings_drag_handle),
            modifier =
                Modifier
                    .padding(start = Dimensions.smallSpacing)
                    .then(modifier),
        )
    }
}

/**
 * Settings section for per-role image priority configuration.
 */
@Composable
fun ImageRolePrioritySection(
    settings: ImageRolePrioritySettings,
    manager: LibrarySettingsManager,
) {
    // Roles come in enum declaration order; selectedRoleIndex indexes into this list.
    val roles = ImageRole.entries
    // The selection is plain remembered state. It starts at the first role and resets if this
    // section leaves composition.
    var selectedRoleIndex by remember { mutableStateOf(0) }
    SettingsSection(
        icon = Emoji.FramedPicture,
        title = stringResource(R.string.priority_image_role_title),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One button per role. A click only changes the index, and the card below then
            // recomposes for that role.
            roles.forEachIndexed { index, role ->
                TextButton(onClick = { selectedRoleIndex = index }) {
                    Text(stringResource(getImageRoleLabel(role)))
                }
            }
        }
        // The card's remember and LaunchedEffect are keyed on role, so choosing another role
        // reloads its stored order.
        ImageRolePriorityCard(
            role = roles[selectedRoleIndex],
            settings = settings,
            onSettingsChange = { manager.setImageRolePriority(it) },
        )
    }
}

/**
 * Settings section for ES-DE media import and source selection.
 */
@Composable
fun MediaMenu() {
    LogOnLaunch("MediaMenu")
    val appState = koinInject<AppState>()
    val mediaImporter = koinInject<EsdeMediaImporter>()
    val screenModel = koinInject<CustomizeScreenModel>()
    val repository = koinInject<SettingsRepository>()
    val manager = koinInject<LibrarySettingsManager>()
    // Each new value from the repository's settings flow recomposes every section below with the
    // current region, search mode and image priority settings.
    val settings by repository.settings.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null means no progress dialog. A non-null value holds the label and the fraction shown in
    // ProgressDialog.
    val importDialogState = remember { mutableStateOf<EsdeImportDialogState?>(null) }
    val showCancelConfirmation = remember { mutableStateOf(false) }
    // Holds the running import job so the cancel confirmation can reach it;
    // importEsdeMediaSelection sets it to null in its finally block.
    val importJob = remember { mutableStateOf<Job?>(null) }
    // The picked directory is handled in a coroutine from the composable's remembered scope. That
    // scope is cancelled when MediaMenu leaves composition, which also cancels an import launched
    // in it.
    val folderPickerState =
        rememberEsdeMediaFolderPickerState { directory ->
            scope.launch {
                importEsdeMediaSelection(
                    importer = mediaImporter,
                    file = directory,
                    scope = scope,
                    context = context,
                    dialogState = importDialogState,
                    jobState = importJob,
                )
            }
        }

    openFolderPicker(folderPickerState)

    // The progress dialog stays up while an import state exists. Its cancel action only opens the
    // confirmation dialog and does not stop the job itself.
    importDialogState.value?.let {
        ProgressDialog(
            title = stringResource(R.string.esde_import_loading_dialog_title),
            message = it.label,
            progress = it.progress,
            onCancel = { showCancelConfirmation.value = true },
        )
    }

    if (showCancelConfirmation.value) {
        // Dismissing only hides the confirmation. Confirming launches clearJobAndDialog, which
        // waits for the job to finish cancelling before it clears the states.
        ConfirmationDialog(
            onDismiss = { showCancelConfirmation.value = false },
            onConfirm = {
                scope.launch {
                    clearJobAndDialog(importJob, importDialogState)
                }
            },
            title = { Text(stringResource(R.string.esde_import_cancel_confirmation_title)) },
            text = { Text(stringResource(R.string.esde_import_cancel_confirmation_message)) },
        )
    }

    SettingsSection(
        icon = Emoji.FramedPicture,
        title = stringResource(R.string.section_media),
    ) {
        RegionPrioritySection(
            settings = settings.regionPriority,
            onSettingsChange = { manager.setRegionPriority(it) },
        )
    }

    // --- Search Mode Section ---
    SettingsSection(
        icon = Emoji.MagnifyingGlassTiltedLeft,
        title = stringResource(2131886282),
    ) {
        MediaSearchModeSection(
            mode = settings.mediaSearchMode,
            onModeChange = manager::setMediaSearchMode,
        )
    }

    // --- Image Role Priority Section ---
    ImageRolePrioritySection(
        settings = settings.imageRolePriority,
        manager = manager,
    )
}

/**
 * Settings entry that opens a dialog for selecting the media search mode.
 *
 * @param mode Current search mode.
 * @param onModeChange Called when the user selects a new mode.
 */
@Composable
fun MediaSearchModeSection(
    mode: MediaSearchMode,
    onModeChange: (MediaSearchMode) -> Unit,
) {
    val player = koinInject<SoundEffectsPlayer>()
    // Dialog visibility is local to this item. The stored mode lives outside it and arrives
    // through the mode parameter.
    val dialogOpen = remember { mutableStateOf(false) }
    EmojiSettingsItem(
        Emoji.VideoGame,
        stringResource(R.string.media_search_mode_title),
        stringResource(R.string.media_search_mode_message),
        color = Color.g,
        onClick = { player.playSoundAndClick { dialogOpen.value = true } },
    ) {
        if (dialogOpen.value) {
            // There is no confirm button, because picking a radio option saves the choice and
            // closes the dialog in the same click.
            AlertDialog(
                onDismissRequest = { dialogOpen.value = false },
                confirmButton = {},
                text = {
                    Column {
                        MediaSearchMode.entries.forEach { option ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The selection compares against the mode parameter, so the mark
                                // moves only after the caller passes the updated mode back in.
                                RadioButton(
                                    selected = option == mode,
                                    onClick = {
                                        player.playSoundAndClick {
                                            // The new mode is reported before the dialog closes,
                                            // and both happen inside the sound player's click
                                            // callback.
                                            onModeChange(option)
                                            dialogOpen.value = false
                                        }
                                    },
                                )
                                Text(getSearchModeLabel(option))
                            }
                        }
                    }
                },
            )
        }
    }
}

/**
 * Settings section for region priority order.
 *
 * @param settings Current region priority settings.
 * @param onSettingsChange Called with updated settings when selection changes.
 */
@Composable
fun RegionPrioritySection(
    settings: RegionPrioritySettings,
    onSettingsChange: (RegionPrioritySettings) -> Unit,
) {
    val player = koinInject<SoundEffectsPlayer>()
    val showDialog = remember { mutableStateOf(false) }
    // Seeded from settings.mergeWithDefaults() rather than the raw settings, and recreated
    // whenever the caller passes a different settings object.
    val state =
        remember(settings) {
            mutableStateOf(settings.mergeWithDefaults())
        }

    // Remembered with no keys, so the default region's name is looked up once for as long as this
    // section stays in composition.
    val defaultRegionName =
        remember {
            LaunchBoxRegion.getDefault().displayName
        }
    EmojiSettingsItem(
        Emoji.GlobeShowingAmericas,
        stringResource(R.string.region_priority_title),
        stringResource(R.string.region_priority_message),
        onClick = { player.playSoundAndClick { showDialog.value = true } },
    ) {
        if (showDialog.value) {
            AlertDialog(
                onDismissRequest = { showDialog.value = false },
                confirmButton = {},
                text = {
                    val regions = state.value
                    Column {
                        // A blank region entry is labelled with the default region's display name;
                        // any other entry shows its own text.
                        regions.forEachIndexed { index, region ->
                            RegionPriorityRow(
                                label = region.ifBlank { defaultRegionName },
                                canMoveUp = index > 0,
                                canMoveDown = index < regions.lastIndex,
                                onMoveUp = {
                                    player.playSoundAndClick {
                                        // With [A, B, C], B's up arrow swaps indices 1 and 0 and
                                        // saves [B, A, C]; the first row's up arrow and the last
                                        // row's down arrow are disabled.
                                        val updated = regions.toMutableList()
                                        Collections.swap(updated, index, index - 1)
                                        // Local state is set before the callback, so the open
                                        // dialog shows the move at once. When the new settings
                                        // arrive, the remember key changes and the state is
                                        // rebuilt from them.
                                        state.value = updated
                                        onSettingsChange(settings.withOrder(updated))
                                    }
                                },
                                onMoveDown = {
                                    player.playSoundAndClick {
                                        val updated = regions.toMutableList()
                                        Collections.swap(updated, index, index + 1)
                                        state.value = updated
                                        onSettingsChange(settings.withOrder(updated))
                                    }
                                },
                            )
                        }
                    }
                },
            )
        }
    }
}

/**
 * A single row showing a priority entry with up and down arrows.
 *
 * @param label The priority entry text.
 * @param canMoveUp Whether the up arrow is enabled.
 * @param canMoveDown Whether the down arrow is enabled.
 * @param onMoveUp Called when the up arrow is clicked.
 * @param onMoveDown Called when the down arrow is clicked.
 */
@Composable
fun RegionPriorityRow(
    label: String,
    canMoveUp: Boolean,
    canMoveDown: Boolean,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label)
        // The weighted spacer takes any free width, and the fixed 16dp spacer after it keeps at
        // least that gap between a long label and the arrows.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(16.dp))
        // The click is passed through unchanged, so any sound or feedback must come from the
        // caller's lambda, as RegionPrioritySection does.
        IconButton(
            onClick = onMoveUp,
            modifier = Modifier.size(32.dp),
            enabled = canMoveUp,
        ) {
            Icon(
                Lucide.ChevronUp,
                contentDescription = stringResource(R.string.settings_scroll_up),
            )
        }
        IconButton(
            onClick = onMoveDown,
            modifier = Modifier.size(32.dp),
            enabled = canMoveDown,
        ) {
            Icon(
                Lucide.ChevronDown,
                contentDescription = stringResource(R.string.settings_scroll_down),
            )
        }
    }
}

/**
 * Returns the localized label resource for an image role.
 */
fun getImageRoleLabel(role: ImageRole): Int =
    when (role.ordinal) {
        // The string is chosen by role ordinal. Ordinals 0 to 4 are covered, the order of the 3
        // and 4 branches has no effect, and any other ordinal throws. Reordering ImageRole entries
        // therefore changes each role's label.
        0 -> 2131887140
        1 -> 2131887142
        2 -> 2131887138
        4 -> 2131887144
        3 -> 2131887141
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Composable because it calls stringResource. The when covers every MediaSearchMode, so adding a
 * mode will not compile until it has a branch here.
 */
@Composable
fun getSearchModeLabel(mode: MediaSearchMode): String =
    when (mode) {
        MediaSearchMode.TITLE_MATCH -> {
            stringResource(R.string.media_search_mode_by_rom_label)
        }

        MediaSearchMode.LAUNCHBOX_API -> {
            stringResource(R.string.media_search_mode_by_api_label)
        }
    }

/**
 * Validates the picked ES-DE folder and, when it is usable, starts the import job.
 */
private suspend fun importEsdeMediaSelection(
    importer: EsdeMediaImporter,
    file: PlatformFile,
    scope: CoroutineScope,
    context: Context,
    dialogState: MutableState<EsdeImportDialogState?>,
    jobState: MutableState<Job?>,
) {
    // An invalid folder only shows a toast, and no dialog or job is created. Only a valid folder
    // goes on to the import.
    when (val validation = importer.validateSelection(file)) {
        is EsdeMediaSelectionValidation.Invalid -> {
            showToast(context, 1, context.getString(R.string.esde_import_not_found_message))
        }

        is EsdeMediaSelectionValidation.Valid -> {
            // The dialog opens at once as 0 of the validated file count, so progress is visible
            // before the job reports its first step.
            dialogState.value =
                EsdeImportDialogState(
                    label =
                        context.getString(
                            R.string.esde_import_loading_dialog_label,
                            0,
                            validation.stats.files.size,
                        ),
                    progress = 0f,
                )
            // The job is launched in the given scope and stored, so this function returns right
            // away while the import keeps running.
            jobState.value =
                scope.launch {
                    try {
                        // Each progress callback replaces the dialog state. For done = 3 and total
                        // = 12, the progress is 0.25; a total of 0 gives 0f instead of dividing by
                        // zero.
                        val importedClones =
                            importer.importMedia(file) { done, total ->
                                dialogState.value =
                                    EsdeImportDialogState(
                                        label = context.getString(R.string.esde_import_loading_dialog_label, done, total),
                                        progress = if (total > 0) done.toFloat() / total else 0f,
                                    )
                            }
                        // On success the count returned by importMedia goes into the toast, the
                        // dialog closes, and the library is refreshed.
                        showToast(
                            context,
                            1,
                            context.getString(R.string.esde_import_success_message, importedClones),
                        )
                        dialogState.value = null
                        refreshLibrary(context, false)
                    } catch (_: IllegalArgumentException) {
                        // An IllegalArgumentException from the import is reported with the same
                        // not-found message as a failed validation.
                        dialogState.value = null
                        showToast(context, 1, context.getString(R.string.esde_import_not_found_message))
                    } catch (_: CancellationException) {
                        // This catch sits before the general Exception catch, since
                        // CancellationException is itself an Exception. A cancelled import
                        // therefore gets the cancelled message and not the error message.
                        dialogState.value = null
                        showToast(context, 1, context.getString(R.string.esde_import_cancelled_message))
                    } catch (e: Exception) {
                        // Any other failure shows its message, or a fixed fallback text when the
                        // message is null.
                        dialogState.value = null
                        showToast(
                            context,
                            1,
                            context.getString(
                                R.string.esde_import_error_message,
                                e.message ?: "Unknown error",
                            ),
                        )
                    } finally {
                        // Runs on every outcome, so the stored job never outlives the coroutine it
                        // refers to.
                        jobState.value = null
                    }
                }
        }
    }
}

/**
 * Cancels the running import job, waits for it, and closes the progress dialog.
 */
private suspend fun clearJobAndDialog(
    jobState: MutableState<Job?>,
    dialogState: MutableState<EsdeImportDialogState?>,
) {
    // cancelAndJoin waits until the job's catch and finally blocks have run; with no job stored,
    // nothing is cancelled and only the states are cleared.
    jobState.value?.cancelAndJoin()
    jobState.value = null
    // Closes the dialog even when no job was stored, such as while validation was still running.
    dialogState.value = null
}
