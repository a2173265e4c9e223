/*
 * Builds setting rows that show a title, description and current value through
 * DocumentPickerButtonContent, then play a click sound and open an editor dialog when clicked. A
 * local showDialog flag decides whether that dialog is shown. The date, slider, text and path-list
 * rows store nothing themselves: the edited value leaves through callbacks, so the caller must
 * pass the new value back in for the row to change. SettingSlider is built on SliderWithDialog,
 * and TextFieldSetting on TextInputDialog, which keeps its own draft text and reports it whenever
 * it closes.
 */
package com.k2.consolelauncher.settings.presentation.ncomponents

import android.net.Uri
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.k2.consolelauncher.core.presentation.components.dialogs.PathDialog
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.math.roundToInt
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.office.FileCabinet

// Accepts either epoch millis or an ISO date; any time part after "T" is ignored.
private fun parseTimestamp(s: String): Long? {
    val trimmed = s.trim()
    if (trimmed.isEmpty()) return null
    // A string of digits is returned unchanged as a millisecond count, so "2024" becomes 2024 ms
    // and never reaches the date parse below.
    trimmed.toLongOrNull()?.let {
        return it
    }
    // runCatching turns a malformed date into null instead of throwing; for "2024-03-05T10:00"
    // only "2024-03-05" is parsed, and a string without "T" is parsed whole.
    val date = runCatching {
        LocalDate.parse(trimmed.substringBefore("T"))
    }.getOrNull()
    // The date maps to midnight in UTC, which is what the date picker expects for its selection.
    if (date != null) {
        return date.atStartOfDay(
            ZoneOffset.UTC
        ).toInstant().toEpochMilli()
    }
    // Blank, non-numeric and unparseable input all end here, so the caller can fall back to a
    // default.
    return null
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DateSetting(
    emoji: Emoji,
    title: String,
    description: String,
    value: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onValueChange: (Long) -> Unit,
) {
    val playSound = rememberPlaySoundOnClick()
    var showDialog by remember { mutableStateOf(false) }
    // Keyed on value, so the parse, or its fallback to the current time when the text can't be
    // parsed, runs again only when value changes.
    val initialDate = remember(value) { parseTimestamp(value) ?: System.currentTimeMillis() }
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = initialDate)

    // `enabled` dims the row, and a disabled row does not open the dialog.
    DocumentPickerButtonContent(
        emoji = emoji, title = title, description = description,
        modifier = modifier.alpha(if (enabled) 1f else 0.5f),
        onClick = { if (enabled) { playSound?.playClick(); showDialog = true } },
    ) { Text(text = value) }

    if (showDialog) {
        // Confirming sends the picked day as UTC-midnight millis, or initialDate if nothing is
        // selected; tapping outside or Cancel just closes without calling onValueChange.
        DatePickerDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDialog = false
                    onValueChange(datePickerState.selectedDateMillis ?: initialDate)
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) { Text("Cancel") }
            }) { DatePicker(state = datePickerState) }
    }
}

/**
 * The row shows valueString, and a click opens a dialog whose body is drawn entirely by content,
 * which receives sliderValue and onValueChange as passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SliderWithDialog(
    emoji: Emoji,
    title: String,
    description: String,
    sliderValue: Float,
    valueString: String,
    steps: Float?,
    onValueChange: (Float) -> Unit,
    content: @Composable (Float, (Float) -> Unit) -> Unit
) {
    var showDialog by remember { mutableStateOf(false) }
    val playSound = rememberPlaySoundOnClick()

    DocumentPickerButtonContent(
        emoji = emoji, title = title, description = description, modifier = Modifier,
        onClick = { playSound?.playClick(); showDialog = true },
    ) { Text(text = valueString) }

    if (showDialog) {
        val imeInsets = WindowInsets.ime
        val density = LocalDensity.current
        // Keeps the dialog content above the soft keyboard.
        val imeBottomPadding = remember {
            // derivedStateOf reads the inset inside the state, so only this padding follows the
            // keyboard; it sits inside the showDialog branch, so a fresh instance is remembered
            // each time the dialog opens.
            derivedStateOf { with(density) { imeInsets.getBottom(density).toDp() } }
        }

        BasicAlertDialog(
            onDismissRequest = { showDialog = false },
        ) {
            // Scrolling keeps tall content reachable once the keyboard padding shrinks the
            // available height.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = imeBottomPadding.value),
                verticalArrangement = Arrangement.spacedBy(Padding.Medium),
            ) {
                content(sliderValue, onValueChange)
            }
        }
    }
}

@Composable
internal fun PathListSetting(
    title: String,
    description: String,
    paths: List<Uri>,
    onAddPath: (Uri) -> Unit,
    onRemovePath: (Uri) -> Unit,
) {
    val playSound = rememberPlaySoundOnClick()
    var showDialog by remember { mutableStateOf(false) }

    // The row's value is the number of paths, for example "3" for three URIs.
    DocumentPickerButtonContent(
        emoji = Emoji.FileCabinet, title = title, description = description,
        onClick = { playSound?.playClick(); showDialog = true },
    ) { Text(text = paths.size.toString()) }

    // PathDialog takes a map, so each URI is given an empty string as its value; add and remove go
    // straight to the caller, which owns the list.
    if (showDialog) PathDialog(
        paths = paths.associateWith { "" }, onDismissRequest = { showDialog = false },
        onAddPath = { onAddPath(it) }, onRemovePath = { onRemovePath(it) }
    )
}

/**
 * Steps convert the step size to intermediate stops, e.g. step 0.1 gives round(10) - 1 = 9 stops
 * (11 positions) and null gives 0, a continuous slider; a step above 2 rounds to 0 and would give
 * -1, hence coerceAtLeast(0). The content lambda ignores its arguments and uses value and
 * onValueChange directly, and a new SliderKeyHandler is built on each recomposition with the
 * current value.
 */
@Composable
internal fun SettingSlider(
    emoji: Emoji,
    title: String,
    description: String,
    value: Float,
    modifier: Modifier = Modifier,
    step: Float? = null,
    onValueChange: (Float) -> Unit,
) {
    // The label truncates, for example 0.376 becomes "37%". `step` is the step size within the
    // 0..1 range.
    SliderWithDialog(
        emoji = emoji, title = title, description = description, sliderValue = value,
        onValueChange = { onValueChange(it) }, valueString = "${(value * 100).toInt()}%", steps = step,
    ) { _, _ ->
        Slider(
            value = value, onValueChange = onValueChange,
            valueRange = 0f..1f, steps = step?.let { ((1f / it).roundToInt() - 1).coerceAtLeast(0) } ?: 0,
            modifier = Modifier.onKeyEvent(SliderKeyHandler(onValueChange, value)),
        )
    }
}

/**
 * The edit reaches onValueChange only when the dialog closes, not on every keystroke; the row
 * keeps showing value as the caller passes it.
 */
@Composable
internal fun TextFieldSetting(
    emoji: Emoji,
    title: String,
    description: String,
    value: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    singleLine: Boolean = true,
    minLines: Int = if (singleLine) 1 else 3,
    maxLines: Int = if (singleLine) 1 else 6,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
) {
    var showDialog by remember { mutableStateOf(false) }
    val playSound = rememberPlaySoundOnClick()

    DocumentPickerButtonContent(
        emoji = emoji, title = title, description = description,
        modifier = modifier.alpha(if (enabled) 1f else 0.5f),
        onClick = {
            if (enabled) {
                playSound?.playClick()
                showDialog = true
            }
        },
    ) { Text(text = value) }

    // placeholder is passed as label, which the dialog shows as the TextField placeholder.
    if (showDialog) TextInputDialog(
        value = value, onValueChange = onValueChange, onDismissRequest = { showDialog = false },
        dialogTitle = "", label = placeholder, singleLine = singleLine,
        minLines = minLines, maxLines = maxLines,
    )
}

/**
 * Edits a local copy of value and hands it to onValueChange every time the dialog closes, whether
 * by back, outside tap or a keyboard action; there is no cancel path, so closing always saves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TextInputDialog(
    value: String,
    onValueChange: (String) -> Unit,
    onDismissRequest: () -> Unit,
    dialogTitle: String,
    label: String? = null,
    singleLine: Boolean = true,
    minLines: Int = if (singleLine) 1 else 3,
    maxLines: Int = if (singleLine) 1 else 6,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current
    // Keeps the dialog content above the soft keyboard.
    val imeBottomPadding = remember {
        derivedStateOf { with(density) { imeInsets.getBottom(density).toDp() } }
    }
    // Seeded once from value; later changes to value while the dialog is open do not reset the
    // draft.
    var editableText by remember { mutableStateOf(value) }

    // editableText is not a key, but the lambda reads the delegated state when it runs, so it
    // still sends the latest draft; the keyboard is hidden before the dialog is dismissed.
    val handleDismiss = remember(onValueChange, onDismissRequest, keyboardController) {
        {
            onValueChange(editableText)
            keyboardController?.hide()
            onDismissRequest()
        }
    }

    // Back or outside-tap dismissal also saves the draft but, unlike handleDismiss, does not hide
    // the keyboard itself.
    BasicAlertDialog(
        onDismissRequest = { onValueChange(editableText); onDismissRequest() },
    ) {
        Column(
            modifier = Modifier.animateContentSize().padding(bottom = imeBottomPadding.value),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = dialogTitle.uppercase(),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(bottom = Padding.Medium),
            )
            // onAny sends every IME action, such as Done or Next, to handleDismiss, so pressing
            // the action key saves and closes.
            TextField(
                value = editableText,
                onValueChange = { editableText = it },
                placeholder = { label?.let { Text(it) } },
                singleLine = singleLine,
                keyboardActions = KeyboardActions(onAny = { handleDismiss() }),
                modifier = Modifier.fillMaxWidth().padding(horizontal = Border.ThicknessThic),
                minLines = minLines,
                maxLines = maxLines,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
            )
        }
    }
}
