package com.k2.consolelauncher.core.presentation.components

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** The date at the start of [value] (year-month-day), or null when it holds none. */
fun parseDate(value: String): LocalDate? =
    runCatching { LocalDate.parse(value.trim().take(10)) }.getOrNull()

/**
 * Picks a release date, starting at [value] when it parses; the choice is handed to
 * [onDateSelected] as year-month-day.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReleaseDatePickerDialog(
    value: String,
    onDateSelected: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val initial = parseDate(value)?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
    val pickerState = rememberDatePickerState(initialSelectedDateMillis = initial)
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                pickerState.selectedDateMillis?.let { millis ->
                    onDateSelected(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString())
                }
                onDismiss()
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    ) {
        DatePicker(state = pickerState)
    }
}
