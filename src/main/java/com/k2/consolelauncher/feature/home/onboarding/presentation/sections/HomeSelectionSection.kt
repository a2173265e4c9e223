/*
 * Renders an onboarding step that shows one ThemeCard for each HomeThemes entry inside a
 * StepLayout, where onboardingKeys gets onFinish as its primary handler and the button also calls
 * onFinish. HomeSelectionSection lays the cards out as a row of full cards or a column of compact
 * cards. Focusing a card reports its theme through onChangeTheme, and clicking it reports through
 * onChangeCardTheme. The selected mark follows cardTheme. ThemeCard builds one modifier chain for
 * focus, selection and surface drawing. recommendedBadge draws the optional label under a card's
 * content.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.themeStringRes
import com.k2.consolelauncher.feature.home.onboarding.presentation.HomeLayoutThumbnail
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButton
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.homeControlThumbnailChrome
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.animatedTileCorners
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Sums to 200.dp. The 124.dp term equals the compact thumbnail width, and the 14.dp terms equal
 * the compact row spacing used in ThemeCard.
 */
val HomeCompactCardWidth: Dp = 124.dp + 24.dp + 14.dp + 14.dp + 24.dp

/**
 * With the defaults, focus and click both go through onChangeTheme, and selection is compared
 * against previewTheme. isWide defaults to true only when the screen is strictly wider than tall,
 * so a square screen gets the compact column.
 */
@Composable
fun HomeSelectionSection(
    previewTheme: HomeThemes,
    onChangeTheme: (HomeThemes) -> Unit,
    onFinish: () -> Unit,
    cardTheme: HomeThemes = previewTheme,
    onChangeCardTheme: (HomeThemes) -> Unit = onChangeTheme,
    isWide: Boolean = LocalConfiguration.current.let { it.screenWidthDp > it.screenHeightDp },
    recommendedTheme: HomeThemes? = null,
) {
    StepLayout(
        title = stringResource(R.string.onboarding_home_title),
        modifier = onboardingKeys(onPrimary = onFinish),
        subtitle = stringResource(R.string.onboarding_home_subtitle),
        secondaryAction = {
            OnboardingButton(
                text = stringResource(R.string.onboarding_home_button),
                onClick = onFinish,
            )
        },
        extra = {
            if (isWide) {
                // Wide layout: cards share the row equally through weight 1f, and each shows a
                // 96.dp full-width thumbnail above its label.
                Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    // A card calls onChangeTheme on focus only when its theme differs from
                    // previewTheme, so refocusing the card already previewed fires nothing.
                    HomeThemes.entries.forEach { theme ->
                        ThemeCard(
                            themes = theme,
                            selected = theme == cardTheme,
                            compact = false,
                            badge = if (theme == recommendedTheme) R.string.onboarding_home_recommended_badge else null,
                            thumbnailHeight = 96.dp,
                            onClick = { onChangeCardTheme(theme) },
                            modifier = Modifier
                                .weight(1f)
                                .onFocusChanged { if (it.isFocused && theme != previewTheme) onChangeTheme(theme) },
                        )
                    }
                }
            } else {
                // Narrow layout: compact cards are stacked at full width, each with a 70.dp
                // thumbnail beside its label.
                Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                    HomeThemes.entries.forEach { theme ->
                        ThemeCard(
                            themes = theme,
                            selected = theme == cardTheme,
                            compact = true,
                            badge = if (theme == recommendedTheme) R.string.onboarding_home_recommended_badge else null,
                            thumbnailHeight = 70.dp,
                            onClick = { onChangeCardTheme(theme) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .onFocusChanged { if (it.isFocused && theme != previewTheme) onChangeTheme(theme) },
                        )
                    }
                }
            }
        },
    )
}

/**
 * The whole card is the single radio-role click target. Its focus is tracked locally so it can be
 * raised, scaled and outlined.
 */
@Composable
fun ThemeCard(
    themes: HomeThemes,
    selected: Boolean,
    compact: Boolean,
    badge: Int?,
    thumbnailHeight: Dp,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Written by the onFocusChanged in the chain below, and read by zIndex, focusScaleModifier and
    // clFocusIndicator in that same chain.
    var isFocused by remember { mutableStateOf(false) }
    val shape = animatedTileCorners(selected)
    val surface = ClTheme.tokens.surfaces.card
    // The fill animates between secondaryContainer when selected and the card surface fill
    // otherwise, using the shared motion effects spec at default speed.
    val targetFill = if (selected) MaterialTheme.colorScheme.secondaryContainer else surface.fill
    val animatedFill = animateColorAsState(
        targetValue = targetFill,
        animationSpec = rememberClMotion().effectsSpec(ClMotionSpeed.Default),
        label = "homeCardContainer",
    )
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.onSecondaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    // A surface with its own image draws its own shape, so the card is not clipped then.
    val surfaceStyled = surface.image != null
    val themeLabel = stringResource(themes.themeStringRes())
    // With onClick set to null the radio button is not interactive, so focus and clicks reach only
    // the card's selectable modifier.
    val selectionMark: @Composable () -> Unit = { RadioButton(selected = selected, onClick = null) }
    // Emits nothing when badge is null.
    val recommendation: @Composable () -> Unit = { badge?.let { recommendedBadge(it) } }
    val label: @Composable (Modifier) -> Unit = { labelModifier ->
        Text(text = themeLabel, modifier = labelModifier, color = contentColor)
    }
    // Order matters here. onFocusChanged comes before selectable, so it sees the selectable's
    // focus, as does the hook in the caller's modifier. zIndex 1f while focused draws this card
    // above its siblings. The padding added by the layouts below comes after clSurfaceContainer,
    // so it insets content inside the drawn surface.
    val cardModifier = modifier
        .zIndex(if (isFocused) 1f else 0f)
        .testTag("home-card-" + themes.name)
        .onFocusChanged { isFocused = it.isFocused }
        .then(if (selected) Modifier.homeControlThumbnailChrome() else Modifier)
        .focusScaleModifier(isFocused)
        .clFocusIndicator(shape, isFocused)
        .then(if (surfaceStyled) Modifier else Modifier.clip(shape))
        .clSurfaceContainer(surface, shape, animatedFill.value, contentColor)
        .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)

    if (compact) {
        // Thumbnail beside the label, badge underneath
        Column(modifier = cardModifier.padding(start = 10.dp, top = 10.dp, end = 14.dp, bottom = 10.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The thumbnail has a fixed 124.dp width and the label takes the remaining width
                // by weight, which keeps the radio mark at the end of the row.
                HomeLayoutThumbnail(themes, selected, Modifier.width(124.dp).height(thumbnailHeight))
                label(Modifier.weight(1f))
                selectionMark()
            }
            recommendation()
        }
    } else {
        // Full-width thumbnail above the label row
        Column(
            modifier = cardModifier.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The thumbnail spans the card's width minus the 10.dp side paddings.
            HomeLayoutThumbnail(themes, selected, Modifier.fillMaxWidth().height(thumbnailHeight))
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                label(Modifier.weight(1f))
                selectionMark()
            }
            recommendation()
        }
    }
}

/**
 * When the badge surface token has an image, the label is drawn through clSurfaceContainer with
 * the content color as tint. Otherwise it is a tertiaryContainer pill clipped to the large shape.
 */
@Composable
fun recommendedBadge(title: Int) {
    val contentColor = MaterialTheme.colorScheme.onTertiaryContainer
    val badgeSurface = ClTheme.tokens.surfaces.badge
    val surfaceStyled = badgeSurface.image != null
    val label = stringResource(title)
    val style = MaterialTheme.typography.labelSmall
    // The 6.dp top padding comes before the background, so it separates the badge from the content
    // above without being filled. The later 6.dp by 4.dp padding sits inside the background.
    val base = Modifier
        .testTag("home-recommended-badge")
        .padding(top = 6.dp)
    val background = if (surfaceStyled) {
        Modifier.clSurfaceContainer(badgeSurface, tint = contentColor)
    } else {
        Modifier
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.tertiaryContainer)
    }
    Text(
        text = label,
        modifier = base
            .then(background)
            .padding(horizontal = 6.dp, vertical = 4.dp),
        color = contentColor,
        style = style,
    )
}
