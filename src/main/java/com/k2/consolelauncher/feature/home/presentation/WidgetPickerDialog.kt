/*
 * Shows a dialog for choosing an AppWidget provider, or a dialog with only a close button when
 * there are no providers. WidgetPickerDialog sorts the entries and groups them by app label, then
 * lays out each group as a header item followed by WidgetPickerRow items in a LazyColumn. On wide
 * windows a WidgetPreview pane sits beside the list. The rows and the preview share one
 * selectedEntry state: focusing a row writes it, and the preview reads it, falling back to the
 * first entry. Pressing A on a row or clicking it passes that provider's ComponentName to
 * onSelectEntry, and both rows and preview draw their images through WidgetPreviewImage.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.content.ComponentName
import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Widgets
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.shortcuts.presentation.WidgetPickerEntry
import com.k2.consolelauncher.shortcuts.presentation.sortWidgetEntries
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.ClWidthClass
import com.k2.consolelauncher.ui.theme.ConsoleMono
import com.k2.consolelauncher.ui.theme.CoreColorTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.clWindowClassOf
import com.k2.consolelauncher.ui.theme.focusScaleModifier

/**
 * AppWidget picker dialog.
 *
 * Provider entries are ordered by [sortWidgetEntries] and grouped by app
 * label. In expanded and large layouts the focused entry is previewed
 * beside the list.
 */
@Composable
fun WidgetPickerDialog(
    entries: List<WidgetPickerEntry>,
    onSelectEntry: (ComponentName) -> Unit,
    onDismiss: () -> Unit,
) {
    // The empty case returns before groups is built, so the groups.first() call further down only
    // runs on a non-empty list.
    if (entries.isEmpty()) {
        // Focus goes to the close button, the only control in this dialog, so a controller user
        // can dismiss it straight away.
        val sourceFocus = remember { FocusRequester() }
        LaunchedEffect(Unit) {
            // A failed focus request is ignored.
            try {
                // requestFocus can throw if the button it is attached to is not yet in the
                // composition.
                sourceFocus.requestFocus()
            } catch (_: Throwable) {
            }
        }

        ClAlertDialog(
            onDismissRequest = onDismiss,
            dismissButton = {
                ClDialogButton(
                    text = stringResource(R.string.close),
                    onClick = onDismiss,
                    modifier = Modifier.focusRequester(sourceFocus),
                )
            },
            modifier = Modifier.testTag("widget_picker_dialog"),
            icon = { Icon(imageVector = Icons.Rounded.Widgets, contentDescription = null) },
            title = { Text(text = "__syst_err_widget_none") },
            content = {
                Text(
                    text = "__syst_msg_widget_none",
                    color = CoreColorTokens.Snow,
                    fontFamily = ConsoleMono,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                )
            },
        )
        // Returning here skips all of the list and preview code below.
        return
    }
    // Recomputed only when entries changes. sortWidgetEntries orders the entries and groupBy keeps
    // that order, both between groups and inside each group, so the list shows them in that order.
    val groups = remember(entries) {
        // The same selector drives both the sort and groupBy, so the grouping key always matches
        // the app label used for sorting.
        val appLabelOf: (WidgetPickerEntry) -> String = { it.appLabel }
        entries.sortWidgetEntries(appLabelOf) { it.label }
            .groupBy(appLabelOf)
            .toList()
    }
    // This first() cannot throw. Entries is non-empty past the early return, and groupBy only
    // creates a group for a key that has at least one entry. The result is the first row
    // displayed, and rows are matched to it by identity further down.
    val firstFocus = groups.first().second.first()
    val screen = LocalConfiguration.current
    // The window class comes from the current configuration's width and height in dp.
    val layout = clWindowClassOf(screen.screenWidthDp.toFloat(), screen.screenHeightDp.toFloat())
    // Only the Expanded and Large width classes get the preview pane. Every other width class
    // shows the list alone.
    val twoPane = layout.width == ClWidthClass.Expanded || layout.width == ClWidthClass.Large
    // Keyed on entries, so a selection from an earlier list is cleared when entries changes.
    val selectedEntry = remember(entries) { mutableStateOf<WidgetPickerEntry?>(null) }
    // This is keyed on groups, which is rebuilt only when entries changes. A new list therefore
    // yields a new requester, which restarts the LaunchedEffect below and moves focus back to the
    // first row.
    val sourceFocus = remember(groups) { FocusRequester() }
    LaunchedEffect(sourceFocus) {
        // A failed focus request is ignored.
        try {
            // The requester sits on the first row's modifier, so the dialog opens with that row
            // focused.
            sourceFocus.requestFocus()
        } catch (_: Throwable) {
        }
    }

    ClAlertDialog(
        onDismissRequest = onDismiss,
        dismissButton = { ClDialogButton(text = stringResource(R.string.close), onClick = onDismiss) },
        modifier = Modifier.testTag("widget_picker_dialog"),
        title = { Text(text = "__syst_sec_add_widget") },
        content = {
            Row {
                // With the preview shown, both panes have weight 1f and split the width evenly.
                // Without it, the list fills the row.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Each group is a Pair of the app label and that app's entries in sorted
                    // order, destructured here.
                    groups.forEach { (appLabel, rows) ->
                        header(appLabel)
                        // Keys come from the flattened provider ComponentName, so each provider
                        // must appear only once in the whole list. LazyColumn rejects duplicate
                        // keys.
                        items(rows, key = { it.provider.flattenToString() }) { entry ->
                            WidgetPickerRow(
                                entry = entry,
                                onSelect = { selectedEntry.value = entry },
                                onAdd = { onSelectEntry(entry.provider) },
                                modifier = if (entry === firstFocus) Modifier.focusRequester(sourceFocus) else Modifier,
                            )
                        }
                    }
                }
                if (twoPane) {
                    // Until any row has reported focus, the preview shows the first entry, which
                    // is the same row that receives initial focus.
                    val entry = selectedEntry.value ?: firstFocus
                    WidgetPreview(
                        entry = entry,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        },
        onKeyEvent = { false },
        scrollable = false,
    )
}

/** An app's group header in the picker list. */
private fun LazyListScope.header(appLabel: String) {
    // The header is an unkeyed item, so the label is a separate list element placed ahead of its
    // rows.
    item {
        Text(
            text = appLabel,
            modifier = Modifier
                .padding(start = 12.dp, top = 8.dp)
                .testTag("widget_picker_group"),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * The opt-in is needed for the shapes.largeIncreased value used below.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun WidgetPickerRow(
    entry: WidgetPickerEntry,
    onSelect: () -> Unit,
    onAdd: () -> Unit,
    modifier: Modifier,
) {
    // This local flag drives both the focus scale and the focus indicator for this row.
    var focused by remember { mutableStateOf(false) }
    val shape = MaterialTheme.shapes.largeIncreased
    Row(
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { state ->
                // Focusing a row selects it for the preview pane.
                focused = state.isFocused
                // Selection is written only when a row gains focus. Losing focus leaves
                // selectedEntry unchanged, so the preview keeps the last row focused.
                if (state.isFocused) onSelect()
            }
            .focusScaleModifier(focused)
            .clFocusIndicator(shape, focused)
            .clip(shape)
            .clActivateOnA(onAdd)
            .clickable(onClick = onAdd)
            .testTag("widget_picker_row:${entry.provider.flattenToString()}")
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row thumbnail uses the same loader as the preview pane, shown at a fixed 48dp.
        WidgetPreviewImage(
            entry = entry,
            modifier = Modifier.size(48.dp),
        )
        Text(
            text = entry.label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
        // The size column is omitted entirely when the entry declares no size.
        val size = entry.size
        if (size != null) {
            Text(
                text = size.toString(),
                modifier = Modifier.testTag("widget_picker_size"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Provider preview image, falling back to the provider icon; shows a
 * placeholder icon when neither can be loaded.
 */
@Composable
private fun WidgetPreviewImage(entry: WidgetPickerEntry, modifier: Modifier) {
    val context = LocalContext.current
    // The bitmap is remembered per provider, so recompositions and focus changes do not reload or
    // rasterize it again.
    val preview = remember(entry.provider) {
        // A null providerInfo skips loading, leaves preview null and shows the placeholder.
        entry.providerInfo?.let { info ->
            runCatching {
                // The preview image is tried first, and the app icon is used only when the preview
                // load returns null. The 0 argument asks for the density of the current
                // configuration.
                val drawable: Drawable? = (info.loadPreviewImage(context, 0)
                    ?: info.loadIcon(context, 0))
                // toBitmap rasterizes at the drawable's intrinsic size. Any exception from loading
                // or conversion is caught by runCatching and turns into null, which means the
                // placeholder is shown.
                drawable?.toBitmap()?.asImageBitmap()
            }.getOrNull()
        }
    }
    if (preview != null) {
        Image(
            bitmap = preview,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )
    } else {
        // The placeholder keeps the caller's modifier, so it takes the same space as a real image,
        // with a 32dp icon centered inside.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Icon(
                imageVector = Icons.Rounded.Widgets,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
    }
}

/** Two-pane detail panel — provider preview, name, declared size. */
@Composable
private fun WidgetPreview(entry: WidgetPickerEntry, modifier: Modifier) {
    val size = entry.size
    Column(
        modifier = modifier.testTag("widget_picker_preview"),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box takes the declared grid shape as its width-to-height ratio. For example, 4
        // columns by 2 rows gives 4f / 2 = 2.0, a box half as tall as it is wide, while a null
        // size gives a square.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(if (size != null) size.columns.toFloat() / size.rows else 1f)
                .clip(MaterialTheme.shapes.large)
                .clSurfaceContainer(ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Well), RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The image fills the padded well and scales with Fit, so previews with other
            // proportions are letterboxed inside it.
            WidgetPreviewImage(entry = entry, modifier = Modifier.fillMaxSize().padding(8.dp))
        }
        Text(
            text = entry.label,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall,
        )
        if (size != null) {
            // The size's toString output is put into the widget_size_fmt string resource, unlike
            // the list row, which shows the raw text.
            Text(
                text = stringResource(R.string.widget_size_fmt, size.toString()),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
