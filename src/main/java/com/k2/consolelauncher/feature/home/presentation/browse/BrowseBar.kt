/*
 * Composables that draw the browse screens' bottom bar and the pieces placed in it. showBrowseBar
 * reads confirmSelect from LocalButtonPromptConfig, and that one flag picks between two layouts: a
 * button-prompt legend drawn by ClHintBar, or tappable buttons drawn by showHints inside the
 * drawer-switcher pill. showBrowseTitle draws a tappable title block and, when gettingArt is true,
 * adds the showGettingArt spinner line under the title. None of these functions keeps state of its
 * own; everything comes from parameters, theme tokens and composition locals.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.bottomSystemBarsPadding
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.currentInputCapabilities
import com.k2.consolelauncher.core.presentation.components.ClHint
import com.k2.consolelauncher.core.presentation.components.ClHintBar
import com.k2.consolelauncher.core.presentation.components.ClHintContent
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.clSurfaceFill
import com.k2.consolelauncher.core.presentation.components.touchableHints
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.ClWidthClass
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.clLayoutFor

/**
 * The bottom bar shared by the browse screens: [controls] on the leading side, and either the
 * button-prompt hint bar (when prompts are shown) or tappable touch hints on the trailing side.
 *
 * [surfaceKind] selects the backdrop surface; its blur is kept at 6dp or more and its opacity is
 * capped at 0.96 (and, without button prompts, raised to at least 0.9).
 */
@Composable
fun showBrowseBar(
    hints: List<ClHint>,
    modifier: Modifier = Modifier,
    iconOnlyTrailing: Boolean = false,
    compact: Boolean = clLayoutFor(LocalConfiguration.current.screenWidthDp, 0f).widthClass == ClWidthClass.Compact,
    surfaceKind: SurfaceKind? = SurfaceKind.BrowseBar,
    controls: @Composable RowScope.() -> Unit,
) {
    // Read once here and used to pick the background floor, whether touch hints are built, the
    // control row's modifier and which trailer is drawn.
    val confirmSelect = LocalButtonPromptConfig.current.confirmSelect

    val token = ClTheme.tokens.surfaces[surfaceKind]
    // Blur floor example: a token with 4dp blur is drawn with 6dp, while one with 10dp keeps 10dp.
    val surface = token.copy(backdropBlurRadius = maxOf(6.dp, token.backdropBlurRadius))
    val opacity = minOf(surface.glassOpacity, 0.96f)
    // Worked numbers: glassOpacity 0.5 stays 0.5 with prompts but becomes 0.9 without;
    // glassOpacity 0.98 is capped to 0.96 in both cases.
    val background = surface.color.copy(alpha = if (!confirmSelect) maxOf(opacity, 0.9f) else opacity)

    // With button prompts the hint bar carries the legend, so no touch hints are built.
    val touchHints = if (confirmSelect) {
        emptyList()
    } else {
        // The hint list is passed through touchableHints along with the current input
        // capabilities, and showHints draws whatever comes back.
        touchableHints(false, currentInputCapabilities(), hints)
    }

    // The outer Box paints the full-width surface behind everything, so the system-bar padding
    // applied below sits on top of that backdrop.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clSurfaceContainer(surface, RectangleShape, background)
            .testTag("browseBar"),
    ) {
        // The minimum height is 40dp with button prompts and 56dp without, so the touch layout
        // leaves room for touch-sized buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .bottomSystemBarsPadding()
                .browseSurfaceInsets()
                .heightIn(min = if (LocalButtonPromptConfig.current.confirmSelect) 40.dp else 56.dp)
                .padding(horizontal = 16.dp)
                .testTag("browseBarControls"),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With prompts, the controls wrap their content and form one traversal group, and the
            // Spacer pushes the hint bar to the trailing edge. Without prompts, the controls take
            // the spare width and the touch pill keeps its natural width.
            Row(
                modifier = if (confirmSelect) {
                    Modifier.semantics { isTraversalGroup = true }
                } else {
                    Modifier.weight(1f)
                },
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                controls()
            }
            if (confirmSelect) {
                Spacer(Modifier.weight(1f))
                ClHintBar(hints)
            } else {
                showHints(touchHints, iconOnlyTrailing, compact)
            }
        }
    }
}

/** Clickable title block: an icon, a one-line title and a subtitle, optionally followed by [showGettingArt]. */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun showBrowseTitle(
    icon: @Composable () -> Unit,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier,
    gettingArt: Boolean,
) {
    // Focus is disabled, so directional focus skips the title and it only reacts to clicks. Only
    // the first 40dp of height is a minimum; taller content can grow the row.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 40.dp)
            .focusProperties { canFocus = false }
            .clickable(role = Role.Button, onClick = onClick)
            .clSurfaceFill(ClTheme.tokens.surfaces.browseTitle)
            .testTag("browseBarTitle"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 28dp box keeps the title text at the same offset whatever size the icon content has.
        Box(modifier = Modifier.size(28.dp), contentAlignment = Alignment.Center) {
            icon()
        }
        // weight with fill = false lets the column shrink so a long title ellipsizes, but it does
        // not stretch past its content.
        Column(modifier = Modifier.weight(1f, fill = false)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmallEmphasized,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
                // The spinner shares the subtitle's line, so it adds no extra height to the title
                // block.
                if (gettingArt) {
                    showGettingArt()
                }
            }
        }
    }
}

/** Touch buttons for the hints that have an action; hints without one are skipped. */
@Composable
fun showHints(entries: List<ClHint>, iconOnlyTrailing: Boolean, compact: Boolean) {
    // With button prompts the caller passes an empty list, and returning here keeps an empty pill
    // surface from being drawn.
    if (entries.isEmpty()) return
    val layout = LocalClLayout.current

    // The pill reuses the drawer-switcher surface, so its shape and fill follow that token instead
    // of the bar's own surface.
    Row(
        modifier = drawerSwitcherSurface(Modifier)
            .padding(horizontal = 4.dp)
            .testTag("browseTouchPill"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // index counts every entry, including skipped ones without an action. For [A without an
        // action, B, C] with iconOnlyTrailing set, B has index 1 and is drawn icon-only if it has
        // an icon.
        entries.forEachIndexed { index, entry ->
            val onClick = entry.onClick ?: return@forEachIndexed
            // Hints with an icon collapse to icon-only when compact, or after the first one when asked.
            val iconOnly = (compact || (iconOnlyTrailing && index > 0)) && entry.icon != null
            // Each button is at least minTouchTarget in both directions and cannot take focus, so
            // directional focus stays outside the bar. Icon-only buttons drop their horizontal
            // padding, which leaves the minimum size as their only width.
            TextButton(
                onClick = onClick,
                modifier = Modifier
                    .sizeIn(minWidth = layout.minTouchTarget, minHeight = layout.minTouchTarget)
                    .focusProperties { canFocus = false }
                    .testTag("browseTouchButton-" + entry.label),
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                contentPadding = PaddingValues(horizontal = if (iconOnly) 0.dp else 12.dp),
            ) {
                // The same layout value sizes both the button and its content, so the icon and
                // label scale together with the touch target.
                ClHintContent(hint = entry, iconOnly = iconOnly, layout = layout)
            }
        }
    }
}

/** Small progress spinner followed by a one-line status text. */
@Composable
fun showGettingArt() {
    Row(
        modifier = Modifier.testTag("browseGettingArt"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 10dp spinner with a 1.5dp stroke fits the labelSmall line that follows it.
        CircularProgressIndicator(
            modifier = Modifier.size(10.dp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 1.5.dp,
        )
        // The text is loaded by its resource id and kept to one line, so it stays beside the
        // spinner.
        Text(
            text = stringResource(2131886263),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
