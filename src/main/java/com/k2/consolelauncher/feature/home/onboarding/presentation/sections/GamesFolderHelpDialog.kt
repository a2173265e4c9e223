/*
 * Shows a help dialog that explains where games go by drawing a sample folder tree.
 * GamesFolderHelpDialog hosts the tree inside ClAlertDialog and puts initial focus on its back
 * button. GamesFolderTree lists fixed rows, and PlatformItem and TreeNode draw each row as an
 * icon, a label and optional trailing content. The indent constants set the depth: the root sits
 * at zero, platform folders one step in and a file two steps in.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material.icons.rounded.FolderOpen
import androidx.compose.material.icons.rounded.InsertDriveFile

private val dialogShape: Shape = RoundedCornerShape(24.dp)

/**
 * Depth of a platform folder row under the root. fileIndent is twice this value, so a file reads
 * as one level deeper than its folder.
 */
private val platformIndent = 24.dp

private val fileIndent = 48.dp

/**
 * Static example tree whose labels are literal strings, not string resources, so they are not
 * translated. Rows are drawn in order, so the file row appears under GBA only because it comes
 * right after that PlatformItem and carries the larger indent. The test tag lets UI tests find the
 * tree.
 */
@Composable
private fun GamesFolderTree() {
    val colors = MaterialTheme.colorScheme
    // The clip comes before the background so the fill takes the large rounded shape. The border
    // uses the same shape so its outline lines up, and the 12dp padding sits inside both.
    val modifier = Modifier
        .fillMaxWidth()
        .testTag("gamesFolderTree")
        .clip(MaterialTheme.shapes.large)
        .background(colors.surfaceContainerLowest)
        .border(1.dp, colors.outlineVariant, MaterialTheme.shapes.large)
        .padding(12.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Root row: highlighted, with a divider as trailing content that fills the space to the
        // right of the label.
        TreeNode(
            icon = Icons.Rounded.FolderOpen,
            label = "Games",
            indent = 0.dp,
            isHighlighted = true,
            content = {
                HorizontalDivider(color = colors.outlineVariant)
            }
        )
        PlatformItem(
            platform = "GBA",
            item = "Game Boy Advance"
        )
        TreeNode(
            icon = Icons.Rounded.InsertDriveFile,
            label = "my-game.gba",
            indent = fileIndent,
            isDimmed = true
        )
        PlatformItem(
            platform = "PSP",
            item = "PlayStation Portable"
        )
        PlatformItem(
            platform = "Sega Saturn",
            item = "Sega Saturn"
        )
    }
}

/**
 * Dismissing the dialog from outside or with back calls onHelp, the same callback as the close
 * text button, so both routes behave alike. Only the confirm button calls onBack.
 */
@Composable
fun GamesFolderHelpDialog(
    onBack: () -> Unit,
    onHelp: () -> Unit
) {
    // Remembered so that the same requester stays attached to the back button across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    ClAlertDialog(
        onDismissRequest = onHelp,
        confirmButton = {
            Button(
                onClick = onBack,
                modifier = Modifier.focusRequester(focusRequester)
            ) {
                Text(text = stringResource(R.string.games_folder_help_back))
            }
            LaunchedEffect(Unit) {
                // Runs once when the confirm slot enters composition, after the button has been
                // given the requester, so focus lands on the back button as the dialog opens.
                focusRequester.requestFocus()
            }
        },
        dismissButton = {
            TextButton(
                onClick = onHelp,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            ) {
                Text(text = stringResource(R.string.games_folder_help_close))
            }
        },
        icon = {
            Icon(imageVector = Icons.Rounded.FolderOpen, contentDescription = null)
        },
        title = {
            Text(text = stringResource(R.string.games_folder_help_title))
        },
        text = {
            Text(text = stringResource(R.string.games_folder_help_description))
        },
        shape = dialogShape,
        content = {
            GamesFolderTree()
        },
        scrollable = true
    )
}

/**
 * One platform folder row at platformIndent, with the short platform name as its label and the
 * full name right-aligned as trailing content.
 */
@Composable
private fun PlatformItem(
    platform: String,
    item: String
) {
    TreeNode(
        icon = Icons.Rounded.Folder,
        label = platform,
        indent = platformIndent,
        content = {
            Text(text = item)
        }
    )
}

/**
 * Draws one tree row. Highlighting adds a rounded primaryContainer fill with horizontal padding
 * and switches the icon and label to onPrimaryContainer. Dimming lowers the opacity of the whole
 * row, and the two options can be set together.
 */
@Composable
private fun TreeNode(
    icon: ImageVector,
    label: String,
    indent: Dp,
    isHighlighted: Boolean = false,
    isDimmed: Boolean = false,
    content: (@Composable () -> Unit)? = null
) {
    val colors = MaterialTheme.colorScheme
    // Dimmed nodes are drawn at reduced opacity
    val rowModifier = Modifier
        .fillMaxWidth()
        .then(if (isDimmed) Modifier.alpha(0.6f) else Modifier)
    val backgroundModifier = if (isHighlighted) {
        Modifier
            .clip(MaterialTheme.shapes.small)
            .background(colors.primaryContainer)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    } else {
        Modifier.padding(vertical = 4.dp)
    }

    // The indent padding is applied after the background, so a highlighted fill spans the indent
    // too and only the icon and text move right. For example, the file row starts its icon 48dp in
    // and the platform rows start at 24dp.
    Row(
        modifier = rowModifier
            .then(backgroundModifier)
            .padding(start = indent),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val contentColor = if (isHighlighted) colors.onPrimaryContainer else colors.onSurfaceVariant
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = contentColor
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = label,
            color = if (isHighlighted) colors.onPrimaryContainer else colors.onSurfaceVariant,
            fontWeight = if (isHighlighted) FontWeight.SemiBold else null,
            style = MaterialTheme.typography.bodyMedium
        )
        // Trailing content gets a weighted box, so it takes all the remaining width and is pushed
        // to the end. With no content the row ends at the label.
        if (content != null) {
            Spacer(Modifier.width(12.dp))
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                content()
            }
        }
    }
}
