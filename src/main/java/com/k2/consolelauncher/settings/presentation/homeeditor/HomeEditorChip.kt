/*
 * Renders the home editor's surface picker: a focusable pill showing the current surface's icon,
 * title and a dropdown arrow, plus, while `selected` is true, a menu of every HomeEditorSurface
 * placed directly beneath it in the same Column. The caller owns the open state. Clicking the pill
 * only calls onClick, and picking a row only calls onSurfaceSelected, so the caller must update
 * `selected` and the surface for anything to change. When the menu appears, it pulls focus onto
 * the row of the current surface.
 */
package com.k2.consolelauncher.settings.presentation.homeeditor

import com.k2.consolelauncher.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.settings.domain.HomeEditorSurface
import com.k2.consolelauncher.ui.theme.clFocusIndicator

@Composable
fun HomeEditorChip(
    surface: HomeEditorSurface,
    selected: Boolean,
    onClick: () -> Unit,
    onSurfaceSelected: (HomeEditorSurface) -> Unit,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(10.dp)
    // Only the onFocusChanged callback below writes this flag, and it drives both the focus ring
    // and the active colours.
    var hasFocus by remember { mutableStateOf(false) }
    // The pill looks active when it is focused or while its menu is open, so it stays highlighted
    // after focus moves into the menu rows.
    val active = hasFocus || selected
    val tint = if (active) colors.primary else colors.onSurface
    val label = stringResource(surfaceTitle(surface))
    val description = stringResource(R.string.home_editor_chip_description)
    Column(modifier) {
        // The outer Box is the focus and click target, at least 48dp tall, while the drawn pill
        // inside is only 32dp, so the touch area is larger than the visible chip. Pressing down
        // sends focus to nextFocusRequester, not to the menu rows. The spoken description joins
        // the title and the generic chip text with a comma, because both inner icons have null
        // descriptions.
        Box(
            modifier = Modifier
                .testTag("home-editor-chip")
                .heightIn(min = 48.dp)
                .focusRequester(focusRequester)
                .focusProperties { down = nextFocusRequester }
                .onFocusChanged { focusState ->
                    hasFocus = focusState.isFocused
                }
                .semantics { contentDescription = "$label, $description" }
                .clickable(role = Role.Button, onClick = onClick),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                modifier = Modifier
                    .clFocusIndicator(shape, hasFocus)
                    .shadow(4.dp, shape)
                    .clip(shape)
                    .background(if (active) colors.primaryContainer else colors.surfaceContainer)
                    .height(32.dp)
                    .padding(start = 10.dp, end = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(imageVector = surface.icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
                Spacer(Modifier.width(6.dp))
                Text(label, color = tint, maxLines = 1, style = MaterialTheme.typography.labelMedium)
                Spacer(Modifier.width(2.dp))
                // The arrow turns 180 degrees while the menu is open and follows `selected` only,
                // not focus.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .graphicsLayer { rotationZ = if (selected) 180f else 0f },
                    tint = tint,
                )
            }
        }
        // The menu is composed inline rather than in a popup, so opening it grows this Column and
        // pushes the content that follows down.
        if (selected) {
            SurfaceMenu(surface, onSurfaceSelected)
        }
    }
}

/**
 * Lists every HomeEditorSurface in enum order on a 168dp-wide card and marks `current`. Clicking a
 * row only reports that surface and does not close the menu itself.
 */
@Composable
fun SurfaceMenu(
    current: HomeEditorSurface,
    onSurfaceSelected: (HomeEditorSurface) -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    val shape = RoundedCornerShape(12.dp)
    // Creates one FocusRequester per enum entry, once for each menu instance. Because the map is
    // built from entries, getValue finds a key for every surface.
    val focusers = remember { HomeEditorSurface.entries.associateWith { FocusRequester() } }
    // Keyed on current, so the effect reruns and refocuses whenever the marked surface changes
    // while the menu stays open. Any exception from requestFocus is caught and dropped, which
    // leaves focus where it was.
    LaunchedEffect(current) {
        // Wait one frame so the menu items are attached before requesting focus.
        withFrameNanos { }
        try {
            focusers.getValue(current).requestFocus()
        } catch (e: Throwable) {
        }
    }
    Column(
        modifier = Modifier
            .padding(top = 4.dp)
            .width(168.dp)
            .shadow(8.dp, shape)
            .clip(shape)
            .background(colors.surfaceContainer)
            .padding(4.dp)
            .focusProperties {
                left = FocusRequester.Cancel
                right = FocusRequester.Cancel
            }
            .focusGroup()
    ) {
        HomeEditorSurface.entries.forEach { surface ->
            val selected = surface == current
            // Each row keeps its own focus flag. This remember is tied to the row's position
            // inside forEach, which stays stable because entries has a fixed order.
            var menuHasFocus by remember { mutableStateOf(false) }
            val itemShape = RoundedCornerShape(8.dp)
            // The current row gets a secondaryContainer background and onSecondaryContainer
            // content. Other rows stay transparent, with onSurface text and a dimmer
            // onSurfaceVariant icon.
            val tint = if (selected) colors.onSecondaryContainer else colors.onSurface
            Box(
                modifier = Modifier
                    .testTag("home-editor-menu-" + surface.name)
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .focusRequester(focusers.getValue(surface))
                    .onFocusChanged { menuHasFocus = it.isFocused }
                    .clickable(role = Role.Button) { onSurfaceSelected(surface) },
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .clFocusIndicator(itemShape, menuHasFocus)
                        .clip(itemShape)
                        .background(if (selected) colors.secondaryContainer else Color.Transparent)
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = surface.icon,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = if (selected) tint else colors.onSurfaceVariant,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        stringResource(surfaceTitle(surface)),
                        Modifier.weight(1f),
                        color = tint,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (selected) {
                        Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
                    }
                }
            }
        }
    }
}
