/*
 * Renders an onboarding step where the user picks one option from a list of cards and confirms
 * with a button. choiceStep places continueFooter inside contentBox and passes one choiceCard per
 * choice as its content. The caller owns the selection: a card is highlighted only when its id
 * equals selectedChoiceId, and taps go out through onChoiceSelected for the caller to update.
 * continueFooter needs a BoxScope, which contentBox provides.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign

import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentage

@Composable
fun choiceStep(
    title: String,
    choices: List<OnboardingChoice>,
    selectedChoiceId: String,
    continueLabel: String,
    onChoiceSelected: (OnboardingChoice) -> Unit,
    onContinue: () -> Unit,
    modifier: Modifier = Modifier
) {
    // contentBox supplies the BoxScope that continueFooter needs to pin its header to the top and
    // its button to the bottom.
    contentBox {
        // The subtitle is fixed here, while the title and button label come from the caller.
        continueFooter(
            title,
            subtitle = "Create the system that works for you.",
            onCompleteRequest = {onContinue()},
            continueLabel = continueLabel,
            content = {
                choices.forEach {
                    // Cards are matched by id, so when ids are unique at most one card is
                    // highlighted. Because checked and onChecked are null, a tap only reports the
                    // choice.
                    choiceCard(
                        choice = it,
                        onClick = { onChoiceSelected(it) },
                        selected = (it.id == selectedChoiceId),
                        checked = null,
                        onChecked = null
                    )
                }
            }
        )
    }
}

/**
 * Draws one tappable option whose colors animate between the primary-container pair and the
 * surface pair as selected changes. It keeps no state of its own, so the highlight follows only
 * the selected argument.
 */
@Composable
fun choiceCard(
    choice: OnboardingChoice,
    onClick: () -> Unit,
    selected: Boolean,
    checked: Boolean? = null,
    onChecked: ((Boolean) -> Unit)? = null
) {
    val containerColor by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.primaryContainer
        else MaterialTheme.colorScheme.surface
    )
    val contentColor by animateColorAsState(
        if (selected) MaterialTheme.colorScheme.onPrimaryContainer
        else MaterialTheme.colorScheme.onSurface
    )

    // onChecked receives the current checked value only when both checked and onChecked are
    // non-null. onClick then runs in every case.
    Card(
        onClick = {
            if (checked != null && onChecked != null) onChecked(checked)
            onClick()
        },
        modifier = Modifier
            .padding(Dimensions.itemPadding() / 2)
            .height(percentage(30).toDp()),
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        )
    ) {
        Column {
            Text(text = choice.text, color = contentColor)
        }
    }
}

/**
 * Fills the safe drawing area and centers any child that does not set its own alignment.
 */
@Composable
fun contentBox(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Lays out three children of the caller's Box: a title block pinned to the top, the content
 * column, and the continue button pinned to the bottom. The content column sets no align, so it
 * takes the Box's content alignment, which contentBox sets to center.
 */
@Composable
fun BoxScope.continueFooter(
    title: String,
    continueLabel: String,
    onCompleteRequest: () -> Unit,
    content: @Composable () -> Unit,
    subtitle: String?
) {
    Column(
        modifier = Modifier
            .padding(Dimensions.screenPadding())
            .align(Alignment.TopCenter),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = percentage(5).toSp(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(shadow = textShadow())
        )
        // A null subtitle leaves only the title in the header.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .alpha(0.7f)
                    .padding(Dimensions.smallPadding()),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = Dimensions.subtitleTextSize(),
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center,
                lineHeight = Dimensions.subtitleTextSize() * 1.1f,
                style = MaterialTheme.typography.bodyMedium.copy(shadow = textShadow())
            )
        }
    }
    Column(
        modifier = Modifier.padding(Dimensions.itemPadding()),
        verticalArrangement = Arrangement.spacedBy(Dimensions.screenPadding()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
    Button(
        onClick = onCompleteRequest,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = percentage(2).toDp())
    ) {
        Text(continueLabel)
    }
}

/**
 * A shadow in the background color with a 5-pixel blur gives the title and subtitle a halo against
 * whatever lies behind them.
 */
@Composable
fun textShadow(): Shadow = Shadow(color = MaterialTheme.colorScheme.background, blurRadius = 5f)
