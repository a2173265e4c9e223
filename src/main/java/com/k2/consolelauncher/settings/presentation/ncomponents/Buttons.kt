/*
 * Builds the settings screen's buttons in layers. ImageButton draws an ImageCard with a trailing
 * icon button, and EmojiButton and ExternalLinkButton pass their arguments into it. ButtonRow puts
 * an EmojiButton beside a list of extra items that animate in and out. ResetButtonRow feeds
 * ButtonRow a single reset item, and DocumentPickerButton gives ResetButtonRow a file-picker
 * action. Koin supplies the sound player and AppState, except in inspection mode (previews), where
 * they are null and the code using them skips them.
 */
package com.k2.consolelauncher.settings.presentation.ncomponents

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import com.composables.icons.lucide.ExternalLink
import com.composables.icons.lucide.Folder
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Pointer
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.presentation.components.DocumentPickerButtonContent
import com.k2.consolelauncher.ui.theme.Dimensions
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.office.Wastebasket
import org.koin.compose.koinInject

/**
 * The enabled flag drives three things: half opacity, an outline-colored content color, and
 * whether the card click runs onAction.
 */
@Composable
fun ImageButton(
    imageData: Any, title: String, description: String,
    modifier: Modifier = Modifier,
    enabled:Boolean = true,
    contentDescription: String?= null,
    action: Painter,
    baseContentColor: Color = MaterialTheme.colorScheme.primary,
    onAction: () -> Unit,
){
    // Nothing is injected in previews, so the safe call below plays no sound there and onAction
    // still runs.
    val soundEffectsPlayer =
        if (LocalInspectionMode.current) null
        else koinInject<SoundEffectsPlayer>()

    val isPressed = remember { mutableStateOf(false) }
    // animateFloatAsState tweens between 1 and 0.5 when enabled changes, so the fade is animated
    // rather than instant.
    val isDisabledFade = animateFloatAsState(if (enabled) 1F else 0.5F)
    val contentColor =
        animateColorAsState(
            if(enabled) MaterialTheme.colorScheme.onSurface
        else MaterialTheme.colorScheme.outline)

   ImageCard(
       image = imageData,
       title = title,
       description = description,
       modifier = modifier.alpha(isDisabledFade.value),
       contentColor = contentColor.value,
        onClick = {
            if (enabled) {
                soundEffectsPlayer?.playClick()
                onAction()
            }
        },
    ) {
        // This path calls onAction without the click sound and relies on IconButton's own enabled
        // flag to block it.
        IconButton(onClick = onAction, enabled = enabled) {
            Icon(
                painter = action,
                contentDescription = contentDescription ?: description,
                tint = baseContentColor,
            )
        }
    }
}

@Composable
fun EmojiButton(
    emoji: Emoji,
    title: String, description: String,
    modifier: Modifier = Modifier,
    enabled:Boolean = true,
    contentDescription: String?= null,
    action: Painter = rememberVectorPainter(Lucide.Pointer),
    baseContentColor: Color = MaterialTheme.colorScheme.primary,
    onAction: () -> Unit,
    ) {
    // The emoji is passed through as imageData, and every other argument is forwarded unchanged.
    ImageButton(
        imageData = emoji,
        title = title,
        description = description,
        modifier = modifier,
        enabled = enabled,
        onAction = onAction,
        contentDescription = contentDescription,
        action = action,
        baseContentColor = baseContentColor,
        )
}

/**
 * This button is always enabled and shows the external-link icon.
 */
@Composable
fun ExternalLinkButton(image: Int, title: String, href: String?, modifier: Modifier = Modifier){
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // A null link opens nothing, so openUri is only called with a non-null value.
    ImageButton(
        imageData = image,
        title = title,
        description = "",
        modifier = modifier,
        action = rememberVectorPainter(Lucide.ExternalLink),
        onAction = {
            if (href != null) uriHandler.openUri(href)
        }
    )
}

@Composable
fun ButtonRow(
    emoji: Emoji,
    title: String, description: String,
    additionalItems: List<ButtonRowItem>,
    onAction: () -> Unit,
    action: Painter = rememberVectorPainter(Lucide.Pointer),
    baseContentColor: Color = MaterialTheme.colorScheme.primary,
){
    // The player is null in previews. It is handed to each extra item rather than used here.
    val playerRepo =
        if (LocalInspectionMode.current) null
        else koinInject<SoundEffectsPlayer>()
    // remember keeps the same FocusRequester across recompositions, so the modifier on the main
    // button stays tied to one instance.
    val focusRequester = remember { FocusRequester() }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        ) {
        // weight(1f, fill = true) gives the main button all the width the extra items leave free.
        Box(
            modifier = Modifier.weight(1f, true),
            ){
            EmojiButton(
                emoji = emoji,
                title = title,
                description = description,
                modifier = Modifier.focusRequester(focusRequester),
                onAction = onAction,
                action = action,
                baseContentColor = baseContentColor
            )
        }
        additionalItems.forEach{
            // Each item's enabled flag controls its visibility, so turning an item off animates it
            // out instead of showing it disabled.
            AnimatedVisibility(
                modifier = Modifier.padding(start = Dimensions.spacing),
                visible = it.enabled,

            ) { ButtonRowItemLambda(item = it, playerRepo = playerRepo) }
        }
    }
}

@Composable
fun DocumentPickerButton(
    emoji: Emoji,
    title: String,
    contentDescription: String,
    enabled: Boolean = true,
    onReset: () -> Unit,
    onContentSelected: (Uri?) -> Unit,
    contentType: String,
) {
    val appState = if (LocalInspectionMode.current) null else koinInject<AppState>()
    val context = LocalContext.current
    // Both launchers are registered during composition because a launcher cannot be created inside
    // the click handler. The contracts return a null Uri when the user cancels, and that null
    // reaches onContentSelected as is.
    val getContentSingle = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        onContentSelected(uri)
    }
    val getContentFolder = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        onContentSelected(uri)
    }
    // Color.Unspecified makes Icon apply no tint, so the folder icon keeps its own colors.
    ResetButtonRow(
        emoji = emoji,
        title = title,
        description = contentDescription,
        onAction = {
            DocumentPickerButtonContent(context, contentType, getContentFolder, getContentSingle, appState)
        },
        onReset = onReset,
        enabled = enabled,
        action = rememberVectorPainter(Lucide.Folder),
        baseContentColor = Color.Unspecified
    )
}

@Composable
fun ResetButtonRow(
    emoji: Emoji,
    title: String, description: String,
    enabled: Boolean = true,
    onReset: () -> Unit,
    onAction: () -> Unit,
    action: Painter = rememberVectorPainter(Lucide.Pointer),
    baseContentColor: Color = MaterialTheme.colorScheme.primary,
){

    // The list is rebuilt on every recomposition. The enabled flag goes only to the reset item, so
    // when it is false the reset item hides and the main button stays active.
    val additionalItems = listOf(
        ButtonRowItem(
            emoji = Emoji.Wastebasket,
            description = stringResource(R.string.reset),
            onClick = onReset,
            enabled = enabled
        )
    )

    ButtonRow(
        emoji = emoji,
        title = title,
        description = description,
        onAction = onAction,
        additionalItems = additionalItems,
        action = action,
        baseContentColor = baseContentColor
    )
}
