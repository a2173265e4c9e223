/*
 * Renders the feedback report screen and connects it to a report flow held by the view model.
 * ReportPanel collects the flow's state, starts the flow once, and builds a ReportActions bundle
 * that routes user events back to the flow, the system document pickers, the clipboard and the URI
 * handler. ReportForm is stateless: it draws the category choice, section toggles, attached
 * images, note field and privacy link from that state, and the stage decides which inputs are
 * enabled and which buttons or status lines appear. The flow asks for a save destination by moving
 * to ASK_DESTINATION with a built report, which makes the panel open the document picker.
 */
package com.k2.consolelauncher.core.presentation.report

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.PRIVACY_POLICY_URL
import com.k2.consolelauncher.core.domain.ReportCategory
import com.k2.consolelauncher.core.domain.ReportFlowState
import com.k2.consolelauncher.core.domain.ReportImage
import com.k2.consolelauncher.core.domain.ReportRowState
import com.k2.consolelauncher.core.domain.ReportRows
import com.k2.consolelauncher.core.domain.ReportSendResult
import com.k2.consolelauncher.core.domain.ReportStage
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsLinkRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.ui.theme.LocalClLayout
import java.util.Locale

/**
 * The report form: category, one toggle row per section, image rows, note,
 * and the actions or status for the current stage. Stateless; state and
 * actions come from [ReportPanel].
 */
@Composable
internal fun ReportForm(state: ReportFlowState, actions: ReportActions, modifier: Modifier) {
    // Category, section toggles, image rows and the note accept input only in the EDIT stage; the
    // add-photos row follows canAddImage instead.
    val isEdit = state.stage == ReportStage.EDIT
    val pad = LocalClLayout.current.screenPaddingStart
    val focusRequester = remember { FocusRequester() }
    val inputModeManager = LocalInputModeManager.current
    val focusManager = LocalFocusManager.current
    // Stays false until a requestFocus call returns true, so the effect below retries on every
    // later input-mode change until focus lands once.
    var focused by remember { mutableStateOf(false) }

    // Moves focus into the form once, switching to keyboard input mode first.
    LaunchedEffect(inputModeManager.inputMode) {
        if (focused) return@LaunchedEffect
        if (inputModeManager.inputMode != InputMode.Keyboard) {
            inputModeManager.requestInputMode(InputMode.Keyboard)
        }
        // A requestFocus that throws counts as false, which leaves the form eligible for another
        // attempt.
        focused = runCatching { focusRequester.requestFocus() }.getOrDefault(false)
    }

    Column(modifier = modifier) {
        Text(
            stringResource(R.string.cl_send_feedback),
            modifier = Modifier.padding(horizontal = pad, vertical = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )

        // Category
        Box(modifier = Modifier.focusRequester(focusRequester).focusGroup()) {
            // The focus requester sits on the Box around this row, so the category choice is the
            // first control to receive focus.
            SettingsChoiceRow(
                title = stringResource(R.string.cl_what_kind),
                choices = ReportCategory.entries.map { category ->
                    Choice(
                        category,
                        stringResource(
                            when (category.ordinal) {
                                // Strings are picked by ordinal position, so the order of
                                // ReportCategory entries must match this list; an entry with
                                // ordinal 6 or more throws during composition.
                                0 -> R.string.cl_category_bug
                                1 -> R.string.cl_category_suggestion
                                2 -> R.string.cl_category_controls
                                3 -> R.string.cl_category_visual
                                4 -> R.string.cl_category_performance
                                5 -> R.string.cl_category_other
                                else -> throw NoWhenBranchMatchedException()
                            },
                        ),
                    )
                },
                selected = state.category,
                onSelect = actions.onCategory,
                modifier = Modifier.testTag("report_category"),
                enabled = isEdit,
            )
        }

        // Sections — one toggle row each, only for the sections the state shows.
        ReportRows.rowIds.filter { state.isRowEnabled(it) }
            .map { key ->
                val size =
                    if (key == "screenshots") {
                        // Screenshot size is the total of all attached JPEG byte arrays, summed as
                        // Long.
                        state.images.sumOf { it.jpeg.size.toLong() }
                    } else {
                        // Other sections take their size from the matching state row, or 0 when no
                        // row has this id.
                        state.rows.firstOrNull { it.id == key }?.bytes ?: 0L
                    }
                // A row counts as included unless its key is in state.off.
                ReportRowState(key, size, key !in state.off)
            }
            .forEach { row ->
                val subtitle = when {
                    // A positive size wins; a session row with size 0 shows the persona hint
                    // instead, and any other zero-size row gets no subtitle.
                    row.bytes > 0L -> row.bytes.formatSize()
                    row.id == "session" -> stringResource(R.string.cl_with_report_persona)
                    else -> null
                }
                // Any id not listed here gets the user-note title. The note row is drawn but can
                // never be toggled, even in EDIT.
                SettingsSwitchRow(
                    title = stringResource(
                        when (row.id) {
                            "device" -> R.string.cl_section_device_info
                            "screenshots" -> R.string.cl_section_screenshots
                            "logs" -> R.string.cl_section_logs
                            "settings" -> R.string.cl_section_settings
                            "session" -> R.string.cl_section_session
                            else -> R.string.cl_section_user_note
                        },
                    ),
                    checked = row.on,
                    onCheckedChange = { actions.onToggle(row.id) },
                    modifier = Modifier.testTag("report_row_" + row.id),
                    description = subtitle,
                    enabled = isEdit && row.id != "note",
                )
            }

        // Image rows; captured screenshots are numbered in order.
        state.images.forEachIndexed { index, image ->
            val label =
                if (!image.picked) {
                    // Only captured images are numbered, counting captured ones up to this index;
                    // for [captured, picked, captured] the numbers are 1 and 2, and the picked one
                    // uses its own label.
                    stringResource(
                        R.string.cl_screenshot_number,
                        state.images.take(index + 1).count { !it.picked },
                    )
                } else {
                    image.label
                }
            // Tapping an image row removes that image from the flow by id.
            SettingsButtonRow(
                title = label,
                onClick = { actions.onRemoveImage(image.id) },
                modifier = Modifier.testTag("report_image_" + image.id),
                description = image.jpeg.size.toLong().formatSize(),
                enabled = isEdit,
                leading = { ReportImagePreview(image) },
            )
        }
        // The remaining count is 3 minus countImages; with two images attached it shows 1.
        SettingsButtonRow(
            title = stringResource(R.string.cl_add_photos),
            onClick = actions.onPickPhotos,
            modifier = Modifier.testTag("report_pick"),
            description = stringResource(R.string.cl_photos_remaining, 3 - state.countImages),
            enabled = state.canAddImage(),
        )

        // Note; up/down keys move focus out of the field.
        OutlinedTextField(
            value = state.note,
            onValueChange = actions.onNote,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = pad)
                .testTag("report_note")
                .onPreviewKeyEvent { event ->
                    val direction = when (event.key) {
                        Key.DirectionUp -> FocusDirection.Up
                        Key.DirectionDown -> FocusDirection.Down
                        else -> null
                    }
                    // Keys other than up and down are not consumed, so the text field still
                    // handles typing and other navigation.
                    if (direction == null) {
                        false
                    } else {
                        // Both down and up events are consumed so the field never moves its
                        // cursor, but focus moves only on KeyDown, giving one move per press.
                        if (event.type == KeyEventType.KeyDown) {
                            focusManager.moveFocus(direction)
                        }
                        true
                    }
                },
            enabled = isEdit,
            placeholder = { Text(stringResource(R.string.cl_report_note_hint)) },
            supportingText = { Text("${state.note.length}/500") },
        )

        // What goes out, and the privacy policy link.
        Text(
            stringResource(R.string.cl_privacy_where_it_goes),
            modifier = Modifier.padding(horizontal = pad, vertical = 8.dp).testTag("report_terms"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        SettingsLinkRow(
            title = stringResource(R.string.cl_privacy_policy),
            onClick = actions.onPrivacy,
            modifier = Modifier.testTag("report_privacy"),
        )

        // Actions or status for the current stage.
        when (state.stage.ordinal) {
            // Branches follow the stage's ordinal, not its name. In ordinal 0 both Send and Save
            // are disabled until hasContent is true.
            0 -> {
                SettingsButtonRow(
                    title = stringResource(R.string.cl_send),
                    onClick = actions.onSend,
                    modifier = Modifier.testTag("report_send"),
                    enabled = state.hasContent(),
                )
                SettingsButtonRow(
                    title = stringResource(R.string.cl_save_file),
                    onClick = actions.onSave,
                    modifier = Modifier.testTag("report_save"),
                    enabled = state.hasContent(),
                )
            }
            // Ordinals 1 and 3 show the same sending message with no buttons.
            1, 3 ->
                ReportStatus(message = stringResource(R.string.cl_sending))
            // The code appears both inside the message and as large standalone text, and the copy
            // button puts it on the clipboard.
            2 -> {
                ReportStatus(message = stringResource(R.string.cl_feedback_sent, state.code))
                Text(
                    state.code,
                    modifier = Modifier.padding(horizontal = pad).testTag("report_code"),
                    style = MaterialTheme.typography.titleLarge,
                )
                SettingsButtonRow(
                    title = stringResource(R.string.cl_copy_code),
                    onClick = { actions.onCopyCode(state.code) },
                    modifier = Modifier.testTag("report_copy"),
                )
            }
            // Saving to a file reports success with the report code in the message.
            4 ->
                ReportStatus(message = stringResource(R.string.cl_report_saved, state.code))
            5 -> {
                ReportStatus(
                    message = stringResource(
                        when (state.failure) {
                            // Each known send result has its own message; any other value,
                            // including null, falls back to the suggestion to save instead.
                            ReportSendResult.OFFLINE -> R.string.cl_send_failed_network
                            ReportSendResult.QUOTA_FULL -> R.string.cl_send_failed_server
                            ReportSendResult.RATE_LIMITED -> R.string.cl_send_failed_rejected
                            else -> R.string.cl_send_failed_use_save
                        },
                    ),
                )
                // The retry row calls flow.retry, labelled as saving again.
                SettingsButtonRow(
                    title = stringResource(R.string.cl_save_again),
                    onClick = actions.onRetry,
                    modifier = Modifier.testTag("report_retry"),
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

@Composable
fun ReportPanel(
    model: ReportViewModel,
    visible: Boolean,
    modifier: Modifier,
) {
    // All rendering reads from this one StateFlow; the form never holds its own copy of the
    // report.
    val flow = model.reportFlow
    val state by flow.state.collectAsState()
    // Keyed on Unit, so start runs once when the panel enters composition, with the visible value
    // of that moment; later changes to visible do not call it again.
    LaunchedEffect(Unit) { flow.start(visible) }

    // Picker launchers live in the panel and route their results into the flow.
    val savePicker =
        rememberLauncherForActivityResult(
            ActivityResultContracts.CreateDocument("*/*"),
        ) { uri -> flow.destinationPicked(uri?.toString()) }
    // The save picker above passes null to destinationPicked on cancel. This picker hands
    // addPicked every chosen URI as a string, and an empty list when nothing is chosen.
    val photoPicker =
        rememberLauncherForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments(),
        ) { uris -> flow.addPicked(uris.mapTo(ArrayList()) { it.toString() }) }

    // Launches the destination picker when the flow asks for one; keyed on the
    // suggested file name, so a repeated ask for the same report does not relaunch it.
    val built = state.toSave
    // Keyed on the built report's code, so the picker opens when a new code appears while the
    // stage is ASK_DESTINATION; the same code does not reopen it.
    LaunchedEffect(built?.code) {
        if (state.stage == ReportStage.ASK_DESTINATION && built != null) {
            // The suggested name is the code plus an extension, e.g. code R42 becomes
            // R42.kdreport.
            savePicker.launch("${built.code}.kdreport")
        }
    }

    val clipboard = LocalClipboardManager.current
    val uriHandler = LocalUriHandler.current
    // Built once per flow instance; the lambdas keep the photo picker, clipboard and URI handler
    // from the composition that created them.
    val actions =
        remember(flow) {
            ReportActions(
                onCategory = flow::setCategory,
                onNote = flow::setNote,
                onToggle = flow::toggle,
                onRemoveImage = flow::removeImage,
                onPickPhotos = { photoPicker.launch(arrayOf("image/*")) },
                onSend = flow::send,
                onSave = flow::saveAsFile,
                onRetry = flow::retry,
                onCopyCode = { code -> clipboard.setText(AnnotatedString(code)) },
                onPrivacy = { uriHandler.openUri(PRIVACY_POLICY_URL) },
            )
        }

    // The panel adds no layout of its own; the modifier goes straight to the form's column.
    ReportForm(state = state, actions = actions, modifier = modifier)
}

/**
 * Uses decimal units and Locale.US so the separator is always a dot: 999 gives 999 B, 1_500 gives
 * 1.5 KB, 2_345_678 gives 2.3 MB. Negative values fall into the byte branch.
 */
fun Long.formatSize(): String =
    when {
        this < 1_000L -> "$this B"
        this < 1_000_000L -> "%.1f KB".format(Locale.US, this / 1_000.0)
        else -> "%.1f MB".format(Locale.US, this / 1_000_000.0)
    }

/** Downscaled thumbnail of an attached image. */
@Composable
fun ReportImagePreview(image: ReportImage) {
    val height = LocalClLayout.current.gridCellPreview
    val bitmap =
        remember(image.id) {
            // A sample size of 8 decodes at one eighth of each dimension, so a 4000×3000 photo
            // becomes about 500×375 pixels.
            val opts =
                BitmapFactory.Options().apply { inSampleSize = 8 }
            // Decoding is remembered per image id, so it runs once per image; undecodable bytes
            // yield null.
            BitmapFactory
                .decodeByteArray(image.jpeg, 0, image.jpeg.size, opts)
                ?.asImageBitmap()
        }
    // When decoding failed nothing is drawn, and the row keeps only its text.
    if (bitmap != null) {
        // The thumbnail is 1.5 times as wide as it is tall and is cropped to fill that 3:2 box.
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier
                .height(height)
                .width(height * 3f / 2f)
                .clip(MaterialTheme.shapes.small),
            contentScale = ContentScale.Crop,
        )
    }
}

/** Status line shown under the form for the current stage. */
@Composable
fun ReportStatus(message: String) {
    // Every stage's status line shares the report_status tag, and each stage branch shows at most
    // one.
    Text(
        message,
        modifier = Modifier
            .padding(horizontal = LocalClLayout.current.screenPaddingStart, vertical = 12.dp)
            .testTag("report_status"),
        style = MaterialTheme.typography.bodyMedium,
    )
}
