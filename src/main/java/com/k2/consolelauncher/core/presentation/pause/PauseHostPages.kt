/*
 * Lays out pages of the pause screen: a host page that places the profile actions and an optional
 * footer in PausePageScaffold, a page that offers a random game, and a panel that frames profile
 * content. PauseRandomGame is driven wholly by its arguments. The pool list and selected key feed
 * the chips, and subtitle chooses between the game row and the empty message and also gates the
 * open button. onAnother is shared by the second button and by the key handler on the column.
 * PauseProfilePanel only adds a background, padding and a test tag around the content it is given.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIconSet
import com.k2.consolelauncher.ui.theme.icons.ClIcons

@Composable
fun PauseHostPage(
    profilePanelExpanded: Boolean,
    actions: PauseProfileActions,
    modifier: Modifier = Modifier,
    footer: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier.fillMaxSize()) {
        PausePageScaffold(
            { PauseProfileActionsContent(actions, profilePanelExpanded) },
            if (footer != null) { { footer() } } else null,
            0f,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PauseRandomGame(
    list: ArrayList<Any?>,
    selected: String,
    subtitle: String?,
    onSelect: (Any?) -> Unit,
    onAnother: () -> Unit,
    action: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    artwork: @Composable BoxScope.() -> Unit,
) {
    // remember keyed on onAnother keeps one handler across recompositions and builds a new one
    // only when the callback changes, so the key path never holds an outdated onAnother.
    val keyHandler = remember(onAnother) { PauseRandomGameKeyHandler(onAnother) }
    Column(
        modifier = modifier.fillMaxWidth().onKeyEvent(keyHandler),
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomExtent(240f)),
    ) {
        PausePageTitle(stringResource(2131887828))

        // The pool picker only shows when there is more than one pool to choose from.
        if (list.size > 1) {
            // With one pool or none, for example a list of size 1, nothing is shown here and the
            // title is followed directly by the game row or the empty message.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(ClRingRoom.gap),
                verticalArrangement = Arrangement.spacedBy(ClRingRoom.gap),
            ) {
                PauseRandomPoolChips(list, selected, onSelect)
            }
        }

        // A non-null subtitle stands for a picked game: it chooses this row over the empty message
        // and also decides whether the open button works.
        if (subtitle != null) {
            Row(
                modifier = Modifier.fillMaxWidth().testTag("pauseRandomGame"),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(ClTheme.current.shapes.tile)
                        .clSurfaceContainer(
                            ClTheme.current.colors.surface(SurfaceKind.Well),
                            ClTheme.current.shapes.tile,
                            Color.Transparent,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The glyph is drawn first and the artwork after it, so in the Box the artwork
                    // sits on top and the glyph shows only where the artwork leaves the 64dp tile
                    // uncovered.
                    ClIconSet(ClIcon.Games, null, Modifier.size(28.dp), MaterialTheme.colorScheme.onSurfaceVariant)
                    artwork()
                }
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.B,
                )
            }
        } else {
            // Shown when subtitle is null; its test tag lets UI tests tell this state apart from
            // the pauseRandomGame row.
            Text(
                text = stringResource(2131888034),
                modifier = Modifier.testTag("pauseRandomEmpty"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Open is disabled without a subtitle, and it asks for initial focus only when the page is
        // enabled and a game is shown. For example, enabled true with a null subtitle gives
        // neither focus nor a clickable button.
        PausePageButton(
            "random-open",
            stringResource(2131888035),
            ClIcons.of(ClIcon.Play),
            action,
            Modifier.pauseInitialFocus(enabled && subtitle != null),
            enabled = subtitle != null,
        )

        // Always enabled, so another pick can be asked for even from the empty state; it runs the
        // same onAnother as the key handler.
        PausePageButton(
            "random-another",
            stringResource(2131888033),
            ClIcons.of(ClIcon.Random),
            onAnother,
        )
    }
}

@Composable
fun PauseProfilePanel(content: @Composable () -> Unit) {
    // The background is drawn before the padding, so the shaped color covers the padded area and
    // the content sits inset inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("pauseProfilePanel")
            .background(MaterialTheme.colorScheme.surfaceContainer, MaterialTheme.shapes.f)
            .padding(ClRingRoom.ringRoomExtent(480f)),
    ) {
        content()
    }
}
