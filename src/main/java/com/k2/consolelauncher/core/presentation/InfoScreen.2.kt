/*
 * Composables for a launcher info screen: a focused shortcut's image or icon with a name panel, a
 * top view, and a bottom bar holding labeled button prompts. InfoScreen stacks these in one
 * full-size Box and, unless in retro mode, crossfades ShortcutInfo whenever the focused shortcut
 * changes. ShortcutInfo picks an image or icon through ShortcutImage and decides, through
 * ProgressPanel, whether to show the name panel. ActionButtons reads the skin pack from
 * SettingsRepository and UiSkinDownloader, both injected with Koin, to frame two LabeledButtons,
 * and falls back to a tinted rounded background when no skin file resolves.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.UiSkinDownloader
import com.k2.consolelauncher.core.data.UiSkinSlot
import com.k2.consolelauncher.core.presentation.components.ButtonPrompt
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.ninePatchFrame
import com.k2.consolelauncher.core.presentation.components.autosizetext.toSp
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.shortcuts.presentation.currentNinePatchTintMode
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIconView
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.ui.theme.fractionalPercentage
import com.k2.consolelauncher.ui.theme.percentage

import org.koin.compose.koinInject
import org.retroachivements.api.data.pojo.user.GetUserProgress

@Composable
fun ActionButtons(
    enabled: Boolean,
    primaryButton: ButtonType,
    secondaryButton: ButtonType,
    modifier: Modifier,
) {
    val textColor = MaterialTheme.colorScheme.onSurface
    val settings = koinInject<SettingsRepository>()
    val uiSkinDownloader = koinInject<UiSkinDownloader>()
    val defaultColor = MaterialTheme.colorScheme.surfaceBright.copy(
        alpha = 0.8f
    )
    // Both values are collected as Compose state, so a new skin pack or a change in the
    // downloader's progress count recomposes the buttons.
    val appearance by settings.appearanceState.collectAsState()
    val progressCount by uiSkinDownloader.progressCountFlow.collectAsState()
    // Keyed on the pack and the progress count, so a change in either triggers a fresh lookup
    // instead of keeping the file cached from an earlier composition.
    val buttonsFrame = remember(appearance.uiSkinPack, progressCount) {
        uiSkinDownloader.resolveSlotFile(appearance.uiSkinPack, UiSkinSlot.TaskbarRounded)
    }

    val buttonsFrameSF = remember(appearance.uiSkinPack, progressCount) {
        uiSkinDownloader.getPackScale(appearance.uiSkinPack)
    }
    val tintMode = currentNinePatchTintMode()

    // Measured width in pixels shared by both boxes; 0 means nothing has been measured yet and the
    // boxes size to their content.
    var columnSize by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Once a width is known it becomes a fixed dp width, so later compositions pin both boxes to
    // the last width reported by onSizeChanged.
    val columnSizeModifier = if (columnSize > 0) {
        val columnSizeDp = with(density) {
            columnSize.toDp()
        }
        Modifier
            .width(columnSizeDp)
    } else {
        Modifier
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both boxes share the measured width so the buttons stay the same size
        val boxModifier = Modifier
            .padding(percentage(2).dp())
            .then(columnSizeModifier)
            .onSizeChanged { columnSize = it.width }
        // A null slot file selects the fallback: a small rounded clip with the semi-transparent
        // surfaceBright colour from above.
        val frameModifier = if (buttonsFrame != null)
            ninePatchFrame(
                file = buttonsFrame,
                tintMode = tintMode,
                uiFrameScale = buttonsFrameSF,
            )
        else
            Modifier
                .clip(MaterialTheme.shapes.small)
                .background(defaultColor, RectangleShape)

        // Primary button
        Box(
            modifier = boxModifier.then(frameModifier),
        ) {
            // onClick is null, so the button shows a prompt and label with no click handling.
            LabeledButton(
                type = primaryButton,
                enabled = enabled,
                label = stringResource(R.string.labeled_button_primary),
                modifier = Modifier.padding(percentage(2).dp()),
                textColor = textColor,
                onClick = null,
            )
        }
        // Secondary button
        Box(
            modifier = boxModifier.then(frameModifier),
        ) {
            // Uses the same boxModifier and frameModifier as the primary box, so both are framed
            // alike and report into the same columnSize.
            LabeledButton(
                type = secondaryButton,
                enabled = enabled,
                label = stringResource(R.string.labeled_button_secondary),
                modifier = Modifier.padding(percentage(2).dp()),
                textColor = textColor,
                onClick = null,
            )
        }
    }

}

@Composable
fun LabeledButton(
    type: ButtonType,
    enabled: Boolean,
    label: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    onClick: (() -> Unit)? = null,
) {
    // Sizes come from the theme's percentage helpers: a 4.5 prompt icon, a gap of 2 and 3.5 label
    // text, keeping the text slightly smaller than the icon.
    val primaryButtonPadding = percentage(2).dp()
    val primaryButtonSize = fractionalPercentage(4.5).dp()
    val textPercentage = fractionalPercentage(3.5)
    // The 3.5 value is turned into dp and then into sp using its own density, so the label follows
    // the same scale as the prompt icon.
    val textSize = textPercentage.dp().toSp(textPercentage.density)

    // The click modifier is added only when a handler is given; otherwise the row is a plain,
    // non-interactive label.
    val finalModifier = if (onClick != null) {
        Modifier.clickable(
            onClick = onClick,
        )
    } else {
        Modifier
    }

    // clip comes before clickable so any click feedback stays inside the small shape, and the 1%
    // padding comes after so it lies inside the clickable area.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .then(finalModifier)
            .padding(percentage(1).dp()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ButtonPrompt(
            type,
            enabled,
            Modifier
                .size(size = primaryButtonSize),
            textColor,
        )
        Spacer(
            modifier = Modifier
                .size(primaryButtonPadding)
        )
        Text(
            text = label,
            color = textColor,
            fontSize = textSize,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun ShortcutInfo(
    shortcut: ShortcutData?,
    image: ImageModel?,
    viewState: ShortcutViewState?,
    progress: GetUserProgress.Response.Progress?,
    isLoading: Boolean,
) {
    // A null shortcut draws nothing; when the focused shortcut becomes null, the crossfade in
    // InfoScreen fades out to an empty slot.
    if (shortcut == null) return

    // Computed once here so ProgressPanel can enlarge its panel when there is no picture to show.
    val imageMissing = image == null

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(percentage(4).dp()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Height is 45% of the height scale and width is capped at 90%, so wide images are limited
        // by width and square icons by height.
        ShortcutImage(
            shortcut = shortcut,
            image = image,
            viewState = viewState,
            modifier = Modifier
                .height(percentage(45).heightDp())
                .widthIn(max = percentage(90).dp()),
        )

        ProgressPanel(
            shortcut = shortcut,
            imageMissing = imageMissing,
            progress = progress,
            isLoading = isLoading,
        )
    }
}

@Composable
fun ProgressPanel(
    shortcut: ShortcutData,
    imageMissing: Boolean,
    progress: GetUserProgress.Response.Progress?,
    isLoading: Boolean,
) {
    // Progress counts only when loading has finished and a progress object exists.
    val hasProgress = !isLoading && progress != null
    // Example: with no image the padding is 3%; with an image and loaded progress it is 1%.
    val contentPadding = if (imageMissing) percentage(3).dp() else percentage(1).dp()
    val shape = MaterialTheme.shapes.large
    val color = MaterialTheme.colorScheme.surfaceBright.copy(
        alpha = 0.8f
    )

    // With an image present, the panel is hidden while loading or when progress is null; without
    // an image it is always shown.
    if (imageMissing || hasProgress) {
        Surface(
            modifier = Modifier
                .padding(horizontal = percentage(10).widthDp()),
            shape = shape,
            color = color,
        ) {
            Text(
                text = shortcut.details.name,
                modifier = Modifier.padding(contentPadding),
            )
        }
    }
}

@Composable
fun BottomBar(
    enabled: Boolean,
    isVisible: Boolean,
    showSecondary: Boolean,
    primaryButton: ButtonType,
    secondaryButton: ButtonType,
    content: @Composable () -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Crossfade is keyed on enabled, so toggling it fades between two renderings of the same
        // content.
        Crossfade(
            targetState = enabled,
            modifier = Modifier.fillMaxWidth(),
            label = "BottomBarCrossfade",
        ) { targetState ->

            if (isVisible) {
                content()
            }
        }
    }

}

@Composable
fun InfoScreen(
    state: InfoScreenState,
    image: ImageModel?,
    isLoading: Boolean,
    isRetro: Boolean,
    showPrimary: Boolean,
    showSecondary: Boolean,
    primaryButton: ButtonType,
    secondaryButton: ButtonType,
    topState: TopViewState,
    content: @Composable () -> Unit,
) {
    // Children are drawn in order, so the top view and the bottom bar are layered over the
    // shortcut info.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // In retro mode the shortcut info is left out entirely, and only the top view and bottom
        // bar remain.
        if (!isRetro) {
            // Keyed on the focused shortcut, so moving focus fades the old info out and the new
            // one in; image, view state and progress are read from the current call, not per
            // shortcut.
            Crossfade(
                targetState = state.focusedShortcut,
                modifier = Modifier.fillMaxSize(),
                label = "FocusedShortcutCrossfade",
            ) { shortcut ->
                ShortcutInfo(
                    shortcut = shortcut,
                    image = image,
                    viewState = state.iconViewState,
                    progress = state.retroProgress,
                    isLoading = state.isLoading,
                )
            }
        }

        // The height is fixed before the cutout and status bar paddings, so those insets are taken
        // from inside the 13% band rather than added to it.
        TopViewContent(
            state = topState,
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .height(percentage(13).dp())
                .displayCutoutPadding()
                .statusBarsPadding(),
        )

        // The screen-level isLoading drives the bar's crossfade, while ShortcutInfo reads
        // state.isLoading.
        BottomBar(
            enabled = isLoading,
            isVisible = showPrimary,
            showSecondary = showSecondary,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            content = content,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .displayCutoutPadding()
                .navigationBarsPadding(),
        )
    }
}

@Composable
fun ShortcutImage(
    shortcut: ShortcutData,
    image: ImageModel?,
    viewState: ShortcutViewState?,
    modifier: Modifier = Modifier,
){
    // A loaded image wins and is fitted inside the given bounds with ContentScale.Fit.
    if (image != null) {
        CLImage(
            image.request,
            modifier,
            ContentScale.Fit,
            shortcut.details.name,
            null,
        )
    } else if (viewState != null) {
        // Without an image the icon view is forced square; if both image and viewState are null
        // nothing is drawn.
        ShortcutIconView(
            viewState,
            modifier.aspectRatio(1f),
        )
    }
}
