/*
 * Renders a bottom sheet that either offers the paid upgrade or, once the account is pro, confirms
 * it. UpgradeSheet gets UpgradeViewModel from Koin, collects its state and, on each recomposition,
 * picks UpgradeSheetContent or ConfirmationContent from the isPro flag. UpgradeSheetContent shows
 * each ProBenefit through BenefitRow and sends the upgrade tap back to the view model along with
 * the current activity. Each branch ends in a button tied to a FocusRequester that the caller
 * supplies. The confirmation button closes the sheet through the same onDismiss callback that
 * dismissal uses.
 */
package com.k2.consolelauncher.settings.upgrade.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.activity.compose.LocalActivity
import org.koin.androidx.compose.koinViewModel
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.dialogs.ClBottomSheet
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.settings.upgrade.domain.ProBenefit
import com.k2.consolelauncher.settings.upgrade.domain.UpgradeViewModel
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Entry point for the sheet; onDismiss runs both when the sheet is dismissed and when the pro
 * confirmation is acknowledged.
 */
@Composable
fun UpgradeSheet(onDismiss: () -> Unit) {
    val viewModel: UpgradeViewModel = koinViewModel()
    // May be null when no activity hosts the composition, and the upgrade handler relies on that.
    val activity = LocalActivity.current
    // Both requesters are remembered outside the sheet body, so each keeps its identity across
    // recompositions and when the content switches between the two branches.
    val upgradeFocusRequester = remember { FocusRequester() }
    val confirmFocusRequester = remember { FocusRequester() }
    ClBottomSheet(
        onDismiss = onDismiss,
    ) {
        // State is collected inside the sheet body, so a change in isPro, such as after a finished
        // purchase, swaps the content while the sheet stays open.
        val state by viewModel.state.collectAsState()
        if (state.isPro) {
            ConfirmationContent(
                onConfirm = onDismiss,
                focusListener = confirmFocusRequester,
            )
        } else {
            // With no activity, the upgrade tap does nothing, because the let block is skipped.
            // The trailing lambda is empty, so only the upgrade button appears in the action row.
            UpgradeSheetContent(
                benefits = state.benefits,
                onUpgrade = { activity?.let(viewModel::upgrade) },
                focusListener = upgradeFocusRequester,
            ) {}
        }
    }
}

/**
 * Shown to non-pro users. The content slot lets a caller add actions beside the upgrade button.
 */
@Composable
fun UpgradeSheetContent(
    benefits: List<ProBenefit>,
    onUpgrade: () -> Unit,
    focusListener: FocusRequester,
    content: @Composable () -> Unit,
) {
    val layout = LocalClLayout.current

    // The column scrolls vertically, so a long benefit list stays reachable on short screens. Only
    // the sides and bottom get padding, leaving the top flush with the sheet.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = layout.dialogInset,
                    end = layout.dialogInset,
                    top = 0.dp,
                    bottom = 24.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header: a star icon on an accent tint at 20% alpha, beside the heading text.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Surface(
                shape = LocalThemeTokens.current.shapes.large,
                color = LocalThemeTokens.current.colors.accentColor.copy(alpha = 0.2f),
            ) {
                // The icon has no content description, so accessibility services read the heading
                // text instead.
                Icon(
                    imageVector = Icons.Rounded.Star,
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp),
                )
            }
            Text(
                text = stringResource(2131886373),
                style = LocalThemeTokens.current.typography.heading,
            )
        }

        // One card per benefit, in list order; an empty list just leaves the header followed by
        // the two texts.
        benefits.forEach { benefit ->
            BenefitRow(benefit = benefit)
        }

        Text(
            text = stringResource(2131889247),
            modifier = Modifier.padding(top = 4.dp),
            color = LocalThemeTokens.current.colors.secondaryText,
            style = LocalThemeTokens.current.typography.body,
        )

        Text(
            text = stringResource(2131889246),
            style = LocalThemeTokens.current.typography.caption,
        )

        // Upgrade button, followed by the caller's extra actions, aligned to the end
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
            horizontalArrangement =
                Arrangement.spacedBy(
                    ClRingRoom.ringRoomExtent(240f).dp,
                    Alignment.End,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A text-style button mapped to ButtonType.BUTTON_B, with the caller's requester
            // attached so focus can be moved to it.
            ClDialogButton(
                text = stringResource(2131889244),
                onClick = onUpgrade,
                kind = ClDialogButtonKind.Text,
                type = ButtonType.BUTTON_B,
                modifier = Modifier.focusRequester(focusListener),
            )

            // Placed after the upgrade button, so with end alignment any extra actions sit at the
            // far end.
            content()
        }
    }
}

/**
 * Shown once the user is pro. It is centred horizontally and does not scroll, unlike the upgrade
 * content.
 */
@Composable
fun ConfirmationContent(onConfirm: () -> Unit, focusListener: FocusRequester) {
    val layout = LocalClLayout.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = layout.dialogInset,
                    end = layout.dialogInset,
                    bottom = 24.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The check icon sits on the tonal control surface from ClTheme rather than the accent
        // tint used in the upgrade header.
        Surface(
            shape = LocalThemeTokens.current.shapes.medium,
            color = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.ControlTonal).fill,
        ) {
            Icon(
                imageVector = Icons.Rounded.Check,
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
            )
        }

        Text(
            text = stringResource(2131889248),
            textAlign = TextAlign.Center,
            style = LocalThemeTokens.current.typography.heading,
        )

        Text(
            text = stringResource(2131889249),
            color = LocalThemeTokens.current.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalThemeTokens.current.typography.body,
        )

        // The only action here: a filled BUTTON_A that runs onConfirm, which UpgradeSheet wires to
        // onDismiss.
        ClDialogButton(
            text = stringResource(2131886187),
            onClick = onConfirm,
            kind = ClDialogButtonKind.Filled,
            type = ButtonType.BUTTON_A,
            modifier = Modifier.focusRequester(focusListener),
        )
    }
}

/**
 * Draws a single benefit as a full-width card with a plus marker and its title and message, both
 * read from string resources.
 */
@Composable
fun BenefitRow(
    benefit: ProBenefit,
) {
    val tokens = ClTheme.tokens
    val corners = LocalThemeTokens.current.shapes.large
    // Card fill comes from the theme's card surface, and the corners use the large shape, matching
    // the upgrade header's icon.
    Surface(
        modifier =
            Modifier.fillMaxWidth(),
        shape = corners,
        color = tokens.surfaces.card.fill,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement =
                Arrangement.spacedBy(
                    12.dp,
                ),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            Text(
                text = "+",
                style = LocalThemeTokens.current.typography.heading,
                color = LocalThemeTokens.current.colors.secondaryText,
            )
            // The weight lets the text column take all width left after the plus marker, so long
            // titles and messages wrap instead of pushing past the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(benefit.titleResId),
                    style = LocalThemeTokens.current.typography.heading,
                )
                Text(
                    text = stringResource(benefit.messageResId),
                    style = LocalThemeTokens.current.typography.body,
                    modifier = Modifier.padding(top = 2.dp),
                )
            }
        }
    }
}
