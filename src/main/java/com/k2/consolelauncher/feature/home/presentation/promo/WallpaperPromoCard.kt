/*
 * Renders the first-run wallpaper promo card as a bordered dialog-style surface holding a title, a
 * body text and two stacked action buttons. What each button does comes only from the caller's
 * lambdas, and the card keeps no state of its own beyond one remembered focus requester. That
 * requester is attached to the "see it" button and is also referenced by the container's
 * focus-enter rule. So while focused is true, focus moving into the card lands on that button, and
 * while it is false, Compose's default entry choice applies.
 */
package com.k2.consolelauncher.feature.home.presentation.promo

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogDefaults
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClTheme

/**
 * The promo's first-run wallpaper card on a [SurfaceKind.Dialog] surface.
 *
 * Pure render: what each button does arrives as a lambda. While [focused] is set,
 * focus entering the card lands on the "see it" action.
 */
@Composable
fun WallpaperPromoCard(
    onNotNow: () -> Unit,
    onSeeIt: () -> Unit,
    modifier: Modifier = Modifier,
    focused: Boolean,
) {
    // Remembered so that one instance survives recomposition, since both the container's enter
    // rule and the "see it" button's focusRequester modifier must refer to the same requester.
    val focusRequester = remember { FocusRequester() }
    // Colours for the container come from the current theme tokens for the Dialog surface kind.
    // The border below uses the scheme's outline colour at 3 dp.
    val surface: ClSurface = ClTheme.tokensFrom().surfaces.`for`(SurfaceKind.Dialog)
    val shape = MaterialTheme.shapes.extraLarge
    val borderColor = MaterialTheme.colorScheme.outline

    // Width is clamped to 280–560 dp. The enter lambda reads focused when focus actually enters,
    // not when the modifier is built. It sits before focusGroup so the rule applies to the group
    // that focusGroup creates around the card's children.
    ClSurfaceContainer(
        surface,
        shape,
        modifier
            .widthIn(min = 280.dp, max = 560.dp)
            .testTag("wallpaperPromoCard")
            .focusProperties { enter = { if (focused) focusRequester else FocusRequester.Default } }
            .focusGroup(),
        borderColor,
        3.dp,
    ) {
        // spacedBy only adds gaps between children, so the 4 dp spacer stacks with two 12 dp gaps,
        // giving 12 + 4 + 12 = 28 dp between the body text and the first button.
        Column(
            modifier = Modifier.padding(ClDialogDefaults.BaseSpacing),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The title is the theme's titleLarge, forced bold and spaced out by 1.4 sp.
            Text(
                text = stringResource(R.string.promo_wallpaper_title),
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.4.sp,
                ),
                color = MaterialTheme.colorScheme.onSurface,
            )
            Text(
                text = stringResource(R.string.promo_wallpaper_body),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(4.dp))
            // "Not now" sits above "see it" and is drawn outlined, with a transparent container
            // and a primary stroke.
            WallpaperPromoAction(
                label = stringResource(R.string.promo_wallpaper_not_now),
                containerColor = Color.Transparent,
                labelColor = MaterialTheme.colorScheme.onSurface,
                strokeColor = MaterialTheme.colorScheme.primary,
                onClick = onNotNow,
                modifier = Modifier.testTag("wallpaperPromoNotNow"),
            )
            // Filled with primary and carrying the focus requester, this is the button focus lands
            // on when the card is entered while focused.
            WallpaperPromoAction(
                label = stringResource(R.string.promo_wallpaper_see_it),
                containerColor = MaterialTheme.colorScheme.primary,
                labelColor = MaterialTheme.colorScheme.onPrimary,
                strokeColor = MaterialTheme.colorScheme.primary,
                onClick = onSeeIt,
                modifier = Modifier
                    .testTag("wallpaperPromoSeeIt")
                    .focusRequester(focusRequester),
            )
        }
    }
}
